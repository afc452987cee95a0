/*
 * Requests the card category names for a language, and the paged news list for one card name. Each
 * result goes to the caller through BaseApi.request.
 */
package com.api.service;

import android.content.Context;

import com.api.HttpCallback;
import com.api.entity.NewsListEntity;
import com.calbedor.bj.zxs.utils.UserCenter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * GetNewsCardListApi
 * @Description:新闻卡片列表接口类
 */
public class GetNewsCardListApi extends BaseApi {
    public GetNewsCardListApi(Context mContext) {
        super(mContext);
    }

    /**
     * 获取分类栏目列表
     * @param callback 回调
     */
    public void getCardNames(final String language, @NotNull HttpCallback<List<String>> callback) {
        request(apiService.getCardNames(language), callback);
    }

    /**
     * 根据分类名获取新闻列表
     */
    public void getNewsCardList(final int page, @NotNull final String cardName, @Nullable String language, @NotNull HttpCallback<List<NewsListEntity>> callback) {
        // language may be null and is passed through as is; the user id from UserCenter is sent
        // with every card list request.
        request(apiService.getCardNewsList(cardName, page, language, UserCenter.instance.getUserId2()), callback);
    }
}

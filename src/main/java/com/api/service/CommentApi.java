package com.api.service;

import android.content.Context;

import com.api.HttpCallback;
import com.api.entity.CommentCountEntity;
import com.api.entity.CommentEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.db.CommentDataManager;
import com.calbedor.bj.zxs.utils.SharePreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentApi extends BaseApi {
    public CommentApi(Context mContext) {
        super(mContext);
    }

    /**
     * 获取评论数
     * @param contentId 内容Id
     * @param docId 文章Id
     * @param callback 回调
     */
    public void getCommentCount(String contentId, String docId, HttpCallback<CommentCountEntity> callback) {
        // Always requests the non-offset variant, which sends isEcns as "no".
        getCommentCountByEcns(contentId, docId, false, callback);
    }

    /**
     * 获取评论数
     * @param contentId 内容Id
     * @param docId 文章Id
     * @param isOffsetDocument 对应 isEcns 参数
     * @param callback 回调
     */
    public void getCommentCountByEcns(String contentId, String docId, boolean isOffsetDocument, HttpCallback<CommentCountEntity> callback) {
        // The server expects the flag as the string "yes" or "no", not as a boolean.
        String isEcns = isOffsetDocument ? "yes" : "no";
        request(apiService.getCommentCount(contentId, docId, isEcns), callback);
    }

    /**
     * 获取评论列表
     * @param contentId 内容Id
     * @param zwId 文章Id
     * @param page 页码
     * @param callback 回调
     */
    public void getCommentList(String contentId, String zwId, final int page, HttpCallback<List<CommentEntity>> callback) {
        // Requests the non-offset variant with 20 items per page, using the first-page cache
        // fallback of getCommentListWithCache.
        getCommentPage(contentId, zwId, false, page, callback);
    }


    /**
     * 获取评论列表(带缓存)
     * @param contentId 内容Id
     * @param zwId 文章Id
     * @param isOffsetDocument 对应 isEcns 参数
     * @param page 页码
     * @param pageSize 请求数量
     * @param callback 回调
     */
    public void getCommentListWithCache(String contentId, final String zwId, final boolean isOffsetDocument, final int page, final int pageSize, final HttpCallback<List<CommentEntity>> callback) {
        String isEcns = isOffsetDocument ? "yes" : "no";
        // The service takes the path's contentId first, then the zwId query, in this method's parameter order.
        request(apiService.getCommentList(contentId, zwId, isEcns, page, pageSize), new HttpCallback<List<CommentEntity>>() {
            @Override
            public void onError(ApiException e) {
                // Only a failed first page may fall back to the local cache. Later pages, and
                // errors with code 6, go straight to the caller.
                if (page != 1 || e.getCode() == FactoryException.NO_DATA) {
                    callback.onError(e);
                    return;
                }
                // 第一页请求失败时使用本地缓存的评论
                List<CommentEntity> list = CommentDataManager.instance.getComments(zwId);
                // An empty or missing cache is reported as the original network error, not as an
                // empty success.
                if (list == null || list.isEmpty()) {
                    callback.onError(e);
                } else {
                    callback.onSuccess(list);
                }
            }

            @Override
            public void onSuccess(List<CommentEntity> list) {
                // Only first-page results are cached. Each comment is stamped with zwId before
                // saving so that getComments(zwId) can find it later.
                if (page == 1) {
                    for (CommentEntity comment : list) {
                        comment.setZwId(zwId);
                        CommentDataManager.instance.saveComment(comment);
                    }
                }
                callback.onSuccess(list);
            }
        });
    }

    /**
     * 获取评论列表
     * @param contentId 内容Id
     * @param zwId 文章Id
     * @param isOffsetDocument 对应 isEcns 参数
     * @param page 页码
     * @param callback 回调
     */
    public void getCommentPage(String contentId, String zwId, boolean isOffsetDocument, int page, HttpCallback<List<CommentEntity>> callback) {
        // The page size is fixed at 20.
        getCommentListWithCache(contentId, zwId, isOffsetDocument, page, 20, callback);
    }

    /**
     * 发布评论
     * @param contentId 内容Id
     * @param zwId 文章Id
     * @param isOffsetDocument 对应 isEcns 参数
     * @param content 评论内容
     * @param callback 回调
     */
    public void postComment(String contentId, String zwId, boolean isOffsetDocument, String content, HttpCallback<Void> callback) {
        // The profile fields come from stored preferences and default to "" when unset. uid comes
        // from AppConstant.userId.
        Map<String, String> map = new HashMap<>();
        map.put("isEcns", isOffsetDocument ? "yes" : "no");
        map.put("content", content);
        map.put("uid", AppConstant.userId);
        map.put("nickName", (String) SharePreferences.getNickName(AppApplication.getContext(), ""));
        map.put("headImg", (String) SharePreferences.getHeadImg(AppApplication.getContext(), ""));
        map.put("location", (String) SharePreferences.getLocation(AppApplication.getContext(), ""));
        // zwId comes before contentId here. Every other field travels in the map.
        request(apiService.postComment(zwId, contentId, map), callback);
    }

}

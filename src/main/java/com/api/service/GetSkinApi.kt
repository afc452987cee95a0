/*
 * Requests the skin list for skin type "6" in the current script variant and passes the caller's
 * callback straight to the inherited subscribe.
 */
package com.api.service

import android.content.Context

import com.api.CallBack
import com.api.entity.SkinShopEntity
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant

/**
 * 获取【皮肤列表】信息
 */
class GetSkinApi : BaseApi {
    val language: String

    constructor(context: Context) : super(context) {}

    /**
     * 开始获取【皮肤列表】信息
     */
    fun getSkinList(callBack: CallBack<List<SkinShopEntity?>?>) {
        val flowable = mRetrofitService.getSkinList(SKIN_TYPE, language)
        subscribe(flowable, callBack)
    }

    init {
        // Fixed once at construction: "chs" when the font setting equals THEME_JIAN, otherwise
        // "cht"; changing the font later does not update an existing instance.
        language = if (AppConstant.THEME_JIAN == AppApplication.textFont) "chs" else "cht"
    }

    companion object {
        const val SKIN_TYPE = "6"
    }
}

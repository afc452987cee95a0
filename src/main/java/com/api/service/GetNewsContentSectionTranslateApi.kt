/*
 * Sends one text section to the translation endpoint, with source and target script codes. The
 * result goes back through a wrapping callback that forwards each outcome to the caller unchanged.
 */
package com.api.service

import android.content.Context
import com.api.HttpCallback
import com.api.entity.NewsContentSectionTranslateEntity
import com.api.exception.ApiException

class GetNewsContentSectionTranslateApi(context: Context) : BaseApi(context) {

    /**
     * oldLanguage： chs 为中文，cht为繁体字
     * newLanguage： chs 为中文，cht为繁体字
     */
    fun translateSection(
        content: String,
        oldLanguage: String,
        newLanguage: String,
        callBack: HttpCallback<NewsContentSectionTranslateEntity>
    ) {
        // The anonymous callback adds no behaviour of its own, so errors, including a null
        // exception, reach callBack exactly as received.
        request(
            apiService.getNewsContentSectionTranslate(content, oldLanguage, newLanguage),
            object : HttpCallback<NewsContentSectionTranslateEntity> {
                override fun onError(e: ApiException?) {
                    callBack.onError(e)
                }

                override fun onSuccess(t: NewsContentSectionTranslateEntity) {
                    callBack.onSuccess(t)
                }
            })
    }
}

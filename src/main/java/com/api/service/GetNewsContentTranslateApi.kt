/*
 * Requests a translated news article. The request is built from the article id, the app's current
 * script code, an ecns flag sent as "yes" or "no", a classify value and a target language. The
 * result is relayed to the caller's callback unchanged.
 */
package com.api.service

import android.content.Context
import com.api.HttpCallback
import com.api.entity.NewsContentEntity
import com.api.exception.ApiException
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant

class GetNewsContentTranslateApi(context: Context) : BaseApi(context) {

    fun translateContent(
        id: String,
        isEcns: Boolean,
        classify: String,
        translateLanguage: String,
        callback: HttpCallback<NewsContentEntity>
    ) {
        // This is read on every call, so a language switch applies from the next request onward.
        // Any language other than simplified maps to "cht".
        val userLanguage = if (AppConstant.LANG_SIMPLIFIED == AppApplication.currentLanguage) "chs" else "cht"
        request(
            apiService.getNewsContentTranslate(
                id,
                userLanguage,
                if (isEcns) "yes" else "no",
                classify,
                translateLanguage
            ),
            object : HttpCallback<NewsContentEntity> {
                override fun onError(e: ApiException) {
                    callback.onError(e)
                }

                override fun onSuccess(t: NewsContentEntity) {
                    callback.onSuccess(t)
                }
            })
    }
}

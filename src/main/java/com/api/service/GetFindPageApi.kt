/*
 * Requests the finder page configuration through the base request path and keeps a language code
 * fixed when the object is built.
 */
package com.api.service

import android.content.Context
import com.api.HttpCallback
import com.api.entity.FinderConfig
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant

class GetFindPageApi(context: Context) : BaseApi(context) {

    /**
     * Anything other than simplified Chinese becomes "cht", and this value is not refreshed if the
     * app language changes later.
     */
    private val language = if (AppConstant.LANG_SIMPLIFIED == AppApplication.currentLanguage) "chs" else "cht"

    fun requestFindPage(callBack: HttpCallback<FinderConfig>) {
        request(
            apiService.getFindPageConfig(),
            callBack
        );
    }

    fun getLanguage(): String {
        return language
    }

}

/*
 * Loads a user's collection list, either from the server with a language code derived from the
 * app's text font or page by page from the local CollectDataManager store. Results go back through
 * a CallBack.
 */
package com.api.service

import android.content.Context
import com.api.CallBack
import com.api.entity.Collect4Show
import com.api.exception.ApiException
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.db.CollectDataManager
import org.jetbrains.anko.runOnUiThread

class GetCollectionListApi(context: Context) : BaseApi(context) {

    /**
     * Fixed at construction: "chs" when textFont equals THEME_JIAN, otherwise "cht". A later font
     * change is not seen by this instance.
     */
    val lang = if (AppConstant.THEME_JIAN == AppApplication.textFont) "chs" else "cht"

    fun getCollectionList(page: Int, userId: String, callBack: CallBack<List<Collect4Show>>) {
        // The page number is sent as a decimal string.
        subscribe(mRetrofitService.getCollectList(userId, lang, Integer.toString(page)), callBack)
    }

    fun getCollectionListFromLocal(page: Int, callBack: CallBack<List<Collect4Show>>) {
        // Both outcomes are re-posted with runOnUiThread before reaching the caller's callback.
        CollectDataManager.getInstance().queryShowsPage(page, object : CallBack<List<Collect4Show>> {

            override fun onSuccess(result: List<Collect4Show>) {
                context.runOnUiThread {
                    callBack.onSuccess(result)
                }
            }

            override fun onError(e: ApiException) {
                context.runOnUiThread {
                    callBack.onError(e)
                }
            }
        })
    }

}

/*
 * Fetches the help list in the language matching the app's text font and hands it straight to the
 * callback.
 */
package com.api.service

import android.content.Context
import com.api.CallBack
import com.api.entity.HelpListEntity
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant

class GetHelpListApi(context: Context) : BaseApi(context) {

    /**
     * "chs" when textFont equals THEME_JIAN, otherwise "cht"; fixed when the instance is created.
     */
    val lang = if (AppConstant.THEME_JIAN == AppApplication.textFont) "chs" else "cht"

    fun getHelpList(callBack: CallBack<List<HelpListEntity>>) {
        subscribe(mRetrofitService.getHelpList(lang), callBack)
    }

}

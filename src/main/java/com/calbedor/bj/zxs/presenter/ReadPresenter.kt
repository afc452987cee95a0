/*
 * Forwards a read mark for an item and channel to SetReadtApi, built on the application instance.
 */
package com.calbedor.bj.zxs.presenter

import com.api.stringservice.SetReadtApi
import com.calbedor.bj.zxs.app.AppApplication

import kotlin.jvm.JvmStatic

class ReadPresenter {
    companion object {
        @JvmStatic
        fun markRead(readItemID: String?, channelID: String?) {
            SetReadtApi(AppApplication.getInstance()).setRead(readItemID, channelID)
        }
    }
}

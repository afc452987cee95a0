/*
 * Exposes the suspending auth-status request as success and failure callbacks for Java; each call
 * starts a fresh MainScope coroutine, so both callbacks run on the main thread.
 */
package com.calbedor.bj.zxs.repo

import com.api.entity.XmAuthStatus
import com.api.xmservice.XmApiService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SuspendMethodWrap {

    // 将挂起函数封装成回调形式，供Java代码调用
    fun getXmUserState(onSuccess: (Ret: XmAuthStatus) -> Void, onFailure: () -> Void) {
        MainScope().launch {
            // Any exception from the request or from transform ends in onFailure, which gets no
            // error detail.
            val result = runCatching {
                XmApiService.instance.getAuthStatus("cns").transform()
            }
            result.onSuccess { onSuccess(it) }
            result.onFailure { onFailure() }

        }
    }

}

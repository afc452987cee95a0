/*
 * Requests the server's list of domain names and passes it unchanged to the callback.
 */
package com.api.service

import android.content.Context
import com.api.CallBack

class GetDomainApi(context: Context) : BaseApi(context) {
    fun getDomain(callBack: CallBack<List<String>>) {
        subscribe(mRetrofitService.getDomainNames(), callBack)
    }
}

/*
 * Generic serializable response wrapper; transform returns data or throws an exception chosen by
 * code.
 */
package com.api.entity

import com.api.exception.ApiException
import com.api.exception.FactoryException
import com.api.exception.HttpTimeException
import java.io.Serializable

class XmBaseEntity<T> : Serializable {
    var code = 0
    var msg: String = ""
    var data: T? = null
    fun transform(): T {
        // Success needs code 0 and non-null data; code 0 with null data falls to the else branch.
        if (code == 0 && data != null) {
            return data!!
        }
        when(code){
            1,40000->{
                throw FactoryException.toApiException(HttpTimeException(4099))
            }
            // Only these codes pass the server message through.
            50001,10004->{
                throw FactoryException.toApiException(HttpTimeException(msg))
            }
            else ->{
                throw FactoryException.toApiException(HttpTimeException(4098))            }
        }
    }
}

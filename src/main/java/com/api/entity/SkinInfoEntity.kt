/*
 * A serializable skin record with mostly optional strings. saveName is declared in the class body,
 * so equals, hashCode and copy ignore it; its value is derived on first read.
 */
package com.api.entity

import java.io.Serializable

data class SkinInfoEntity(
    var default: String? = null,
    var freshTime: String? = null,
    var name: String? = null,
    var order: String? = null,
    var pic1: String? = null,
    var pic2: String? = null,
    var pic3: String? = null,
    var pic4: String? = null,
    var pic5: String? = null,
    var picture: String? = null,
    var pubtime: String? = null,
    var type: String? = null,
    var url: String? = null,
    var cname: String = "",
    var useFilter: String = "no"
) : Serializable {
    var saveName: String = ""
        get() {
            // For a url of "skins/red.zip" this gives "red.zip". An empty result, such as from a
            // url ending in "/", is recomputed on every read.
            if (field.equals("")) {
                field = if (url == null) cname else url!!.split("/").let { it[it.size - 1] }
            }
            return field
        }
        private set
}

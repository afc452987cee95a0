/*
 * Describes one server skin and derives saveName, the skin's local folder name: the last segment
 * of url, or cname when url is null.
 */
package com.api.entity

data class SkinStateEntity (var freshTime: String? = null,
                            var name: String? = null,
                            var filterDescription: String? = null,
                            var useFilter: String? = null,
                            var url: String? = null,
                            var strategy: Int = 0,
                            var cname: String = "") {

    /**
     * An empty value means not computed yet, so later url or cname changes are ignored once it is
     * set. For example, url "x/y/night" gives "night".
     */
    private var cachedSaveName = ""
    val saveName: String
        get(){
            if (cachedSaveName == "") {
                cachedSaveName = if (url == null) {
                    cname
                } else {
                    val list = url!!.split("/")
                    list[list.size - 1]
                }
            }
            return cachedSaveName
        }
}

/*
 * Holds a display setting plus languages with name, code and sort, all nullable.
 */
package com.api.entity

class TranslateLanguageEntity {
    var showTranslation: String? = null
    var languageList: List<LanguageListBean>? = null

    class LanguageListBean {
        var name: String? = null
        var code: String? = null
        var sort: String? = null
    }
}

/*
 * Holds a fixed default language list and a user list that starts empty and is replaced by
 * ConfigCenter.updateConfig from server data.
 */
package com.calbedor.bj.zxs.utils

class TranslateLanguageUtils{

    /**
     * countryCode is the value compared with the stored translation choice in ConfigCenter.
     */
    class LanguageEntity(var countryName:String,var countryCode:String)

    companion object{
        var defaultLanguages = listOf(
            LanguageEntity("简体中文", "cn"),
            LanguageEntity("繁体中文", "cht"),
            LanguageEntity("English", "en"),
            LanguageEntity("更多语种", "more_language")
        )

        var userLanguages: List<LanguageEntity> = arrayListOf()
    }


}

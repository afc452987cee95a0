package com.api.entity

/**
 * skinInfo has no default and must always be supplied. The "yes"/"no" switches, the grey mode (ash)
 * and the translation languages are the ones ConfigCenter applies.
 */
data class BasicConfigurationEntity(var popUpPrivacyPolicy: String = "", var skinInfo: SkinInfoEntity,
    var isAireadassCard: String = "", var isAiSearch: String = "", var openVideoLoop: String? = null,
    var isShowPaike: String = "", var ash: GrayConfigEntity? = null, var isHeadReview: String = "",
    var isNickNameReview: String = "", var isSecondFloor: String = "", var isOpenKaptcha: String = "",
    val translation: TranslateLanguageEntity? = null)

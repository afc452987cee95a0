package com.api.entity

/**
 * skinInfo has no default and must always be supplied.
 */
data class BasicConfigurationEntity(var popUpPrivacyPolicy: String = "", var skinInfo: SkinInfoEntity)

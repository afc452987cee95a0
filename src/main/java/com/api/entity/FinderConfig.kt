package com.api.entity

import java.io.Serializable

/**
 * Holds nineteen non-null String settings with no defaults, so each must be passed at
 * construction. isShare is a String, not a Boolean. Being a data class, equals, hashCode, toString
 * and copy use every property, and Serializable allows Java object serialization.
 */
data class FinderConfig (
    var chosenFocusColor : String,
    var chosenUnfocusColor : String,
    var followFocusColor : String,
    var followUnfocusColor : String,
    var chosenBannerColor : String,
    var followBannerColor : String,
    var borderColor : String,
    var followBannerColorDark : String,
    var followFocusColorDark : String,
    var followUnfocusColorDark : String,
    var chosenUnfocusColorDark : String,
    var isShare : String,
    var pdShareUrl : String,
    var pdShareTitle : String,
    var pdShareFtTitle : String,
    var shareAbstract : String,
    var shareFtAbstract : String,
    var shareMinimg : String,
    var shareCard : String
) : Serializable

/*
 * Bundles a news list with share image, title, URL and description.
 */
package com.api.entity

data class MixedDlfListEntity(

    var id: String,
    var dlfShareImg: String?,
    var dlfShareTitle: String?,
    var dlfShareUrl: String?,
    var dlfShareDesc: String?,
    var newsList: ArrayList<NewsListEntity> = ArrayList<NewsListEntity>()
)

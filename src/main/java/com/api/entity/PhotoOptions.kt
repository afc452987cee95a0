/*
 * Holds two lists of code-name items; either may stay null.
 */
package com.api.entity

class PhotoOptions {
    var photoCategories: List<PhotoOptionsItem>? = null
    var photoTopics: List<PhotoOptionsItem>? = null
}

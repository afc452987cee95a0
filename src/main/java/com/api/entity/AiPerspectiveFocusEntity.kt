/*
 * Pairs a summary title with its summary content, both non-null strings.
 */
package com.api.entity

data class AiPerspectiveFocusEntity(
    val summaryTitle : String,
    val summaryContent : String,
)

/*
 * Wraps one piece of content text; the value is read-only.
 */
package com.api.entity

data class NewsContentSectionTranslateEntity(val content: String)

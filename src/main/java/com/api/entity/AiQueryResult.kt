/*
 * Holds one query result's classify, answer, title and id, all non-null strings.
 */
package com.api.entity

data class AiQueryResult(
    val classify : String,
    val answer : String,
    val title : String,
    val id : String
)

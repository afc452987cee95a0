/*
 * Wraps the single integer requestSuccess returned by one request.
 */
package com.api.entity

data class SpeakGetMoreListEntity(val requestSuccess: Int)

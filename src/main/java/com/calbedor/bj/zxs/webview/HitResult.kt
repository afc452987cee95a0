/*
 * Wraps a WebView hit-test result and exposes its type as a Kotlin enum, along with its extra
 * string.
 */
package com.calbedor.bj.zxs.webview

import android.webkit.WebView

data class HitResult(

    private val result: WebView.HitTestResult
) {
    enum class Type {
        UNKNOWN_TYPE,
        ANCHOR_TYPE,
        PHONE_TYPE,
        GEO_TYPE,
        EMAIL_TYPE,
        IMAGE_TYPE,
        IMAGE_ANCHOR_TYPE,
        SRC_ANCHOR_TYPE,
        SRC_IMAGE_ANCHOR_TYPE,
        EDIT_TEXT_TYPE
    }

    /**
     * Both properties read the wrapped result on every access instead of storing their own copy.
     */
    val extra: String? get() = result.extra

    /**
     * Each platform constant maps to the enum value with the same name. Any other integer falls
     * back to UNKNOWN_TYPE instead of throwing.
     */
    val type: Type
        get() = when (result.type) {
            WebView.HitTestResult.UNKNOWN_TYPE -> Type.UNKNOWN_TYPE
            WebView.HitTestResult.ANCHOR_TYPE -> Type.ANCHOR_TYPE
            WebView.HitTestResult.PHONE_TYPE -> Type.PHONE_TYPE
            WebView.HitTestResult.GEO_TYPE -> Type.GEO_TYPE
            WebView.HitTestResult.EMAIL_TYPE -> Type.EMAIL_TYPE
            WebView.HitTestResult.IMAGE_TYPE -> Type.IMAGE_TYPE
            WebView.HitTestResult.IMAGE_ANCHOR_TYPE -> Type.IMAGE_ANCHOR_TYPE
            WebView.HitTestResult.SRC_ANCHOR_TYPE -> Type.SRC_ANCHOR_TYPE
            WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> Type.SRC_IMAGE_ANCHOR_TYPE
            WebView.HitTestResult.EDIT_TEXT_TYPE -> Type.EDIT_TEXT_TYPE
            else -> Type.UNKNOWN_TYPE
        }
}

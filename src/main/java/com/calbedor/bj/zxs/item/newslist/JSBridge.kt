/*
 * Exposed to WebView JavaScript through @JavascriptInterface. postMessage opens NewsZTWebActivity
 * from the current top activity, passing the url under the "isLinked" extra, and ignores an empty
 * url.
 */
package com.calbedor.bj.zxs.item.newslist

import android.content.Intent
import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.calbedor.bj.zxs.activity.news.NewsZTWebActivity
import com.calbedor.bj.zxs.app.AppManager

class JSBridge {

    /**
     * 跳转专题页面
     */
    @JavascriptInterface
    fun postMessage(url: String) {
        if (!TextUtils.isEmpty(url)) {
            val attentionIntent = Intent(AppManager.getInstance().topActivity, NewsZTWebActivity::class.java)
            attentionIntent.putExtra("isLinked", url)
            AppManager.getInstance().topActivity.startActivity(attentionIntent)
        }
    }
}

/*
 * Binds one kind of news-list row that shows a web page in a WebView and gives the row a stable
 * height across rebinds. The item id is stored as a tag on the row, so background work and clicks
 * can tell whether the row has since been rebound to another item. Binding first applies any
 * height saved in the DAO for this item id, then loads the link with a platform parameter added.
 * When the page finishes, the measured height is saved back to the DAO. A Jsoup fetch in the
 * background looks for an inner link and, if one is found, makes the row open NewsZTWebActivity
 * with it.
 */
package com.calbedor.bj.zxs.item.newslist

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.annotation.RequiresApi

import com.api.entity.DynamicH5HeightEntity
import com.api.entity.NewsListEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.albetor.sdk.instrumentation.Instrumented
import com.albetor.sdk.instrumentation.WebviewInstrumentation
import com.zalsario.sdk.monitor.MonitorWebViewClient
import com.calbedor.bj.zxs.activity.news.NewsZTWebActivity
import com.calbedor.bj.zxs.dao.DynamicH5HeightEntityDao
import com.calbedor.bj.zxs.db.DaoManager

import org.jetbrains.anko.custom.async
import org.jsoup.Jsoup

@Instrumented
class WebViewNewsItemProvider(activity: Activity?) : BaseNewsItemProvider(activity) {

     override fun viewType(): Int {
        return 31
    }

    override fun layout(): Int {
        return R.layout.item_news_webview
    }

    /**
     * The cast throws if the adapter passes a null item.
     */
    override fun convert(helper: BaseViewHolder,  item: NewsListEntity?, position: Int) {
        bindNewsItem(helper,item as NewsListEntity,position)
    }


    @SuppressLint("JavascriptInterface")
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun bindNewsItem(helper: BaseViewHolder,  data: NewsListEntity, position: Int) {
        val view = helper.itemView.findViewById<WebView>(R.id.webview)
        // The tag holds the id of the item this row shows now; the async fetch and the click
        // listener compare against it because the row may be rebound before they run.
        helper.itemView.setTag(R.id.webview, data.id)
        view.setWebChromeClient(WebChromeClient())
        val webViewClientClient = object: MonitorWebViewClient() {
            // Any non-null URL clicked inside the page is reloaded in the same WebView with the
            // platform parameter added; returning true means the WebView does not load the
            // original URL itself.
            override fun shouldOverrideUrlLoading(webView: WebView?, p1: String?): Boolean {
                if (webView == null || p1 == null) {
                    return super.shouldOverrideUrlLoading(webView, p1)
                }
                WebviewInstrumentation.loadUrl(webView, withPlatform(p1))
                return true
            }

            override fun maaOnReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler?, sslError: SslError?) {
                // On any SSL error the load is cancelled rather than allowed to continue.
                sslErrorHandler?.cancel()
            }

            override fun onPageFinished(view: WebView, url: String?) {
               // Remember the rendered height so the item keeps its size when rebound
               view.postDelayed({

                   // Measuring with UNSPECIFIED on both axes gives the full content height rather
                   // than a height limited by the parent; the 300 ms delay gives the page time to
                   // lay out first.
                   view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                   val h = view.measuredHeight
                   var dao = DaoManager.getInstance().session.dynamicH5HeightEntityDao
                   val entity = dao.queryBuilder().where(DynamicH5HeightEntityDao.Properties.itemId.eq(data.id)).unique() as DynamicH5HeightEntity?

                   when {
                       // A zero height is never stored, so a page that has not laid out yet cannot
                       // overwrite a good cached value.
                       h <= 0 -> return@postDelayed
                       // unique() expects at most one row per itemId, so the first measurement
                       // inserts that row and every later one updates it.
                       entity == null -> {
                           val entity1 = DynamicH5HeightEntity()
                           entity1.itemId = data.id
                           entity1.itemHeight = h
                           DaoManager.getInstance().session.dynamicH5HeightEntityDao.insert(entity1)
                       }
                       else -> {
                           entity.itemHeight = h
                           DaoManager.getInstance().session.dynamicH5HeightEntityDao.update(entity)
                       }
                   }
               },300)
               // Runs at once, before the delayed measurement, so the fixed cached height set
               // during binding is replaced by WRAP_CONTENT.
               view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }

        }
        if (view !is WebView) {
            view.setWebViewClient(webViewClientClient)
        }else{
            WebviewInstrumentation.setWebViewClient(view as WebView, webViewClientClient);
        }
        val webSettings = view.getSettings()
        webSettings.setDomStorageEnabled(true)
        webSettings.setDatabaseEnabled(true)
        webSettings.setAppCacheEnabled(false)
        webSettings.setDisplayZoomControls(false)
        webSettings.setUseWideViewPort(true)
        webSettings.setSupportZoom(true)
        webSettings.setBuiltInZoomControls(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setJavaScriptEnabled(true)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)

        val dao = DaoManager.getInstance().session.dynamicH5HeightEntityDao
        // Applying the last saved height before loading lets the row start at its final size
        // instead of growing while the page renders.
        val entity = dao.queryBuilder().where(DynamicH5HeightEntityDao.Properties.itemId.eq(data.id)).unique() as DynamicH5HeightEntity?
        if (entity!=null) {
            view.layoutParams.height = entity.itemHeight
        }

        // Page scripts can call the JSBridge methods under the name "h5callappopenfun".
        view.addJavascriptInterface(JSBridge(), "h5callappopenfun")
        val finalurl = withPlatform(data.isLink)
        if (view !is WebView) {
            view.loadUrl(finalurl)
        }else{
            WebviewInstrumentation.loadUrl(view, finalurl)
        }

        activity.async {
            val document = Jsoup.connect(data.isLink).get()
            var text = ""
            // If the element is missing, !! throws and the catch leaves text empty, which ends the
            // work below.
            try {
                 text = document.getElementById("APPINNERLINK")!!.text()
            }catch (e:Exception){
            }
            // Nothing is attached when the page has no inner link or when the row now shows
            // another item.
            if (TextUtils.isEmpty(text) || helper.itemView.getTag(R.id.webview) != data.id){
                return@async
            }
            helper.itemView.setOnClickListener {
                // Checked again at click time because the row may have been rebound after the
                // listener was set.
                if (helper.itemView.getTag(R.id.webview) != data.id) {
                    return@setOnClickListener
                }
                val intent = Intent(activity, NewsZTWebActivity::class.java)
                intent.putExtra("isLinked",text)
                activity.startActivity(intent)
            }
        }

        updateDividerVisibility(helper, data, position, R.id.view_divider)
    }

    /**
     * Adds the parameter with "?" or "&" depending on whether a query already exists: "page"
     * becomes "page?platform=android", and "page?id=1" becomes "page?id=1&platform=android".
     */
    private fun withPlatform(url: String?): String {
        return url + (if (url?.contains("?") == true) "&" else "?") + "platform=android"
    }
}

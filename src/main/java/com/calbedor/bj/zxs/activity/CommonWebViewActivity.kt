/*
 * Shows a web page inside a WebHolder-managed web view, using the url passed in the launching
 * Intent, with optional back and share buttons, a loading or failure overlay and a JavaScript
 * bridge. onCreate reads the extras and calls setupViews. setupViews builds the holder, wraps its
 * container in a MultiStateContainer, registers the progress, load and file-chooser callbacks, and
 * starts the first load through loadWebPage. The loading overlay is cleared once progress reaches
 * 100, while a failed page or missing network switches it to the failure state. A web file request
 * waits in filePathCallback between onShowFileChooser and onActivityResult, and is answered with
 * null or the picked Uri and then cleared.
 */
package com.calbedor.bj.zxs.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView

import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.log.e
import com.calbedor.bj.zxs.utils.NetUtil
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.view.ShareDialogNew
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStatePage
import com.calbedor.bj.zxs.view.muliteStatePage.state.FinderLoadingFailState
import com.calbedor.bj.zxs.view.muliteStatePage.state.LoadingState
import com.calbedor.bj.zxs.webview.CnsCommonJs
import com.calbedor.bj.zxs.webview.CustomX5Webview
import com.calbedor.bj.zxs.webview.WebContainer
import com.calbedor.bj.zxs.webview.WebHolder

import java.io.File
import java.io.FileOutputStream

@NBSInstrumented
class CommonWebViewActivity : BaseActivity() {
    /**
     * Assigned in setupViews and read by loadWebPage and the page callbacks, so setupViews must
     * create it before its own call to loadWebPage.
     */
    lateinit var multiStateContainer: MultiStateContainer
    private lateinit var webHolder: WebHolder
    private lateinit var commonJs: CnsCommonJs
    /**
     * Holds an empty string when the "url" extra is absent, which setupViews treats as invalid
     * input.
     */
    private lateinit var url: String
    private var showBack: Boolean = false
    private var showShare: Boolean = false
    /**
     * Holds at most one pending web file request; each stored callback must receive one
     * onReceiveValue call, where null means the chooser was cancelled.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Matched in onActivityResult to tell file-chooser results apart from other results.
     */
    private val fileChooserRequestCode = 1001

    /**
     * 压缩图片到60%质量，保持原始尺寸
     */
    private fun compressImage(originalUri: Uri): Uri {
        val inputStream = contentResolver.openInputStream(originalUri)
        val bitmap = NBSBitmapFactoryInstrumentation.decodeStream(inputStream)
        inputStream?.close()
        
        // 创建临时文件保存压缩后的图片
        val compressedFile = File(cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
        val outputStream = FileOutputStream(compressedFile)
        
        // 压缩质量60%
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream)
        outputStream.flush()
        outputStream.close()
        
        // 使用FileProvider获取Uri
        return FileProvider.getUriForFile(this, "${packageName}.fileProvider", compressedFile)
    }

    /**
     * Wires the UI in a fixed order: the buttons, the url check, the holder and JS bridge, the
     * state wrapper, the insets, the callbacks, then the first load.
     */
    private fun setupViews() {
        // 设置返回按钮
        if (showBack) {
            findViewById<ImageView>(R.id.iv_back).apply {
                visibility = View.VISIBLE
                setOnClickListener { finish() }
            }
        }

        // 设置分享按钮
        if (showShare) {
            findViewById<ImageView>(R.id.ivShare).apply {
                visibility = View.VISIBLE
                setOnClickListener { showShareDialog() }
            }
        }

        // An empty url ends the screen here, before any web objects exist; the back and share
        // buttons set up above have no effect because the activity finishes.
        if (url.isEmpty()) {
            ToastUtils.showMessage("params error")
            finish()
            return
        }

        val container = findViewById<WebContainer>(R.id.web_container)
        webHolder = WebHolder.create(activity, container)

        //绑定JS交互
        val webView: CustomX5Webview = webHolder.getWebView()
        commonJs = CnsCommonJs(activity, webView)
        // Pages reach the commonJs object under the JavaScript name "CnsBridge".
        webHolder.addJavascriptInterface(commonJs, "CnsBridge")


        // The lambda given here runs loadWebPage again whenever the wrapper invokes it.
        multiStateContainer = MultiStatePage.wrap(container) {
            loadWebPage()
        }

        // Pads the container's bottom by the keyboard height, so the page shrinks above the
        // keyboard: an 800px keyboard gives 800 bottom padding, and a closed one gives 0. apply
        // returns the same insets, so they still pass on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(container) { v, insets ->
            insets.apply {
                val isOpenIme = getInsets(WindowInsetsCompat.Type.ime()).bottom
                v.setPadding(
                    0,
                    0,
                    0,
                    isOpenIme
                )
            }
        }

        setDefaultStatusBar()

        webHolder.setOnPageProgressCallback(object : WebHolder.OnPageProgressCallback {
            override fun onProgressStarted() {
            }

            override fun onProgressChanged(newProgress: Int) {
                // Progress can reach 100 more than once; each time it does, another showSuccess is
                // posted 150 ms later.
                if (newProgress >= 100) {
                    e("j加载进度： " + newProgress, "HHHHHHH")
                    Handler(Looper.getMainLooper()).postDelayed({
                        multiStateContainer.showSuccess()
                    }, 150)
                }
            }

            override fun onProgressFinished() {
            }
        })

        webHolder.setOnPageLoadCallback(object : WebHolder.OnPageLoadCallback {
            override fun onPageStarted() {
                e("页面加载开始", "HHHHHHH")
            }

            override fun onPageFinished(isSuc: Boolean) {
                e("页面加载结束", "HHHHHHH")
                // Only failure is handled here; on success the overlay is cleared by the progress
                // callback instead.
                if (!isSuc) {
                    multiStateContainer.showState(FinderLoadingFailState(), false)
                    e("页面加载失败", "HHHHHHH")

                }
            }
        })

        loadWebPage()

        webHolder.setFileChooser(object : WebHolder.OnWebChromeFileChooser {
            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>?,
                acceptType: String?,
                capture: String?
            ) {
                // Android 4.1前的回调方式，可选实现
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ) {
                // Any earlier request is first answered with null, so that request is closed
                // before the new callback replaces it.
                this@CommonWebViewActivity.filePathCallback?.onReceiveValue(null)
                this@CommonWebViewActivity.filePathCallback = filePathCallback
                // With null params, or no intent to build, the request is cancelled at once in the
                // else branch.
                val intent = fileChooserParams?.createIntent()
                if (intent != null) {
                    try {
                        // If no app can handle the intent, the exception is caught and the request
                        // is cancelled, so the page is not left waiting.
                        activity.startActivityForResult(intent, fileChooserRequestCode)
                    } catch (e: Exception) {
                        this@CommonWebViewActivity.filePathCallback?.onReceiveValue(null)
                        this@CommonWebViewActivity.filePathCallback = null
                    }
                } else {
                    this@CommonWebViewActivity.filePathCallback?.onReceiveValue(null)
                    this@CommonWebViewActivity.filePathCallback = null
                }
            }
        })
    }

    private fun loadWebPage() {
        // Loading is shown first and then replaced by the failure state when there is no network;
        // the retry lambda starts this same method again.
        multiStateContainer.showState(LoadingState(), false)
        if (NetUtil.getNetworkType(this) == NetUtil.NETWORK_NONE) { // 无网
            multiStateContainer.showState(FinderLoadingFailState(), false)
        } else { //有网
            webHolder.loadUrl(url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        addContentLayout(R.layout.activity_common_webview)
        // Missing extras fall back to an empty url and hidden buttons.
        url = intent.extras?.getString("url") ?: ""
        showBack = intent.extras?.getBoolean("showBack") ?: false
        showShare = intent.extras?.getBoolean("showShare") ?: false
        setupViews()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * 分享
     */
    private fun showShareDialog() {
        val builder = ShareDialogNew.ShareBuilder(this)
            .setImagePath(AppConstant.SHARE_IMAGE_URL)
            .setImageUrl(AppConstant.SHARE_IMAGE_URL)
            .setShareType(ShareDialogNew.ShareType.NORMAL)
        // Shares the current url along with the fixed image, text and title.
        builder.setUrl(url)
            .setText(getString(R.string.come_from_zxsapp))
            .setTitle("全球拍")
            .build().show2()
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == fileChooserRequestCode) {
            // A result arriving after the callback was cleared, for example after a launch
            // failure, is ignored.
            if (filePathCallback == null) return
            
            // 获取原始图片Uri
            val originalResults: Array<Uri>? =
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val originalUri = data.data
                    if (originalUri != null) {
                        arrayOf(originalUri)
                    } else null
                } else null
            
            filePathCallback?.onReceiveValue(originalResults)
            filePathCallback = null
        }
    }

    /**
     * Back steps through the web history first and closes the screen only when no history remains.
     */
    override fun onBackPressed() {
        if (webHolder.canGoBack()) {
            webHolder.goBack()
        } else {
            finish()
        }
    }

    /**
     * 启动界面
     */
    companion object {

        /**
         * @param context ctx
         * @param url 页面访问地址
         * @param showBack 是否展示返回按钮，默认false
         * @param showShare 是否展示分享按钮，默认false
         */
        @JvmStatic
        fun start(
            context: Activity,
            url: String,
            showBack: Boolean = false,
            showShare: Boolean = false
        ) {
            // Extras are keyed "url", "showBack" and "showShare", the same keys onCreate reads
            // back.
            context.startActivity(Intent(context, CommonWebViewActivity::class.java).apply {
                putExtra("url", url)
                putExtra("showBack", showBack)
                putExtra("showShare", showShare)
            })
        }
    }
}

/*
 * Shows a web chat page inside a WebHolder, with a MultiStateContainer switching between loading,
 * failure and content views. onCreate must build mWebHolder first, because the JS bridge
 * (CnsBridge), the progress and load callbacks and the file chooser all attach to it before the
 * first load. pageLoadFailed is shared: loadAiChatPage clears it, a failed page load sets it, and
 * the delayed success display checks it. File inputs keep their WebView callback in
 * filePathCallback until onActivityResult answers it with the request code 1001. Lifecycle and
 * input overrides place monitoring-agent calls around the standard super calls.
 */
package com.calbedor.bj.zxs.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.log.e
import com.calbedor.bj.zxs.utils.NetUtil
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStatePage
import com.calbedor.bj.zxs.view.muliteStatePage.state.FinderLoadingFailState
import com.calbedor.bj.zxs.view.muliteStatePage.state.LoadingState
import com.calbedor.bj.zxs.webview.CnsCommonJs
import com.calbedor.bj.zxs.webview.WebContainer
import com.calbedor.bj.zxs.webview.WebHolder

import java.io.File
import java.io.FileOutputStream

@NBSInstrumented
class AiSearchWebviewActivity : BaseActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mWebHolder: WebHolder
    lateinit var mCommonJs: CnsCommonJs
    lateinit var multiState: MultiStateContainer

    // 用于处理文件选择回调
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var pageLoadFailed = false
    /**
     * Matched in onActivityResult to tell file-chooser results apart from other activity results.
     */
    private val fileChooserRequestCode = 1001


    // 压缩图片文件
    private fun compressImageUri(originalUri: Uri): Uri {
        // Decodes the whole image into memory at full resolution, then closes the source stream.
        val inputStream = contentResolver.openInputStream(originalUri)
        val bitmap = NBSBitmapFactoryInstrumentation.decodeStream(inputStream)
        inputStream?.close()

        // 保存到缓存目录
        val compressedFile = File(cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
        val stream = FileOutputStream(compressedFile)
        // Writes JPEG at quality 60 of 100 into a cache file named by the current millisecond, and
        // flushes and closes it before the FileProvider Uri is returned.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream)
        stream.flush()
        stream.close()

        // 获取压缩后文件的URI
        return FileProvider.getUriForFile(
            this,
            "${packageName}.fileProvider", // 声明文件中配置的authority
            compressedFile
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // ADJUST_RESIZE shrinks the window when the keyboard opens, and the insets listener below
        // also pads the container by the IME height.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        addContentLayout(R.layout.activity_ai_search_webview)
        // 1. 初始化 WebHolder
        val container = findViewById<WebContainer>(R.id.web_container)
        // Must come first, because the bridge, the state wrapper and every callback below read
        // mWebHolder.
        mWebHolder = WebHolder.create(activity, container)
        // 2. 注入通用 JS 接口
        mCommonJs = CnsCommonJs(activity, mWebHolder.getWebView())
        // Page JavaScript reaches mCommonJs under the name CnsBridge.
        mWebHolder.addJavascriptInterface(mCommonJs, "CnsBridge")
        // The block given to wrap reloads the page through loadAiChatPage, which shows loading and
        // clears the failure flag.
        multiState = MultiStatePage.wrap(container) {
            loadAiChatPage()
        }
        ViewCompat.setOnApplyWindowInsetsListener(container) { v, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            // Bottom padding follows the keyboard: an IME inset of 900 px gives 900 px of padding,
            // and 0 when the keyboard is hidden. The insets are returned unchanged so children
            // still see them.
            v.setPadding(0, 0, 0, imeInsets.bottom)
            insets
        }

        setDefaultStatusBar()

        // 5. 设置进度回调
        mWebHolder.setOnPageProgressCallback(object : WebHolder.OnPageProgressCallback {
            override fun onProgressChanged(progress: Int) {
                if (progress >= 100) {
                    e("j加载进度： $progress", "HHHHHHH")


                    // Shows content 150 ms after progress reaches 100 unless the load failed; every
                    // progress update at or above 100 posts another showSuccess.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (!pageLoadFailed) {
                            multiState.showSuccess()
                        }
                    }, 150)


                }
            }

            override fun onProgressStarted() {

            }

            override fun onProgressFinished() {

            }
        })


        // 6. 设置页面回调
        mWebHolder.setOnPageLoadCallback(object : WebHolder.OnPageLoadCallback {
            override fun onPageStarted() {
                e("页面加载开始", "HHHHHHH")
            }

            override fun onPageFinished(isSuccess: Boolean) {
                e("页面加载结束", "HHHHHHH")
                if (!isSuccess) {
                    // The flag is set before the failure view appears, so any showSuccess still
                    // pending from the progress callback finds it and does nothing.
                    pageLoadFailed = true
                    multiState.showState(FinderLoadingFailState(), false)
                    e("页面加载失败", "HHHHHHH")
                }
            }

        })

        // 7. 加载首页内容
        loadAiChatPage()


        // Links page file inputs to a system picker. The pending WebView callback waits in
        // filePathCallback until onActivityResult completes it.
        mWebHolder.setFileChooser(object : WebHolder.OnWebChromeFileChooser {
            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri?>?,
                acceptType: String?,
                capture: String?
            ) {

            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback2: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ) {
                // An earlier request that is still open is answered with null (cancelled) before
                // the new callback replaces it, so no callback is left unanswered.
                filePathCallback?.onReceiveValue(null)
                filePathCallback = filePathCallback2

                // createIntent builds the picker intent from the page's file-input settings, such
                // as accept types.
                val intent = fileChooserParams?.createIntent()

                if (intent != null) {
                    try {
                        // The picked result comes back through onActivityResult under
                        // fileChooserRequestCode.
                        activity.startActivityForResult(intent, fileChooserRequestCode) // ← 请求码
                    } catch (e: Exception) {
                        // No chooser was launched, so the callback gets null and is cleared, and
                        // onActivityResult will ignore any result for this code.
                        filePathCallback?.onReceiveValue(null)
                        filePathCallback = null
                    }
                }
            }

        })

        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Reports the touch to the monitoring agent, then returns the normal dispatch result.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        // Begin and end calls surround super so the agent can time each lifecycle step; onStop
        // only reports before calling super.
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * 注入 JS 代码以处理输入框滚动逻辑
     */
    private fun injectInputScrollScript() {
        // When DOMContentLoaded fires, each text input and textarea gets a focus listener. It
        // scrolls so the field sits 200 px below the top (offsetTop 950 scrolls to 750), then
        // repeats the scroll after 300 ms.
        val js = """
        document.addEventListener('DOMContentLoaded', function() {
            var inputs = document.querySelectorAll('input[type="text"], textarea');
            inputs.forEach(function(input) {
                input.addEventListener('focus', function(e) {
                    // 滚动到输入框上方
                    window.scrollTo({
                        top: e.target.offsetTop - 200, 
                        behavior: 'smooth'
                    });
                    
                    // 延迟调整（兼容部分机型）
                    setTimeout(function() {
                        window.scrollTo({
                            top: e.target.offsetTop - 200,
                            behavior: 'smooth'
                        });
                    }, 300);
                });
            });
        });
    """

        // Runs in the document loaded at that moment, with no callback for the result.
        mWebHolder.webView.evaluateJavascript(js, null)
    }

    private fun loadAiChatPage() {
        // Shows loading and clears the failure flag before checking the network, so a retry starts
        // from a clean state.
        multiState.showState(LoadingState(), false)
        pageLoadFailed = false
        if (NetUtil.getNetworkState(this) == NetUtil.NETWORK_NONE) {
            // With no network the WebView is not touched, and the failure view replaces loading at
            // once.
            multiState.showState(FinderLoadingFailState(), false)
        } else {
            // After this the progress and page-load callbacks decide between the content and
            // failure views.
            mWebHolder.loadUrl("https://m.portal.example/wap/chs/aichat.shtml")
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 检查是否是文件选择回调
        if (requestCode == fileChooserRequestCode) {
            if (filePathCallback == null) return // 避免空指针问题

            // Only RESULT_OK with non-null data yields a Uri. A cancel or missing data gives null,
            // which tells the page no file was chosen.
            val resultUri: Uri? = if (resultCode == RESULT_OK && data != null) {
                data.data // 获取选中图片的URI
            } else null

            // 只返回原图 URI
            if (resultUri != null) {
                // Only data.data is passed on, as a one-element array.
                filePathCallback?.onReceiveValue(arrayOf(resultUri))
            } else {
                filePathCallback?.onReceiveValue(null)
            }

            // Cleared after answering so a repeated result finds null and returns early.
            filePathCallback = null
        }
    }

    override fun onBackPressed() {
        // Back first walks the WebView history and only finishes the activity when no earlier page
        // remains. super.onBackPressed is not called.
        if (mWebHolder.canGoBack()) {
            mWebHolder.goBack()
        } else {
            // 执行默认返回行为（如返回上一个页面）
            finish()
        }
    }

}

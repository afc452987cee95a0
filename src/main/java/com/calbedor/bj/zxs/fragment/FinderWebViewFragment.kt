/*
 * Hosts a web page in a fragment, with loading, success and fail overlays driven by WebHolder's
 * progress and page-load callbacks. onViewCreated sets up the holder, a JavaScript bridge named
 * "CnsBridge" and a multi-state wrapper around the web container, then loads the URL; the share
 * config is requested one second later. EventBus events reload the page, push concern changes into
 * the bridge or refresh follow ids, and the bridge posts an event back when the page asks to open
 * the follow center. pageLoadFailed is shared by both callbacks so that a delayed success does not
 * replace a failure shown for the same load. Vertical scroll offsets go to a listener set from
 * outside.
 */
package com.calbedor.bj.zxs.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import com.api.HttpCallback
import com.api.entity.ChannelEntity
import com.api.entity.FinderConfig
import com.api.exception.ApiException
import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.base.BaseFragment
import com.calbedor.bj.zxs.event.ChangeTextFont
import com.calbedor.bj.zxs.event.ConcernItemChangeEvent
import com.calbedor.bj.zxs.event.ConcernRefreshData
import com.calbedor.bj.zxs.event.FinderChange2FollowEvent
import com.calbedor.bj.zxs.log.e
import com.calbedor.bj.zxs.presenter.ShareViewController
import com.calbedor.bj.zxs.utils.ConfigCenter
import com.calbedor.bj.zxs.utils.NetUtil
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStatePage
import com.calbedor.bj.zxs.view.muliteStatePage.state.FinderLoadingFailState
import com.calbedor.bj.zxs.view.muliteStatePage.state.FinderLoadingState
import com.calbedor.bj.zxs.webview.CnsCommonJs
import com.calbedor.bj.zxs.webview.WebHolder

import kotlinx.android.synthetic.main.fragment_finder_webview.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@NBSInstrumented
class FinderWebViewFragment : BaseFragment(){
    //全局容器
    lateinit var multiState: MultiStateContainer
    //全局web容器
    lateinit var mWebHolder: WebHolder
    /**
     * Exposed to page scripts, and also called from Kotlin to run getFollowIds and
     * notifyConcernChanged against the page.
     */
    lateinit var mCommonJs: FinderJsBridge
    //url
    var url: String
    = "https://news.example/part/fabu/app/app-find.html"
    // Set when the current page load fails, so the delayed success does not cover its fail state.
    private var pageLoadFailed = false

    companion object{
        fun createInstance() : FinderWebViewFragment{
            return FinderWebViewFragment()
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this,container);
        // The view is inflated with no parent, so the layout_ attributes on the XML root are not
        // applied; container is passed only to the instrumentation call.
        var view=LayoutInflater.from(context).inflate(R.layout.fragment_finder_webview, null)
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return  view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化web相关配置
        mWebHolder = WebHolder.create(
            activity,
            mWebContainer
        )
        mCommonJs = FinderJsBridge(
            activity,
            mWebHolder.webView
        )
        // Page scripts reach the bridge under this name. It is added before loadUrl below because
        // an interface only becomes visible to pages loaded after it is added.
        mWebHolder.addJavascriptInterface(mCommonJs, "CnsBridge")
        //页面加载
        multiState = MultiStatePage.wrap(mWebContainer) {
            loadWebViewUrl()
        }
        mWebHolder.setOnPageProgressCallback(object : WebHolder.OnPageProgressCallback{
            override fun onProgressStarted() {
            }

            override fun onProgressChanged(progress: Int) {
                e("j加载进度： $progress", "HHHHHHH")
                // Each report of 100 or more calls getFollowIds and posts its own delayed
                // showSuccess, so repeated reports lead to repeated calls.
                if (progress >= 100){
                    mCommonJs.getFollowIds()
                    // Success is shown 150 ms after full progress unless the load failed; a failed
                    // load's fail state comes from onPageFinished instead.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (!pageLoadFailed) multiState.showSuccess()
                    }, 150)
                }
            }

            override fun onProgressFinished() {
            }
        })

        mWebHolder.setOnPageLoadCallback(object : WebHolder.OnPageLoadCallback{
            override fun onPageStarted() {
                // Cleared at the start of every load, so a failure from an earlier load does not
                // block success on a retry.
                pageLoadFailed = false
                e("页面加载开始", "HHHHHHH")
            }

            override fun onPageFinished(isSuccess: Boolean) {
                e("页面加载结束", "HHHHHHH")
                if (!isSuccess){
                    pageLoadFailed = true
                    multiState.showState(FinderLoadingFailState(), false
                    )
                    e("页面加载失败", "HHHHHHH")
                }
            }
        })
        // Only the vertical offset dy is forwarded, and nothing happens until setOnScrollListener
        // has been called.
        mWebHolder.setOnScrollChanged { dx, dy, oldDx, oldDy ->
            listener?.invoke(dy)
        }
        loadWebViewUrl()
        // The share config is requested whether or not the page loads successfully.
        Handler(Looper.getMainLooper()).postDelayed({
            loadShareConfig()
        }, 1000)
        // Registered while the view exists: the handlers use the web view and states set above.
        EventBus.getDefault().register(this)
    }

    //回调
    private var listener: ((Int) -> Unit)? = null

    fun setOnScrollListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    //滑动更改透明度
    fun applyHeaderAlpha(per: Float) {
        // Alpha stays 1 up to 0.4 and then falls linearly toward 0 at 1.0. For example, per 0.7
        // gives 1 - 0.3 / 0.6 = 0.5.
        if (per > 0.4f) {
            mWebHolder.webView.alpha = 1-(per-0.4f)/0.6f
        } else {
            mWebHolder.webView.alpha = 1f
        }
    }

    /**
     * Adds one page-callable method to the common bridge. The activity is kept in activity2 so
     * that work can be sent to its UI thread.
     */
    class FinderJsBridge constructor(activity: FragmentActivity, webHolder: WebView?): CnsCommonJs(activity, webHolder) {
        var activity2: FragmentActivity

        init {
            activity2 = activity
        }

        @JavascriptInterface
        fun gotoFollowCenter() {
            // JavascriptInterface methods run on a WebView background thread, so the event is
            // posted from the UI thread.
            activity2.runOnUiThread {
                EventBus.getDefault().post(FinderChange2FollowEvent()
                )
            }
        }
    }

    fun loadShareConfig() {
        ConfigCenter.loadFinderConfig(object :
            HttpCallback<FinderConfig> {
            override fun onError(e: ApiException?) {}
            // The config is copied into a ChannelEntity only to build the ShareViewController. The
            // share button is added only when isShare is "Y", and a null result or an error adds
            // nothing.
            override fun onSuccess(result: FinderConfig?) {
                val newEntity =
                    if (result != null) ChannelEntity().also{
                        it.setIsShare(result.isShare)
                        it.setPdShareFtTitle(result.pdShareFtTitle)
                        it.setPdShareTitle(result.pdShareTitle)
                        it.setShareAbstract(result.shareAbstract)
                        it.setShareFtAbstract(result.shareFtAbstract)
                        it.setShareMinimg(result.shareMinimg)
                        it.setPdShareUrl(result.pdShareUrl)
                        it.setShareCard(result.shareCard)
                    } else null
                newEntity?.apply {
                    if ("Y" == getIsShare()){
                        ShareViewController(this).addShareButton(this@FinderWebViewFragment)
                    }
                }
            }
        })
    }

    fun loadWebViewUrl() {
        // The loading state is always shown first. When getNetworkType returns 0, the fail state
        // replaces it at once and no URL is loaded.
        multiState.showState(FinderLoadingState(), false)
        if (NetUtil.getNetworkType(context) == 0) {
            multiState.showState(FinderLoadingFailState(), false)
        } else {
            mWebHolder.loadUrl(url)
        }
    }

    /**
     * 改变字体大小重新加载
     * */
    @Subscribe
    fun onChangeTextFont(event: ChangeTextFont?) {
        // A font change reloads the whole page, and the loading overlay is shown again.
        loadWebViewUrl()
    }

    @Subscribe
    fun onConcernChange(itemChangeEvent: ConcernItemChangeEvent) {
        mCommonJs.notifyConcernChanged(itemChangeEvent.concernEntity
        )
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This unregistration pairs with the registration in onViewCreated, so the handlers only
        // fire while mCommonJs and the web view exist.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onRefreshDataEvent(refreshData: ConcernRefreshData?)
    {
        mCommonJs.getFollowIds()
    }
}

/*
 * Shows one news item's detail in a bottom-sheet dialog, using a list whose two header views are a
 * title view and a web view. Both headers are filled from one detail request for the item held in
 * entity. onViewCreated builds the adapter, adds the title header and then the web header, and
 * only then starts loadNewsDetail, whose callbacks write to both headers. Loaded content is merged
 * into an asset HTML template chosen by night mode and language, then rendered in the web view.
 * onDestroy detaches and tears down the web view and clears its reference.
 */
package com.calbedor.bj.zxs.activity.tiktok.bottomsheet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.api.entity.ContentReadCountEntity
import com.api.entity.NewsContentEntity
import com.api.entity.NewsListEntity
import com.api.entity.VidListEntity
import com.api.exception.ApiException
import com.api.service.GetBottomSheetNewsDetailesApi
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bilibili.magicasakura.sizechange.ChangeTextSizeManager
import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument
import com.calbedor.bj.zxs.adapter.NewsListAdapter
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.utils.ReadFromFile
import com.calbedor.bj.zxs.utils.StringUtil
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.view.ShowFinishWebview
import com.calbedor.bj.zxs.view.ShowFinishWebviewBottomSheet
import com.calbedor.bj.zxs.view.zwheader.BottomSheetTitleView

@NBSInstrumented
class ZwDetailPageBottomSheetDialog(var entity: VidListEntity = VidListEntity()) : BaseBottomSheetDialog() {
    private var titleView: BottomSheetTitleView? = null
    private lateinit var adapter: NewsListAdapter
    lateinit var recyclerView: RecyclerView
    /**
     * Backing list handed to the adapter; nothing in this class adds items to it, so only the
     * header views are shown.
     */
    private val newsList: MutableList<NewsListEntity> = mutableListOf()
    lateinit var api: GetBottomSheetNewsDetailesApi
    /**
     * Stays null until addWebViewHeader runs and is reset to null in onDestroy, so every use goes
     * through a null check.
     */
    private var webSheet: ShowFinishWebviewBottomSheet? = null
    /**
     * Holds the template read from assets, which loadDetailContent rewrites placeholder by
     * placeholder before loading it.
     */
    private var htmlContent: String = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val inflate = inflater.inflate(R.layout.dialog_tiktok_zw_detail_bottom_sheet, container, false)
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return inflate;
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web view is removed from its parent before it is stopped and destroyed, and
        // runCatching keeps an exception thrown by destroy from escaping onDestroy.
        webSheet?.let { web ->
            (web.parent as ViewGroup?)?.removeView(web)
            web.stopLoading()
            web.settings?.javaScriptEnabled = false
            web.clearHistory()
            web.clearView()
            web.removeAllViews()
            runCatching {
                web.destroy()
            }
            webSheet = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the two header methods, which add to it, and the request
        // is started last because its callbacks dereference titleView.
        api = GetBottomSheetNewsDetailesApi(context)
        adapter = NewsListAdapter(newsList, requireActivity(), "")
        recyclerView = view.findViewById(R.id.mDragRv)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }
        addTitleHeader()
        addWebViewHeader()
        loadNewsDetail()
    }


    /**
     * 加载头部标题
     */
    private fun addTitleHeader() {
        titleView = BottomSheetTitleView(requireActivity())
        adapter.addHeaderView(titleView)
    }

    /**
     * 加载详情内容
     */
    private fun loadDetailContent(content: String) {
        // Does nothing if the web view has already been released; otherwise the text size is
        // applied from the shared scale before the page is built.
        webSheet?.let { web ->
            web.setWordSize(ChangeTextSizeManager.getInstance().getScale())
            // Each match is replaced by ".jpg", which drops the slash after it, so "pic.jpg/"
            // becomes "pic.jpg".
            val regex = ".jpg/".toRegex()
            val content = regex.replace(content, ".jpg")
            if (SkinCompatManager.getInstance().isInNightMode()) { //判断是否为夜间模式
                htmlContent = ReadFromFile.readFromAssets(context, "xhwDetailedViewNight.html")
            } else {//日间模式
                htmlContent = ReadFromFile.readFromAssets(context, "xhwDetailedView.html")
            }
            // Only for simplified Chinese is the #TEXTFONT# placeholder replaced with @font-face
            // rules that point at bundled font files; in every other case it is blanked so the
            // marker does not appear in the page.
            if (AppConstant.LANGUAGE_SIMPLIFIED == AppApplication.currentLanguage) {
                htmlContent = htmlContent.replace(
                    "#TEXTFONT#", "<style type=\"text/css\">" + "@font-face{" + "font-family: 'KaiTi';" + "src: url('file:///android_asset/fonts/KaiTi.TTF');" + "}" + "@font-face{" + "font-family: 'Simhei';" + "src: url('file:///android_asset/fonts/Simhei.TTF') format('truetype');" + "}" + "</style>"
                )
            } else {
                htmlContent = htmlContent.replace("#TEXTFONT#", "")
            }
            /**
             * 内容不为空时填入正文，否则置空
             */
            if (!StringUtil.isNull(content)) {
                htmlContent = htmlContent.replace("#CONTENT#", content)
            } else {
                htmlContent = htmlContent.replace("#CONTENT#", "")
            }
            // The page is passed as UTF-8 HTML through the instrumentation wrapper, with a null
            // base URL and a null history URL.
            NBSWebLoadInstrument.loadDataWithBaseURL(
                web, null, htmlContent, "text/html", "utf-8", null
            )
            web.setJsCallback(object : ShowFinishWebview.JsCallback {
                override fun onOpenImage(img: String?, index: Int) {}
                fun onSelectionStarted(selectText: String?) {}
                fun onSelectionChanged(selectText: String?, marginTop: String?) {}
                override fun onTextSelected(selectText: String, title: String?) {
                    // A selection action copies only when its title equals this exact literal, and
                    // the copy runs through runOnUiThread, so the clipboard and toast work happens
                    // on the main thread.
                    if ("拷贝" == title) {
                        requireActivity().runOnUiThread { copySelectedText(selectText) }
                    }
                }

                override fun onLoadFinish() {}
                override fun onHrefTo(keyword: String?, title: String?) {}
                private fun copySelectedText(selectText: String) {
                    val clipboard =
                        requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("Label", selectText)
                    clipboard.setPrimaryClip(clipData)
                    ToastUtils.showMessage("已复制到剪贴板")
                }
            })
        }
    }

    /**
     * 在headerView中加入webview显示内容
     */
    private fun addWebViewHeader() {
        // The web view is sized to match the parent's width and wrap its content height, and it is
        // made non-focusable both by key and by touch before it is added as the second header.
        webSheet = ShowFinishWebviewBottomSheet(context)
        webSheet?.let {
            it.setOpenGestureAdjustFontSize(false)
            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.layoutParams = lp
            it.isFocusable = false
            it.isFocusableInTouchMode = false
            adapter.addHeaderView(it)
        }
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }
    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }
    fun loadNewsDetail() {
        // The second argument is always false here; onError2 is empty, so a failed request leaves
        // both headers unfilled.
        api.loadNewsDetail(entity.id, false, entity.classify, LocaleUtils.getLanguage(), entity.freshTime, object : GetBottomSheetNewsDetailesApi.GetNewsDetailCallback{
            override fun onError2(e: ApiException?) {

            }
            override fun onContentLoaded(result: NewsContentEntity) {
                // Fills the title header and then renders the body; titleView!! throws if the
                // title header has not been added yet.
                titleView!!.setData(result)
                loadDetailContent(result.content)
            }

            // The read count arrives through a separate callback and only updates the title
            // header.
            override fun onReadCountLoaded(result: ContentReadCountEntity) {
                titleView!!.setReadCount(result.readCount)
            }

        })
    }


}

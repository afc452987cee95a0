/*
 * Shows the locally stored read history from HistoryReadManager in pages, in a RecyclerView with
 * pull-to-refresh and adapter load-more. A pull or a clear calls loadData, which resets to page 1
 * and replaces the list. Scrolling to the end calls loadMore, which appends the next page. `page`
 * always holds the number of the next page to fetch. The fragment also wires a clear-history
 * button found in the host activity to a confirm dialog that wipes all records and reloads.
 * Lifecycle overrides surround their super calls with NBSFragmentSession calls.
 */
package com.calbedor.bj.zxs.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.entity.HistoryReadEntity
import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.calbedor.bj.zxs.activity.HistoryPushActivity
import com.calbedor.bj.zxs.adapter.HistoryReadAdapter
import com.calbedor.bj.zxs.base.BaseFragment
import com.calbedor.bj.zxs.db.HistoryReadManager
import com.calbedor.bj.zxs.view.LoadMoreFooter
import com.calbedor.bj.zxs.view.RefreshHeader

@NBSInstrumented
class HistoryReadFragment : BaseFragment() {

    lateinit var rootView: View
    lateinit var adapter: HistoryReadAdapter

    private var items: MutableList<HistoryReadEntity> = mutableListOf()
    /**
     * Next page to query. loadData sets it to 2 after a non-empty first page, and loadMore adds
     * one after each non-empty page.
     */
    private var page = 1

    @JvmField
    var traceUnit: NBSTraceUnit? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(
            javaClass.name,
            "com.calbedor.bj.zxs.fragment.HistoryReadFragment",
            container
        );
        rootView = inflater.inflate(R.layout.fragment_history_read, container, false)
        initRecyclerView()
        // initListener registers listeners on `adapter`, so it must follow initRecyclerView.
        // initData runs last, once both are in place.
        initListener()
        initData()
        NBSFragmentSession.fragmentOnCreateViewEnd(
            javaClass.name,
            "com.calbedor.bj.zxs.fragment.HistoryReadFragment"
        );
        return rootView
    }

    fun initRecyclerView() {
        adapter = HistoryReadAdapter(activity, items)
        rootView.findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
        rootView.findViewById<RecyclerView>(R.id.rv_list).layoutManager =
            LinearLayoutManager(activity)

        rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDragRate(0.5f)
        rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableOverScrollDrag(false)//是否启用越界拖动（仿苹果效果）
        rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setRefreshHeader(RefreshHeader(activity)) //修改刷新Header

        // This footer is the view the adapter shows while loading more and after loadMoreEnd.
        adapter.setLoadMoreView(LoadMoreFooter())

        rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnablePureScrollMode(false)//是否开启纯滚动模式
    }

    /**
     * The clear button lives in the host activity's layout, not in rootView. This fragment must
     * therefore be attached to HistoryPushActivity when onCreateView runs, or the cast fails.
     */
    fun initListener() {
        rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { loadData() }
        // The adapter calls loadMore when the given RecyclerView scrolls to its end.
        adapter.setOnLoadMoreListener({
            loadMore()
        }, rootView.findViewById(R.id.rv_list))
        (activity as HistoryPushActivity)
            .findViewById<TextView>(R.id.tv_clear_history_read)
            .setOnClickListener {
                // show() comes first because AlertDialog installs its own layout when first shown.
                // Setting the window content afterwards replaces that layout with the custom one.
                val dialog = AlertDialog.Builder(activity, R.style.MyDialog).create()
                dialog.show()
                val window = dialog.window
                window!!.setContentView(R.layout.dialog_zhandian_delete)
                val titleTv = window.findViewById<TextView>(com.lihang.R.id.title)
                val version = window.findViewById<TextView>(R.id.version_shuoming)
                version.visibility = View.GONE
                // The ids do not follow the roles. btn_update gets the cancel label and only
                // dismisses, while btn_cancel gets the clear label and does the clearing.
                val updateBtn = window.findViewById<Button>(R.id.btn_update)
                val cancelBtn = window.findViewById<Button>(R.id.btn_cancel)
                cancelBtn.setTextColor(activity.resources.getColor(R.color.zxs_refesh_text))
                titleTv.text = activity.resources.getString(R.string.history_is_clear)
                updateBtn.text = activity.resources.getString(R.string.update_dialog_cancel_btn)
                cancelBtn.text = activity.resources.getString(R.string.history_clear)
                cancelBtn.setOnClickListener(View.OnClickListener {
                    // After the wipe, loadData queries page 1 again and shows the empty view if
                    // nothing comes back.
                    HistoryReadManager.getInstance().clearAll()
                    loadData()
                    dialog.dismiss()

                })
                updateBtn.setOnClickListener {
                    dialog.dismiss()
                }
                // Tapping outside closes the dialog without clearing anything.
                dialog.setCanceledOnTouchOutside(true)
            }
    }

    fun initData() {
        loadData()
    }

    /**
     * For example, if page 1 returns 20 records, the list shows them, the empty view hides, and
     * page becomes 2. If it returns none, the empty view shows and page stays 1, so a later
     * loadMore queries page 1 again.
     */
    fun loadData() {
        page = 1
        val list = HistoryReadManager.getInstance().queryHistoryPage(page)
        items.clear()
        items.addAll(list)
        adapter.setNewData(items)
        adapter.notifyDataSetChanged()
        // The query is synchronous, so the refresh spinner can finish right away.
        rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        if (list.size == 0) {
            rootView.findViewById<LinearLayout>(R.id.ll_empty_view).visibility = View.VISIBLE
        } else {
            rootView.findViewById<LinearLayout>(R.id.ll_empty_view).visibility = View.GONE
            page = 2
        }
    }

    /**
     * Starting from page 2: a non-empty result is appended and page becomes 3. An empty result
     * calls loadMoreEnd, which stops further load-more calls, and page stays as it was.
     */
    fun loadMore() {
        val list = HistoryReadManager.getInstance().queryHistoryPage(page)
        if (list.isEmpty()) {
            adapter.loadMoreEnd()
        } else {
            adapter.addData(list)
            adapter.loadMoreComplete()
            // Only a page that returned rows advances the counter, so a partially loaded history
            // never skips a page.
            page++
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace call comes before super.onCreate, and the session end call comes after it.
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(javaClass.name);
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // The current visibility is reported before the fragment pauses.
        NBSFragmentSession.getInstance().fragmentSessionPause(javaClass.name, isVisible);
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(
            javaClass.name,
            "com.calbedor.bj.zxs.fragment.HistoryReadFragment"
        );
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(
            javaClass.name,
            "com.calbedor.bj.zxs.fragment.HistoryReadFragment"
        );
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(
            javaClass.name,
            "com.calbedor.bj.zxs.fragment.HistoryReadFragment"
        );
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(
            javaClass.name,
            "com.calbedor.bj.zxs.fragment.HistoryReadFragment"
        );
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, javaClass.name);
        super.setUserVisibleHint(isVisibleToUser)
    }
}

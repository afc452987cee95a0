/*
 * Fetches push history from GetHistoryPushApi and shows it as one flat list in a RecyclerView
 * inside a SmartRefreshLayout. onCreateView inflates the layout, builds the adapter over the
 * `sections` list, attaches the pull-to-refresh listener, and then starts the first load. Every
 * load, whether first or pulled, rebuilds the whole list. Each server entry becomes a date row
 * followed by one row per item in its newsList. The lifecycle overrides surround their super calls
 * with NBSFragmentSession and NBSTraceEngine calls.
 */
package com.calbedor.bj.zxs.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.CallBack
import com.api.entity.HistoryPushEntity
import com.api.entity.HistoryPushSectionEntity
import com.api.exception.ApiException
import com.api.service.GetHistoryPushApi
import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.calbedor.bj.zxs.adapter.HistoryPushAdapter
import com.calbedor.bj.zxs.base.BaseFragment
import com.calbedor.bj.zxs.view.RefreshHeader

@NBSInstrumented
class HistoryPushFragment : BaseFragment() {

    lateinit var rootView: View
    lateinit var adapter: HistoryPushAdapter
    /**
     * The adapter is built from this list once. After that, loadHistory only clears and refills it
     * in place and then calls notifyDataSetChanged.
     */
    private var sections: MutableList<HistoryPushSectionEntity> = mutableListOf()

    @JvmField
    var traceUnit: NBSTraceUnit? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(javaClass.name, "com.calbedor.bj.zxs.fragment.HistoryPushFragment",container);
        rootView = inflater.inflate(R.layout.fragment_history_push, container, false)
        // initRecyclerView assigns the lateinit `adapter`, which the success path of loadHistory
        // uses, so it has to run before initData.
        initRecyclerView()
        initRefreshListener()
        initData()
        NBSFragmentSession.fragmentOnCreateViewEnd(javaClass.name, "com.calbedor.bj.zxs.fragment.HistoryPushFragment");
        return rootView
    }

    /**
     * A pull reloads the complete history through loadHistory. There is no paging here.
     */
    fun initRefreshListener() {
        rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                loadHistory()
            }
    }

    fun initRecyclerView() {
        adapter = HistoryPushAdapter(activity, sections)
        rootView.findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(activity)
        rootView.findViewById<RecyclerView>(R.id.rv_list).adapter = adapter

        // The header moves half as far as the finger drags.
        rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDragRate(0.5f)
        rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableOverScrollDrag(false)//是否启用越界拖动（仿苹果效果）
        rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(RefreshHeader(activity)) //修改刷新Header

        rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnablePureScrollMode(false)//是否开启纯滚动模式
    }

    fun initData() {
        loadHistory()
    }

    /**
     * For example, a result of two entries, date A with news a1 and a2 and date B with b1,
     * produces five rows: A, a1, a2, B, b1.
     */
    fun loadHistory() {
        GetHistoryPushApi(activity).getHistoryPushList(object : CallBack<List<HistoryPushEntity>> {
            override fun onSuccess(result: List<HistoryPushEntity>) {
                // Clearing first keeps repeated refreshes from appending duplicate rows.
                sections.clear()
                result.forEach {
                    // The two-argument form, with true and the date, makes the date row. The
                    // one-argument form below wraps each news item.
                    sections.add(HistoryPushSectionEntity(true, it.date))
                    it.newsList.forEach {
                        sections.add(HistoryPushSectionEntity(it))
                    }
                }
                adapter.notifyDataSetChanged()
                rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            }

            // On failure, sections is left untouched, so the previous rows stay on screen.
            // finishRefresh(false) ends the refresh as unsuccessful.
            override fun onError(e: ApiException) {
                rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
            }
        })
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
        NBSFragmentSession.fragmentSessionResumeBegin(javaClass.name, "com.calbedor.bj.zxs.fragment.HistoryPushFragment");
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(javaClass.name, "com.calbedor.bj.zxs.fragment.HistoryPushFragment");
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(javaClass.name, "com.calbedor.bj.zxs.fragment.HistoryPushFragment");
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(javaClass.name, "com.calbedor.bj.zxs.fragment.HistoryPushFragment");
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, javaClass.name);
        super.setUserVisibleHint(isVisibleToUser)
    }
}

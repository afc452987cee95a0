/*
 * Shows a paged list of comments for one item in a bottom sheet, together with a comment input
 * view and a header carrying the count. onViewCreated binds the views and sets up the list adapter
 * with a load-more footer, then requests page one. getData fetches a page through CommentApi,
 * converts each comment into a NewsListEntity, and either replaces the rows or appends to them.
 * The page counter is shared by the first load and by load-more requests, and it advances only
 * after a successful response. Empty and failure placeholders change only for the first page,
 * while later pages report to the adapter's load-more footer.
 */
package com.calbedor.bj.zxs.activity.tiktok.bottomsheet

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.HttpCallback
import com.api.entity.CommentEntity
import com.api.entity.NewsListEntity
import com.api.exception.ApiException
import com.api.exception.FactoryException
import com.api.service.CommentApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.adapter.NewsListAdapter
import com.calbedor.bj.zxs.view.CommentView
import com.calbedor.bj.zxs.view.LoadMoreFooter

@NBSInstrumented
class CommentBottomSheetDialog(entity: CommentSheetDialogDto? = null) : BaseBottomSheetDialog() {

    /**
     * Kept apart from the base class cache; the findCachedView and clearViewCache overrides below
     * use this map instead.
     */
    private val childViewCache = mutableMapOf<Int, View>()

    var dto : CommentSheetDialogDto? = null
    /**
     * Next page to request, starting at 1; a fresh load asks for page 1 and leaves 2, so the first
     * load-more asks for 2 and leaves 3.
     */
    private var page : Int = 1

    private lateinit var adapter : NewsListAdapter

    private lateinit var commentView : CommentView

    private lateinit var failView : View

    private lateinit var emptyView : View

    private lateinit var ivClose : ImageView

    private lateinit var tvCommentCount : TextView

    init {
        dto = entity
    }

    private fun loadFirstPage(){
        getData(true)
    }

    /**
     * With isFresh the page resets to 1 and the results replace the list; otherwise they are
     * appended. Must run after onViewCreated, since both callbacks use the adapter and placeholder
     * views assigned there.
     */
    private fun getData(isFresh :Boolean){
        if (isFresh) {
            page = 1
        }
        val commentApi = CommentApi(context)
        commentApi.getCommentList(dto?.classify, dto?.id,page, object :
            HttpCallback<List<CommentEntity>> {
            override fun onError(e: ApiException) {
                // 6 表示没有数据
                if (!isFresh){
                    if (FactoryException.NO_DATA == e.code) {
                        adapter.loadMoreEnd()
                    } else {
                        adapter.loadMoreFail()
                    }
                }else{
                    // On the first page NO_DATA shows the empty placeholder and other errors show
                    // the failure one; the list itself is left as it was.
                    if (FactoryException.NO_DATA == e.code) {
                        showEmptyState()
                    } else {
                        showFailState()
                    }
                }
            }

            override fun onSuccess(result: List<CommentEntity>) {
                if (!isFresh) {
                    adapter.loadMoreComplete()
                    adapter.addData(toNewsListEntities(result))
                }else{
                    adapter.setNewData(toNewsListEntities(result))
                    hideStatusViews()
                }
                // Advanced only on success, so after an error the same page is requested again.
                page++
            }

        })
    }

    /**
     * Wraps each comment in its own NewsListEntity tagged with classify custom_comment, in input
     * order; an empty result gives an empty list.
     */
    private fun toNewsListEntities(result: List<CommentEntity>): List<NewsListEntity>{
        val list = ArrayList<NewsListEntity>()
        result.forEach {
            val entity = NewsListEntity()
            entity.setClassify("custom_comment")
            entity.setCommentEntity(it)
            list.add(entity)
        }

        return list
    }

    private fun showEmptyState() {
        failView.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
    }

    private fun showFailState(){
        failView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
    }

    private fun hideStatusViews(){
        failView.visibility = View.GONE
        emptyView.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val view = inflater.inflate(R.layout.dialog_tiktok_comment_bottom_sheet,container,false)
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated( view, savedInstanceState)
        commentView = view.findViewById(R.id.mCommentView)
        val recyclerView = view.findViewById<RecyclerView>(R.id.mDragRv)
        ivClose = view.findViewById(R.id.iv_close)
        tvCommentCount = view.findViewById(R.id.tv_comment_count)
        failView = view.findViewById(R.id.placeholdFail)
        emptyView = view.findViewById(R.id.placeholdEmpty)
        // Uses the fragment's activity property; the local activity below is declared after this
        // line.
        commentView.bind(activity, dto?.id, dto?.classify, dto?.cmtp, 0, null)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val activity = context as Activity
        adapter = NewsListAdapter(null, activity, "")
        recyclerView.adapter = adapter
        adapter.setLoadMoreView(LoadMoreFooter())
        // Each load-more request asks for the current page without resetting it.
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            getData(false)
        }, recyclerView)
        // A non-empty commentCount is appended in parentheses, so "12" gives the comment string
        // followed by (12); an empty count shows the bare string.
        val commentCount = if ("" != dto?.commentCount) (getString(R.string.comment) + "(" + dto?.commentCount + ")") else getString(
                                R.string.comment)
        tvCommentCount.text = commentCount
        ivClose.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }

        // Runs last so the adapter and placeholders are assigned before any response arrives.
        loadFirstPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // super.onDestroyView already calls clearViewCache, which dispatches to the override
        // below, so childViewCache is cleared a second time here.
        clearViewCache()
    }

    override fun clearViewCache() {
        childViewCache.clear();
    }

    override fun findCachedView(id: Int) : View? {
        return childViewCache[id] ?: (view?.findViewById<View>(id)?.also {
            childViewCache[id] = it
        })
    }

    override fun onResume() {
        // Begin and end tracking calls bracket the framework lifecycle call, here and in onStart.
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this);
    }
}

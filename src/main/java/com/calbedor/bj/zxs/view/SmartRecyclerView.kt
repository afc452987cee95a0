/*
 * Wraps a pull-to-refresh layout around a RecyclerView and drives a BaseQuickAdapter that shows a
 * paged list. bindAdapter has to run before any method that uses the adapter or the skeleton,
 * because it assigns those lateinit fields, installs the load-more footer and builds the skeleton
 * screen. putPageParams and updateData share pageNumber. The first resets it to 1 for every mode
 * except load-more and requests pageNumber + 1 for load-more. The second increments it only when
 * load-more rows arrive. An empty-state view and refresh, load-more and item-click callbacks are
 * exposed through small interfaces.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.bribevan.mc.activity.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.calbedor.bj.zxs.view.skeleton.Skeleton
import com.calbedor.bj.zxs.view.skeleton.SkeletonScreen
import kotlinx.android.synthetic.main.layout_refresh_recyclerview.view.*

class SmartRecyclerView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val pageIndexKey = "pageIndex"
    private val pageSizeKey = "pageSize"
    private val pageSize = 10
    // This is the last page already shown. It starts at 1, putPageParams resets it outside
    // load-more, and updateData raises it by one after each load-more append.
    var pageNumber = 1

    lateinit var adapter: BaseQuickAdapter<T, BaseViewHolder>

    lateinit var skeletonScreen: SkeletonScreen

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(
            R.layout.layout_refresh_recyclerview,
            this,
            true
        )

        // The header moves half as far as the finger drags, and dragging past the content edge is
        // turned off.
        refreshLayout.setDragRate(0.5f)
        refreshLayout.setEnableOverScrollDrag(false)

        refreshLayout.setRefreshHeader(RefreshHeader(context))

        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager

        // Tapping the empty view calls onEmptyViewClickListener with the refresh layout.
        cl_empty_view.setOnClickListener {
            onEmptyViewClickListener?.let {
                it.onClick(refreshLayout)
            }
        }

    }

    interface OnEmptyViewClickListener {
        fun onClick(refreshLayout: RefreshLayout)
    }

    lateinit var onEmptyViewClickListener: OnEmptyViewClickListener

    // skeletonScreen is assigned only in bindAdapter, so calling this earlier throws because the
    // lateinit property is uninitialized.
    fun showSkeleton(show: Boolean) {
        if (show) {
            skeletonScreen.show()
        } else {
            skeletonScreen.hide()
        }
    }

    fun setLayoutEnableLoadMore(enableLoadMore: Boolean) {
        refreshLayout!!.setEnableLoadMore(enableLoadMore)
    }

    fun setRecyclerViewLayoutManager(
        layoutManager: RecyclerView.LayoutManager?
    ) {
        recyclerView!!.layoutManager = layoutManager
    }

    fun setRefreshHeader(header: com.scwang.smartrefresh.layout.api.RefreshHeader) {
        refreshLayout.setRefreshHeader(header)
    }

    fun setEmptyViewVisible(visible: Boolean) {
        cl_empty_view.visibility = if (visible) View.VISIBLE else View.GONE

    }

    // Unlike setEmptyViewVisible, this also sets the icon and the message, which default to the
    // no-search-result string and drawable. Both are set even when the view is being hidden.
    fun showEmptyView(
        visible: Boolean,
        textInfoRes: String = context.resources.getString(R.string.no_search_result),
        imageRes: Int = R.drawable.no_search
    ) {
        cl_empty_view.visibility = if (visible) View.VISIBLE else View.GONE
        ivAnomaly.setImageResource(imageRes)
        tvAnomaly.text = textInfoRes
    }

    companion object {
        const val MODE_REPLACE = 0
        const val MODE_REFRESH = 1
        const val MODE_LOAD_MORE = 2
    }

    // Only MODE_LOAD_MORE keeps the current page. Building the request never advances pageNumber.
    // For example, after a refresh the next load-more request sends 2.
    fun putPageParams(mode: Int, map: MutableMap<String, Any>): MutableMap<String, Any> {
        // every mode except loading more starts again from the first page
        if (mode != MODE_LOAD_MORE) {
            pageNumber = 1
        }
        // For example, with pageNumber 3, MODE_LOAD_MORE sends pageIndex 4, while MODE_REFRESH
        // resets and sends 1. pageSize is always 10.
        map.put(pageIndexKey, if (mode == MODE_LOAD_MORE) pageNumber + 1 else pageNumber)
        map.put(pageSizeKey, pageSize)
        return map
    }

    // MODE_REPLACE and MODE_REFRESH both replace the adapter's list and disable load-more when the
    // rows do not fill a page. Only MODE_REFRESH also clears the refresh layout's no-more-data
    // flag. MODE_LOAD_MORE appends the rows and marks the footer complete. Any other mode value
    // changes nothing.
    fun updateData(position: Int, mode: Int, list: List<T>) {
        when (mode) {
            MODE_REPLACE -> {
                adapter.setNewData(list)
                adapter.disableLoadMoreIfNotFullPage()
            }
            MODE_REFRESH -> {
                refreshLayout.setNoMoreData(false)
                adapter.setNewData(list)
                adapter.disableLoadMoreIfNotFullPage()
            }
            MODE_LOAD_MORE -> {
                // The increment happens here and not in putPageParams, so a load-more that never
                // reaches updateData leaves pageNumber as it was, and the next request asks for
                // the same page again.
                pageNumber++
                adapter.addData(list)
                adapter.loadMoreComplete()
            }
        }
    }

    // The footer is set before the adapter is bound to recyclerView, and the skeleton is then
    // built around that adapter with ten placeholder rows. The skeleton starts shown and is hidden
    // right away, so it appears only after showSkeleton(true).
    fun bindAdapter(adapter: BaseQuickAdapter<T, BaseViewHolder>) {
        this.adapter = adapter

        setLoadMoreView(LoadMoreFooter())

        adapter.bindToRecyclerView(recyclerView)

        //骨架屏
        skeletonScreen =
            Skeleton.bind(recyclerView)
                .adapter(adapter)
                .shimmer(false)
                .angle(20)
                .frozen(false)
                .duration(2000)
                .count(10)
                .load(R.layout.item_skeleton_news)
                .show()
        showSkeleton(false)


    }

    fun setLoadMoreView(loadMoreView: LoadMoreView) {
        if (adapter == null) {
            throw Exception("adapter未绑定，请先调用initAdapter方法完成初始化")
        }
        adapter.setLoadMoreView(loadMoreView)
    }

    // Both setNewData and appendData hide the skeleton before touching the adapter, so real rows
    // take the place of the placeholders.
    fun setNewData(data: List<T>) {
        if (adapter == null) {
            throw Exception("adapter未绑定，请先调用initAdapter方法完成初始化")
        }
        showSkeleton(false)
        adapter.setNewData(data)
    }

    fun appendData(data: List<T>) {
        if (adapter == null) {
            throw Exception("adapter未绑定，请先调用initAdapter方法完成初始化")
        }
        showSkeleton(false)
        adapter.addData(data)
    }

    fun disableLoadMore() {
        if (adapter == null) {
            throw Exception("adapter未绑定，请先调用initAdapter方法完成初始化")
        }
        adapter.disableLoadMoreIfNotFullPage()
    }

    fun loadMoreComplete() {
        if (adapter == null) {
            throw Exception("adapter未绑定，请先调用initAdapter方法完成初始化")
        }
        adapter.loadMoreComplete()
    }

    fun loadMoreFail() {
        if (adapter == null) {
            throw Exception("adapter未绑定，请先调用initAdapter方法完成初始化")
        }
        adapter.loadMoreFail()
    }

    fun loadMoreEnd() {
        if (adapter == null) {
            throw Exception("adapter未绑定，请先调用initAdapter方法完成初始化")
        }
        adapter.loadMoreEnd()
    }

    fun notifyItemChangedAt(position: Int) {
        if (adapter == null) {
            throw Exception("adapter未绑定，请先调用initAdapter方法完成初始化")
        }
        adapter.notifyItemChanged(position)
    }

    // Bridges the library's callback to OnLoadMoreListener. Passing recyclerView ties the
    // load-more trigger to this list.
    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        if (adapter == null) {
            throw Exception("adapter未绑定，请先调用initAdapter方法完成初始化")
        }
        adapter.setOnLoadMoreListener({ onLoadMoreListener.onLoadMore() }, recyclerView)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        if (adapter == null) {
            throw Exception("adapter未绑定，请先调用initAdapter方法完成初始化")
        }
        // Forwards the adapter, the clicked view and the position unchanged.
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClickListener.onItemClick(
                adapter,
                view,
                position
            )
        }

    }


    fun setOnSmartRefreshListener(
        onRefreshListener: OnRefreshListener?
    ) {
        // A handler is installed even for a null listener, and it then does nothing on refresh.
        refreshLayout!!.setOnRefreshListener { refreshLayout ->
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(refreshLayout)
            }
        }
    }


    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    interface OnItemClickListener {
        fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    interface OnRefreshListener {
        fun onRefresh(refreshLayout: RefreshLayout?)
    }

}

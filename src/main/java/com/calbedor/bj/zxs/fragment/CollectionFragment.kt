/*
 * Shows the user's collected items in a paged list with pull-to-refresh and load-more, and lets
 * them select and delete entries. When the isLogin preference is set, pages come from the
 * account's server list, and deletions go to SetCollectMultApi before local rows are removed.
 * Otherwise both reading and deleting use local storage. refreshData reloads page 1 and sets page
 * for loadMore, which advances it after each non-empty page. One edit-mode flag drives both the
 * adapter's selection mode and header views owned by the host CollectionAndHistoryActivity, so the
 * fragment only works inside that activity.
 */
package com.calbedor.bj.zxs.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.api.CallBack
import com.api.entity.Collect4Show
import com.api.entity.Collect4Upload
import com.api.exception.ApiException
import com.api.exception.FactoryException
import com.api.service.GetCollectionListApi
import com.api.stringservice.SetCollectMultApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.calbedor.bj.zxs.activity.CollectionAndHistoryActivity
import com.calbedor.bj.zxs.adapter.CollectionListAdapter
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.base.BaseFragment
import com.calbedor.bj.zxs.db.CollectDataManager
import com.calbedor.bj.zxs.utils.GsonUtils
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.utils.SharePreferences
import com.calbedor.bj.zxs.view.LoadMoreFooter

class CollectionFragment : BaseFragment() {

    lateinit var rootView: View
    /**
     * Read once in initViews from the isLogin preference. It chooses the server or the local
     * source for every later load and delete, so a login change is only seen after the view is
     * created again.
     */
    var isLogin: Boolean = false

    lateinit var adapter: CollectionListAdapter
    /**
     * Next page number for loadMore. A non-empty refresh of page 1 sets it to 2, and each
     * non-empty load-more page raises it by one; for example, loading pages 2 and 3 leaves it at
     * 4.
     */
    private var page: Int = 0
    /**
     * Backing list handed to the adapter. refreshData clears and refills it, and the delete
     * handler scans it for selected rows.
     */
    private var collectList: MutableList<Collect4Show> = ArrayList()
    /**
     * True while rows can be selected for deletion. The header's right text toggles it, and a
     * failed server delete forces it back on.
     */
    private var isEditMode: Boolean = false

    /**
     * The order matters: initViews creates the adapter that initListeners and updateEditMode use,
     * and initData runs last so the first load finds every listener in place.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_collection, container, false)
        initViews()
        initListeners()
        initData()
        return rootView
    }

    fun initViews() {
        isLogin = SharePreferences.getExitApp(activity, "isLogin", false) as Boolean
        adapter = CollectionListAdapter(activity, collectList)
        rootView.findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
        rootView.findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(activity)
        // Halves how far the refresh header moves relative to the finger and turns off over-scroll
        // drag. Pure scroll mode stays off, so pulling still triggers refreshData.
        rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDragRate(0.5f)
        rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableOverScrollDrag(false)
        rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(com.calbedor.bj.zxs.view.RefreshHeader(activity))
        adapter.setLoadMoreView(LoadMoreFooter())
        rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnablePureScrollMode(false)
        // Applies the initial edit mode, which is off, so the header views start in browsing
        // state.
        updateEditMode()
    }

    /**
     * Syncs the host activity's header with isEditMode. In edit mode the right text reads 取消, the
     * select-all text and the delete button show, and the back arrow hides; leaving edit mode
     * reverses each of these. The adapter is then given the mode and redrawn so rows match it.
     */
    fun updateEditMode() {
        if (isEditMode) {
            val rightTitle = (activity as CollectionAndHistoryActivity).findViewById<TextView>(R.id.tv_collection_right_text)
            rightTitle.text = "取消"
            rootView.findViewById<TextView>(R.id.btn_collection_del).visibility = View.VISIBLE
            val leftTitle = (activity as CollectionAndHistoryActivity).findViewById<TextView>(R.id.tvLeftSetting)
            leftTitle.visibility = View.VISIBLE
            val backImage = (activity as CollectionAndHistoryActivity).findViewById<ImageView>(R.id.ivBack)
            backImage.visibility = View.GONE
        } else {
            val rightTitle = (activity as CollectionAndHistoryActivity).findViewById<TextView>(R.id.tv_collection_right_text)
            rightTitle.text = "编辑"
            rootView.findViewById<TextView>(R.id.btn_collection_del).visibility = View.GONE
            val leftTitle = (activity as CollectionAndHistoryActivity).findViewById<TextView>(R.id.tvLeftSetting)
            leftTitle.visibility = View.GONE
            val backImage = (activity as CollectionAndHistoryActivity).findViewById<ImageView>(R.id.ivBack)
            backImage.visibility = View.VISIBLE
        }
        adapter.setSelectMode(isEditMode)
        adapter.notifyDataSetChanged()
    }

    fun initListeners() {
        // Pull-to-refresh always reloads from page 1 through refreshData.
        rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }
        })
        // The fragment's own view is not attached yet here, so this may pass null
        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                loadMore()
            }
        }, view?.findViewById<RecyclerView>(R.id.rv_list))

        (activity as CollectionAndHistoryActivity).findViewById<TextView>(R.id.tv_collection_right_text).setOnClickListener {
            isEditMode = !isEditMode
            updateEditMode()
        }

        (activity as CollectionAndHistoryActivity).findViewById<TextView>(R.id.tvLeftSetting).setOnClickListener {
            val listValue = adapter.getData()
            listValue.iterator().forEach {
                it.setIsSelected(true)
            }
            adapter.notifyDataSetChanged()
        }

        // Outside edit mode, a tap opens the item through RouterUtils. In edit mode it only flips
        // that row's selected flag, so tapping a selected row twice leaves it selected.
        adapter.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, _: View?, position: Int ->
            val item = baseQuickAdapter?.data?.get(position) as Collect4Show
            if (isEditMode) {
                item.setIsSelected(!item.getIsSelected())
                adapter.notifyDataSetChanged()
            } else {
                RouterUtils.openEntity(item)
            }
        }

        // Deletes every row of collectList whose selected flag is set. When logged in, the
        // selected rows become Collect4Upload records stamped with the current time in
        // milliseconds, and they are sent as one JSON batch with the "N" flag; local rows are
        // removed only after the server reports success. When logged out, rows are removed locally
        // by id and the list reloads at once.
        rootView.findViewById<TextView>(R.id.btn_collection_del).setOnClickListener {
            if (isLogin) {
                val listInfo = mutableListOf<Collect4Upload>()
                collectList.iterator().forEach {
                    if (it.getIsSelected()) {
                        val upload = Collect4Upload()
                        upload.setClassify(it.getClassify())
                        upload.setId(it.getId())
                        upload.setIsEcns(it.getIsEcns())
                        upload.setCurtime(System.currentTimeMillis().toString())
                        listInfo.add(upload)
                    }
                }
                val json = GsonUtils.toCollectJson(listInfo)
                SetCollectMultApi(activity).setCollectMultiCallback(AppConstant.ACCOUNT_NAME, json, "N", object : SetCollectMultApi.SetCollectCallback {
                    override fun onCollectSuccess() {
                        // Reloads the server list so the deleted rows disappear, then removes the
                        // same ids from the local store.
                        refreshData()
                        rootView.findViewById<TextView>(R.id.btn_collection_del).visibility = View.GONE
                        listInfo.iterator().forEach {
                            CollectDataManager.getInstance().deleteByKey(it.getId())
                        }
                    }

                    override fun onCollectFailure() {
                        isEditMode = true
                        updateEditMode()
                    }
                })
            } else {
                collectList.iterator().forEach {
                    if (it.getIsSelected()) {
                        CollectDataManager.getInstance().deleteByKey(it.getId())
                    }
                }
                refreshData()
                rootView.findViewById<TextView>(R.id.btn_collection_del).visibility = View.GONE
            }
            // Edit mode ends right away on click, before the server callback arrives; a failed
            // request turns it back on with the rows still selected.
            isEditMode = false
            updateEditMode()
        }
    }

    /**
     * The first load reuses the pull-to-refresh path.
     */
    fun initData() {
        refreshData()
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // Both branches request page 1 and replace the whole list, so a refresh also drops any
        // load-more pages. The refresh spinner stops on both success and error.
        if (isLogin) {
            GetCollectionListApi(activity).getCollectionList(1, AppConstant.ACCOUNT_NAME, object : CallBack<List<Collect4Show>> {
                override fun onSuccess(result: List<Collect4Show>) {
                    collectList.clear()
                    collectList.addAll(result)
                    adapter.setNewData(collectList)
                    adapter.notifyDataSetChanged()
                    rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    // An empty first page shows the empty view and leaves page unchanged.
                    // Otherwise page becomes 2, so the next loadMore asks for the second page.
                    if (result.size == 0) {
                        showEmptyView()
                    } else {
                        hideEmptyView()
                        page = 2
                    }
                }

                // A failed refresh is shown as an empty view, while collectList keeps its old
                // rows.
                override fun onError(e: ApiException) {
                    showEmptyView()
                    rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                }
            })
        } else {
            // When logged out, the same page-1 reload reads from local storage without an account
            // name.
            GetCollectionListApi(activity).getCollectionListFromLocal(1, object : CallBack<List<Collect4Show>> {
                override fun onSuccess(result: List<Collect4Show>) {
                    collectList.clear()
                    collectList.addAll(result)
                    adapter.setNewData(collectList)
                    adapter.notifyDataSetChanged()
                    rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    if (result.isEmpty()) {
                        showEmptyView()
                    } else {
                        hideEmptyView()
                        page = 2
                    }
                }

                override fun onError(e: ApiException) {
                    showEmptyView()
                    view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                }
            })
        }
    }

    /**
     * 当列表为空的时候进行处理
     */
    private fun showEmptyView() {
        // Shows the empty placeholder and reduces the header to the back arrow, hiding both the
        // edit toggle and select-all so they cannot be tapped.
        rootView.findViewById<LinearLayout>(R.id.ll_empty_view).visibility = View.VISIBLE
        (activity as CollectionAndHistoryActivity).findViewById<TextView>(R.id.tv_collection_right_text).visibility = View.GONE
        (activity as CollectionAndHistoryActivity).findViewById<TextView>(R.id.tvLeftSetting).visibility = View.GONE
        (activity as CollectionAndHistoryActivity).findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
    }

    /**
     * Brings back the edit toggle, then calls updateEditMode so select-all, the back arrow and the
     * delete button match the current mode.
     */
    private fun hideEmptyView() {
        rootView.findViewById<LinearLayout>(R.id.ll_empty_view).visibility = View.GONE
        (activity as CollectionAndHistoryActivity).findViewById<TextView>(R.id.tv_collection_right_text).visibility = View.VISIBLE
        updateEditMode()
    }

    /**
     * Fetches the page whose number is held in page and appends it to the list. Only a non-empty
     * result advances page, so after a failure the next request asks for the same page again.
     */
    fun loadMore() {
        if (isLogin) {
            GetCollectionListApi(activity).getCollectionList(page, AppConstant.ACCOUNT_NAME, object : CallBack<List<Collect4Show>> {
                override fun onSuccess(result: List<Collect4Show>) {
                    // An empty page is treated as the end of the list.
                    if (result.isEmpty()) {
                        adapter.loadMoreEnd()
                    } else {
                        adapter.addData(result)
                        adapter.loadMoreComplete()
                        ++page
                    }
                }

                override fun onError(e: ApiException) {
                    // A NO_DATA error code also means the list is exhausted. Any other error marks
                    // the load as failed and leaves page unchanged.
                    if (e.getCode() == FactoryException.NO_DATA) {
                        adapter.loadMoreEnd()
                    } else {
                        adapter.loadMoreFail()
                    }
                }
            })
        } else {
            // The logged-out branch repeats the server logic against local storage, with the same
            // end-of-list and failure handling.
            GetCollectionListApi(activity).getCollectionListFromLocal(page, object : CallBack<List<Collect4Show>> {
                override fun onSuccess(result: List<Collect4Show>) {
                    if (result.isEmpty()) {
                        adapter.loadMoreEnd()
                    } else {
                        adapter.addData(result)
                        adapter.loadMoreComplete()
                        ++page
                    }
                }

                override fun onError(e: ApiException) {
                    if (e.getCode() == FactoryException.NO_DATA) {
                        adapter.loadMoreEnd()
                    } else {
                        adapter.loadMoreFail()
                    }
                }
            })
        }
    }
}

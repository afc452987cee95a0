/*
 * Shows a two-column staggered grid of videos for the category passed in the "cname" argument,
 * fetched page by page through GetVidListApi. The refresh gesture, the retry action of the state
 * container and the adapter's load-more callback all end up in loadData. A refresh replaces the
 * list from page 1, while paging appends to it. Errors show as an empty or failed page on refresh,
 * and as an ended or failed footer while paging. loadData reads binding, adapter and
 * multiStateContainer, so it only works after onCreateView and onViewCreated have set them.
 */
package com.calbedor.bj.zxs.fragment.news

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.jzvd.tiktok.TiktokVideoPlayer
import com.api.HttpCallback
import com.api.entity.VidListEntity
import com.api.exception.ApiException
import com.api.exception.FactoryException
import com.api.service.GetVidListApi
import com.bribevan.mc.activity.databinding.FragmentGlobalshootBinding
import com.gyf.barlibrary.ImmersionBar
import com.calbedor.bj.zxs.activity.CommonWebViewActivity
import com.calbedor.bj.zxs.activity.globalshoot.activity.PaikeVideoDetailActivity
import com.calbedor.bj.zxs.adapter.GlobalShootListAdapter
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.base.BaseFragment
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.utils.UIUtils
import com.calbedor.bj.zxs.view.LoadMoreFooter
import com.calbedor.bj.zxs.view.RefreshHeader
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStatePage

class PaikeVideoListFragment: BaseFragment() {

    //config recycle
    private var categoryName: String? = null
    lateinit var adapter: GlobalShootListAdapter
    /**
     * Holds the next page to request. It starts at 1 and moves forward only on success, so a
     * failed load-more asks for the same page again.
     */
    var pageNumber = 1

    //region helper
    var multiStateContainer: MultiStateContainer? = null
    lateinit var binding: FragmentGlobalshootBinding

    /**
     * With refresh true it resets to page 1 and replaces the adapter data; with false it appends.
     * Example: a refresh succeeds and pageNumber becomes 2, then a load-more requests page 2 and
     * on success pageNumber becomes 3.
     */
    fun loadData(refresh: Boolean) {

        if(refresh) {
            pageNumber = 1
        }

        GetVidListApi(context)
            .fetchVidList(
                pageNumber,
                categoryName,
                LocaleUtils.getAppLanguage(),
                null,
                object : HttpCallback<List<VidListEntity>>{
                    override fun onError(e: ApiException) {
                        if(refresh) {
                            binding.smartRefresh.finishRefresh()
                            // On refresh, NO_DATA shows the empty state and any other error shows
                            // the fail state; the retry given to MultiStatePage.wrap calls
                            // loadData(true).
                            if(e.code == FactoryException.NO_DATA) {
                                multiStateContainer?.showEmptyState()
                            } else {
                                multiStateContainer?.showFailState()
                            }
                        } else {
                            // While paging, NO_DATA ends loading more, and any other error marks
                            // this load-more as failed.
                            if(e.code == FactoryException.NO_DATA) {
                                adapter.loadMoreEnd()
                            } else {
                                adapter.loadMoreFail()
                            }
                        }
                    }

                    override fun onSuccess(r: List<VidListEntity>) {
                        // Runs on every success, paging included, so any earlier loading, empty or
                        // fail state is cleared.
                        multiStateContainer?.showSuccess()
                        if(refresh) {
                            binding.smartRefresh.finishRefresh()
                            adapter.setNewData(r)
                        } else {
                            adapter.addData(r)
                            adapter.loadMoreComplete()
                        }
                        // Runs after both branches, so the next call asks for the following page.
                        pageNumber++
                    }
                }
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so reading it before this line throws.
        binding = FragmentGlobalshootBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onResume() {
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null when there are no arguments, and is passed to the request as it is.
        categoryName = arguments?.getString("cname")

        // The lambda is the retry action of the state container and always reloads from page 1.
        multiStateContainer = MultiStatePage.wrap(binding.smartRefresh) {
            loadData(true)
        }

        // layout refresh
        binding.smartRefresh
            .setDragRate(0.5f)
            .setEnableOverScrollDrag(false)
            .setRefreshHeader(RefreshHeader(binding.smartRefresh.context))
            .setOnRefreshListener {
                // Releases every playing video before the list is replaced by the refresh.
                TiktokVideoPlayer.releaseAllVideos()
                loadData(true)
            }

        // statusBar
        (binding.vStatusBar.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0, ImmersionBar.getStatusBarHeight(requireActivity()),
            0, 0
        )

        //recycle
        adapter = GlobalShootListAdapter()
        adapter.setLoadMoreView(LoadMoreFooter())
        // binding.mRv is passed as the list the load-more listener is bound to; each trigger
        // requests the next page with loadData(false).
        adapter.setOnLoadMoreListener({
            loadData(false)
        }, binding.mRv)
        // getItem is cast to a nullable type, so a missing item opens nothing; otherwise the
        // detail screen opens with the entity's id.
        adapter.setOnItemClickListener { _, _, position ->
            val entity = adapter.getItem(position) as VidListEntity?
            entity?.apply { PaikeVideoDetailActivity.start(requireContext(), id) }
        }

        // 自定义分割线
        val dividerSpace = UIUtils.dip2px(requireContext(), 3f)

        binding.mRv.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = this@PaikeVideoListFragment.adapter
            // 设置子view分割线
           addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every item gets 3dp on all four sides, so two neighbouring items sit 6dp
                    // apart and the outer edges keep 3dp.
                    outRect.set(dividerSpace, dividerSpace, dividerSpace, dividerSpace)
                }
            })
        }

        // camera
        binding.ivCamera.setOnClickListener {
            CommonWebViewActivity.start(activity, AppConstant.Global_shoot_info_web_URL, true, true)
        }

        // Shows the loading state before the first request.
        multiStateContainer?.showLoadingState()
        loadData(true)
    }
    //endregion
}

/*
 * Bottom-sheet dialog that lists live rooms for the liveId passed in its arguments, one page at a
 * time, through GetNewsLiveRoomApi. onViewCreated sets up the list and an adapter with a load-more
 * footer, then loadLiveRoomData fetches page 1. The adapter's load-more callback calls
 * loadMoreData with pageNum, which moves forward only after a page loads. newInstance sets the
 * "liveId" argument, and viewCache keeps findViewById results until the view is destroyed.
 */
package com.calbedor.bj.zxs.activity.live

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.api.HttpCallback
import com.api.entity.ZBJListEntity
import com.api.exception.ApiException
import com.api.exception.FactoryException
import com.api.service.GetNewsLiveRoomApi
import com.bribevan.mc.activity.databinding.DialogVerticalLiveRoomBottomSheetBinding
import com.calbedor.bj.zxs.activity.tiktok.bottomsheet.BaseBottomSheetDialog
import com.calbedor.bj.zxs.adapter.ZhiBoZBJNewAdapter
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.utils.UIUtils
import com.calbedor.bj.zxs.view.LoadMoreFooter

class LiveRoomBottomSheet : BaseBottomSheetDialog() {

    lateinit var mBinding: DialogVerticalLiveRoomBottomSheetBinding
    private val viewCache = mutableMapOf<Int, View>()

    var liveId: String = ""
    /**
     * The next page to request: it becomes 2 after the first page loads and goes up by one after
     * each load-more success.
     */
    var pageNum = 1

    lateinit var mAdapter: ZhiBoZBJNewAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogVerticalLiveRoomBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.dragRecycler.layoutManager = LinearLayoutManager(context)
        // The context is cast to Activity, so the sheet has to be shown from an Activity host.
        mAdapter = ZhiBoZBJNewAdapter(null, context as Activity)
        mAdapter.setLoadMoreView(LoadMoreFooter())
        mAdapter.setOnLoadMoreListener({ loadMoreData() }, mBinding.dragRecycler)
        mBinding.dragRecycler.adapter = mAdapter

        liveId = arguments?.getString("liveId") ?: ""
        // dismiss() does not end this method, so the close listener and the first load below still
        // run.
        if (liveId.isEmpty()) {
            dismiss()
        }

        mBinding.closeIcon.setOnClickListener {
            dismiss()
        }

        loadLiveRoomData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private fun loadLiveRoomData() {
        GetNewsLiveRoomApi(activity).fetchLiveRoom(LocaleUtils.getLanguage(), liveId, 1, object : HttpCallback<List<ZBJListEntity>> {
            override fun onError(e: ApiException) {
                // NO_DATA shows the empty placeholder; any other error shows the failure
                // placeholder instead.
                if (e.code == FactoryException.NO_DATA) {
                    mBinding.emptyPlaceholder.root.visibility = View.VISIBLE
                    return
                }
                mBinding.failPlaceholder.root.visibility = View.VISIBLE
            }

            override fun onSuccess(result: List<ZBJListEntity>) {
                mAdapter.setNewData(result)
                // Page 1 has just loaded, so the next load-more asks for page 2.
                pageNum = 2
                // The 14dp scroll is posted 100 ms later so it runs after the new rows are laid
                // out.
                mBinding.dragRecycler.postDelayed({
                    mBinding.dragRecycler.scrollBy(0,UIUtils.dpToPx(context,14f))
                },100)
            }
        })
    }

    private fun loadMoreData() {
        GetNewsLiveRoomApi(activity).fetchLiveRoom(LocaleUtils.getLanguage(), liveId, pageNum, object : HttpCallback<List<ZBJListEntity>> {
            override fun onError(e: ApiException) {
                // NO_DATA means there are no more pages, so loadMoreEnd stops further requests;
                // other errors call loadMoreFail instead.
                if (e.code == FactoryException.NO_DATA) {
                    mAdapter.loadMoreEnd()
                    return
                }
                mAdapter.loadMoreFail()
            }

            override fun onSuccess(result: List<ZBJListEntity>) {
                mAdapter.addData(result)
                // pageNum moves only on success, so a page that failed is requested again on the
                // next load-more.
                pageNum++
                mAdapter.loadMoreComplete()
            }
        })
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findCachedView(viewId: Int): View? {
        // Only lookups that find a view are stored, so an id that is missing is searched again on
        // the next call, and null comes back while there is no view.
        if (viewCache[viewId] == null) {
            val view = view?.findViewById<View>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return viewCache[viewId]
    }

    companion object {
        /**
         * The id is stored under the "liveId" key that onViewCreated reads.
         */
        fun newInstance(liveId: String): LiveRoomBottomSheet {
            val sheet = LiveRoomBottomSheet()
            val args = Bundle()
            args.putString("liveId", liveId)
            sheet.arguments = args
            return sheet
        }
    }
}

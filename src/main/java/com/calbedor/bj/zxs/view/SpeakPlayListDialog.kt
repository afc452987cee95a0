/*
 * Shows the speech play list in a bottom sheet and keeps its adapter in step with
 * TextSpeechManager. The constructor copies the manager's play state and current id into the
 * adapter, then attaches it to the list. Callers push later changes through refresh. Scrolling to
 * the end calls fetchMoreList, and callers report how that fetch ended through setLoadMoreStatus.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bribevan.mc.activity.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calbedor.bj.zxs.adapter.SpeakPlayListAdapter
import com.calbedor.bj.zxs.presenter.TextSpeechManager

class SpeakPlayListDialog(context: Context) : BottomSheetDialog(context) {

    private val adapter: SpeakPlayListAdapter

    init {
        adapter = SpeakPlayListAdapter(context)

        setContentView(R.layout.dialog_play_list)
        findViewById<Button>(R.id.btnClose)!!.setOnClickListener({ dismiss() })

        updateCurrentItem()
        setPlayingText(TextSpeechManager.currentId)

        findViewById<RecyclerView>(R.id.rcvPlayList)!!.layoutManager = LinearLayoutManager(context)
        // initAdapter binds the load-more listener to this same RecyclerView, so the layout must
        // already be inflated, which setContentView ensured above.
        findViewById<RecyclerView>(R.id.rcvPlayList)!!.adapter = initAdapter()
    }

    private fun initAdapter(): SpeakPlayListAdapter {
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(LoadMoreFooter(true))
        adapter.setOnLoadMoreListener({
            TextSpeechManager.fetchMoreList()
        }, findViewById<RecyclerView>(R.id.rcvPlayList))
        return adapter
    }

    override fun onStart() {
        // Forces the sheet open at full height each time the dialog starts, instead of leaving it
        // at the peek height.
        BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.design_bottom_sheet) as View)?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Synchronized on this dialog, so concurrent calls run one at a time.
     */
    @Synchronized
    fun refresh(forceRefresh: Boolean) {
        // A forced refresh redraws the list without reading the manager again, so playState and
        // playingId keep their old values.
        if (forceRefresh) {
            adapter.notifyDataSetChanged()
            return
        }
        val currentId = TextSpeechManager.currentId
        // Redraws only when the state or id held by the adapter differs from the manager's, so a
        // call with nothing changed does no work.
        if (adapter.playState != TextSpeechManager.playState || adapter.playingId != currentId) {
            updateCurrentItem()
            setPlayingText(currentId)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Status codes: 0 means the page loaded and more may follow, 1 means there is no more data,
     * and 2 means the load failed; any other value is ignored.
     */
    fun setLoadMoreStatus(status: Int) {
        when (status) {
            0 -> adapter.loadMoreComplete()
            1 -> adapter.loadMoreEnd()
            2 -> adapter.loadMoreFail()
        }
    }

    private fun updateCurrentItem() {
        adapter.playState = TextSpeechManager.playState
    }

    private fun setPlayingText(id: String) {
        adapter.playingId = id
    }

}

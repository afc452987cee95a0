/*
 * Registers each subclass activity with TextSpeechManager from onCreate to onDestroy, and on each
 * notification redraws the speaker icon of every list row on screen to match the speech state.
 * Subclasses supply the list adapter and RecyclerView through two factory methods. These are
 * called lazily on the first notification rather than in onCreate, and each instance is then
 * reused. A small id-keyed cache of looked-up views is also kept for subclasses.
 */
package com.calbedor.bj.zxs.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.entity.NewsListEntity
import com.api.entity.SpeakContentEntity
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.adapter.NewsListAdapter
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.presenter.TextSpeechManager
import com.calbedor.bj.zxs.utils.StringUtil
import com.calbedor.bj.zxs.view.SpeakAnimView
import java.util.Observable
import java.util.Observer

abstract class BaseSpeechActivity : BaseActivity(), Observer {

    private val adapter: NewsListAdapter by lazy {
        createAdapter()
    }
    abstract fun createAdapter(): NewsListAdapter

    /**
     * The layout manager must be a LinearLayoutManager, because updateSpeakState casts it to one
     * to find the visible positions.
     */
    private val recyclerView: RecyclerView by lazy {
        createRecyclerView()
    }
    abstract fun createRecyclerView(): RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TextSpeechManager.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the observer here pairs with the add in onCreate, so the manager stops calling
        // back into a destroyed activity.
        TextSpeechManager.deleteObserver(this)
    }

    /**
     * The string "0" first shows the speech controls when they are absent or hidden, then stops
     * every row. "1" and "2" animate the row of the current entity. A SpeakContentEntity stops
     * every row, and any other argument is ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        when (arg) {
            is String -> {
                when (arg) {
                    "0" -> {
                        // The speech bar is only shown again when it is not already showing.
                        if (speakControlsFragment == null || speakControlsFragment?.isVisible == false) toggleSpeakControls(true, false)
                        updateSpeakState(false)
                    }
                    "1", "2" -> updateSpeakState(true)
                }
            }
            is SpeakContentEntity -> {
                updateSpeakState(false)
            }
        }
    }



    /**
     * When isStop is true, every speakable row shows its static logo. When it is false, only the
     * row whose id equals TextSpeechManager.currentEntity's id gets the running animation.
     */
    private fun updateSpeakState(isStop: Boolean) {
        if (adapter != null) {
            //更新大喇叭状态
            adapter.notifyDataSetChanged()
        }

        if (adapter != null && adapter.data.size > 0 && adapter != null) {

            // Positions count header rows, so with one header, visible position 3 maps to data
            // item 2.
            val start = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val end = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            for (k in start..end) {
                if (k - adapter.headerLayoutCount < 0)
                    continue
                //更新屏幕中可见条目的大喇叭
                val itemView = ((recyclerView.layoutManager as LinearLayoutManager).findViewByPosition(k))
                if (itemView == null) {  //如果不可见，那么返回null
                    continue
                }
                val speakView = itemView.findViewById<SpeakAnimView>(R.id.speak_anim) ?: continue
                val speak_logo = itemView.findViewById<ImageView>(R.id.iv_logo_speak)?: continue
                val tag = adapter.getItem(k - adapter.headerLayoutCount) as NewsListEntity? ?: continue
                if (isSpeakable(tag)) {//如果是可说的标题
                    val speakContent = TextSpeechManager.currentEntity
                    // Speakable rows that are not the one being spoken show the static logo
                    // instead of the animation.
                    if (isStop || speakContent == null || tag.id != speakContent.id) {
                        speakView.stop()
                        speakView.visibility = View.GONE
                        speak_logo.visibility = View.VISIBLE
                        continue
                    }
                    speakView.start()
                    speakView.visibility = View.VISIBLE
                    speak_logo.visibility = View.GONE
                } else {
                    // Rows that cannot be spoken hide both the animation and the logo.
                    speakView.stop()
                    speakView.visibility = View.GONE
                    speak_logo.visibility = View.GONE
                }

            }

        }

    }

    /**
     * A row is speakable only if the app type matches SPEAK_APP_TYPE, it has content or an
     * audioUrl, and its classify is "zw" or "zwsp". For example, classify "zw" with empty content
     * but an audioUrl still passes.
     */
    private fun isSpeakable(newsListEntity: NewsListEntity?): Boolean {
        if (AppConstant.SPEAK_APP_TYPE != AppApplication.appType) return false
        if (newsListEntity == null) return false
        if (StringUtil.isEmpty(newsListEntity.content) && StringUtil.isEmpty(newsListEntity.audioUrl)) return false
        return (("zw" == newsListEntity.classify) || "zwsp" == newsListEntity.classify)
    }


    @SuppressLint("UseSparseArrays")
    private val views = mutableMapOf<Int, View>()

    /**
     * Call this whenever the content view is replaced, or findCachedView will keep returning views
     * from the old layout.
     */
    fun clearViewCache() {
        views.clear()
    }


    /**
     * Only found views are stored, so an id that is missing from the layout is looked up again on
     * every call.
     */
    fun findCachedView(id: Int): View? {
        return views[id] ?: findViewById<View>(id)?.also {
            views[id] = it
        }
    }

}

/*
 * Shows a short recommended-follow list: setConcernData stores the entities in list and fills
 * showList with up to showNumber of them, picked at random, then redraws the RecyclerView. The
 * change text and the refresh icon reshuffle that pick, and the add-more text opens
 * ConcernMoreListActivity. While attached, the view listens on the default EventBus and copies
 * each changed followed flag onto stored entities with the same cnsMediaUnique.
 */
package com.calbedor.bj.zxs.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.entity.ConCernEntity
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.activity.ConcernMoreListActivity
import com.calbedor.bj.zxs.adapter.ConcernListAdapter
import com.calbedor.bj.zxs.event.ConcernItemChangeEvent
import java.util.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendConcernView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {


    /**
     * Upper bound on displayed rows for both the ordered and the random fill.
     */
    val showNumber = 4
    val random = Random()
    val list = mutableListOf<ConCernEntity>()
    /**
     * Rows handed to the adapter at construction; refreshShowList clears and refills this same
     * list.
     */
    val showList = mutableListOf<ConCernEntity>()
    var view: View


    init {
        view = LayoutInflater.from(context).inflate(R.layout.fragment_concern_list_recommend_view, this)
        view.findViewById<RecyclerView>(R.id.rvCommend).layoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.rvCommend).adapter = ConcernListAdapter( R.layout.fragment_concern_list_recommend_view_item,showList)

        view.findViewById<TextView>(R.id.tvChange).setOnClickListener {
            refreshShowList(true)
        }

        view.findViewById<ImageView>(R.id.ivRefresh).setOnClickListener {
            refreshShowList(true)
        }

        view.findViewById<TextView>(R.id.tv_add_more).setOnClickListener {
            val intent = Intent(context, ConcernMoreListActivity::class.java)
            context?.startActivity(intent)
        }
    }

    /**
     * Paired with onAttachedToWindow; the isRegistered check keeps a second detach from
     * unregistering twice.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun setConcernData(datas: List<ConCernEntity>) {
        // Replaces rather than merges earlier data.
        list.clear()
        list.addAll(datas)
        refreshShowList(true)
    }

    /**
     * 选择N个对象
     */
    fun pickRandomEntities(n: Int, sourceList: MutableList<ConCernEntity>): List<ConCernEntity> {
        // Shuffles indices instead of the source, so the caller's list keeps its order. Example: 3
        // entities and n = 4 gives all 3 in random order, and an empty source gives an empty list.
        val randomIndices = mutableListOf<Int>()
        val result = mutableListOf<ConCernEntity>()
        for (i in sourceList.indices) {
            randomIndices.add(i)
        }
        randomIndices.shuffle()

        for (i in 0 until n) {
            if (i < randomIndices.size) {
                result.add(sourceList[randomIndices[i]])
            }
        }

        return result
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshShowList(isRandom: Boolean) {
        showList.clear()
        // Ordered mode takes the first showNumber entries, or fewer if list is shorter.
        if (!isRandom) {
            for (i in 0 until showNumber) {
                if(list.size > i) {
                    showList.add(list[i])
                }
            }
        } else {
            showList.addAll(pickRandomEntities(showNumber,list))
        }
        view.findViewById<RecyclerView>(R.id.rvCommend).adapter?.notifyDataSetChanged()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onConcernChanged(concernItemChangeEvent: ConcernItemChangeEvent) {
        // Events without an entity are ignored; every stored entity whose cnsMediaUnique matches
        // takes the new flag.
        val changeEntity = concernItemChangeEvent.concernEntity ?: return
        for (concernEntity in list) {
            if(concernEntity.cnsMediaUnique.equals(changeEntity.cnsMediaUnique)){
                concernEntity.setIsAlreadyConcerned(changeEntity.isAlreadyConcerned())
            }
            view.findViewById<RecyclerView>(R.id.rvCommend).adapter?.notifyDataSetChanged()
        }
    }

}

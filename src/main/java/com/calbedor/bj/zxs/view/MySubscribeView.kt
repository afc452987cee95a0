/*
 * Shows the user's subscriptions as a horizontal list on the home screen, led by an entry that
 * opens the subscription screen. updateData rebuilds entities with a blank SubscribeEntity at the
 * front, and the click handler relies on that slot. Position 0 opens SubcribeActivity with 1.
 * Other positions read entities at the same index and open MainActivityZD with that entity's
 * fields. The image outside the list opens SubcribeActivity with 0.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.entity.SubscribeEntity
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.activity.MainActivityZD
import com.calbedor.bj.zxs.activity.SubcribeActivity
import com.calbedor.bj.zxs.adapter.HorizontalItemMySubscribeAdapter
import com.calbedor.bj.zxs.utils.SubscribeDataManager

/**
 *首页我的订阅
 */
class MySubscribeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private var entities: MutableList<SubscribeEntity> = ArrayList()
    private var adapter: HorizontalItemMySubscribeAdapter? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.item_news_list_my_subscribe, this)
        val mLinearLayoutManager = LinearLayoutManager(context)
        mLinearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        view.findViewById<RecyclerView>(R.id.list).layoutManager = mLinearLayoutManager
        adapter = HorizontalItemMySubscribeAdapter(context, R.layout.item_my_subscribe_item, entities)
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                context.startActivity(SubcribeActivity.newIntent(context, 1))
            } else {
                // Because index 0 is the blank entry, positions line up with entities: data [A, B]
                // becomes [blank, A, B], and tapping position 2 opens B.
                val entity = entities[position]
                val intent = Intent(context, MainActivityZD::class.java)
                intent.putExtra("shouye", entity.name)
                intent.putExtra("shouye_cname", entity.cname)
                intent.putExtra("shouye_fname", entity.fname)
                val homeEntity = SubscribeDataManager.getInstance().homeEntity
                // is_shouye is "yes" only when the tapped entity's cname equals that of the home
                // entity held by SubscribeDataManager.
                if (homeEntity.cname == entity.cname) {
                    intent.putExtra("is_shouye", "yes")
                } else {
                    intent.putExtra("is_shouye", "no")
                }
                intent.putExtra("shouye_code", entity.code)
                context.startActivity(intent)
            }
        }
        view.findViewById<RecyclerView>(R.id.list).adapter = adapter

        view.findViewById<ImageView>(R.id.image).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                context.startActivity(SubcribeActivity.newIntent(context, 0))
            }
        })
    }

    /**
     * Until this is first called the list is empty and shows nothing. The list object given to the
     * adapter at construction is refilled and passed to setNewData.
     */
    fun updateData(data: List<SubscribeEntity>) {
        entities.clear()
        entities.add(SubscribeEntity())
        entities.addAll(data)
        adapter?.setNewData(entities)
    }

}

/*
 * One event module block that inflates a title, an optional updating label, a list and a show-all
 * label into itself. It hands the module's items to an EventsAdapter built from the constructor
 * values. Colors follow the skin when isAllow is true and fall back to a fixed color otherwise.
 * The list starts in whatever mode isShowAll gives the adapter, and a tap on the show-all label
 * switches the adapter to full mode and hides the label.
 */
package com.calbedor.bj.zxs.view.zwheader

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.entity.NewsEventEntity
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.adapter.EventsAdapter
import kotlinx.android.synthetic.main.item_events_module.view.*

/**
 * <p>
 * 描述：事件模块 <br/>
 *
 */
class EventModuleView(
    context: Context,
    private var entity: NewsEventEntity.NewsEventModuleEntity,
    private var update: String?,
    private var isShowAll: Boolean = false,
    private var isAllow: Boolean = true
) : LinearLayout(context) {
    // Created during property initialization, so it already exists when init calls initView.
    private var adapter = EventsAdapter(context, entity, isShowAll,isAllow)

    init {
        initView()
    }

    fun initView() {
        val moduleView = LayoutInflater.from(context).inflate(R.layout.item_events_module, this)
        val recyclerView = moduleView.findViewById<RecyclerView>(R.id.events)
        val subTitle = moduleView.findViewById<TextView>(R.id.title)
        val updateTv = moduleView.findViewById<TextView>(R.id.updating)
        val moreTv = moduleView.findViewById<TextView>(R.id.showAll)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        subTitle.text = entity.title
        val titleColor = if (isAllow) {
            SkinCompatResources.getColor(context, R.color.d_333333_n_878787_skin)
        } else {
            context.resources.getColor(R.color.color_333333)
        }
        subTitle.setTextColor(titleColor)
        val updatingView = updating
        val updatingColor = if (isAllow) {
            SkinCompatResources.getColor(context, R.color.d_b2b2b2_n_555555_skin)
        } else {
            context.resources.getColor(R.color.color_333333)
        }
        updatingView.setTextColor(updatingColor)
        // The updating label appears only for modules of type "event" when the caller passes
        // "update".
        if ("event" == entity.type && "update" == update) {
            updateTv.visibility = View.VISIBLE
        } else {
            updateTv.visibility = View.GONE
        }
        val size = entity.list.size
        if (isShowAll) {
            moreTv.visibility = View.GONE
        } else {
            // With more than five items the label also shows the count, so eight items give the
            // show-all text followed by " (8)"; five or fewer hide it.
            if (size > 5) {
                moreTv.visibility = View.VISIBLE
                moreTv.text =
                    context.resources.getString(R.string.events_show_all) + " (" + size + ")"
            } else {
                moreTv.visibility = View.GONE
            }
        }
        // Hides the label before switching the adapter, so the full list is shown once and the
        // label cannot be tapped again.
        showAll.setOnClickListener {
            moreTv.visibility = View.GONE
            adapter.setShowAll(true)
        }
    }
}

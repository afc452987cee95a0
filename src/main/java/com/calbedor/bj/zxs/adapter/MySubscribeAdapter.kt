/*
 * Shows the user's subscribed channels in a RecyclerView: position 0 is a header with a link to
 * the subscribe screen and an edit/finish toggle, and each later position is one category whose
 * channels fill a grid backed by DragAdapter. reloadData reads the lists from the
 * SubscribeDataManager singleton, moves the home channel to the front of its category and rebuilds
 * beans. The editing flag is shared by every row and handed to each grid on bind. Leaving edit
 * mode saves through the manager before everything is redrawn.
 */
package com.calbedor.bj.zxs.adapter

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.api.entity.SubscribeEntity
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.activity.SubcribeActivity
import com.calbedor.bj.zxs.utils.ResourcesUtils
import com.calbedor.bj.zxs.utils.SubscribeDataManager
import kotlinx.android.synthetic.main.item_my_subscribe.view.*
import kotlinx.android.synthetic.main.item_my_subscribe_header.view.*

class MySubscribeAdapter(private val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(activity)

    // One entry per non-empty category; adapter position p reads beans[p - 1] because the header
    // takes position 0.
    val beans = ArrayList<MySubscribeBean>(5)
    private var homeName = ""
    private var recyclerView : RecyclerView? = null
    private var subscribeList : List<SubscribeEntity>? = null

    // Fills beans at construction, so the first getItemCount already counts the categories.
    init {
        reloadData()
    }

    private var editing = false
    private val density: Float

    init {
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        density = dm.density
    }

    override fun getItemCount(): Int {
        // The extra item is the header, so with no categories only the header shows.
        return beans.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (recyclerView == null) {
            recyclerView = parent as RecyclerView
        }
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.item_my_subscribe_header, parent, false)
                HeaderHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_my_subscribe, parent, false)
                SiteHolder(view)
            }
        }
    }

    @Suppress("LocalVariableName")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderHolder -> {
                holder.itemView.rlSubMore.setOnClickListener {
                    activity.startActivity(Intent(activity, SubcribeActivity::class.java))
                }
                // Reads "finish" while editing, otherwise "edit".
                holder.itemView.tvEdit.text = activity.resources.getString(if (editing) R.string.finish else R.string.j_edit)
                holder.itemView.tvEdit.setOnClickListener { setEditMode(!editing) }
            }
            else -> {
                val index = position - 1
                holder.itemView.tvCategory.text = beans[index].title
                // A fresh DragAdapter is built on every bind, so each grid's state comes only from
                // beans and editing, not from the recycled view.
                val dragAdapter = DragAdapter(activity, beans[index].dataList, density, editing)
                holder.itemView.gvSubscribe.adapter = dragAdapter
                holder.itemView.gvSubscribe.setEditMode(editing)
                holder.itemView.gvSubscribe.setOnItemClickListener { _, _, i, _ ->
                    dragAdapter.handleItemClick(i)
                }
                // Lets the grid switch the whole list into edit mode, which rebinds every row.
                holder.itemView.gvSubscribe.setToEditListener(Runnable { setEditMode(true) })
                // Only categories with more than six channels get the toggle; for example, nine
                // channels show six until expanded, while six or fewer hide the row.
                if (beans[index].dataList.size > 6) {
                    updateMoreButton(holder, beans[index].showMore, dragAdapter, index)
                    holder.itemView.rlMore.visibility = View.VISIBLE
                    // showMore lives on the bean, so the choice survives rebinding.
                    holder.itemView.rlMore.setOnClickListener {
                        beans[index].showMore = !beans[index].showMore
                        updateMoreButton(holder, beans[index].showMore, dragAdapter, index)
                    }
                } else {
                    holder.itemView.rlMore.visibility = View.GONE
                }
            }
        }
    }

    private fun updateMoreButton(holder: RecyclerView.ViewHolder, showMore: Boolean, adapter: DragAdapter, index: Int) {
        holder.itemView.tvMore.text = activity.resources.getString(if (showMore) R.string.j_close else R.string.j_open)
        holder.itemView.ivMore.setImageDrawable(ResourcesUtils.getDrawable3(activity, if (showMore) R.drawable.icon_chevron_up else R.drawable.icon_chevron_down))
        // The grid shows all channels when expanded, otherwise the first six.
        adapter.visibleCount = if (showMore) beans[index].dataList.size else 6
    }

    private fun reloadData() {
        val mHuamei = SubscribeDataManager.getInstance().getHuamei()
        val mLocal = SubscribeDataManager.getInstance().getDifang()
        val mHX = SubscribeDataManager.getInstance().getQiaox()
        val cnsproduct = SubscribeDataManager.getInstance().getCnsProduct()
        subscribeList = SubscribeDataManager.getInstance().getSubscribeList()

        homeName = SubscribeDataManager.getInstance().getShouyeEntity().name
        // The home entity's code picks the list that holds the home channel; an unknown code
        // yields an empty list, so nothing is moved.
        val items: MutableList<SubscribeEntity> = when (SubscribeDataManager.getInstance().getShouyeEntity().code) {
            "huamei" -> mHuamei
            "difang" -> mLocal
            "qiaox" -> mHX
            "cnsproduct" -> cnsproduct
            else -> mutableListOf()
        }
        // Move the home channel to the front of its category list
        for (index in 0 until items.size) {
            // For example, with home at index 3, add(0, …) pushes the old entry to index 4 and
            // removeAt(4) drops it, giving [home, a0, a1, a2, …]; break is needed because the list
            // has just changed.
            if (items[index].name == homeName && index != 0) {
                items.add(0, items[index])
                items.removeAt(index + 1)
                break
            }
        }

        beans.clear()
        // Categories always appear in this fixed order, and empty ones are skipped, which shifts
        // later positions.
        if (mLocal.isNotEmpty()) beans.add(MySubscribeBean("地方", mLocal, false))
        if (mHuamei.isNotEmpty()) beans.add(MySubscribeBean("华媒", mHuamei, false))
        if (mHX.isNotEmpty()) beans.add(MySubscribeBean("侨乡", mHX, false))
        if (cnsproduct.isNotEmpty()) beans.add(MySubscribeBean("中新出品", cnsproduct, false))
    }

    fun setEditMode(state: Boolean) {
        // Acts only on a real change, and saves only when editing ends; the redraw updates both
        // the header label and every grid.
        if (editing != state) {
            editing = state
            if (!editing) SubscribeDataManager.getInstance().save()
            notifyDataSetChanged()
        }
    }

    // Rebuilds beans from the manager and redraws, while the current edit state is kept.
    fun refresh() {
        reloadData()
        notifyDataSetChanged()
    }

    companion object {
        /**
         * showMore is changed in place by the more toggle.
         */
        data class MySubscribeBean(var title: String,
                                   val dataList: List<SubscribeEntity>,
                                   var showMore: Boolean)
    }

    // Neither holder keeps fields; views are reached through the synthetic accessors on itemView.
    private class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    private class SiteHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

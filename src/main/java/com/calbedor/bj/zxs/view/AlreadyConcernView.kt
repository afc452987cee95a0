/*
 * Shows the user's followed entries in a four-column grid, capped at three real entries followed
 * by one "add more" cell. setData copies the incoming list into the entities list, which the
 * adapter holds by reference, then trims it, appends the marker and tells the adapter to redraw.
 * The adapter uses view type 0 for the marker and 1 for real entries, and each type has its own
 * layout and tap target: the more-list screen for the marker, the detail screen for an entry.
 * Tapping the header text opens the user's own followed list.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.entity.ConCernEntity
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.activity.ConcernDetailActivity
import com.calbedor.bj.zxs.activity.ConcernMoreListActivity
import com.calbedor.bj.zxs.activity.MyConcernActivity
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.utils.LocaleUtils

class AlreadyConcernView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : LinearLayout(context,attrs) {

    lateinit var view:View
    /**
     * The adapter built in init holds this same list instance, so it must be changed in place and
     * followed by notifyDataSetChanged; assigning a new list would leave the adapter showing the
     * old one.
     */
    private val entities= mutableListOf<ConCernEntity>()


    init {
        view = LayoutInflater.from(context).inflate(R.layout.fragment_concern_list_view,this)
        // With four columns, up to three entries plus the add-more cell fit in one row.
        view.findViewById<RecyclerView>(R.id.rvConcern).layoutManager = GridLayoutManager(context,4)
        view.findViewById<RecyclerView>(R.id.rvConcern).adapter = AreadyConcernAdapter(entities)

        view.findViewById<TextView>(R.id.tvMyConcern).setOnClickListener {
            openMyConcern(context, it)
        }
    }

    private fun openMyConcern(context: Context?, it: View) {
        val intent = Intent(context,MyConcernActivity::class.java)
        // When context is null, the intent is built but no activity is started.
        context?.startActivity(intent)
    }

    // Keeps at most the first three entries and appends the "add more" entry
    private fun appendAddMore(entities: MutableList<ConCernEntity>) {
        // Example: with 5 entries, the first 3 are kept and the marker makes 4 items; with 2
        // entries, nothing is trimmed and the marker makes 3.
        if(entities.size>3){
            val list = mutableListOf<ConCernEntity>()
            list.addAll(entities.take(3))
            entities.clear()
            entities.addAll(list)
        }
        entities.add(ConCernEntity().apply {
            isAddMore = true
        })
    }

    fun setData(data: List<ConCernEntity>) {
        // Empty data still gives one item, the add-more marker, because appendAddMore adds it
        // unconditionally.
        entities.clear()
        entities.addAll(data)
        appendAddMore(entities)
        // The adapter is always set in init, so the non-null assertion holds after construction.
        view.findViewById<RecyclerView>(R.id.rvConcern).adapter!!.notifyDataSetChanged()
    }

    class AreadyConcernAdapter(var datas: MutableList<ConCernEntity>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return datas.size
        }

        /**
         * onCreateViewHolder and onBindViewHolder both branch on these same values, 0 and 1, so
         * they must stay in step with this method.
         */
        override fun getItemViewType(position: Int): Int {
            val concernEntity = datas[position]
            return if(concernEntity.isAddMore){
                0
            }else{
                1
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val concernEntity = datas[position]
            val itemView = holder.itemView
            val context = itemView.context
            val itemViewType = getItemViewType(position)

            if(itemViewType==0){
                    holder.itemView.setOnClickListener {
                        onAddMoreClick(holder,context,it)
                    }
            }else{
                // The display name comes from cnsMediaName under simplified Chinese and from
                // cnsMediaFname otherwise.
                itemView.findViewById<TextView>(R.id.tv_concern).text = if(LocaleUtils.isSimplifiedChinese()) concernEntity.cnsMediaName else concernEntity.cnsMediaFname
                GlideHelper.loadImageWithPlaceholder(context, concernEntity.cnsMediaLogo,
                        R.drawable.placeholder_default_float, itemView.findViewById<CircleImageView>(R.id.iv_head))
                // The listener is set again on every bind so that a recycled holder opens the
                // entity now at this position, not the one it showed before.
                holder.itemView.setOnClickListener {
                    onConcernClick(context,concernEntity,it)
                }
            }
        }

        private fun onAddMoreClick(holder: RecyclerView.ViewHolder, context: Context, it: View?) {
            holder.itemView.context.run {
                this@run.startActivity(Intent(context,ConcernMoreListActivity::class.java))
            }
        }

        private fun onConcernClick(context: Context, concernEntity: ConCernEntity,view: View?) {
            ConcernDetailActivity.start(context,concernEntity)
        }

        override fun onCreateViewHolder( parent: ViewGroup,viewType: Int): RecyclerView.ViewHolder {

            return if(viewType==0){
                // The item is inflated with no parent, so the layout_ attributes on the item's
                // root are not applied against the grid.
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.fragment_concern_list_view_item_add, null, false)
                AddMoreViewHolder(view)
            }else{
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.fragment_concern_list_view_item, null, false)
                ConcernedViewHolder(view)
            }
        }

        class ConcernedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        }

        class AddMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        }

    }
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Only non-null lookups are stored, so an id that is not found is searched again on every
     * call; clearCache drops all stored views.
     */
    fun findCachedView(resId: Int):View? {
        var res = viewCache[resId]
        if (res == null) {
            res = findViewById(resId)
            if (res != null) {
                viewCache[resId] = res
            }
        }
        return res
    }

    fun clearCache() {
        viewCache.clear()
    }
}

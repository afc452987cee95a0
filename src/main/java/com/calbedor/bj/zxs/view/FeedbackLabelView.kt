/*
 * Shows feedback categories as a three-column grid of tabs. Tapping a tab that has sub-categories
 * inserts a full-width row under that tab's line, holding a nested three-column grid of the
 * sub-categories. initData must be called first: it copies the list into entities and puts
 * MyAdapter on the outer RecyclerView. Each top-level tap rebuilds the adapter data from entities
 * plus at most one inserted row. Taps on either level go to the registered
 * OnFeedbackItemClickListener, and the selected category kept on the view decides which tab is
 * highlighted.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.entity.FeedbackEntity
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R

class FeedbackLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The view's own copy of the top-level entries. The adapter's mData is cleared on every tap,
     * and this separate list is what the rows are rebuilt from.
     */
    private var entities: MutableList<FeedbackEntity>

    /**
     * Category text of the last tapped top-level tab, null until the first tap. Rows are
     * highlighted by comparing against it, so entries with equal category text highlight together.
     */
    private var selectedCategory: String? = null

    private var listener: OnFeedbackItemClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_feedback_lable, this)
        entities = ArrayList()
    }

    fun initData(list: List<FeedbackEntity>) {
        entities.clear()
        entities.addAll(list)
        val layoutManager = GridLayoutManager(context, 3)
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            layoutManager
        val adapter = MyAdapter(context, list)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {//设置一行3个
            override fun getSpanSize(position: Int): Int {
                // Type 0 rows take one of the three columns. Every other type, such as the
                // inserted sub-category row, fills a whole line.
                return if (adapter.getItemViewType(position) == 0) 1 else 3
            }
        }
    }

    inner class MyItemAdapter(private val context: Context, list: List<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feedback_tab, list) {
        /**
         * Index of the tapped sub-category, -1 for none. A new MyItemAdapter is built each time
         * the expanded row is bound, so this selection starts over on each rebind.
         */
        private var selectedPosition = -1
        private var subCategories: List<String>?

        init {
            subCategories = list
        }

        override fun convert(helper: BaseViewHolder?, item: String?) {
            convertSubItem(helper, item)
        }

        protected fun convertSubItem(helper: BaseViewHolder?, item: String?) {
            val tabText = helper?.getView<TextView>(R.id.feedbackTab)
            tabText?.apply {
                text = item
            }
            tabText?.setOnClickListener {
                // Records the tapped position and reports that sub-category with true.
                // notifyDataSetChanged then rebinds every tab, so only the new position is drawn
                // red.
                selectedPosition = helper!!.adapterPosition
                listener?.onFeedbackItemClick(subCategories!![selectedPosition], true)
                notifyDataSetChanged()
            }
            if (helper != null && selectedPosition == helper.adapterPosition) {
                tabText?.apply {
                    setTextColor(context.resources.getColor(R.color.color_d8413a))
                    background = SkinCompatResources.getDrawable(context, R.drawable.bg_item_channel_red)
                }
            } else {
                tabText?.apply {
                    background = SkinCompatResources.getDrawable(
                        context,
                        R.drawable.shape_bg_item_hot_search
                    )
                    setTextColor(
                        SkinCompatResources.getColor(
                            context,
                            R.color.d_333333_n_898989_skin
                        )
                    )
                }
            }
        }
    }

    inner class MyAdapter(
        private val context: Context, private val items: List<FeedbackEntity>
    ) : BaseMultiItemQuickAdapter<FeedbackEntity, BaseViewHolder>(items) {
        init {
            // The submenu row reuses this view's own layout: its list is the layout's mRecyclerView.
            addItemType(0, R.layout.item_feedback_tab)
            addItemType(1, R.layout.layout_feedback_lable)
        }

        override fun convert(helper: BaseViewHolder?, item: FeedbackEntity?) {
            convertItem(helper, item)
        }

        protected fun convertItem(helper: BaseViewHolder?, item: FeedbackEntity?) {
            if (helper?.itemViewType == 0) {
                // 反馈标签数据展示，及二级菜单的展示
                val tabText = helper?.getView<TextView>(R.id.feedbackTab)
                tabText?.apply {
                    text = item?.category
                }
                tabText?.setOnClickListener{
                    selectedCategory = item?.category
                    var isHaveSubMenu = false
                    // Only a non-null, non-empty subCategory list produces an expanded row.
                    if (item?.subCategory != null && item.subCategory.isNotEmpty()) {
                        isHaveSubMenu = true
                    }
                    // isFirstPosition is true only when the tapped tab sits at adapter position 0.
                    listener?.onFeedbackItemClick(
                        item?.category,
                        if (helper?.adapterPosition == 0) true else false
                    )
                    // The data is rebuilt from entities on every tap, which drops any previously
                    // inserted sub-category row before a new one is added.
                    mData.clear()
                    // 判断是否有代菜单区，有则展示
                    if (isHaveSubMenu) {
                        // The row goes at the start of the line after the tapped tab's line, or at
                        // the end when the tab is on the last line. With 7 entries and a tap at
                        // index 4: lineNum = ceil(7/3) = 3 and curLine = floor(4/3) = 1, so
                        // insertPosition = 2*3 = 6. A tap at index 6 gives curLine 2; 3 is not
                        // below 3, so the row goes at 7, the end.
                        val pos = entities.indexOf(item)
                        val lineNum =
                            Math.ceil(entities.size.toDouble() / 3).toInt()
                        val curLine = Math.floor(pos.toDouble() / 3).toInt()
                        var insertPosition: Int
                        insertPosition = if (curLine + 1 < lineNum) {
                            (curLine + 1) * 3
                        } else {
                            entities.size
                        }
                        // The inserted entry carries only isParent = false and the tapped entry's
                        // subCategory list.
                        val subEffect = FeedbackEntity()
                        val temp: MutableList<FeedbackEntity> = ArrayList()
                        subEffect.isParent = false
                        subEffect.subCategory = item?.subCategory
                        temp.addAll(entities)
                        // 在所点标签所在行的下一行插入子菜单
                        temp.add(insertPosition, subEffect)
                        mData.addAll(temp)
                        setNewData(mData)
                    } else {
                        // No sub-categories: the plain list is restored, which collapses any
                        // expanded row.
                        mData.addAll(entities)
                        setNewData(mData)
                    }
                }
                // The highlight is decided by category text, not position, so it survives the data
                // rebuild above.
                if (selectedCategory == item?.category) {
                    tabText?.apply {
                        setTextColor(context.resources.getColor(R.color.color_d8413a))
                    }
                    tabText?.apply {
                        background = SkinCompatResources.getDrawable(
                            context,
                            R.drawable.bg_item_channel_red
                        )
                    }
                } else {
                    tabText?.apply {
                        setTextColor(SkinCompatResources.getColor(context, R.color.d_333333_n_898989_skin))
                    }
                    tabText?.apply {
                        background = SkinCompatResources.getDrawable(
                            context,
                            R.drawable.shape_line_corner_dcdcdc_20dp
                        )
                    }
                }
            } else {
                // 反馈标签下的反馈点展示
                val layoutManager = GridLayoutManager(context, 3)
                // Expanded row: a fresh MyItemAdapter over this entry's subCategory fills the
                // nested grid of the reused layout, one column per tab.
                val rvItem = helper?.getView<RecyclerView>(R.id.mRecyclerView)
                rvItem?.layoutManager =
                    layoutManager
                val adapter =
                    MyItemAdapter(context, item?.subCategory)
                rvItem?.adapter = adapter
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return 1
                    }
                }
            }
        }

    }

    /**
     * Replaces any earlier listener. Null stops click reports from both grids.
     */
    fun setOnFeedbackItemClickListener(listener: OnFeedbackItemClickListener?) {
        this.listener = listener
    }

    interface OnFeedbackItemClickListener {
        /**
         * msg is the tapped category or sub-category text. isFirstPosition is true for every
         * sub-category tap and for a top-level tap at position 0.
         */
        fun onFeedbackItemClick(msg: String?, isFirstPosition: Boolean)
    }
}

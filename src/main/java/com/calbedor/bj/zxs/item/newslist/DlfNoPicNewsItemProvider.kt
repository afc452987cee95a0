/*
 * Binds a news card with a title, a paged list of sub-entries, an optional background image and a
 * "more" link. The sub-entries sit in an InfiniteViewPager with three per page, and indicator dots
 * appear only when there is more than one page. The dot views and the pager are stored in fields
 * on every bind, so they always belong to the holder bound most recently. showDlfList must run
 * after those fields are set. It also creates the dot layout params before buildPoints reads them.
 * The background bitmap is cropped to the card's measured height once the load finishes.
 */
package com.calbedor.bj.zxs.item.newslist

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.api.entity.NewsListEntity
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseViewHolder
import com.lihang.R
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.calbedor.bj.zxs.glide.GlideApp
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.utils.UIUtils
import com.calbedor.bj.zxs.view.InfiniteViewPager
import kotlinx.android.synthetic.main.item_dlf_no_pic.view.*
import kotlin.math.ceil

class DlfNoPicNewsItemProvider(activity: Activity, channel: String?) : BaseNewsItemProvider(activity, channel) {

    /**
     * These four fields are reassigned on every bind and are not tied to a particular holder.
     */
    private var pointsGroup: LinearLayout? = null
    private var viewPager: InfiniteViewPager? = null
    /**
     * Created in showDlfList: a selected dot is 40×10 px and an unselected one 10×10 px, each with
     * a 5dp left margin.
     */
    private var selectedParams: LinearLayout.LayoutParams? = null
    private var unselectedParams: LinearLayout.LayoutParams? = null

    override fun layout(): Int {
        return com.bribevan.mc.activity.R.layout.item_dlf_no_pic
    }

    override fun viewType(): Int {
        return 33
    }

    override
    fun convert(holder: BaseViewHolder, data: NewsListEntity?, position: Int) {
        bindDlfItem(holder, data, position)
    }

    fun bindDlfItem(helper: BaseViewHolder, entity: NewsListEntity?, position: Int) {
        // Here R is com.lihang.R, from the imports. Ids from the app's R are written fully
        // qualified.
        bindTitleWithLogo(helper,entity, R.id.title, true) //标题
        // These must be assigned before showDlfList, which reads the fields.
        pointsGroup = helper.itemView.findViewById(com.bribevan.mc.activity.R.id.mPointsGroup)
        viewPager = helper.itemView.findViewById(com.bribevan.mc.activity.R.id.mViewPager)

        showDlfList(entity?.dlfList)

        // A load still pending from an earlier bind of this holder is cleared first.
        (helper.itemView.iv_item_bg.tag as? SimpleTarget<*>)?.let { GlideApp.with(activity).clear(it) }
        // The tag is reset so that an older target can no longer pass the identity check below.
        helper.itemView.iv_item_bg.tag = null
        // A null entity or a null or empty dlfTitleImg hides the background.
        if (entity?.dlfTitleImg.isNullOrEmpty()) {
            helper.itemView.iv_item_bg.visibility = View.GONE
        } else {
            helper.itemView.iv_item_bg.visibility = View.VISIBLE
            // into returns this target. It is stored in the tag so the callback can tell whether
            // it still belongs to the current bind.
            helper.itemView.iv_item_bg.tag = GlideApp.with(activity).asBitmap().load(entity?.dlfTitleImg).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val clRoot = helper.itemView.cl_root
                    // Posting defers the crop to the root's message queue, so the measured height
                    // is read after this bind.
                    clRoot.post {
                        // Inside the lambda, this is the SimpleTarget. A result from a load the
                        // holder has since replaced or cleared is dropped.
                        if (helper.itemView.iv_item_bg.tag !== this) return@post
                        try {
                            val measuredHeight = clRoot.measuredHeight
                            // The crop keeps the top rows. For example, a 1080×900 bitmap in a
                            // root measured at 600 becomes 1080×600. A measured height of 0 makes
                            // createBitmap throw, and the catch then leaves the image unset.
                            val bitmap = Bitmap.createBitmap(resource, 0, 0, resource.width,
                                    if (resource.height > measuredHeight) measuredHeight else resource.height)
                            helper.itemView.iv_item_bg.setImageBitmap(bitmap)
                        } catch (e: Exception) {
                        }
                    }
                }

            })
        }

        // The link is visible only when dlfShowMore is exactly "yes". Null or any other value
        // hides it.
        helper.setGone(com.bribevan.mc.activity.R.id.more, "yes" == entity?.dlfShowMore)//more
        // The listener is set again on each bind so it captures the current entity.
        helper.getView<TextView>(com.bribevan.mc.activity.R.id.more)?.setOnClickListener {
            RouterUtils.openDlfLinkWithHistory(activity, entity, false)
        }

        helper.getView<TextView>(R.id.title)?.setOnClickListener {//点击 标题
            RouterUtils.openDlfLinkWithHistory(activity, entity, false)
        }
    }

    fun showDlfList(dlfList: List<NewsListEntity>?) {
        //每页显示3条，超过3条时显示分页指示点
        if (dlfList.isNullOrEmpty()) {
            pointsGroup?.visibility = View.GONE
            viewPager?.visibility = View.GONE
            return
        }
        viewPager?.visibility = View.VISIBLE
        // With three entries or fewer there is only one page, so the dots stay hidden.
        pointsGroup?.visibility = if (dlfList.size <= 3) View.GONE else View.VISIBLE
        //计算页数
        val count = ceil(dlfList.size.toDouble() / 3.0).toInt()
        val layoutParams = viewPager?.layoutParams
        // The height is min(size, 3) × 33dp. For example, 2 entries give 66dp and 7 entries give
        // 99dp.
        layoutParams?.height = ((if (dlfList.size < 3) dlfList.size else 3) * DensityUtil.dp2px(33f))
        viewPager?.layoutParams = layoutParams
        viewPager?.adapter = MyAdapter(dlfList, count, activity)
        selectedParams = LinearLayout.LayoutParams(40, 10)
        selectedParams?.setMargins(UIUtils.dip2px(activity, 5f), 0, 0, 0)
        unselectedParams = LinearLayout.LayoutParams(10, 10)
        unselectedParams?.setMargins(UIUtils.dip2px(activity, 5f), 0, 0, 0)
        buildPoints(count)
        // The selector drawable shows the selected state through isEnabled. buildPoints disables
        // every dot, so the first one is enabled here.
        pointsGroup?.getChildAt(0)?.isEnabled = true
        viewPager?.setOnPageChangeListener(MyListener(count, pointsGroup, selectedParams, unselectedParams))
    }

    private fun buildPoints(count: Int) {
        // Clearing first stops dots from an earlier bind from piling up.
        pointsGroup?.removeAllViews()
        for (i in 0 until count) {
            val view = View(activity)
            view.setBackgroundResource(com.bribevan.mc.activity.R.drawable.points_selector_no_pic)
            view.isEnabled = false//默认未选中
            // The first dot starts with the wider selected size to match the page shown first.
            view.layoutParams = if (i == 0) selectedParams else unselectedParams
            pointsGroup?.addView(view)
        }
    }

}

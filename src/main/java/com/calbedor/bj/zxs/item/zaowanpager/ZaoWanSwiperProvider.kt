package com.calbedor.bj.zxs.item.zaowanpager

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.api.entity.NewsSpecialChildLisEntity
import com.api.entity.NewsSpecialParentListEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.utils.ScreenUtil
import com.calbedor.bj.zxs.utils.UIUtils
import com.calbedor.bj.zxs.view.CircleIndicator
import com.calbedor.bj.zxs.view.LoopViewPager

class ZaoWanSwiperProvider(mContext: Context) : ZaoWanZtBaseItemProvider(mContext) {
    override fun viewType(): Int {
        return 5
    }

    override fun layout(): Int {
        return R.layout.item_zaowan_swiperbar
    }

    override fun convert(helper: BaseViewHolder, item: NewsSpecialParentListEntity, position: Int) {
        //标题
        bindTitle(helper, R.id.tvTipTitle, position, item)
        val isShowTitle = item.isShowTitle
        //长宽比
        val ratio = item.ratio
        val aspectRatio = ratio.toFloat()
        val viewPager = helper.getView<LoopViewPager>(R.id.vp_item_swiperbar)

        val layoutParams = viewPager.layoutParams
        layoutParams.width = ScreenUtil.getScreenWidth() - UIUtils.dip2px(helper.itemView.context, 30f)
        // Height is width times the ratio, so a 1000 px wide pager with ratio 0.5 is 500 px tall.
        layoutParams.height = (layoutParams.width * aspectRatio).toInt()
        viewPager.layoutParams = layoutParams

        ///////////////////////////////////////////////////////////////////////////
        // 设置数据
        ///////////////////////////////////////////////////////////////////////////
        val itemBeans = item.itemBeans
        val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageSelected(position: Int) {
                // The bounds check makes an out-of-range page clear the title instead of throwing.
                if (itemBeans != null && itemBeans.size > position) {
                    val ztData: NewsSpecialChildLisEntity = itemBeans[position] as NewsSpecialChildLisEntity
                    val title = ztData.title
                    helper.setText(R.id.tv_title_swiperbar, title)
                } else {
                    helper.setText(R.id.tv_title_swiperbar, "")
                }
            }

            override fun onPageScrollStateChanged(i: Int) {}
        }
        // The listener is registered first so the same code can fill in the initial title just
        // below.
        viewPager.setOnPageChangeListener(pageChangeListener)

        //第1次设置标题
        if ("y" == isShowTitle) {
            helper.setGone(R.id.tv_title_swiperbar, true)
            // ViewPager does not report its starting page as selected, so page 0's title is filled
            // in by calling the listener directly.
            pageChangeListener.onPageSelected(0)
        } else {
            helper.setGone(R.id.tv_title_swiperbar, false)
        }
        val size = itemBeans.size
        // Two or more pages get dots and boundary looping. A single page shows its own title, and
        // an empty list shows an empty title.
        if (size > 1) {
            //有多个,使用CircleIndicator,显示小圆点
            helper.setGone(R.id.indicator_item_swiperbar, true)
            viewPager.setBoundaryLooping(true) //开启边界循环
        } else {
            val title = if (size > 0) {
                itemBeans[0].title
            } else {
                ""
            }
            // The text is set whatever isShowTitle says, because visibility was already decided
            // above.
            helper.setText(R.id.tv_title_swiperbar, title)
            //不显示CircleIndicator
            helper.setGone(R.id.indicator_item_swiperbar, false)
            viewPager.setBoundaryLooping(false)
        }
        val adapter: PagerAdapter = object : PagerAdapter() {
            override fun getCount(): Int {
                // size is captured at bind time, so the adapter does not follow later changes to
                // itemBeans.
                return size
            }
            override fun isViewFromObject(view: View, o: Any): Boolean {
                // Each page's ImageView is itself the key object returned from instantiateItem.
                return view === o
            }
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(mContext)
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                imageView.setOnClickListener { view: View? ->
                    if (size > position) {
                        val any = itemBeans.get(position)
                        val zt = any as NewsSpecialChildLisEntity
                        val id = zt.id
                        if (TextUtils.isEmpty(id)) {
                            return@setOnClickListener
                        }
                        RouterUtils.r(zt)
                    }
                }
                if (itemBeans.size > 0 && size > position) {
                    val item = itemBeans.get(position)
                    GlideHelper.k(mContext, item.picture, R.drawable.placehold16_5, imageView)
                }
                container.addView(imageView)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // The removed view is the same ImageView that instantiateItem added and returned.
                container.removeView(`object` as View)
            }
        }
        viewPager.adapter = adapter
        val indicator_item_swiperbar = helper.getView<CircleIndicator>(R.id.indicator_item_swiperbar)
        indicator_item_swiperbar.setViewPager(viewPager)
    }

}

/*
 * Binds a special-list row that holds an auto-scrolling banner ViewPager, whose pages come from
 * the item's itemBeans. The pager's height is tied to the screen width. The provider registers
 * view type 34 with the item_news_big_auto_lb_pic layout.
 */
package com.calbedor.bj.zxs.item.speciallist;

import android.app.Activity;
import android.view.ViewGroup;

import com.api.entity.NewsSpecialParentListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.adapter.HeadItemAutoViewpagerAdapter;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.view.AutoScrollViewPager;

public class SpecialBigLbPicNewsItemProvider extends SpecialBaseNewsItemProvider {

    private Activity hostActivity;
    public SpecialBigLbPicNewsItemProvider(Activity activity) {
        super(activity);
        hostActivity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsSpecialParentListEntity data, int position) {
        bindBannerPager(helper, (NewsSpecialParentListEntity) data,position);
    }

    public void bindBannerPager(BaseViewHolder helper, NewsSpecialParentListEntity item, int position) {
        AutoScrollViewPager viewPager = helper.getView(R.id.viewpager);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is half of the screen width minus 24 dp. For example, a 1080 px screen at
        // density 3 gives (1080 - 72) / 2 = 504 px.
        layoutParams.height = (ScreenUtil.getScreenWidth() - UIUtils.dp2px(activity,24.0F)) / 2;
        viewPager.setLayoutParams(layoutParams);
        // The page margin is 10 px, not scaled by density, and up to three pages on each side are
        // kept alive. A new adapter is set on every bind, replacing the recycled row's pages.
        viewPager.setPageMargin(10);
        viewPager.setOffscreenPageLimit(3);
        viewPager.startAutoScroll();
        viewPager.setInterval(5000);
        viewPager.setAdapter(new HeadItemAutoViewpagerAdapter(hostActivity, item.getItemBeans(), 1.00F));
        // Hides this row's divider when the next row is a specialHead.
        updateSpecialHeadVisibility(helper,position,R.id.divider);
    }

    @Override
    public int viewType() {
        return 34;
    }

    @Override
    public int layout() {
        return R.layout.item_news_big_auto_lb_pic;
    }
}

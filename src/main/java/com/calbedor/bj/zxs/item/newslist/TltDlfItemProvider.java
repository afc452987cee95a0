/*
 * Binds a list row that shows a swipeable banner of pictures, one page per entry in the row
 * entity's dlf list. bindDlfItem sizes the pager to the full screen width, with a height taken
 * from a ratio. It builds a PagerAdapter whose pages are ImageViews loaded from each entry's
 * picture, and wires a page listener that copies the selected entry's title into the row's title
 * view. Looping and the dot indicator are switched on only when there are two or more entries, and
 * tapping a page routes to that entry through RouterUtils.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.api.entity.NewsListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.view.CircleIndicator;
import com.calbedor.bj.zxs.view.LoopViewPager;

public class TltDlfItemProvider extends BaseNewsItemProvider {
    @Override
    public int layout() {
        return R.layout.item_tlt_dlf;
    }

    @Override
    public int viewType() {
        // The value 30 differs from the view types 3, 25 and 28 returned by the other providers
        // shown here.
        return 30;
    }

    public TltDlfItemProvider(Activity activity) {
        super(activity);
    }

    @Override
    public void convert(BaseViewHolder holder, NewsListEntity o, int position) {
        bindDlfItem(holder, (NewsListEntity) o, position);
    }

    public void bindDlfItem(BaseViewHolder holder, NewsListEntity entity, int position) {
        LoopViewPager viewPager = holder.getView(R.id.mLoopViewPager);
        String dlfRatio = entity.getDlfRatio();
        // Here the ratio is height over width, because the width is multiplied by it.
        float ratio;
        if (StringUtil.isEmpty(dlfRatio)) {
            // With no ratio on the entity the default is 160/512 = 0.3125, so a 1080 px wide
            // screen gives a banner 337 px high after the int cast.
            ratio = 160f / 512f;
        } else {
            // A non-empty value is parsed as it stands: "0.5" on a 1080 px screen gives 540 px.
            ratio = Float.parseFloat(dlfRatio);
        }
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth();
        layoutParams.height = (int) (layoutParams.width * ratio);
        viewPager.setLayoutParams(layoutParams);

        final ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                NBSActionInstrumentation.onPageSelectedEnter(i, this);
                // An empty list, or a page index at or past the list end, leaves the title as it
                // was; the exit call still runs before returning, so the instrumentation enter and
                // exit stay paired.
                if (entity.getDlfList() == null || entity.getDlfList().size() == 0 || i >= entity.getDlfList().size()) {
                    NBSActionInstrumentation.onPageSelectedExit();
                    return;
                }
                NewsListEntity listEntity = entity.getDlfList().get(i);
                holder.setText(R.id.title, listEntity.getTitle());
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        };
        PagerAdapter adapter;
        // Only the exact string "yes" shows the title and its bottom background; null or any other
        // value hides both.
        int showDlfNewsTitle = "yes".equals(entity.getShowDlfNewsTitle()) ? View.VISIBLE : View.GONE;
        // In this holder a true flag shows the view and false sets it GONE.
        holder.setGone(R.id.title, showDlfNewsTitle == View.VISIBLE);
        holder.setGone(R.id.bottomBg, showDlfNewsTitle == View.VISIBLE);
        viewPager.setOnPageChangeListener(listener);
        // The page count is fixed here at bind time; the adapter and the page click handler below
        // both use this captured size.
        final int size = entity.getDlfList() == null ? 0 : entity.getDlfList().size();
        // A single entry gets no dots and no wrap-around, so the banner stays on its only page.
        if (size > 1) {
            //显示导航点
            holder.setGone(R.id.indicator, true);
            viewPager.setBoundaryLooping(true);
        } else {
            holder.setGone(R.id.indicator, false);
            viewPager.setBoundaryLooping(false);
        }
        // Shows the bottom divider only when another row follows this one in mData.
        if (mData.size() > position + 1) {
            holder.setGone(R.id.btmDivider, true);
        } else {
            holder.setGone(R.id.btmDivider, false);
        }
        adapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return size;
            }

            // 1.创建条目
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inside the adapter, position is the page index, not the row position passed to
                // bindDlfItem, which it shadows.
                ImageView imageView = new ImageView(activity);
                // FIT_XY stretches each picture to fill the page whatever its own aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(params);
                imageView.setOnClickListener(view -> onPageClick(entity, size, position, view));
                // The size check keeps get from being called with a page index past the list end.
                if (entity.getDlfList() != null && size > position) {
                    GlideHelper.loadImageNoCache(activity, entity.getDlfList().get(position).getPicture(),
                            R.drawable.placehold16_5, imageView);
                }

                container.addView(imageView);
                return imageView;
            }

            private void onPageClick(NewsListEntity entity, int size, int position, View v) {
                // Same bounds rule as when loading: a null list, or a page index at or past size,
                // ignores the tap.
                if (entity.getDlfList() == null || size <= position) {
                    return;
                }
                NewsListEntity listEntity = entity.getDlfList().get(position);
                RouterUtils.openNewsList(activity, listEntity);
            }

            // 2.删除条目
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check matches a page to its view.
                return view == object;
            }
        };
        viewPager.setAdapter(adapter);
        // Called by hand so the title shows the first entry's title right after binding, before
        // any swipe fires the listener.
        listener.onPageSelected(0);
        viewPager.setCurrentItem(0);
        CircleIndicator indicator = holder.getView(R.id.indicator);
        indicator.setViewPager(viewPager);
        // This runs last, after the mData check above has already set btmDivider.
        updateDividerVisibility(holder, entity, position, R.id.btmDivider);
    }

}

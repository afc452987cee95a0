/*
 * Binds a carousel row: a background image behind a looping pager of pictures taken from the
 * entity's dlf list, a title that follows the selected page, and a dot indicator. The page-change
 * listener and the pager adapter both close over the same entity and its list. The page count is
 * read once per bind. Binding order matters: the listener and adapter are attached first, then the
 * first title is shown by hand. Only after that is the pager moved to page 0 and bound to the
 * indicator.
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
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.view.CircleIndicator;
import com.calbedor.bj.zxs.view.LoopViewPager;

public class SwipeImgWithBgImageNewsItemProvider extends BaseNewsItemProvider {
    public SwipeImgWithBgImageNewsItemProvider(Activity activity, String cname) {
        super(activity, cname);
    }

    @Override
    public int viewType() {
        return 40;
    }

    @Override
    public int layout() {
        return R.layout.item_swipe_img_with_bg_image;
    }


    @Override
    public void convert(BaseViewHolder helper, NewsListEntity entity, int position) {
        // Every bind replaces the listener and adapter, so a recycled pager never keeps the
        // previous entity's pages.
        LoopViewPager viewPager = helper.getView(R.id.mLoopViewPager);

        GlideHelper.loadUrlImage(activity, entity.getDlfBgImg(),
                (ImageView) helper.getView(R.id.iv_bg));
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the title of the dlf entry at the selected position. A position at or past
                // the list size leaves the current title unchanged.
                if (entity.getDlfList() == null || entity.getDlfList().size() == 0)
                    return;
                if (entity.getDlfList() != null && position < entity.getDlfList().size()) {
                    NewsListEntity entity1 = entity.getDlfList().get(position);
                    helper.setText(R.id.title, entity1.getTitle());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.setOnPageChangeListener(pageChangeListener);

        // The dlf list must be non-null here. The count is fixed for this bind and reused by
        // getCount and the click bounds checks.
        int size = entity.getDlfList().size();
        // setGone(id, true) makes the view visible. Example: three pictures show the indicator and
        // loop at the ends, while a single picture hides it and stops looping.
        if (size > 1) {
            helper.setGone(R.id.indicator, true);
            viewPager.setBoundaryLooping(true);
        } else {
            helper.setGone(R.id.indicator, false);
            viewPager.setBoundaryLooping(false);
        }
        // mData is the list of rows the provider is bound to. Example: with 5 rows, position 3
        // gives 5 > 4 and the divider shows, while position 4 gives 5 > 5 and hides it.
        if (mData.size() > position + 1) {
            //这个代表下面还有节点，那标记线划出来，
            helper.setGone(R.id.btmDivider, true);
        } else {
            helper.setGone(R.id.btmDivider, false);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return size;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are the ImageViews themselves, so the key returned by instantiateItem is
                // compared by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new full-size ImageView is made per page, and each one stretches its picture
                // to fill with FIT_XY.
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // The lambda captures this page's position, so a tap opens the dlf entry shown on
                // that page.
                imageView.setOnClickListener(v -> {
                    if (entity.getDlfList() == null)
                        return;
                    if (size > position) {
                        RouterUtils.openNewsList(activity, entity.getDlfList().get(position));
                    }
                });
                if (entity.getDlfList() != null && size > position) {
                    GlideHelper.loadImageWithPlaceholder(activity, entity.getDlfList().get(position).getPicture(),
                            R.drawable.placehold16_9, imageView);
                }

                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Detaches the page view so the container does not keep pages the pager has
                // dropped.
                container.removeView((View) object);
            }
        });
        // Invoked directly so the first entry's title is shown at bind time, without waiting for a
        // page change event.
        pageChangeListener.onPageSelected(0);
        viewPager.setCurrentItem(0);
        ((CircleIndicator) helper.getView(R.id.indicator)).setViewPager(viewPager);
        updateDividerVisibility(helper,entity,position,R.id.btmDivider);
    }
}

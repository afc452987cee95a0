/*
 * Binds a carousel row: a looping image pager whose height follows the entry's ratio, an optional
 * caption that follows the selected page, and a dot indicator. bindSwipeTopicItem builds a fresh
 * page listener and adapter on every bind. Both capture the entry's item list and its size, so
 * pages, captions and click targets all index the same list. Looping and the indicator are turned
 * on only when there are two or more items; with one or none, the caption text is set directly
 * instead.
 */
package com.calbedor.bj.zxs.item.speciallist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.api.entity.NewsSpecialChildLisEntity;
import com.api.entity.NewsSpecialParentListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.view.CircleIndicator;
import com.calbedor.bj.zxs.view.LoopViewPager;

import java.util.ArrayList;

public class SpecialSwipeTopicNewsItemProvider extends SpecialBaseNewsItemProvider {
    private Activity activity;

    public SpecialSwipeTopicNewsItemProvider(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public int viewType() {
        // Type 10 is the key that ties this provider and its layout to carousel entries.
        return 10;
    }

    @Override
    public int layout() {
        return R.layout.item_special_swiperbar_topic;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsSpecialParentListEntity data, int position) {
        bindSwipeTopicItem(helper, (NewsSpecialParentListEntity) data, position);
    }

    public void bindSwipeTopicItem(BaseViewHolder holder, NewsSpecialParentListEntity entity, int position) {

        String isShowTitle = entity.getIsShowTitle();

        // The ratio arrives as a string and must parse as a float; it is the height divided by the
        // width.
        float ratio = Float.parseFloat(entity.getRatio());

        LoopViewPager viewPager = holder.getView(R.id.vp_item_swiperbar);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.width = (int) ScreenUtil.getSwiperWidth();
        // Height follows width through the ratio: a width of 1080 with ratio 0.5 gives 540, and
        // the cast truncates any fraction.
        layoutParams.height = (int) (layoutParams.width * ratio);
        viewPager.setLayoutParams(layoutParams);
        final ArrayList<NewsSpecialChildLisEntity> items = entity.getItemBeans();

        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // If the list is missing or the page index lies past its end, the caption is
                // cleared instead.
                if (items != null && items.size() > position) {
                    holder.setText(R.id.tv_title_swiperbar, items.get(position).getTitle());
                } else {
                    holder.setText(R.id.tv_title_swiperbar, "");
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };

        viewPager.setOnPageChangeListener(pageChangeListener);

        //显示标题则显示文字，并且跟随轮播变化内容
        if ("y".equals(isShowTitle)) {
            holder.setGone(R.id.tv_title_swiperbar, true);
            // ViewPager does not report its starting page through the listener, so the caption for
            // item 0 is filled by calling the listener directly.
            pageChangeListener.onPageSelected(0);
        } else {
            holder.setGone(R.id.tv_title_swiperbar, false);
        }

        //如果数量为1，不滑动，不循环，不显示指示器、并且添加文字 数量小于1，不显示文字
        final int size = items.size();
        // The captured size drives looping, the indicator, the adapter's page count and the click
        // bounds check alike.
        if (size > 1) {
            holder.setGone(R.id.indicator_item_swiperbar, true);
            viewPager.setBoundaryLooping(true);
        } else {
            // With a single item the caption holds that item's title, since no page change will
            // ever set it; with no items it is cleared. Whether the caption is visible still
            // depends on isShowTitle above.
            if (size > 0) {
                holder.setText(R.id.tv_title_swiperbar, items.get(0).getTitle());
            } else {
                holder.setText(R.id.tv_title_swiperbar, "");
            }

            holder.setGone(R.id.indicator_item_swiperbar, false);
            viewPager.setBoundaryLooping(false);
        }

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is the size captured for this bind, which is why a new adapter is
                // built each time the row is bound.
                return size;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Each page is a new ImageView that fills the pager and is stretched with FIT_XY,
                // so the whole picture shows without cropping.
                ImageView imageView = new ImageView(activity);
                //照传递多拉伸，避免被裁切，
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(new ViewGroup.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                //点击跳转
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // position is fixed when the page is created, and the check keeps a click
                        // from indexing past the list.
                        if (size > position) {
                            RouterUtils.openEntity(items.get(position));
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                // A picture is loaded only for positions inside the list; any other page keeps an
                // empty view.
                if (items.size() > 0 && size > position) {
                    //加载图片 图片链接
                    GlideHelper.loadImageWithPlaceholder(activity, items.get(position).getPicture(), R.drawable.placehold16_5, imageView);
                }

                // The same view is added to the container and returned as the page key, which
                // isViewFromObject compares by identity and destroyItem removes.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });

        CircleIndicator indicator = holder.getView(R.id.indicator_item_swiperbar);
        indicator.setViewPager(viewPager);
        updateSpecialHeadVisibility(holder, position, R.id.view_divider);
    }
}

/*
 * Binds a carousel row: a ViewPager of pictures from the entity, an optional caption that follows
 * the selected page, and a "more" area that opens a sub-channel list. A new OnePicBannerAdapter is
 * built on every bind. The page listener is attached before setAdapter and setCurrentItem, so the
 * jump to the middle position can already fill the caption. The channel field, set at
 * construction, decides what the "more" tap opens.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.api.entity.NewsListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.activity.MoreNewsListActivity;
import com.calbedor.bj.zxs.adapter.OnePicBannerAdapter;
import com.calbedor.bj.zxs.view.OnePicPagerTransformer;

public class OnePicSwiperItemProvider extends BaseNewsItemProvider {
    /**
     * Supplied separately from channelName, and used only to choose the "more" target.
     */
    private String channel;


    public OnePicSwiperItemProvider(Activity activity, String channelName, String channel) {
        super(activity, channelName);
        this.channel = channel;

    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity data, int position) {
        bindItem(helper, (NewsListEntity) data, position);
    }

    public void bindItem(BaseViewHolder helper, NewsListEntity entity, int position) {
        String isShowTitle = entity.getIsShowTitle();
        ViewPager viewPager = helper.getView(R.id.vp_item_swiperbar);
        helper.getView(R.id.rl_more_item_swiperbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Only "chuangyi" and "dxw" open a list. Any other channel makes the tap do
                // nothing apart from instrumentation.
                if ("chuangyi".equals(channel)) {
                    MoreNewsListActivity.startWithChannel(activity
                            , "subChannel", "壹图", "壹圖", "chuangyi-yt");
                } else if ("dxw".equals(channel)) {
                    MoreNewsListActivity.startWithChannel(activity
                            , "subChannel", "新漫评", "新漫評", "dxw-xmp");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Keeps three pages on each side of the current one attached, instead of rebuilding them
        // on each swipe.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(true, OnePicPagerTransformer
                .newBuilder()
                .addAnimationTypes(new int[]{99})
                .setMaxShowPage(3)
                .setYOffset(50)
                .setScaleDistance(70)
                .attachTo(viewPager));
        // Rebuilt each bind from the current entity, so a recycled row never shows another
        // entity's pictures.
        OnePicBannerAdapter adapter = new OnePicBannerAdapter(entity, activity);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                NBSActionInstrumentation.onPageSelectedEnter(pos, this);
                // The adapter position is mapped to an index into dlfList. A null list or an index
                // past its end leaves the caption empty instead of throwing.
                int realPos = adapter.getRealPosition(pos);
                if (entity.getDlfList() != null && entity.getDlfList().size() > realPos) {
                    helper.setText(R.id.tv_title_swiperbar, entity.getDlfList().get(realPos).getTitle());
                } else {
                    helper.setText(R.id.tv_title_swiperbar, "");
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The caption is visible only when isShowTitle is exactly "y". Any other value, including
        // null, hides it.
        if ("y".equals(isShowTitle)) {
            helper.setGone(R.id.tv_title_swiperbar, true);
        } else {
            helper.setGone(R.id.tv_title_swiperbar, false);
        }
        viewPager.setAdapter(adapter);
        // Starts at the adapter's middle position instead of 0.
        viewPager.setCurrentItem(adapter.getMiddlePosition());
        updateDividerVisibility(helper, entity, position, R.id.view_divider);

    }

    @Override
    public int viewType() {
        // The number that ties entities to this carousel provider.
        return 27;
    }

    @Override
    public int layout() {
        return R.layout.item_swiperbar_1vs1;
    }
}

/*
 * Binds a hot-topic carousel: a LoopViewPager of picture pages built from the item's dlfList,
 * sized by dlfRatio, with a CircleIndicator and an optional caption. For the rdzb classify, each
 * page is an inflated live card with a status badge and a time, the caption follows the selected
 * page, and taps open LiveActivity. For other values, each page is a plain image and taps open
 * NewsZTActivity. The pager adapter, the listener and the page views all capture this bind's list
 * and its size.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.api.entity.NewsListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.view.CircleIndicator;
import com.calbedor.bj.zxs.view.LoopViewPager;

import java.util.List;

public class HotTopicNewsItemProvider extends BaseNewsItemProvider {
    public HotTopicNewsItemProvider(Activity activity, String type) {
        super(activity, type);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity item, int position) {
        bindHotTopicItem(helper, (NewsListEntity) item, position);
    }

    @Override
    public int viewType() {
        return 9;
    }

    @Override
    public int layout() {
        return R.layout.item_hot_topic;
    }

    public void bindHotTopicItem(BaseViewHolder helper, NewsListEntity entity, int position) {
        // A null or empty list hides the style mark, pager, title and indicator before returning,
        // so a recycled holder shows nothing from an earlier bind.
        if (entity.getDlfList() == null || entity.getDlfList().size() == 0){
            helper.setGone(R.id.iv_item_hot_style, false);
            helper.setGone(R.id.vp_item_hot_topic, false);
            helper.setGone(R.id.tv_title_hot_live, false);
            helper.setGone(R.id.indicator_item_hot_topic, false);
            return;
        }
        // Re-shows the pager and indicator that an empty bind may have hidden; the caption is
        // decided below by classify.
        helper.setGone(R.id.vp_item_hot_topic, true);
        helper.setGone(R.id.indicator_item_hot_topic, true);
        List<NewsListEntity> dlfList = entity.getDlfList();
        // dlfRatio must parse as a float, and Float.parseFloat throws for null or non-numeric
        // text. It is height over width: 0.5 with a 1080-pixel display width gives 540.
        float ratio = Float.parseFloat(entity.getDlfRatio());
        //绑定控件
        LoopViewPager topicViewPager = helper.getView(R.id.vp_item_hot_topic);
        ViewGroup.LayoutParams params = topicViewPager.getLayoutParams();
        params.width = ScreenUtil.getDisplayWidth();
        params.height = (int) (params.width * ratio);
        topicViewPager.setLayoutParams(params);
        // This captured count bounds the indexes used by the callbacks below.
        int count = entity.getDlfList().size();
        ImageView styleImg = helper.getView(R.id.iv_item_hot_style);
        setLogoImage(styleImg, entity.getTitleStyle());
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // A position at or past count clears the caption instead of reading past the list.
                if (count > position){
                    helper.setText(R.id.tv_title_hot_live, entity.getDlfList().get(position).getTitle());
                }else {
                    helper.setText(R.id.tv_title_hot_live, "");
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        };
        topicViewPager.setOnPageChangeListener(listener);
        // Only rdzb rows show the caption, and onPageSelected(0) is called directly so the caption
        // holds the first entry's title before any page change.
        if ("rdzb".equals(entity.getClassify())) {
            helper.setGone(R.id.tv_title_hot_live, true);
            listener.onPageSelected(0);
        } else {
            helper.setGone(R.id.tv_title_hot_live, false);
        }
        topicViewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                // Returns the captured size, matching the count used by the position guards.
                return count;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                NewsListEntity newsListEntity = dlfList.get(position);
                if ("rdzb".equals(entity.getClassify())) {
                    // Each live page is inflated without a parent; its image is then sized to the
                    // same display width and ratio as the pager.
                    ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(activity).inflate(R.layout.layout_item_hot_live, null);
                    ImageView imageView = layout.findViewById(R.id.iv_item_hot_live);
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = ScreenUtil.getDisplayWidth();
                    layoutParams.height = (int) (layoutParams.width * ratio);
                    imageView.setLayoutParams(layoutParams);
                    ImageView logoImage = layout.findViewById(R.id.iv_logo_hot_live);
                    TextView tvTime = layout.findViewById(R.id.tv_time_hot_live);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(view, this);
                            if (count > position) {
                                Intent intent = new Intent(activity, LiveActivity.class);
                                intent.putExtra("id", newsListEntity.getId());
                                intent.putExtra("picture", newsListEntity.getPicture());
                                intent.putExtra("title", newsListEntity.getTitle());
                                // The publish time comes from the outer group item, while id,
                                // picture, title and live status come from the page's own entry.
                                intent.putExtra("pubtime", entity.getPubtime());
                                intent.putExtra("source", "");
                                intent.putExtra("live_status", newsListEntity.getLiveStatus());
                                intent.putExtra("classify", "zb");
                                activity.startActivity(intent);
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    if (count > position) {
                        GlideHelper.loadImageWithPlaceholder(activity, newsListEntity.getPicture(), R.drawable.placehold16_5, imageView);
                    }
                    // Status picks the badge. Review and preview use a different drawable when
                    // AppApplication.language is not the default, live has a single drawable, and
                    // any other status leaves the inflated layout's badge as it is.
                    String status = newsListEntity.getStatus();
                    if (!TextUtils.isEmpty(status)) {
                        if (AppConstant.LIVE_STATUS_REVIEW.equals(status)) {
                            logoImage.setImageDrawable(AppConstant.LANGUAGE_DEFAULT.equals(AppApplication.language) ?
                                    activity.getResources().getDrawable(R.drawable.huigu) : activity.getResources().getDrawable(R.drawable.huigu_f));  //回顾
                        } else if (AppConstant.LIVE_STATUS_LIVE.equals(status)) {
                            logoImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.zhibo));    //直播
                        } else if (AppConstant.LIVE_STATUS_PREVIEW.equals(status)) {
                            logoImage.setImageDrawable(AppConstant.LANGUAGE_DEFAULT.equals(AppApplication.language) ?
                                    activity.getResources().getDrawable(R.drawable.yugao) : activity.getResources().getDrawable(R.drawable.yugao_f)); //预告
                        }
                    }
                    String liveTime = newsListEntity.getDate();
                    if (!TextUtils.isEmpty(liveTime)) {
                        // The time text is set only when the entry has a date, and is formatted by
                        // TimeUtil.formatDateOrTime.
                        tvTime.setText(TimeUtil.formatDateOrTime(liveTime));
                    }
                    // The page view itself is returned as the key object, which isViewFromObject
                    // and destroyItem rely on by identity.
                    container.addView(layout);
                    return layout;
                } else {
                    // Non-live pages are bare images stretched with FIT_XY to the display width
                    // and a height of that width times the ratio.
                    ImageView imageView = new ImageView(activity);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtil.getDisplayWidth(), (int) (ScreenUtil.getDisplayWidth() * ratio));
                    imageView.setLayoutParams(layoutParams);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(view, this);
                            if (count > position) {
                                Intent intent = new Intent(activity, NewsZTActivity.class);
                                intent.putExtra("id",newsListEntity.getId());
                                // The topic opens with the page entry's id but the group item's
                                // title.
                                intent.putExtra("title",entity.getTitle());
                                activity.startActivity(intent);
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    if (count > position) {
                        GlideHelper.loadUrlImage(activity,dlfList.get(position).getPicture(),imageView);
                    }
                    container.addView(imageView);
                    return imageView;
                }
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem returned as the key object.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
        });
        CircleIndicator indicator = helper.getView(R.id.indicator_item_hot_topic);
        indicator.setViewPager(topicViewPager);
        // Taps on the more view reach the list adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_more_item_hot_topic);
        updateDividerVisibility(helper, entity, position, R.id.view_divider);
    }
}

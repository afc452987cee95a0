/*
 * Binds the carousel row of a topic. bindSwipeTopicItem builds a LoopViewPager over the entity's
 * dlf list with one full-width image page per child, plus a title line showing the selected
 * child's title, live badge and coloured label. A page-change listener and a new PagerAdapter are
 * created on each bind and both capture that entity, so the pager, indicator and title read the
 * same list. A "more" link, shown when a link type is set, routes to a topic, search, channel or
 * scrolling-topic screen.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.api.entity.NewsListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.news.NewsSearchActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTScrollActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.fragment.news.NewsFragment;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.BitmapUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.view.CircleIndicator;
import com.calbedor.bj.zxs.view.LoopViewPager;
import com.calbedor.bj.zxs.view.MyImageSpan;
import com.calbedor.bj.zxs.view.RoundBackgroundColorSpan;
import com.calbedor.bj.zxs.view.TextDrawable;

public class SwipeTopicNewsItemProvider extends BaseNewsItemProvider {
    public SwipeTopicNewsItemProvider(Activity activity, String channelName) {
        super(activity, channelName);
    }


    @Override
    public void convert(final BaseViewHolder helper, NewsListEntity data, int position) {

        bindSwipeTopicItem(helper, (NewsListEntity) data, position);

    }

    @Override
    public int viewType() {

        // Row type key for the adapter; it differs from the 0, 1 and 2 used by the other providers
        // in this package.
        return 10;
    }

    @Override
    public int layout() {
        //返回你xml布局
        return R.layout.item_swiperbar_topic;
    }

    /**
     * 滚动图的专题
     *
     * @param entity 专题对应的数据源
     */
    public void bindSwipeTopicItem(final BaseViewHolder helper, final NewsListEntity entity, int i) {
        // With no dlf list the pager, title, badge, indicator and more link are hidden before
        // returning, so a recycled holder shows nothing from an earlier bind.
        if (entity.getDlfList() == null) {
            helper.setGone(R.id.vp_item_swiperbar, false);
            helper.setGone(R.id.tv_title_swiperbar, false);
            helper.setGone(R.id.liveStatus, false);
            helper.setGone(R.id.indicator_item_swiperbar, false);
            helper.setGone(R.id.more, false);
            return;
        }
        helper.setGone(R.id.vp_item_swiperbar, true);

        final String isShowTitle = entity.getIsShowTitle();
        final String dlfRatio = entity.getDlfRatio();

        final LoopViewPager loopViewPager = helper.getView(R.id.vp_item_swiperbar);
        // An empty ratio leaves the pager's current size alone. Otherwise the height is the screen
        // width times the ratio, e.g. a width of 1080 and a ratio of "0.3125" give 337 after the
        // int cast. A non-numeric ratio throws NumberFormatException.
        if (!StringUtil.isEmpty(dlfRatio)) {
            float showRatio = Float.parseFloat(dlfRatio);


            ViewGroup.LayoutParams lp = loopViewPager.getLayoutParams();
            lp.width = ScreenUtil.getScreenWidth();
            lp.height = (int) (lp.width * showRatio);
            loopViewPager.setLayoutParams(lp);
        }

        // The listener is created anew on each bind, so it reads the current entity and writes to
        // this holder's title and badge views.
        final ViewPager.OnPageChangeListener vpListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Skips positions past the end of the list, including every position when the list
                // is empty.
                if (entity.getDlfList().size() > i) {
                    NewsListEntity childEntity = (NewsListEntity) entity.getDlfList().get(i);

                    // An empty child title blanks the text but leaves the live badge as the
                    // previous page set it.
                    if (StringUtil.isEmpty(childEntity.getTitle())) {
                        helper.setText(R.id.tv_title_swiperbar, "");
                    } else {

                        // 在这里处理 直播标识
                        if (!StringUtil.isEmpty(childEntity.getLiveStatus())) {
                            String liveStatus = childEntity.getLiveStatus();
                            if (StringUtil.isEmpty(liveStatus)) {
                                helper.setGone(R.id.liveStatus, false);
                            } else {
                                helper.setGone(R.id.liveStatus, true);

                                // The badge drawable is chosen by status, ignoring case. Preview
                                // and review each have a second drawable, used when the app font
                                // is not the simplified one.
                                int resliveId = -1;
                                if (AppConstant.LIVE_STATUS_PREVIEW.equalsIgnoreCase(liveStatus)) {
                                    //预告
                                    resliveId = AppApplication.textFont.equals(AppConstant.FONT_SIMPLIFIED) ? R.drawable.yugao : R.drawable.yugao_f;
                                } else if (AppConstant.LIVE_STATUS_LIVE.equalsIgnoreCase(liveStatus)) {
                                    //直播
                                    resliveId = R.drawable.zhibo;
                                } else if (AppConstant.LIVE_STATUS_REVIEW.equalsIgnoreCase(liveStatus)) {
                                    resliveId = AppApplication.textFont.equals(AppConstant.FONT_SIMPLIFIED) ? R.drawable.huigu : R.drawable.huigu_f;
                                }

                                helper.setImageResource(R.id.liveStatus, resliveId);
                            }
                        } else {
                            helper.setGone(R.id.liveStatus, false);
                        }


                        if (StringUtil.isEmpty(childEntity.getTitleLogo())) {
                            //没有角标
                            helper.setText(R.id.tv_title_swiperbar, childEntity.getTitle());
                        } else {
                            // titleLogo holds the label text and a colour name joined by an
                            // underscore, e.g. "Hot_灰色" gives the text "Hot" in the gray colours.
                            // A value with no underscore falls back to the plain title, and any
                            // colour name other than gray uses the red pair.
                            String[] titleArray = childEntity.getTitleLogo().split("_");
                            if (titleArray.length > 1) {
                                //有角标，且角标不为空
                                String logoTxt = titleArray[0];
                                String type = titleArray[1];

                                SpannableString textString = new SpannableString(logoTxt);
                                RoundBackgroundColorSpan textSpan;
                                if (type.equals("红色")) {//红色
                                    textSpan = new RoundBackgroundColorSpan(Color.parseColor("#FFDDDC"), Color.parseColor("#D8413A"));
                                } else if (type.equals("灰色")) {
                                    textSpan = new RoundBackgroundColorSpan(Color.parseColor("#A8A9AB"), Color.parseColor("#FFFFFF"));
                                } else {
                                    //默认
                                    textSpan = new RoundBackgroundColorSpan(Color.parseColor("#FFDDDC"), Color.parseColor("#D8413A"));
                                }
                                textString.setSpan(textSpan, 0, logoTxt.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                //设置角标的字体大小
                                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
                                textString.setSpan(ass, 0, logoTxt.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                                // The styled label is drawn into a TextDrawable and turned into a
                                // bitmap so it can sit inline in the title as an image span.
                                TextDrawable textDrawable = new TextDrawable(activity);
                                textDrawable.setText(textString);

                                MyImageSpan myImageSpan = new MyImageSpan(activity,
                                        BitmapUtil.drawableToBitmap(textDrawable));
                                // The title gets a prefix of two spaces. The image span replaces
                                // only the first of them, and the second stays as a gap before the
                                // title text.
                                SpannableString spanlogoString = new SpannableString("  " + childEntity.getTitle());
                                //将图片设置给最开始的占位符
                                spanlogoString.setSpan(myImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);


                                helper.setText(R.id.tv_title_swiperbar, spanlogoString);

                            } else {
                                //角标为空不设置
                                helper.setText(R.id.tv_title_swiperbar, childEntity.getTitle());
                            }
                        }

                    }
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };

        loopViewPager.setOnPageChangeListener(vpListener);

        // Only the exact value "y" shows the title line; null or any other value hides it.
        if ("y".equals(isShowTitle)) {
            helper.setGone(R.id.tv_title_swiperbar, true);
        } else {
            helper.setGone(R.id.tv_title_swiperbar, false);
        }

        final int size = entity.getDlfList().size();
        // A single page has nothing to cycle through, so the indicator is hidden and boundary
        // looping is turned off. Two or more pages enable both.
        if (size > 1) {
            helper.setGone(R.id.indicator_item_swiperbar, true);
            loopViewPager.setBoundaryLooping(true);
        } else {
            helper.setGone(R.id.indicator_item_swiperbar, false);
            loopViewPager.setBoundaryLooping(false);
        }


        // The page count is fixed at the list size captured above. Each page is a new ImageView
        // that fills the pager and stretches its picture with FIT_XY.
        PagerAdapter loopAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return size;
            }

            @Override
            public Object instantiateItem(ViewGroup viewPager, final int i) {
                ImageView imageView = new ImageView(activity);


                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A tap routes through RouterUtils with the parent entity and the page
                        // index, not with the child entity.
                        if (size > i) { //点击跳转正文

                            RouterUtils.openDlfItem(entity,i);

                        }


                    }
                });

                if (size > i) {
                    GlideHelper.loadImageWithPlaceholder(activity, ((NewsListEntity) entity.getDlfList().get(i)).getPicture(), R.drawable.placehold16_5, imageView);
                }
                viewPager.addView(imageView);
                return imageView;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is identified by its ImageView, which instantiateItem returns and
                // destroyItem removes from the container.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }


        };

        loopViewPager.setAdapter(loopAdapter);
        // Called directly so that page 0's title and badge are filled even if the pager reports no
        // selection for the page it already shows.
        vpListener.onPageSelected(0);
        loopViewPager.setCurrentItem(0);

        CircleIndicator circleIndicator = helper.getView(R.id.indicator_item_swiperbar);
        circleIndicator.setViewPager(loopViewPager);
        updateDividerVisibility(helper,entity,i,R.id.view_divider);

        TextView more = helper.getView(R.id.more);
        // The link shows when a link type is set and isShowMore is anything other than "no",
        // including null.
        if (!StringUtil.isEmpty(entity.getDlfLinkType()) && !"no".equals(entity.getIsShowMore())) {
            more.setVisibility(View.VISIBLE);
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Link types other than the four cases fall through the switch and do nothing.
                    switch (entity.getDlfLinkType()) {
                        case "specialtopic":
                            Intent intent = new Intent(activity, NewsZTActivity.class);
                            intent.putExtra("id", entity.getDlfLinkTopic());
                            activity.startActivity(intent);
                            break;
                        case "search":
                            Intent intent2 = new Intent(activity, NewsSearchActivity.class);
                            intent2.putExtra("searchword", entity.getDlfLinkSearch());
                            activity.startActivity(intent2);
                            break;
                        case "channel":
                            // Channel links act only inside MainActivity. The value "sp" in
                            // dlfLinkSearch switches to tab 1, and any other value passes
                            // dlfLinkChannel to the NewsFragment instances.
                            if (activity instanceof MainActivity) {
                                //dlfLinkSearch 值为 'sp' 时切换 tab
                                if("sp".equals(entity.getDlfLinkSearch())){
                                    ((MainActivity)activity).selectTab(1);
                                }else{
                                    //跳转到对应频道
                                    ((MainActivity) activity).notifyFragmentsOfType(NewsFragment.class, entity.getDlfLinkChannel());
                                }

                            }
                            break;
                        case "rlzt":

                            Intent intent4 = new Intent(activity, NewsZTScrollActivity.class);
                            intent4.putExtra("id", entity.getDlfLinkHotNewsTopic());
                            activity.startActivity(intent4);

                            break;
                    }

                }
            });
        } else {
            more.setVisibility(View.GONE);

        }
    }
}

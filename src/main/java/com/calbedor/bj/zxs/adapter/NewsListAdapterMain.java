/*
 * Shows a mixed news list in which each entity's own item type picks the item provider that draws
 * its row; all providers share one Activity and one channel string. Each constructor sets the
 * fields first and then calls finishInitialize, so the providers created in registerItemProvider
 * get those values. Whenever a plain article row comes on screen, onViewAttachedToWindow decides
 * whether its read-aloud icon is hidden, shown still, or replaced by a running animation. That
 * choice uses the entity's classify and content, the global font setting, the search text, and the
 * speech state held in TextSpeechUtils.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.api.entity.NewsListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.item.newslist.BigLbPicNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.DataDividerItemProvider;
import com.calbedor.bj.zxs.item.newslist.GroupFooterNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.GroupHeaderNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.GroupHorizontalNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.HeadViewpagerNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.HeaderMoreNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.HotTopicNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.LargeAdNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.LargeImgNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.LargePicM4NewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.LargePicM5NewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.LargePicNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.LargeVideoNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.LargeZbNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.LargeZyNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.RightImgNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.SwipeTopicNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.TextNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.ThreeImgNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.TwoImgNewsItemProvider;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TextSpeechUtils;
import com.calbedor.bj.zxs.view.SpeakAnimView;

import java.util.List;

/**
 * 新闻列表的 Adapter
 */
public class NewsListAdapterMain extends MultipleItemRvAdapter<NewsListEntity, BaseViewHolder> {

    /**
     * Activity handed to every registered provider; declared separately from the base class's
     * context.
     */
    private Activity mContext;
    /**
     * Channel passed to every provider and compared with the speaking channel; null when the
     * two-argument constructor is used.
     */
    private String channel;

    /**
     * finishInitialize must stay last: the providers it triggers need mContext and channel already
     * set.
     */
    public NewsListAdapterMain(List<NewsListEntity> data, Activity context, String channel) {
        super(data);
        this.mContext = context;
        this.channel = channel;
        finishInitialize();
    }

    /**
     * Leaves channel null. The speak check then fails for every row, because
     * TextUtils.isEmpty(null) is true, so these rows never show speech icons.
     */
    public NewsListAdapterMain(List<NewsListEntity> data, Activity context) {
        super(data);
        this.mContext = context;
        finishInitialize();
    }

    /**
     * 文本新闻
     */
    public final static int TYPE_TEXT = 0;
    /**
     * 右图新闻
     */
    public final static int TYPE_RIGHT_IMAGE = 1;
    /**
     * 三图新闻
     */
    public final static int TYPE_THREE_IMAGE = 2;
    /**
     * 两图
     */
    public final static int TYPE_TWO_IMAGES = 3;
    /**
     * 大图新闻
     */
    public final static int TYPE_LARGE_IMAGE = 4;
    /**
     * Values from here on have no doc comment. Like the ones above, they are compared with
     * NewsListEntity.getItemType(), because getViewType passes that value through unchanged.
     */
    public final static int TYPE_LARGE_PIC = 5;
    /**
     * 大图广告
     */
    public final static int TYPE_LARGE_AD = 6;
    /**
     * 大图直播
     */
    public final static int TYPE_LARGE_ZB = 7;
    public final static int TYPE_LARGE_ZY = 8;

    /**
     * 热门话题
     */
    public final static int TYPE_HOT_TOPIC = 9;
    /**
     * 滑动新闻列表
     */
    public final static int TYPE_SWIPERBAR_TOPIC = 10;

    /**
     * Group, divider, placeholder, aspect-ratio, pager and video types; entities must carry
     * exactly these numbers for their rows to match.
     */
    public final static int TYPE_GROUP_HEADER = 11;
    public final static int TYPE_GROUP_FIRST = 12;
    public final static int TYPE_GROUP_FOOTER = 13;
    public final static int TYPE_GROUP_HORIZONTAL = 14;
    public final static int TYPE_DATA_DIVIDER = 15;
    public final static int TYPE_DATA_PLACEHOLD = 16;
    public final static int TYPE_LARGE_PIC_5_2 = 17;
    public final static int TYPE_LARGE_PIC_16_5 = 18;
    public final static int TYPE_VIEWPAGER_HEAD = 19;
    public final static int TYPE_HEADER_MORE_NEWS = 20;
    public final static int TYPE_VIEWPAGER_BIG_LB_PIC = 21;
    public final static int TYPE_LARGE_VIDEO = 22;

    /**
     * The view type comes straight from the entity, so the data source decides the layout and the
     * adapter applies no mapping of its own.
     */
    @Override
    protected int getViewType(NewsListEntity entity) {
        return entity.getItemType();
    }

    /**
     * Registers 21 providers, each built with the same Activity and channel; the multi-type
     * delegate dispatches to them by view type.
     */
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new TextNewsItemProvider(mContext, channel));
        mProviderDelegate.registerProvider(new BigLbPicNewsItemProvider(mContext, channel));
        mProviderDelegate.registerProvider(new DataDividerItemProvider(mContext, channel));
        mProviderDelegate.registerProvider(new GroupFooterNewsItemProvider(mContext, channel));
        mProviderDelegate.registerProvider(new GroupHeaderNewsItemProvider(mContext, channel));
        mProviderDelegate.registerProvider(new GroupHorizontalNewsItemProvider(mContext, channel));
        mProviderDelegate.registerProvider(new HeadViewpagerNewsItemProvider(mContext, channel));
        mProviderDelegate.registerProvider(new HotTopicNewsItemProvider(mContext, channel));
        mProviderDelegate.registerProvider(new LargeAdNewsItemProvider(mContext, channel));
        mProviderDelegate.registerProvider(new LargeImgNewsItemProvider(mContext, channel));
        mProviderDelegate.registerProvider(new LargePicM4NewsItemProvider(mContext, channel));
        mProviderDelegate.registerProvider(new LargePicM5NewsItemProvider(mContext, channel));
        mProviderDelegate.registerProvider(new LargePicNewsItemProvider(mContext, channel));
        mProviderDelegate.registerProvider(new LargeVideoNewsItemProvider(mContext, channel));
        mProviderDelegate.registerProvider(new LargeZyNewsItemProvider(mContext, channel));
        mProviderDelegate.registerProvider(new LargeZbNewsItemProvider(mContext, channel));
        mProviderDelegate.registerProvider(new RightImgNewsItemProvider(mContext, channel));
        mProviderDelegate.registerProvider(new SwipeTopicNewsItemProvider(mContext, channel));
        mProviderDelegate.registerProvider(new ThreeImgNewsItemProvider(mContext, channel));
        mProviderDelegate.registerProvider(new TwoImgNewsItemProvider(mContext, channel));
        mProviderDelegate.registerProvider(new HeaderMoreNewsItemProvider(mContext, channel));
    }

    /**
     * Runs each time a row becomes visible, so a recycled view gets the speech state of its
     * current item and not of its previous one.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Adapter positions count header views and data indices do not. With one header, adapter
        // position 3 maps to data index 2.
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        // A negative result means a header row, or a holder that no longer has a position; neither
        // has a data item.
        if (position < 0) {
            return;
        }
        // Only the text, right-image, three-image, two-image and large-image types carry the speak
        // views; other types are left untouched.
        switch (holder.getItemViewType()) {
            case NewsListAdapterMain.TYPE_TEXT:
            case NewsListAdapterMain.TYPE_RIGHT_IMAGE:
            case NewsListAdapterMain.TYPE_THREE_IMAGE:
            case NewsListAdapterMain.TYPE_TWO_IMAGES:
            case NewsListAdapterMain.TYPE_LARGE_IMAGE:
                NewsListEntity item = getItem(position);
                if (item != null) {
                    boolean isPC = false;
                    boolean isJian = false;
                    boolean isSearch = false;
                    // First condition: the item's classify is "zw" or "zwsp".
                    if ("zw".equals(item.getClassify()) || "zwsp".equals(item.getClassify())) {
                        isPC = true;
                    }
                    // Second condition: the item has content and the global font setting is
                    // "jian".
                    if (!StringUtil.isNull(item.getContent()) && "jian".equals(AppApplication.mTextFont)) {
                        isJian = true;
                    }
                    // Third condition: the item has no search text and the adapter has a channel,
                    // so search-result rows and channel-less lists never qualify.
                    if (TextUtils.isEmpty(item.getSearchTxt()) && !TextUtils.isEmpty(channel)) {
                        isSearch = true;
                    }
                    // All three conditions must hold before any speech indicator appears.
                    if (isPC && isJian && isSearch) {
                        // The animation plays only when this exact item is the one being spoken,
                        // on this channel, and the speech state is 0.
                        if (TextSpeechUtils.getCurrentSpeak().equals(item.getId()) && channel.equals(TextSpeechUtils.getCurrentChannel()) && TextSpeechUtils.getCurrentState() == 0) {
                            // With setGone(id, false) the view is hidden and with true it is
                            // shown: the static logo hides and the animation view appears and
                            // starts.
                            holder.setGone(R.id.iv_logo_speak, false)
                                    .setGone(R.id.speak_anim, true);
                            SpeakAnimView target = holder.getView(R.id.speak_anim);
                            target.start();
                        } else {
                            // Eligible but not currently speaking: show the static logo and hide
                            // the animation.
                            holder.setGone(R.id.iv_logo_speak, true)
                                    .setGone(R.id.speak_anim, false);
                        }
                    } else {
                        // Not eligible: hide both views, so a recycled row shows no speech UI.
                        holder.setGone(R.id.iv_logo_speak, false)
                                .setGone(R.id.speak_anim, false);
                    }
                }
                break;
        }
    }
}

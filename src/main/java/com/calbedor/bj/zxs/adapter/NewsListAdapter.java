package com.calbedor.bj.zxs.adapter;

import android.app.Activity;

import com.api.entity.NewsListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.event.ConcernItemChangeEvent;
import com.calbedor.bj.zxs.event.ViewVisibleEvent;
import com.calbedor.bj.zxs.item.newslist.BigLbPicNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.DataDividerItemProvider;
import com.calbedor.bj.zxs.item.newslist.DlfNoPicNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.GroupFooterNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.GroupHeaderNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.GroupHorizontalNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.GroupHorizontalZWNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.HeadViewpagerNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.HeaderMoreNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.HotTopicNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.HotWorditemProvider;
import com.calbedor.bj.zxs.item.newslist.LargeAdNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.LargeImgNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.LargePicM4NewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.LargePicM5NewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.LargePicNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.LargeVideoNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.LargeZbNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.LargeZyNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.Level0NewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.NewsDetailFooterNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.OnePicSwiperItemProvider;
import com.calbedor.bj.zxs.item.newslist.RightImgNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.ScrollTitleItemProvider;
import com.calbedor.bj.zxs.item.newslist.SmartSubChannelItemProvider;
import com.calbedor.bj.zxs.item.newslist.SwipeTopicNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.TextNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.ThreeImgNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.TltDlfItemProvider;
import com.calbedor.bj.zxs.item.newslist.TwoImgNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.VideoFourTimeItemProvider;
import com.calbedor.bj.zxs.item.newslist.WebViewNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.YTNewsItemProvider;
import com.calbedor.bj.zxs.item.newslist.ZddlfItemProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The news list adapter: each row's view type is NewsListEntity.getItemType() (from classify and
 * showType), bound by the item provider registered for that type. The lists that show it register
 * it with EventBus while they are visible (BaseListFragment, MySubscribeFragment).
 */
public class NewsListAdapter extends MultipleItemRvAdapter<NewsListEntity, BaseViewHolder> {

    private final Activity mActivity;
    /**
     * The list id ("SEARCH_LIST", "ZT_DETAIL", a channel's list id...): the providers' channel name,
     * matched against ViewVisibleEvent.
     */
    private final String listId;
    /**
     * The channel cname, when the list is a channel's list; null otherwise.
     */
    private final String channel;
    /**
     * Set when the list's channel becomes visible again: the next bind of a level-0 row shows the
     * next entry of its dlfList (Level0NewsItemProvider clears it).
     */
    public boolean shouldRotateLevel0;

    public NewsListAdapter(List<NewsListEntity> data, Activity activity, String listId) {
        this(data, activity, listId, null);
    }

    public NewsListAdapter(List<NewsListEntity> data, Activity activity, String listId, String channel) {
        super(data);
        this.mActivity = activity;
        this.listId = listId;
        this.channel = channel;
        finishInitialize();
    }

    @Override
    protected int getViewType(NewsListEntity entity) {
        return entity.getItemType();
    }

    @Override
    public void registerItemProvider() {
        String cname = channel == null ? "" : channel;
        mProviderDelegate.registerProvider(new TextNewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new RightImgNewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new ThreeImgNewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new TwoImgNewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new LargeImgNewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new LargePicNewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new LargeAdNewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new LargeZbNewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new LargeZyNewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new HotTopicNewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new SwipeTopicNewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new GroupHeaderNewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new GroupFooterNewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new GroupHorizontalNewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new DataDividerItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new LargePicM4NewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new LargePicM5NewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new HeadViewpagerNewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new HeaderMoreNewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new BigLbPicNewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new LargeVideoNewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new ZddlfItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new NewsDetailFooterNewsItemProvider(mActivity));
        mProviderDelegate.registerProvider(new VideoFourTimeItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new ScrollTitleItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new OnePicSwiperItemProvider(mActivity, listId, channel));
        mProviderDelegate.registerProvider(new YTNewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new HotWorditemProvider(mActivity));
        mProviderDelegate.registerProvider(new TltDlfItemProvider(mActivity));
        mProviderDelegate.registerProvider(new WebViewNewsItemProvider(mActivity));
        mProviderDelegate.registerProvider(new GroupHorizontalZWNewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new DlfNoPicNewsItemProvider(mActivity, listId));
        mProviderDelegate.registerProvider(new Level0NewsItemProvider(mActivity, this));
        mProviderDelegate.registerProvider(new SmartSubChannelItemProvider(mActivity, cname));
    }

    /**
     * Shows the rows of the list the caller has just refilled.
     */
    public void setListData(List<NewsListEntity> data) {
        setNewData(data);
    }

    /**
     * Shows rows read from the cache until the server's answer replaces them.
     */
    public void setCacheData(List<NewsListEntity> data) {
        setNewData(data);
    }

    /**
     * This list's channel became visible: its level-0 rows move on to their next entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ViewVisibleEvent event) {
        if (listId != null && listId.equals(event.getVisibleChannel())) {
            shouldRotateLevel0 = true;
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getItemType() == 34) {
                    notifyItemChanged(i + getHeaderLayoutCount());
                }
            }
        }
    }

    /**
     * A subscription changed: rows showing a subscribe state are bound again.
     */
    @Subscribe
    public void onEventMainThread(CancelDingYueEvent event) {
        notifyDataSetChanged();
    }

    /**
     * A followed account changed: rows showing a follow state are bound again.
     */
    @Subscribe
    public void onConcernChanged(ConcernItemChangeEvent event) {
        notifyDataSetChanged();
    }
}

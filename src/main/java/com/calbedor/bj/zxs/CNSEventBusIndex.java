/*
 * Maps each subscriber class (activities, fragments, an adapter and a view) to the handler methods
 * it registers with greenrobot EventBus, and hands those lists to the bus in place of scanning
 * classes by reflection. The static block fills one class-keyed map once, when the class is
 * loaded; afterwards only getSubscriberInfo reads it. Each entry names a handler method, its event
 * type and, where given, a thread mode, priority and sticky flag. At register time the bus asks
 * this index for the object's class and then for each superclass it walks up to. For any class
 * this index does not know, it falls back to reflection.
 */
package com.calbedor.bj.zxs;

import com.api.entity.ZaoWanPaperConfigEntity;
import com.calbedor.bj.zxs.activity.ConcernDetailActivity;
import com.calbedor.bj.zxs.activity.EventActivity;
import com.calbedor.bj.zxs.activity.HMActivity;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.MainActivityZD;
import com.calbedor.bj.zxs.activity.MyConcernActivity;
import com.calbedor.bj.zxs.activity.MyDownloadActivity;
import com.calbedor.bj.zxs.activity.SubcribeActivity;
import com.calbedor.bj.zxs.activity.globalshoot.activity.UploadIfomationActivity;
import com.calbedor.bj.zxs.activity.globalshoot.activity.UploadInfomationNewActivity;
import com.calbedor.bj.zxs.activity.globalshoot.entity.SelectMediaData;
import com.calbedor.bj.zxs.activity.news.NewsSearchActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTWebActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.activity.news.newspapers.ZaoWanPaperZtActivity;
import com.calbedor.bj.zxs.activity.user.ChangeLoginTypeActivity;
import com.calbedor.bj.zxs.activity.user.UserLocalPushActivity;
import com.calbedor.bj.zxs.activity.user.UserPushActivity;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.base.BaseEvent;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.event.CancelShouYeEvent;
import com.calbedor.bj.zxs.event.ChangeBottomNavEvent;
import com.calbedor.bj.zxs.event.ChangeChannelEvent;
import com.calbedor.bj.zxs.event.ChangeCityEvent;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.event.ChangeVideoEvent;
import com.calbedor.bj.zxs.event.ConcernChangeEvent;
import com.calbedor.bj.zxs.event.ConcernItemChangeEvent;
import com.calbedor.bj.zxs.event.ConcernRefreshData;
import com.calbedor.bj.zxs.event.FinderChange2FollowEvent;
import com.calbedor.bj.zxs.event.GetCityVer23Event;
import com.calbedor.bj.zxs.event.HotWordNameEvent;
import com.calbedor.bj.zxs.event.LoginSuccessEvent;
import com.calbedor.bj.zxs.event.NotifyActivityEntranceEvent;
import com.calbedor.bj.zxs.event.OnUpdateDialogEvent;
import com.calbedor.bj.zxs.event.PointGuideEvent;
import com.calbedor.bj.zxs.event.PushNewsEvent;
import com.calbedor.bj.zxs.event.ReCreateNewsEvent;
import com.calbedor.bj.zxs.event.RefreshHotWordEvent;
import com.calbedor.bj.zxs.event.RefreshLiveBookStatus;
import com.calbedor.bj.zxs.event.RefreshLiveDetail;
import com.calbedor.bj.zxs.event.SetJPushTagsEvent;
import com.calbedor.bj.zxs.event.UpdataDownloadStatus;
import com.calbedor.bj.zxs.event.ViewVisibleEvent;
import com.calbedor.bj.zxs.fragment.ConcernListFragment;
import com.calbedor.bj.zxs.fragment.ConcernMoreListFragment;
import com.calbedor.bj.zxs.fragment.ConcernMoreViewpageFragment;
import com.calbedor.bj.zxs.fragment.DfHomeFragment;
import com.calbedor.bj.zxs.fragment.DfHomeListFragment;
import com.calbedor.bj.zxs.fragment.DfNewsFragment;
import com.calbedor.bj.zxs.fragment.FinderWebViewFragment;
import com.calbedor.bj.zxs.fragment.HmHomeListFragment;
import com.calbedor.bj.zxs.fragment.MineFragment;
import com.calbedor.bj.zxs.fragment.MyDownloadFragment;
import com.calbedor.bj.zxs.fragment.MySubscribeFragment;
import com.calbedor.bj.zxs.fragment.PastWeekFragment;
import com.calbedor.bj.zxs.fragment.QxHomeListFragment;
import com.calbedor.bj.zxs.fragment.VideoFragment;
import com.calbedor.bj.zxs.fragment.YXVideoListFragment;
import com.calbedor.bj.zxs.fragment.YingXiangFragment;
import com.calbedor.bj.zxs.fragment.concern.ConcernFragment;
import com.calbedor.bj.zxs.fragment.ecns.EcnsNewsFragment;
import com.calbedor.bj.zxs.fragment.ecns.EcnsVideoListFragment;
import com.calbedor.bj.zxs.fragment.ecns.EcnsYingxiangFragment;
import com.calbedor.bj.zxs.fragment.news.NewsFragment;
import com.calbedor.bj.zxs.fragment.news.NewsHeadlineFragment;
import com.calbedor.bj.zxs.fragment.news.NewsZDFragment;
import com.calbedor.bj.zxs.fragment.search.NewsSearchListFragment;
import com.calbedor.bj.zxs.view.RecommendConcernView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Takes effect only once an instance is added to the bus builder with addIndex before the bus is
 * built; a bus built without it ignores these entries.
 */
public class CNSEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class, so a second put for the same class would replace the
     * earlier entry rather than merge its methods.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfoMap = new HashMap<>();

    static {
        // Entries with no thread mode default to POSTING, priority 0 and non-sticky, so their
        // handler runs on whatever thread called post; MAIN entries like this one are delivered on
        // the Android main thread, directly if posted there and queued otherwise.
        putSubscriberInfo(new SimpleSubscriberInfo(QxHomeListFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("notifyActivityEntrance", NotifyActivityEntranceEvent.class, ThreadMode.MAIN),
        }));

        // Method names are resolved against the class when it registers, by name plus event type,
        // so the three onEventMainThread overloads here stay distinct; renaming or retyping one
        // without updating this entry makes registration throw.
        putSubscriberInfo(new SimpleSubscriberInfo(MySubscribeFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", CancelDingYueEvent.class),
            new SubscriberMethodInfo("onEventMainThread", ChangeTextFont.class),
            new SubscriberMethodInfo("onEventMainThread", GetCityVer23Event.class),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(EcnsYingxiangFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", ChangeTextFont.class),
        }));

        // Mixes a ChangeTextFont handler with a ChangeCityEvent handler; both run on the posting
        // thread, since neither sets a mode.
        putSubscriberInfo(new SimpleSubscriberInfo(DfNewsFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", ChangeTextFont.class),
            new SubscriberMethodInfo("onCityChanged", ChangeCityEvent.class),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(HmHomeListFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("notifyActivityEntrance", NotifyActivityEntranceEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(DfHomeListFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("notifyActivityEntrance", NotifyActivityEntranceEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(YingXiangFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", ChangeTextFont.class),
        }));

        // Subscriber classes need not be activities or fragments; any object that registers with
        // the bus is looked up here by its runtime class.
        putSubscriberInfo(new SimpleSubscriberInfo(RecommendConcernView.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onConcernChanged", ConcernItemChangeEvent.class),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(ConcernMoreListFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onChangeTextFont", ChangeTextFont.class),
        }));

        // ReCreateNewsEvent reaches only this class in this index, so posting it while no
        // MainActivityZD instance is registered delivers nothing from these entries.
        putSubscriberInfo(new SimpleSubscriberInfo(MainActivityZD.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", ReCreateNewsEvent.class),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(SubcribeActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", CancelDingYueEvent.class),
            new SubscriberMethodInfo("onEventMainThread", CancelShouYeEvent.class),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(EventActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onLoginSuccessEventReceiver", LoginSuccessEvent.class),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(NewsSearchActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", HotWordNameEvent.class),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(MyDownloadFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", UpdataDownloadStatus.class),
        }));

        // Lists two onEventMainThread overloads with different modes: the ViewVisibleEvent one is
        // forced to the main thread, while the CancelDingYueEvent one runs on the poster's thread
        // despite its name.
        putSubscriberInfo(new SimpleSubscriberInfo(NewsListAdapter.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", ViewVisibleEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", CancelDingYueEvent.class),
            new SubscriberMethodInfo("onConcernChanged", ConcernItemChangeEvent.class),
        }));

        // Sticky on MAIN_ORDERED means a SelectMediaData posted with postSticky before this
        // activity registers is queued to onEvent on the main thread when it does, to run after
        // onCreate. The explicit 0 is the default priority.
        putSubscriberInfo(new SimpleSubscriberInfo(UploadIfomationActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEvent", SelectMediaData.class, ThreadMode.MAIN_ORDERED, 0, true),
        }));

        // The true flag passed to every SimpleSubscriberInfo here is EventBus's
        // shouldCheckSuperclass argument; it does not change which methods this entry itself
        // lists.
        putSubscriberInfo(new SimpleSubscriberInfo(PastWeekFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", ChangeTextFont.class),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(ChangeLoginTypeActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onLoginSuccessEventReceiver", LoginSuccessEvent.class),
        }));

        // ConcernListFragment gets ViewVisibleEvent under a different method name than
        // NewsListAdapter does; the bus matches by event type, so both receive the same posted
        // event.
        putSubscriberInfo(new SimpleSubscriberInfo(ConcernListFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onRefreshDataEvent", ConcernRefreshData.class),
            new SubscriberMethodInfo("onConcernChanged", ConcernChangeEvent.class),
            new SubscriberMethodInfo("channelVisibleEvent", ViewVisibleEvent.class, ThreadMode.MAIN),
        }));

        // Three event types on one class; if several subscribers share an event type with equal
        // priority 0, the bus delivers to them in the order they registered.
        putSubscriberInfo(new SimpleSubscriberInfo(MineFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onLoginSuccessEventReceiver", LoginSuccessEvent.class),
            new SubscriberMethodInfo("onEventMainThread", ChangeTextFont.class),
            new SubscriberMethodInfo("notifyActivityEntrance", NotifyActivityEntranceEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(YXVideoListFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", ChangeTextFont.class),
        }));

        // The broadest entry: the sticky ChangeChannelEvent handler is called during register
        // itself, on the registering thread, with the last sticky ChangeChannelEvent if one was
        // posted. The ASYNC RefreshHotWordEvent handler always runs on a bus pool thread, never on
        // the poster's or the main thread. ZaoWanPaperConfigEntity shows that any class can be an
        // event type, not only the ones in the event package.
        putSubscriberInfo(new SimpleSubscriberInfo(NewsFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", GetCityVer23Event.class),
            new SubscriberMethodInfo("onCityChanged", ChangeCityEvent.class),
            new SubscriberMethodInfo("onEventMainThread", ChangeTextFont.class),
            new SubscriberMethodInfo("onEventMainThread", CancelShouYeEvent.class),
            new SubscriberMethodInfo("onEventMainThread", CancelDingYueEvent.class),
            new SubscriberMethodInfo("onEventMainThread", ChangeChannelEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onReceiverRefreshHotWordEvent", RefreshHotWordEvent.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("onReceiverZaoWanPaperConfig", ZaoWanPaperConfigEntity.class),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(NewsZTWebActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onLoginSuccessEventReceiver", LoginSuccessEvent.class),
        }));

        // Same event types as some concern screens but under different method names, for example
        // onConcernChange rather than onConcernChanged; each entry must match the names actually
        // declared in its own class.
        putSubscriberInfo(new SimpleSubscriberInfo(FinderWebViewFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onChangeTextFont", ChangeTextFont.class),
            new SubscriberMethodInfo("onRefreshDataEvent", ConcernRefreshData.class),
            new SubscriberMethodInfo("onConcernChange", ConcernItemChangeEvent.class),
        }));

        // Subscribing to BaseEvent means that, with the bus's default event inheritance, any
        // posted subclass of BaseEvent also reaches this handler, besides events of exactly that
        // type. OnUpdateDialogEvent is sticky, so the last one posted with postSticky is handed
        // over on register.
        putSubscriberInfo(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onBindOk", LoginSuccessEvent.class),
            new SubscriberMethodInfo("onEventMainThread", BaseEvent.class),
            new SubscriberMethodInfo("onEventMainThread", OnUpdateDialogEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("NotifyChangeBottomNav", ChangeBottomNavEvent.class, ThreadMode.MAIN),
        }));

        // List.class as the event type matches any posted List, such as an ArrayList, when event
        // inheritance is on; because the entry is sticky, the most recent sticky List is replayed
        // to each newly registered instance.
        putSubscriberInfo(new SimpleSubscriberInfo(NewsSearchListFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", CancelDingYueEvent.class),
            new SubscriberMethodInfo("onEventMainThread", List.class, ThreadMode.POSTING, 0, true),
        }));

        // A registered object whose class extends a listed class, such as BaseActivity, also gets
        // that class's handlers, because the bus looks up each superclass in turn; a subclass
        // method with the same name and event type takes precedence over the inherited one. The
        // sticky PushNewsEvent is replayed on register on the registering thread, while
        // PointGuideEvent is moved to the main thread.
        putSubscriberInfo(new SimpleSubscriberInfo(BaseActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", ChangeTextFont.class),
            new SubscriberMethodInfo("onEventMainThread", PushNewsEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventMainThread", PointGuideEvent.class, ThreadMode.MAIN),
        }));

        // Several push-settings screens listen for SetJPushTagsEvent on MAIN, so posting it from a
        // background thread still runs their UI work on the main thread.
        putSubscriberInfo(new SimpleSubscriberInfo(UserPushActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", SetJPushTagsEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(NewsZwDetailsActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", UpdataDownloadStatus.class),
            new SubscriberMethodInfo("onConcernChanged", ConcernItemChangeEvent.class),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(EcnsNewsFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", SetJPushTagsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ChangeTextFont.class),
        }));

        // Only class listening for RefreshLiveBookStatus in this index.
        putSubscriberInfo(new SimpleSubscriberInfo(ZaoWanPaperZtActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("refreshLiveBookStatus", RefreshLiveBookStatus.class),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(EcnsVideoListFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", ChangeTextFont.class),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(NewsZDFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", SetJPushTagsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ChangeTextFont.class),
        }));

        // Both handlers share one name and are told apart by event type; each runs on the posting
        // thread.
        putSubscriberInfo(new SimpleSubscriberInfo(LiveActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", ChangeVideoEvent.class),
            new SubscriberMethodInfo("onEventMainThread", RefreshLiveDetail.class),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(NewsHeadlineFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", ChangeTextFont.class),
            new SubscriberMethodInfo("notifyActivityEntrance", NotifyActivityEntranceEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(MyConcernActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onConcernChanged", ConcernItemChangeEvent.class),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(MyDownloadActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", UpdataDownloadStatus.class),
        }));

        // Same sticky MAIN_ORDERED SelectMediaData setup as UploadIfomationActivity; a sticky
        // event stays held by the bus after delivery, so both screens, and any later registration,
        // see the same last SelectMediaData until it is removed.
        putSubscriberInfo(new SimpleSubscriberInfo(UploadInfomationNewActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEvent", SelectMediaData.class, ThreadMode.MAIN_ORDERED, 0, true),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(HMActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", CancelDingYueEvent.class),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(ConcernDetailActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onConcernChanged", ConcernItemChangeEvent.class),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(VideoFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", ChangeTextFont.class),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(DfHomeFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("notifyActivityEntrance", NotifyActivityEntranceEvent.class, ThreadMode.MAIN),
        }));

        // FinderChange2FollowEvent appears only here, so it reaches only this fragment among the
        // classes indexed.
        putSubscriberInfo(new SimpleSubscriberInfo(ConcernFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onChangeTextFont", ChangeTextFont.class),
            new SubscriberMethodInfo("change2Follow", FinderChange2FollowEvent.class),
        }));

        // Pairs ConcernItemChangeEvent with ConcernRefreshData, the same two event types
        // FinderWebViewFragment handles, under this class's own method names.
        putSubscriberInfo(new SimpleSubscriberInfo(ConcernMoreViewpageFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onConcernChanged", ConcernItemChangeEvent.class),
            new SubscriberMethodInfo("onRefreshDataEvent", ConcernRefreshData.class),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(UserLocalPushActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onEventMainThread", SetJPushTagsEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Keys by getSubscriberClass so the lookup key always equals the class the entry was built
     * for; called only from the static block, before any lookup can run.
     */
    private static void putSubscriberInfo(SubscriberInfo subscriberInfo) {
        subscriberInfoMap.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    /**
     * Called by the bus for the subscriber's own class and, as it walks up the hierarchy, for each
     * superclass; a null result tells the bus to find that class's handlers by reflection.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-class lookup: a subclass that has no entry of its own gets null here, not its
        // parent's entry, and its parent's handlers are then found on the next step up.
        SubscriberInfo info = subscriberInfoMap.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            // Same result as returning info directly; a missing class yields null either way.
            return null;
        }
    }
}

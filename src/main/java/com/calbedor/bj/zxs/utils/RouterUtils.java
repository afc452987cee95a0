/*
 * Turns news-feed items and link descriptors into screen launches. openEntityWithTitles and
 * openNewsListWithTitles copy an item's fields into a ContentValues under a shared set of keys,
 * then dispatch on the item's classify code to private open* helpers, each of which copies the
 * keys its target screen reads into Intent extras. The feed-item helpers start activities from the
 * application context held in the static field, so they add FLAG_ACTIVITY_NEW_TASK; the deep-link
 * and dlf routes start from the caller's Activity instead. Unrecognised classify or link types
 * open nothing, except in openDlfLinkWithHistory, whose fallback opens the topic screen.
 */
package com.calbedor.bj.zxs.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;

import com.api.entity.AdEntity;
import com.api.entity.Collect4Show;
import com.api.entity.HistoryReadEntity;
import com.api.entity.ImgListEntity;
import com.api.entity.NewsContentEntity;
import com.api.entity.NewsListEntity;
import com.api.entity.NewsSpecialChildLisEntity;
import com.api.entity.SpeakContentEntity;
import com.api.entity.VideoListEntity;
import com.api.entity.YXVideoListEntity;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.EventActivity;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.activity.LiveChannelListActivity;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.ecns.EcnsNewsZtActivity;
import com.calbedor.bj.zxs.activity.news.NewsSearchActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTScrollActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTWebActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.fragment.news.NewsFragment;

public class RouterUtils {
    /**
     * Read once when the class is first loaded; every private open* helper launches through this
     * context rather than through a caller's Activity.
     */
    private static AppApplication application = AppApplication.getInstance();

    /**
     * Same as openEntityWithTitles with both title extras set to empty strings.
     */
    public static void openEntity(Object data){
        openEntityWithTitles(data,"","");
    }

    /**
     * Normalises any supported entity into the common keys that routeByClassify and the open*
     * helpers read. The branches are tried in order, and the first matching instanceof wins. An
     * unsupported type fills only the two title keys and leaves classify absent, so
     * routeByClassify reaches no branch and nothing opens. A null data returns before anything is
     * built.
     */
    public static void openEntityWithTitles(Object data, String titleName, String titleFName){
        if(data == null){
            return;
        }

        ContentValues values = new ContentValues();
        if(data instanceof NewsContentEntity){
            NewsContentEntity newsContent = (NewsContentEntity)data;
            // 新闻详情
            values.put("id", newsContent.getExid());
            values.put("picture", newsContent.getExpicture());
            values.put("title",newsContent.getTitle());
            values.put("pubtime",newsContent.getPubtime());
            values.put("source",newsContent.getSource());
            values.put("classify",newsContent.getExclassify());
            values.put("isLinked",newsContent.getIsLink());
        } else if (data instanceof NewsSpecialChildLisEntity) {
            // 新闻专题页的新闻
            NewsSpecialChildLisEntity entity = (NewsSpecialChildLisEntity) data;
            values.put("id", entity.getId());
            values.put("picture", entity.getPicture());
            values.put("title", entity.getTitle());
            values.put("pubtime", entity.getPubtime());
            values.put("source", entity.getSource());
            values.put("classify", entity.getClassify());
            values.put("isLinked", entity.getIsLink());
        } else if (data instanceof AdEntity) {
            // 广告
            AdEntity entity = (AdEntity) data;
            values.put("id", entity.getId());
            values.put("picture", entity.getPicture());
            values.put("title", entity.getTitle());
            // Ads carry their link target in getLinkIdOrUrl, stored under isLinked so the zt route
            // can handle it like any other link.
            values.put("isLinked", entity.getLinkIdOrUrl());
            values.put("source", entity.getSource());
            values.put("classify", entity.getClassify());
        } else if (data instanceof HistoryReadEntity) {
            // 阅读历史
            HistoryReadEntity entity = (HistoryReadEntity) data;
            // History rows keep the article id in getNewsId; it becomes the id key the detail
            // screen receives.
            values.put("id", entity.getNewsId());
            values.put("picture", entity.getPicture());
            values.put("title", entity.getTitle());
            values.put("isLinked", entity.getLink());
            values.put("source", entity.getSource());
            values.put("classify", entity.getClassfy());
        } else if (data instanceof YXVideoListEntity) {
            // Tested before VideoListEntity. This branch alone among the video types adds
            // freshTime and isEcns; isEcns is read by the zy route and forwarded to the detail
            // screen.
            YXVideoListEntity videoList = (YXVideoListEntity) data;
            values.put("id", videoList.getId());
            values.put("pubtime", videoList.getPubtime());
            values.put("source", videoList.getSource());
            values.put("picture", videoList.getPicture());
            values.put("title", videoList.getTitle());
            values.put("freshTime", videoList.getFreshTime());
            values.put("content", videoList.getContentForDetail());
            values.put("topicId", videoList.getTopicId());
            values.put("topicName", videoList.getTopicName());
            values.put("expicture", videoList.getExpicture());
            values.put("exid", videoList.getExid());
            values.put("classify", videoList.getClassify());
            values.put("cmid", videoList.getCmid());
            values.put("cmtp", videoList.getCmtp());
            values.put("shareUrl", videoList.getShareUrl());
            values.put("picture", videoList.getPicture());
            values.put("posterImg", videoList.getAppImgSearch());
            values.put("isEcns",videoList.isEcns());
        } else if (data instanceof VideoListEntity) {
            // Builds the same keys as the YXVideoListEntity branch minus freshTime and isEcns, so
            // a zy item of this type always opens the ordinary topic screen.
            VideoListEntity videoList = (VideoListEntity) data;
            values.put("id", videoList.getId());
            values.put("pubtime", videoList.getPubtime());
            values.put("source", videoList.getSource());
            values.put("picture", videoList.getPicture());
            values.put("title", videoList.getTitle());
            values.put("content", videoList.getContentForDetail());
            values.put("topicId", videoList.getTopicId());
            values.put("topicName", videoList.getTopicName());
            values.put("expicture", videoList.getExpicture());
            values.put("exid", videoList.getExid());
            values.put("classify", videoList.getClassify());
            values.put("cmid", videoList.getCmid());
            values.put("cmtp", videoList.getCmtp());
            values.put("shareUrl", videoList.getShareUrl());
            values.put("picture", videoList.getPicture());
            values.put("posterImg", videoList.getAppImgSearch());
        } else if(data instanceof SpeakContentEntity){
            // Only id, title, source and classify are set, so a screen opened from here receives
            // null for the other extras.
            SpeakContentEntity contentEntity = (SpeakContentEntity)data;
            values.put("id",contentEntity.getId());
            values.put("title",contentEntity.getTitle());
            values.put("source", contentEntity.getSource());
            values.put("classify", contentEntity.getClassify());
        } else if (data instanceof ImgListEntity) {
            // 图集
            ImgListEntity entity = (ImgListEntity) data;
            // Gallery items also supply contentNoTag and audioUrl, which elsewhere only
            // openNewsListWithTitles sets.
            values.put("classify", entity.getClassify());
            values.put("id", entity.getId());
            values.put("pubtime", entity.getPubtime());
            values.put("source", entity.getSource());
            values.put("picture", entity.getPicture());
            values.put("title", entity.getTitle());
            values.put("content", entity.getContentForDetail());
            values.put("contentNoTag", entity.getContent());
            values.put("topicId", entity.getTopicId());
            values.put("topicName", entity.getTopicName());
            values.put("expicture", entity.getExpicture());
            values.put("exid", entity.getExid());
            values.put("audioUrl", entity.getAudioUrl());
            values.put("cmid", entity.getCmid());
            values.put("cmtp", entity.getCmtp());
            values.put("shareUrl", entity.getShareUrl());
            values.put("picture", entity.getPicture());
            values.put("posterImg", entity.getAppImgSearch());
        } else if (data instanceof Collect4Show) {
            // Collect4Show carries isEcns, so a zy item of this type can reach openEcnsZtActivity.
            Collect4Show entity = (Collect4Show) data;
            values.put("id", entity.getId());
            values.put("picture", entity.getPicture());
            values.put("title", entity.getTitle());
            values.put("isLinked", entity.getIsLinked());
            values.put("source", entity.getSource());
            values.put("classify", entity.getClassify());
            values.put("isEcns",entity.getIsEcns());
        }
        // Title keys are written after the branch for every type, so routeByClassify always sees
        // them; they are empty when openEntity was the caller.
        values.put("titlename", titleName);
        values.put("titleFname",titleFName);
        routeByClassify(values);
    }

    /**
     * Public entry point that dispatches on the classify key alone, so callers outside this class
     * may hand in their own values. zw, pic, sp and zwsp all open the same detail screen, which
     * receives the code as its classify extra. Any other code, or a missing one, falls through
     * silently.
     */
    public static void routeByClassify(ContentValues values){
        String classify = (String) values.get("classify");
        if ("zw".equals(classify)) {
            // 文章
            openZwDetailsActivity(values, classify);
        } else if ("pic".equals(classify)) {
            // 图集
            openZwDetailsActivity(values, classify);
        } else if ("sp".equals(classify)) {
            // 视频
            openZwDetailsActivity(values, classify);
        } else if ("zb".equals(classify)) {
            // 直播
            openLiveActivity(values);
        } else if ("zy".equals(classify)) {
            // 专题
            if(values.getAsBoolean("isEcns") != null && values.getAsBoolean("isEcns")){
                // getAsBoolean returns null when isEcns was never put, as for NewsContentEntity
                // items. The null test comes first so the unboxing in the second operand cannot
                // throw.
                openEcnsZtActivity(values);
            }else {
                openZtActivity(values);
            }
        } else if("hotnewszy".equals(classify)) {
            //热门专题
            openZtScrollActivity(values);
        } else if ("zt".equals(classify)) {
            // 跳转到链接或者打开WebView
            openLinkOrWebActivity(values);
        } else if ("zwsp".equals(classify)) {
            //混排url
            openZwDetailsActivity(values, classify);
        } else if ("zblist".equals(classify)) {
            //直播频道
            openLiveChannelList(values);
        } else if("duiba".equals(classify)) {
            //跳转到活动页
            openEventActivity(values);
        }
    }

    /**
     * Same as openNewsListWithTitles with empty title extras; ctx is only used for dlf items.
     */
    public static void openNewsList(Activity ctx, NewsListEntity entity) {
        openNewsListWithTitles(ctx, entity, "", "");
    }

    /**
     * Unlike openEntityWithTitles there is no null guard, so entity must be non-null. Besides the
     * common keys it adds scene and alg_group. It dispatches on entity.getClassify() directly and
     * never stores classify in values, which is why openZwDetailsActivity takes classify as a
     * parameter. It also sends dlfheader and horizontalList items to openDlfLinkWithHistory with
     * inHistory false, and does not handle zblist.
     */
    public static void openNewsListWithTitles(Activity ctx, NewsListEntity entity, String titleName, String titleFname){
        ContentValues values = new ContentValues();
        values.put("id", entity.getId());
        values.put("pubtime", entity.getPubtime());
        values.put("source", entity.getSource());
        values.put("picture", entity.getPicture());
        values.put("title", entity.getTitle());
        values.put("isLinked", entity.getIsLink());
        values.put("freshTime", entity.getFreshTime());
        values.put("titlename", titleName);
        values.put("titleFname",titleFname);
        values.put("content", entity.getContentForDetail());
        values.put("contentNoTag", entity.getContent());
        values.put("topicId", entity.getTopicId());
        values.put("topicName", entity.getTopicName());
        values.put("hmName", entity.getHmName());
        values.put("expicture", entity.getExpicture());
        values.put("exid", entity.getExid());
        values.put("audioUrl", entity.getAudioUrl());
        values.put("cmid", entity.getCmid());
        values.put("cmtp", entity.getCmtp());
        values.put("shareUrl", entity.getShareUrl());
        values.put("picture", entity.getPicture());
        values.put("posterImg", entity.getAppImgSearch());
        // Only this builder puts scene and alg_group; the detail and live helpers forward them
        // only when the key is present.
        values.put("alg_group",entity.getAlg_group());
        values.put("scene",entity.getScene());
        values.put("isEcns",entity.isEcns());

        String classify = entity.getClassify();
        if ("zw".equals(classify)) {
            // 文章
            openZwDetailsActivity(values, classify);
        } else if ("pic".equals(classify)) {
            // 图集
            openZwDetailsActivity(values, classify);
        } else if ("sp".equals(classify)) {
            // 视频
            openZwDetailsActivity(values, classify);
        } else if ("zb".equals(classify)) {
            // 直播
            openLiveActivity(values);
        } else if ("zy".equals(classify)) {
            // 专题
            if(entity.isEcns()){
                // Unlike routeByClassify, isEcns comes straight from the entity rather than from
                // the map.
                openEcnsZtActivity(values);
            }else {
                openZtActivity(values);
            }
        } else if("hotnewszy".equals(classify)) {
            //热门专题
            openZtScrollActivity(values);
        }else if ("zt".equals(classify)) {
            // 跳转到链接或者打开WebView
            openLinkOrWebActivity(values);
        } else if("duiba".equals(classify)) {
            //跳转到活动页
            openEventActivity(values);
        } else if ("zwsp".equals(classify)) {
            // Mixed article and video items share the detail screen and keep zwsp as their
            // classify extra.
            openZwDetailsActivity(values, classify);
        } else if ("dlfheader".equals(classify) || "horizontalList".equals(classify)) {
            // dlf链接
            openDlfLinkWithHistory(ctx, entity, false);
        }
    }

    /** 打开dlf列表中的一条 */
    public static void openDlfItem(NewsListEntity dlfHeader, int position) {
        // position must be a valid index into the header's dlf list. Id, title, picture, classify
        // and isLinked come from the child item, while pubtime, source and freshTime come from the
        // header. The result goes through routeByClassify with no title keys.
        NewsListEntity entity = dlfHeader.getDlfList().get(position);
        String title = entity.getTitle();
        String picture = entity.getPicture();
        String id = entity.getId();
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("title", title);
        values.put("picture", picture);
        values.put("pubtime", dlfHeader.getPubtime());
        values.put("source", dlfHeader.getSource());
        values.put("classify", entity.getClassify());
        values.put("isLinked", entity.getIsLink());
        values.put("freshTime", dlfHeader.getFreshTime());
        routeByClassify(values);
    }

    /**
     * Opens the ordinary topic screen with only title and id. The new-task flag is required when
     * starting an activity from a non-Activity context such as the application.
     */
    private static void openZtActivity(ContentValues values) {
        Intent intent = new Intent(application, NewsZTActivity.class);
        intent.putExtra("title", values.getAsString("title"));
        intent.putExtra("id", values.getAsString("id"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    /**
     * Same extras as openZtActivity but targets the Ecns topic screen, chosen when isEcns is true.
     */
    private static void openEcnsZtActivity(ContentValues values) {
        Intent intent = new Intent(application, EcnsNewsZtActivity.class);
        intent.putExtra("title", values.getAsString("title"));
        intent.putExtra("id", values.getAsString("id"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    /**
     * Hot-topic screen reached from hotnewszy items; it takes the same title and id extras.
     */
    private static void openZtScrollActivity(ContentValues values){
        Intent intent = new Intent(application, NewsZTScrollActivity.class);
        intent.putExtra("title", values.getAsString("title"));
        intent.putExtra("id", values.getAsString("id"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    /**
     * Copies every key any builder may set into extras. Keys a builder did not put arrive as null,
     * so the detail screen gets missing fields as null. classify comes from the argument because
     * openNewsListWithTitles never stores it in values.
     */
    private static void openZwDetailsActivity(ContentValues values, String classify) {
        Intent intent = new Intent(application, NewsZwDetailsActivity.class);
        intent.putExtra("title", values.getAsString("title"));
        intent.putExtra("id", values.getAsString("id"));
        intent.putExtra("source", values.getAsString("source"));
        intent.putExtra("freshTime",values.getAsString("freshTime"));
        intent.putExtra("titlename", values.getAsString("titlename"));
        intent.putExtra("titleFname", values.getAsString("titleFname"));
        intent.putExtra("classify", classify);
        intent.putExtra("content", values.getAsString("content"));
        intent.putExtra("contentNoTag", values.getAsString("contentNoTag"));
        intent.putExtra("topicId", values.getAsString("topicId"));
        intent.putExtra("topicName", values.getAsString("topicName"));
        intent.putExtra("hmName",values.getAsString("hmName"));
        intent.putExtra("pubtime",values.getAsString("pubtime"));
        intent.putExtra("expicture", values.getAsString("expicture"));
        intent.putExtra("exid", values.getAsString("exid"));
        intent.putExtra("audioUrl", values.getAsString("audioUrl"));
        intent.putExtra("cmid", values.getAsString("cmid"));
        intent.putExtra("cmtp", values.getAsString("cmtp"));
        intent.putExtra("shareUrl", values.getAsString("shareUrl"));
        intent.putExtra("picture", values.getAsString("picture"));
        intent.putExtra("posterImg", values.getAsString("posterImg"));
        intent.putExtra("isEcns",values.getAsBoolean("isEcns"));
        // scene and alg_group are added only when present, which in this class means items routed
        // through openNewsListWithTitles.
        if (values.containsKey("scene")) {
            intent.putExtra("scene",values.getAsString("scene"));
        }
        if (values.containsKey("alg_group")) {
            intent.putExtra("alg_group",values.getAsString("alg_group"));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    /**
     * The live screen gets the basic fields plus the optional scene and alg_group keys.
     */
    private static void openLiveActivity(ContentValues values) {
        Intent intent = new Intent(application, LiveActivity.class);
        intent.putExtra("picture",values.getAsString("picture"));
        intent.putExtra("title", values.getAsString("title"));
        intent.putExtra("id", values.getAsString("id"));
        intent.putExtra("pubtime", values.getAsString("pubtime"));
        intent.putExtra("source", values.getAsString("source"));
        if (values.containsKey("scene")) {
            intent.putExtra("scene",values.getAsString("scene"));
        }
        if (values.containsKey("alg_group")) {
            intent.putExtra("alg_group",values.getAsString("alg_group"));
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }


    /**
     * The item id is passed as zbtopic. No builder in this class puts shareTitle or shrPic, so
     * those extras are null unless a caller of routeByClassify supplied them.
     */
    private static void openLiveChannelList(ContentValues values) {
        Intent intent = new Intent(application, LiveChannelListActivity.class);
        intent.putExtra("title", values.getAsString("title"));
        intent.putExtra("zbtopic",values.getAsString("id"));
        intent.putExtra("shareTitle", values.getAsString("shareTitle"));
        intent.putExtra("shareUrl", values.getAsString("shareUrl"));
        intent.putExtra("shrPic", values.getAsString("shrPic"));
        // isFromLiveReview is always true on this route.
        intent.putExtra("isFromLiveReview", true);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    /**
     * For duiba items the event screen receives only the isLinked value.
     */
    private static void openEventActivity(ContentValues values){
        Intent intent = new Intent(application, EventActivity.class);
        intent.putExtra("isLinked", values.getAsString("isLinked"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    private static void openLinkOrWebActivity(ContentValues values) {
        // isLinked must be present; a null value throws NullPointerException at startsWith.
        String isLinked = values.getAsString("isLinked");

        if(isLinked.startsWith("jump:")){
            //标志是一条url  点进去直接跳转  不需要分类处理
            Uri uri = Uri.parse(isLinked.replace("jump:", ""));
            // replace strips every occurrence of jump:, not only the prefix; for jump:abc the Uri
            // is abc. ACTION_VIEW leaves the choice of handler app to the system.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }else{
            // Any other value is passed as the page for the in-app web screen, together with id,
            // picture and title.
            Intent intent = new Intent(application, NewsZTWebActivity.class);
            intent.putExtra("isLinked", isLinked);
            intent.putExtra("id", values.getAsString("id"));
            intent.putExtra("picture", values.getAsString("picture"));
            intent.putExtra("title", values.getAsString("title"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
    }

    /**
     * A type from 1 to 5 selects a fixed page and a title from string resources. Any other value
     * leaves both empty but still starts the web screen. isShowUserCopyright is set to true on
     * every call.
     */
    public static void openAgreementPage(int type){
        String url = "";
        String title = "";
        Intent intent = new Intent(application, NewsZTWebActivity.class);

        switch (type) {
            case 1:
                url = "http://www.newsportal.example/part/m/fabu/34/2019/0506/1278.html";
                title = application.getResources().getString(R.string.user_agreement);
                break;
            case 2:
                url = "http://www.newsportal.example/part/m/fabu/34/2019/0417/1261.html";
                title = application.getResources().getString(R.string.privacy_policy);
                break;
            case 3:
                url = "http://www.newsportal.example/part/m/fabu/34/2019/0417/1262.html";
                title = application.getResources().getString(R.string.copyright);
                break;
            case 4:
                url = "http://www.newsportal.example/part/m/fabu/34/2019/0614/1305.html";
                title = application.getResources().getString(R.string.integration_rule);
                break;
            case 5:
                url = "http://www.newsportal.example/m/part/7/2020/0211/152/logoutwarning.html";
                title = application.getResources().getString(R.string.cancellation_deal);
                break;

                default: break;
        }

        intent.putExtra("isLinked", url);
        intent.putExtra("title",title);
        intent.putExtra("isShowUserCopyright",true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }


    /**
     * 路由deeplink
     */
    public static void routeDeepLink(Activity ctx, String linkType, String linkValue) {
        // Starts from the caller's Activity, so no new-task flag is set and the screen joins the
        // caller's task. Unknown linkType values are ignored.
        if ("specialtopic".equals(linkType)){
            Intent intent = new Intent(ctx, NewsZTActivity.class);
            intent.putExtra("id", linkValue);
            ctx.startActivity(intent);
        }else if ("search".equals(linkType)){
            Intent intent = new Intent(ctx, NewsSearchActivity.class);
            intent.putExtra("searchword",linkValue);
            ctx.startActivity(intent);
        }else if("channel".equals(linkType)){
            // Inside the main screen the switch happens in place. sp selects tab index 1; any
            // other value goes to notifyFragmentsOfType for NewsFragment as the channel.
            if (ctx instanceof MainActivity) {
                if ("sp".equals(linkValue)) {
                    // 视频栏目跳到视频tab
                    ((MainActivity) ctx).selectTab(1);
                } else{
                    // 跳到对应频道
                    ((MainActivity) ctx).notifyFragmentsOfType(NewsFragment.class, linkValue);
                }
            }else{
                // 不在主页时跳转到主页并带上频道
                Intent mintent = new Intent();
                // CLEAR_TOP finishes the activities above an existing MainActivity in this task.
                // The shouye and channel extras carry the requested channel to it.
                mintent.setClass(ctx, MainActivity.class);
                mintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);    //注意，不是NEW_TASK
                mintent.putExtra("shouye", "main");
                mintent.putExtra("channel", linkValue);
                ctx.startActivity(mintent);
            }
        }else if("rlzt".equals(linkType)){
            //热门专题Scroll版;
            Intent intent = new Intent(ctx, NewsZTScrollActivity.class);
            // Hot-topic deep links pass only the id, with no title extra.
            intent.putExtra("id",linkValue);
            ctx.startActivity(intent);
        }
    }

    /**
     * 打开dlf链接，放到历史纪录里
     */
    public static void openDlfLink(Activity activity, NewsListEntity entity) {
        // Same as openDlfLinkWithHistory with inHistory true; the list route in
        // openNewsListWithTitles passes false instead.
        openDlfLinkWithHistory(activity, entity, true);
    }

    /**
     * 打开dlf链接
     * @param inHistory 是否放到历史纪录里
     */
    public static void openDlfLinkWithHistory(Activity activity, NewsListEntity entity, boolean inHistory) {
        // Dispatches on the entity's dlf link type and reads a different dlf field for each type.
        // isInHistory is sent only to the two topic screens, and the search route ignores it. A
        // channel link does nothing when activity is not MainActivity, unlike routeDeepLink, which
        // starts the main screen.
        String linkType = entity.getDlfLinkType();
        if ("specialtopic".equals(linkType)) {
            // 专题
            Intent intent = new Intent(activity, NewsZTActivity.class);
            intent.putExtra("id", entity.getDlfLinkTopic());
            intent.putExtra("title", entity.getDlfTitle());
            intent.putExtra("isInHistory", inHistory);
            activity.startActivity(intent);
        } else if ("search".equals(linkType)) {
            // 搜索
            Intent intent = new Intent(activity, NewsSearchActivity.class);
            intent.putExtra("searchword", entity.getDlfLinkSearch());
            activity.startActivity(intent);
        } else if ("channel".equals(linkType)) {
            // 频道
            if (activity instanceof MainActivity) {
                if ("sp".equals(entity.getDlfLinkChannel())) {
                   // 视频栏目跳到视频tab
                    ((MainActivity) activity).selectTab(1);
                } else {
                    // 跳到对应频道
                    ((MainActivity) activity).notifyFragmentsOfType(NewsFragment.class, entity.getDlfLinkChannel());
                }
            }
        } else if("rlzt".equals(linkType)) {
            // 热门专题
            Intent intent = new Intent(activity, NewsZTScrollActivity.class);
            // The hot-topic route titles the screen with getTitle rather than getDlfTitle.
            intent.putExtra("id", entity.getDlfLinkHotNewsTopic());
            intent.putExtra("title", entity.getTitle());
            intent.putExtra("isInHistory", inHistory);
            activity.startActivity(intent);
        } else {
            // 其他链接按专题打开
            Intent intent = new Intent(activity, NewsZTActivity.class);
            // Fallback for any other or missing link type: opens the topic screen with the
            // entity's own id rather than a dlf link field.
            intent.putExtra("id", entity.getId());
            intent.putExtra("title", entity.getDlfTitle());
            intent.putExtra("isInHistory", inHistory);
            activity.startActivity(intent);
        }
    }
}

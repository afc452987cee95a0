/*
 * Bridge object exposed to a WebView's JavaScript so the page can close the screen, open news or
 * media-account details, start or list user uploads, and follow accounts. Methods marked
 * JavascriptInterface run on a WebView thread rather than the main thread. Each one parses its
 * input there and posts the Android work through runOnUiThread. Results go back to the page
 * through evaluateJavascript calls to the page functions getFollowResult and getFollowStatus, each
 * given one JSON string argument. notifyConcernChanged has no annotation, so only native code can
 * call it to push a follow change to the page.
 */
package com.calbedor.bj.zxs.webview;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.api.HttpCallback;
import com.api.entity.ConCernEntity;
import com.api.entity.NewsListEntity;
import com.api.entity.OptionsEntity;
import com.api.exception.ApiException;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.calbedor.bj.zxs.activity.ConcernDetailActivity;
import com.calbedor.bj.zxs.activity.globalshoot.activity.MyGlobalShootUploadListActivity;
import com.calbedor.bj.zxs.activity.globalshoot.activity.VideoRecordActivity;
import com.calbedor.bj.zxs.activity.globalshoot.dialog.CustomDialogFragment;
import com.calbedor.bj.zxs.activity.news.NewsZTWebActivity;
import com.calbedor.bj.zxs.db.MyConcernDataManager;
import com.calbedor.bj.zxs.log.CnsLog;
import com.calbedor.bj.zxs.utils.ConfigCenter;
import com.calbedor.bj.zxs.utils.GsonUtils;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UrlUtils;
import com.calbedor.bj.zxs.utils.UserCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供给H5调用的Js方法
 */
public class CnsCommonJs {

    /**
     * Both are set once in the constructor. The activity is used for navigation, for dialogs and
     * for switching to the UI thread.
     */
    WebView webView;
    FragmentActivity activity;

    public CnsCommonJs(FragmentActivity context, WebView webView) {
        this.webView = webView;
        this.activity = context;
    }

    /**
     * 将关注结果通知h5
     */
    private void notifyFollowResult(JSONObject json) {
        // 以转义后的字符串字面量传给js，避免数据中的引号破坏脚本
        webView.evaluateJavascript("javascript:getFollowResult(" + JSONObject.quote(json.toString()) + ")", value -> ignoreResult(value));
    }

    /**
     * 关注或者取消关注
     */
    private void followConcern(ConCernEntity entity) {
        // Toggles the account's follow state. Success does nothing here; failure shows the error's
        // display message as a toast.
        MyConcernDataManager.getInstance().toggleConcern(entity, new HttpCallback<ConCernEntity>() {
            @Override
            public void onSuccess(ConCernEntity conCernEntity) {
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showMessage(e.getDisplayMessage());
            }
        });
    }

    /**
     * 开始发起报料/投稿
     */
    private void startReport() {
        // The user must be logged in and accepted, otherwise they are sent to login or phone
        // binding and no upload starts. When the config flag is on, a type dialog is shown; when
        // it is off, recording starts directly with type 3.
        UserCenter userCenter = UserCenter.INSTANCE;
        if (!userCenter.isLogin()) {
            userCenter.toLogin(activity);
            return;
        }

        if (!userCenter.isAccepted()) {
            // Requires the hosting activity to be an RxAppCompatActivity.
            userCenter.toBindPhone((RxAppCompatActivity) activity);
            return;
        }

        boolean showPaikeEnabled = ConfigCenter.INSTANCE.isShowPaikeEnabled();
        if (showPaikeEnabled) {
            CustomDialogFragment customDialogFragment = createUploadTypeDialog();
            customDialogFragment.show(activity.getSupportFragmentManager(), "selectUploadType");
        } else {
            VideoRecordActivity.Companion.requestAndStart(activity, 3);
        }
    }

    @NonNull
    private CustomDialogFragment createUploadTypeDialog() {
        // Offers two options. Their ids "1" and "3" become the type that onUploadTypeSelected
        // passes to VideoRecordActivity.
        ArrayList<OptionsEntity> optionsEntities = new ArrayList<>();
        OptionsEntity e1 = new OptionsEntity();
        e1.setTitle("拍客发布+投稿");
        e1.setId("1");
        optionsEntities.add(e1);
        OptionsEntity e2 = new OptionsEntity();
        e2.setTitle("只投稿");
        e2.setId("3");
        optionsEntities.add(e2);
        CustomDialogFragment customDialogFragment = new CustomDialogFragment(optionsEntities, "发布类型");
        customDialogFragment.setOnSelected(CnsCommonJs.this::onUploadTypeSelected);
        return customDialogFragment;
    }

    private void onUploadTypeSelected(OptionsEntity o) {
        String id = o.getId();
        // The option id is passed on as the same number. An id outside the listed cases starts
        // nothing.
        switch (id) {
            case "1":
                VideoRecordActivity.Companion.requestAndStart(activity, 1);
                break;
            case "2":
                VideoRecordActivity.Companion.requestAndStart(activity, 2);
                break;
            case "3":
                VideoRecordActivity.Companion.requestAndStart(activity, 3);
                break;
        }
    }

    /**
     * 查看我的报料
     */
    private void openMyUpload() {
        // Applies the same login and phone-binding checks as startReport before the upload list
        // opens.
        UserCenter userCenter = UserCenter.INSTANCE;
        if (!userCenter.isLogin()) {
            userCenter.toLogin(activity);
            return;
        }

        if (!userCenter.isAccepted()) {
            userCenter.toBindPhone((RxAppCompatActivity) activity);
            return;
        }

        MyGlobalShootUploadListActivity.Companion.launch(activity);
    }

    /**
     * 打开新闻详情
     */
    private void openNewsDetail(String classify, String newsId) {
        NewsListEntity entity = new NewsListEntity();
        entity.setClassify(classify);
        entity.setId(newsId);
        // For classify "zt", newsId is treated as a URL: common parameters are appended and it
        // opens in NewsZTWebActivity with the settings button hidden. Any other classify goes
        // through RouterUtils with the entity built above.
        if ("zt".equals(classify)) {
            Intent intent = new Intent(activity, NewsZTWebActivity.class);
            String url = UrlUtils.appendCommonParams(newsId);
            intent.putExtra("isLinked", url);
            intent.putExtra("showSettingBtn", false);
            activity.startActivity(intent);
        } else {
            RouterUtils.openNewsList(activity, entity);
        }
    }

    /**
     * 跳转至媒体号详情
     */
    private void gotoConcernDetail(final ConCernEntity entity) {
        // The account's follow status is refreshed first. The detail screen opens only on success;
        // on error nothing happens.
        MyConcernDataManager.getInstance().refreshConcernStatus(entity, new HttpCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean t) {
                ConcernDetailActivity.start(activity, entity);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @JavascriptInterface
    public void finish() {
        activity.finish();
    }

    @JavascriptInterface
    public void gotoDetail(String jsonStr) {
        try {
            CnsLog.d("gotoDetail：" + jsonStr);
            // Both keys must be present and hold strings. A missing key throws JSONException and a
            // non-string throws ClassCastException; either is caught and printed, and nothing
            // opens.
            JSONObject json = new JSONObject(jsonStr);
            final String classify = (String) json.get("classify");
            final String newsId = (String) json.get("id");
            activity.runOnUiThread(() -> openNewsDetail(classify, newsId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void myReport() {
        activity.runOnUiThread(this::openMyUpload);
    }

    @JavascriptInterface
    public void goReport() {
        activity.runOnUiThread(this::startReport);
    }

    /**
     * Passes the JSON to the page's getFollowStatus as an escaped string literal. For example,
     * {"a":1} arrives as the string "{\"a\":1}", not as an object.
     */
    private void sendFollowStatus(String json) {
        // 以转义后的字符串字面量传给js，避免数据中的引号破坏脚本
        webView.evaluateJavascript("javascript:getFollowStatus(" + JSONObject.quote(json) + ")", value -> ignoreStatus(value));
    }

    @JavascriptInterface
    public void getFollowIds() {
        // The local list is read and serialized on the bridge thread; only the script call moves
        // to the UI thread. The page receives {"followMedias":[...]}, with each entity as Gson
        // writes it.
        List<ConCernEntity> conCernEntities = MyConcernDataManager.getInstance().loadAllLocal();
        Map map = new HashMap();
        map.put("followMedias", conCernEntities);
        final String json = GsonUtils.toJson(map);
        activity.runOnUiThread(() -> sendFollowStatus(json));
    }

    @JavascriptInterface
    public void followMedia(String moreData) {
        try {
            CnsLog.d(moreData);
            // Parse failures are caught and printed, so malformed data leaves the follow state
            // unchanged.
            final ConCernEntity entity = parseConcern(moreData);
            activity.runOnUiThread(() -> followConcern(entity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void gotoCnsMedia(String moreData) {
        try {
            CnsLog.d("gotoCnsMedia：" + moreData);
            final ConCernEntity entity = parseConcern(moreData);
            activity.runOnUiThread(() -> gotoConcernDetail(entity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All eight cnsMedia keys are required strings, otherwise JSONException or ClassCastException
     * reaches the caller's catch. isFollow is optional: exactly "yes" marks the entity followed
     * and any other string marks it not followed. When isFollow is absent, the flag keeps the
     * entity's default.
     */
    private ConCernEntity parseConcern(String moreData) throws JSONException {
        JSONObject jsonObject = new JSONObject(moreData);
        String cnsMediaUnique = (String) jsonObject.get("cnsMediaUnique");
        String cnsMediaFsummary = (String) jsonObject.get("cnsMediaFsummary");
        String cnsMediaSummary = (String) jsonObject.get("cnsMediaSummary");
        String cnsMediaVColor = (String) jsonObject.get("cnsMediaVColor");
        String cnsMediaCode = (String) jsonObject.get("cnsMediaCode");
        String cnsMediaName = (String) jsonObject.get("cnsMediaName");
        String cnsMediaFname = (String) jsonObject.get("cnsMediaFname");
        String cnsMediaLogo = (String) jsonObject.get("cnsMediaLogo");

        ConCernEntity conCernEntity = new ConCernEntity();
        conCernEntity.setCnsMediaUnique(cnsMediaUnique);
        conCernEntity.setCnsMediaFsummary(cnsMediaFsummary);
        conCernEntity.setCnsMediaSummary(cnsMediaSummary);
        conCernEntity.setCnsMediaVColor(cnsMediaVColor);
        conCernEntity.setCnsMediaCode(cnsMediaCode);
        conCernEntity.setCnsMediaName(cnsMediaName);
        conCernEntity.setCnsMediaFname(cnsMediaFname);
        conCernEntity.setCnsMediaLogo(cnsMediaLogo);

        if (jsonObject.has("isFollow")) {
            String isAlreadyConcerned = "yes".equals((String) jsonObject.get("isFollow"))? "yes":"no";
            if("yes".equals(isAlreadyConcerned)) {
                conCernEntity.setIsAlreadyConcerned(true);
            } else {
                conCernEntity.setIsAlreadyConcerned(false);
            }
        }
        return conCernEntity;
    }

    public void notifyConcernChanged(ConCernEntity entity) {
        // The entity goes through Gson and back into a JSONObject so that isFollow can be added in
        // the same "yes"/"no" form that parseConcern reads. A followed entity reaches the page as
        // its Gson fields plus "isFollow":"yes".
        String json1 = GsonUtils.toJson(entity);
        try {
            JSONObject jsonObject = new JSONObject(json1);
            boolean alreadyConcerned = entity.getIsAlreadyConcerned();
            if(alreadyConcerned) {
                jsonObject.put("isFollow","yes");
            } else {
                jsonObject.put("isFollow","no");
            }
            CnsLog.d("通知h5关注了："+jsonObject);
            // May be called from any thread, because the script call is posted to the UI thread.
            activity.runOnUiThread(() -> notifyFollowResult(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * evaluateJavascript callback that discards the page function's return value.
     */
    private static void ignoreResult(String s) {
        // ignore
    }

    /**
     * Discards the value returned by the page's getFollowStatus.
     */
    private static void ignoreStatus(String s) {
        // ignore
    }
}

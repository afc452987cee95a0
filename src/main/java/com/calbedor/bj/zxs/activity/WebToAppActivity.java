/*
 * Routes an incoming deep link or push notification to the matching screen of the app, then closes
 * itself without showing any UI. onCreate starts an access-token request, and both of its
 * callbacks run handleIntent, so routing waits until that request answers. handleIntent reads
 * either the Intent's data URI or its extras, builds one target Intent through parseQuery or
 * buildPushIntent, and decides how to launch it. If the app is not running or has no tracked
 * activities, the splash screen is started beneath the target. The remaining lifecycle overrides
 * only report timing to the tracing instrumentation.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.api.ApiConfig;
import com.api.CallBack;
import com.api.exception.ApiException;
import com.api.service.GetAccessTokenApi;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.activity.news.NewsCommentActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTScrollActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTWebActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.utils.AESUtils;
import com.calbedor.bj.zxs.utils.DeviceInfoUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.StringUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跳出WEB页面，进入APP,进行动态跳转
 */

@NBSInstrumented
public class WebToAppActivity extends AppCompatActivity {
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // No content view is set; the activity stays open until the token callback runs
        // handleIntent, and every path through handleIntent ends in finish().
        fetchAccessToken();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 处理Intent
     */
    private void handleIntent() {
        Intent intent = getIntent();
        // isRun and whether AppManager's activity stack is empty decide the launch mode below: the
        // target opens alone only when both show a live app, otherwise SplashActivity or
        // MainActivity is put first.
        boolean isRun = DeviceInfoUtil.isAppRunning(this);
        Intent startIntent = null;
        String classify;
        String id;
        String title;
        String activityUrl;
        String isLinked;
        String newstitle;
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                String uriName = uri.toString();
                // URIs containing "rom_type" are passed whole to buildPushIntent, which parses the
                // string as JSON; if it is not a JSON object with an "n_extras" object, the result
                // is null and the fallback below applies.
                if (uriName.contains("rom_type")) {
                    startIntent = buildPushIntent(uri.toString());
                } else if (uriName.contains("h5lottery2017")) {
                    // This link only brings the app forward: MainActivity is started just when
                    // nothing of the app is running, and no target screen is built.
                    if (!isRun || AppManager.getInstance().getActivities().empty()) {
                        startActivity(new Intent(this, MainActivity.class));
                    }
                    finish();
                    return;
                } else {
                    // Keys come from parseQuery's splitting, so the first pair keeps any host or
                    // path text in its key (see parseQuery).
                    HashMap<String, String> hashMap = WebToAppActivity.parseQuery(uri.toString());
                    if (uriName.contains("hmname")) {
                        //返回号码专区id
                        String name = hashMap.get("hmname");
                        String cname = hashMap.get("hmcname");
                        startIntent = new Intent(this, HMActivity.class);
                        startIntent.putExtra("name", name);
                        startIntent.putExtra("cname", cname);
                    } else if (hashMap.get("channel") != null) {
                        String channel = hashMap.get("channel");
                        String type = hashMap.get("type");
                        startIntent = new Intent(this, MainActivity.class);
                        startIntent.putExtra("channel", channel);
                        startIntent.putExtra("type", type);
                    } else {
                        classify = hashMap.get("classify");
                        id = hashMap.get("id");
                        // A "c" value of "0" sends the user to the comment list for the item
                        // instead of the item itself; any other value, or no value, opens the
                        // item.
                        String isLink = hashMap.get("c");
                        // For a classify not listed below, url stays null, yet NewsCommentActivity
                        // is still started with a null "url" extra.
                        String url = null;
                        if ("0".equals(isLink)) {
                            //返回评论
                            if ("zw".equals(classify) || "zwsp".equals(classify) || "sp".equals(classify)) {
                                // For example, id "42" gives NEWS_CONTENT_URL +
                                // "&id=42&user=2&pageSize=3"; "zt" below builds the same URL.
                                url = AppConstant.NEWS_CONTENT_URL + "&id=" + id + "&user=2&pageSize=3";
                            } else if ("pic".equals(classify)) {
                                url = AppConstant.NEWS_PICTURE_URL + "&id=" + id + "&user=2&pageSize=3";
                            } else if ("zy".equals(classify)) {
                                url = ApiConfig.dwBaseUrlMutable + "specialTopic?id=" + id;
                            } else if ("hotnewszy".equals(classify)) {
                                url = ApiConfig.dwBaseUrlMutable + "hotNewsTopic?id=" + id;
                            } else if ("zb".equals(classify)) {
                                url = AppConstant.NEWS_LIVE_URL + "id=" + id + "&user=2";
                            } else if ("zt".equals(classify)) {
                                url = AppConstant.NEWS_CONTENT_URL + "&id=" + id + "&user=2&pageSize=3";
                            }
                            startIntent = new Intent(this, NewsCommentActivity.class);
                            startIntent.putExtra("id", id);
                            startIntent.putExtra("url", url);
                        } else {
                            //正常打开
                            if ("zw".equals(classify) || "pic".equals(classify) || "sp".equals(classify) || "zwsp".equals(classify)) {
                                startIntent = new Intent(this, NewsZwDetailsActivity.class);
                                startIntent.putExtra("id", id);
                                startIntent.putExtra("classify", classify);
                            } else if ("zb".equals(classify)) {
                                startIntent = new Intent(this, LiveActivity.class);
                                startIntent.putExtra("id", id);
                            } else if ("zy".equals(classify)) {
                                startIntent = new Intent(this, NewsZTActivity.class);
                                startIntent.putExtra("id", id);
                            } else if ("hotnewszy".equals(classify)) {
                                startIntent = new Intent(this, NewsZTScrollActivity.class);
                                startIntent.putExtra("id", id);
                            } else if ("zt".equals(classify)) {
                                // Both "zt" and "duiba" pass the id under the "isLinked" key
                                // rather than "id".
                                startIntent = new Intent(this, NewsZTWebActivity.class);
                                startIntent.putExtra("isLinked", id);
                            } else if ("duiba".equals(classify)) {
                                startIntent = new Intent(this, EventActivity.class);
                                startIntent.putExtra("isLinked", id);
                            }
                        }
                    }
                }

                // A URI that matched no route still leaves the app open: MainActivity is started
                // if nothing is running, and the early return skips the launch logic at the end.
                if (startIntent == null) {
                    if (!isRun || AppManager.getInstance().getActivities().empty()) {
                        startActivity(new Intent(this, MainActivity.class));
                    }
                    finish();
                    return;
                }

            } else {
                // Without a data URI, a non-empty "JMessageExtra" string is treated as a push
                // payload in the same JSON shape that buildPushIntent reads.
                if (intent.getExtras() != null && !TextUtils.isEmpty(intent.getExtras().getString("JMessageExtra"))) {
                    //极光推送跳转
                    String content = intent.getExtras().getString("JMessageExtra");
                    startIntent = buildPushIntent(content);
                } else {
                    //自定义推送跳转
                    classify = intent.getStringExtra("classify");
                    id = intent.getStringExtra("id");
                    title = intent.getStringExtra("title");
                    activityUrl = intent.getStringExtra("activityUrl");
                    isLinked = intent.getStringExtra("isLink");
                    newstitle = intent.getStringExtra("newstitle");
                    // An empty or unknown classify leaves startIntent null; unlike the URI branch,
                    // nothing else is started and the activity just finishes.
                    if (!TextUtils.isEmpty(classify)) {
                        if ("zw".equals(classify) || "pic".equals(classify) || "sp".equals(classify) || "zwsp".equals(classify)) {
                            startIntent = new Intent(this, NewsZwDetailsActivity.class);
                            startIntent.putExtra("id", id);
                            startIntent.putExtra("classify", classify);
                            startIntent.putExtra("title", title);
                            startIntent.putExtra("newstitle", newstitle);
                        } else if ("zb".equals(classify)) {
                            startIntent = new Intent(this, LiveActivity.class);
                            startIntent.putExtra("classify", classify);
                            startIntent.putExtra("id", id);
                            startIntent.putExtra("title", title);
                            startIntent.putExtra("newstitle", newstitle);
                        } else if ("zt".equals(classify)) {
                            startIntent = new Intent(this, NewsZTWebActivity.class);
                            startIntent.putExtra("id", id);
                            startIntent.putExtra("isLinked", isLinked);
                            startIntent.putExtra("title", title);
                        } else if ("zy".equals(classify)) {
                            startIntent = new Intent(this, NewsZTActivity.class);
                            startIntent.putExtra("id", id);
                            startIntent.putExtra("title", title);
                            startIntent.putExtra("newstitle", newstitle);
                        } else if ("hotnewszy".equals(classify)) {
                            startIntent = new Intent(this, NewsZTScrollActivity.class);
                            startIntent.putExtra("id", id);
                            startIntent.putExtra("title", title);
                            startIntent.putExtra("newstitle", newstitle);
                        } else if ("duiba".equals(classify)) {
                            startIntent = new Intent(this, EventActivity.class);
                            startIntent.putExtra("isLinked", activityUrl);
                            startIntent.putExtra("isPointShop", true);
                        }
                    }
                }

            }
        }
        if (startIntent != null) {
            Log.d("isAppRunning:", "resultIntent ！= null");
            // startActivities puts SplashActivity under the target in one back stack, so leaving
            // the target returns to the splash flow rather than out of the app.
            if (isRun && !AppManager.getInstance().getActivities().empty()) {
                Log.d("isAppRunning:", "true");
                startActivity(startIntent);
            } else {
                Log.d("isAppRunning:", "false");
                startActivities(new Intent[]{new Intent(this, SplashActivity.class), startIntent});
            }
        } else {
            Log.d("isAppRunning:", "resultIntent == null");
        }
        finish();
    }

    private void fetchAccessToken() {
        // A starting token sign is stored before the request, so one exists while it is in flight;
        // success overwrites it and an error leaves it in place.
        String temp = "init@YOUR_GUEST_TOKEN";
        SharePreferences.saveTokenSign(AppApplication.getInstance(), temp);
        GetAccessTokenApi getAccessTokenApi = new GetAccessTokenApi(AppApplication.getInstance());
        getAccessTokenApi.fetchAccessToken(new CallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // The server response is AES-encrypted; only the decrypted text is stored as the
                // token sign.
                String decryptedString = AESUtils.decryptWithDefaultKey(s);
                SharePreferences.saveTokenSign(AppApplication.getInstance(), decryptedString);
                handleIntent();
            }

            @Override
            public void onError(ApiException exception) {
                System.out.println(exception.toString());
                // Errors are printed and routing still runs, so a failed token request does not
                // stop navigation.
                handleIntent();
            }
        });
    }

    public static HashMap<String, String> parseQuery(String appUrlQueryString) {
        HashMap<String, String> map = new HashMap<String, String>();
        String[] listStr = appUrlQueryString.trim().split("//", 2);
        if (listStr.length > 1 && (listStr[1] != null) && listStr[1].contains("&")) {
            listStr = listStr[1].split("&");
            if (listStr.length > 0) {
                for (String str : listStr) {
                    // Only strs[1] is kept, so for "a=b=c" the value is "b"; a part such as "a="
                    // splits to one element and is dropped.
                    String[] strs = str.split("=");
                    if (strs.length > 1) {
                        // A repeated key keeps its last value.
                        map.put(strs[0], strs[1]);
                    }
                }
            }
        }
        return map;
    }

    /**
     * Reads the "n_extras" object of a push JSON payload and returns an Intent for the screen its
     * classify names, or null. "classify", "id", "title", "subtitle", "activityUrl" and "isLink"
     * must all be present, because getString throws and the catch returns null; only "newstitle"
     * is optional.
     */
    public Intent buildPushIntent(final String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            JSONObject jSONObject = jsonObject.getJSONObject("n_extras");
            String classify = jSONObject.getString("classify");
            String id = jSONObject.getString("id");
            String title = jSONObject.getString("title");
            String subtitle = jSONObject.getString("subtitle");
            String activityUrl = jSONObject.getString("activityUrl");
            // A non-empty subtitle replaces the title passed to the target screen.
            if (!StringUtil.isEmpty(subtitle)) {
                title = subtitle;
            }
            String isLink = jSONObject.getString("isLink");
            String newstitle = "";
            if (jSONObject.has("newstitle")) {
                newstitle = jSONObject.getString("newstitle");
            }
            // An empty classify falls through to the null return at the end; a non-empty but
            // unknown one returns null inside this block.
            if (!TextUtils.isEmpty(classify)) {
                if ("zw".equals(classify) || "pic".equals(classify) || "sp".equals(classify) || "zwsp".equals(classify)) {
                    Intent intent = new Intent(this, NewsZwDetailsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("classify", classify);
                    intent.putExtra("title", title);
                    intent.putExtra("newstitle", newstitle);
                    return intent;
                } else if ("zb".equals(classify)) {
                    Intent intent = new Intent(this, LiveActivity.class);
                    intent.putExtra("classify", classify);
                    intent.putExtra("id", id);
                    intent.putExtra("title", title);
                    intent.putExtra("newstitle", newstitle);
                    return intent;
                } else if ("zt".equals(classify)) {
                    Intent intent = new Intent(this, NewsZTWebActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("isLinked", isLink);
                    intent.putExtra("title", title);
                    return intent;
                } else if ("zy".equals(classify)) {
                    Intent intent = new Intent(this, NewsZTActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("title", title);
                    intent.putExtra("newstitle", newstitle);
                    return intent;
                } else if ("hotnewszy".equals(classify)) {
                    Intent intent = new Intent(this, NewsZTScrollActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("title", title);
                    intent.putExtra("newstitle", newstitle);
                    return intent;
                } else if ("duiba".equals(classify)) {
                    Intent intent = new Intent(this, EventActivity.class);
                    intent.putExtra("isLinked", activityUrl);
                    intent.putExtra("isPointShop", true);
                    return intent;
                }
                return null;
            }

        } catch (JSONException e) {
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The remaining overrides only forward key and lifecycle events to the tracing
        // instrumentation around the superclass calls.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}

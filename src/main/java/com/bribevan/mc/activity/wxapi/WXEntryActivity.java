/*
 * Receives messages that WeChat forwards through the ShareSDK handler base class and opens the
 * matching screen. Lifecycle, touch and key callbacks are wrapped with instrumentation calls
 * around the base behaviour. onShowMessageFromWXReq first reads a stored privacy-notice flag, and
 * while that flag is set it opens the splash screen and drops the message. Otherwise the message's
 * extension JSON chooses between a news item and a media account page. isAppAlive then decides
 * whether to open that page directly or to start MainActivity with wx_jump extras.
 */
package com.bribevan.mc.activity.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.api.entity.NewsListEntity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.activity.ConcernDetailActivity;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.SplashActivity;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.utils.DeviceInfoUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;

import org.json.JSONObject;

//处理handler的activity
@NBSInstrumented
public class WXEntryActivity extends WechatHandlerActivity {
    @Override
    public void onResume() {
        // The begin marker comes before super and the end marker after it, so the measured span
        // covers the base onResume; restart, create and start follow the same pattern.
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop is reported with a single call before super, with no matching end marker.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        // Only delegates to the base class, so request messages get the base handling unchanged.
        super.onGetMessageFromWXReq(msg);
    }

    /**
     * 用于判断cnsApp是否已启动
     */
    private boolean isAppAlive() {
        // Equivalent to isAppRunning && the activity stack is non-empty, so a running process with
        // no activity on the stack counts as not alive.
        return !(!DeviceInfoUtil.isAppRunning(this) || AppManager.getInstance().getActivities().empty());
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        super.onShowMessageFromWXReq(msg);

        try {
            // true is passed as the fallback value, and while the flag reads true the message
            // content is never parsed.
            boolean isShowPrivacyNotice = UserConfigurationUtils.getBoolean(WXEntryActivity.this, "is_need_show_notice", true);

            if (isShowPrivacyNotice) {
                //打开app
                Intent intent = new Intent(WXEntryActivity.this, SplashActivity.class);
                startActivity(intent);
                return;
            }

            WXMediaMessage wxMsg = msg;
            String extJson = wxMsg.messageExt;

            // 解析拓展字段
            JSONObject jsonExt = new JSONObject(extJson);
            // The presence of cnsMediaUnique selects the media account branch. Without it the
            // extension must carry classify and id, because getString throws JSONException when
            // either key is absent.
            if (!jsonExt.has("cnsMediaUnique")) {
                String classify = jsonExt.getString("classify");
                String id = jsonExt.getString("id");

                // 视频类型
                String playMode = "horizontal";
                if (jsonExt.has("playMode")) {
                    playMode = jsonExt.getString("playMode");
                }

                // 是否为ai专题
                String isAiTopic = "no";
                if (jsonExt.has("isAiTopic")) {
                    isAiTopic = jsonExt.getString("isAiTopic");
                }

                // With a live activity stack the target opens directly on top of it; otherwise
                // MainActivity is started with the values as extras.
                if (isAppAlive()) {
                    NewsListEntity entity = new NewsListEntity();
                    entity.setClassify(classify);
                    entity.setId(id);
                    entity.setPlayMode(playMode);
                    entity.setIsAiTopic(isAiTopic);
                    RouterUtils.openNewsList(this, entity);

                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    // The wx_jump_ keys carry the same four values that the live branch sets on
                    // the entity, and is_wx_jump marks the intent as coming from this handler.
                    intent.putExtra("is_wx_jump", true);
                    intent.putExtra("wx_jump_classify", classify);
                    intent.putExtra("wx_jump_id", id);
                    intent.putExtra("wx_jump_playMode", playMode);
                    intent.putExtra("wx_jump_isAiTopic", isAiTopic);
                    startActivity(intent);
                }
            } else {
                String cnsMediaUnique = jsonExt.getString("cnsMediaUnique");

                if (isAppAlive()) {
                    // Opens the account page by its unique value, with no other data taken from
                    // the message.
                    ConcernDetailActivity.startByUnique(this, cnsMediaUnique);

                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("is_wx_jump", true);
                    intent.putExtra("wx_jump_cnsMediaUnique", cnsMediaUnique);
                    startActivity(intent);
                }
            }

        } catch (Exception e) {
            // Any failure, such as malformed JSON or a missing key, is only printed, and the
            // message is dropped.
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports the event first and then returns the base result, so touch dispatch behaves as
        // it would without the report.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code, then returns the base handling's result unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }
}

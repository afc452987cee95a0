/*
 * Native module "RNBridgeModule" exposes methods that JS calls: news routing, closing the page,
 * reading-history queries and clearing, and loading Cyan comments for a live item. It also offers
 * static helpers that emit device events back to JS. Those helpers use a static context set in the
 * constructor, so they work only after the module has been created. Results go back to JS as Gson
 * JSON strings through promises.
 */
package com.calbedor.bj.zxs.react;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerManager;

import com.api.entity.ChatRoomListEntity;
import com.api.entity.HistoryReadEntity;
import com.bribevan.mc.activity.R;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicCommentsResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.db.HistoryReadManager;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.SPUtil;
import com.calbedor.bj.zxs.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/*
* RN与原生交互的类
*/
@NBSInstrumented
@SuppressWarnings({"ConstantConditions", "unused"})
public class RNModules extends ReactContextBaseJavaModule {

    // Event names used with sendMsgToRn for back, screen-change and barrage-button events.
    public static String EVENT_FINISH = "onBackClick";
    public static String EVENT_SCREEN_CHANGE = "onScreenChange";
    public static String EVENT_BARRAGE_CLICK = "onBarrageBtnClick";
    // Static so that sendMsgToRn can reach the JS emitter without an instance; each new module
    // overwrites it.
    private static ReactApplicationContext mContext;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());



    public RNModules(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }

    @Override
    public String getName() {
        return "RNBridgeModule";
    }

    @ReactMethod
    public void getNNN() {
    }

    /**
     * js调原生的方法，跳转新闻详情的路由
     */
    @ReactMethod
    public void jumpToPage(ReadableMap msg) {
        // The cast assumes the bridge passes a ReadableNativeMap; values are read as strings, so a
        // non-string value fails the cast.
        HashMap<String, Object> data = ((ReadableNativeMap) msg).toHashMap();
        ContentValues values = new ContentValues();
        String newsId = (String) data.get("newsId");
        values.put("id", newsId);
        values.put("picture", (String) data.get("picture"));
        values.put("title", (String) data.get("title"));
        values.put("isLinked", (String) data.get("isLinked"));
        values.put("source", (String) data.get("source"));
        // The JS key is spelled "classfy" but is stored under "classify" for RouterUtils.
        values.put("classify", (String) data.get("classfy"));
        if (!StringUtil.isNull(newsId)) {
            // An id containing "hm", for example "hm123", adds the isToHaveHmTop flag to the route
            // values.
            if (newsId.contains("hm")) {
                values.put("isToHaveHmTop", true);
            }
        }
        RouterUtils.routeByClassify(values);
    }

    /**
     * js调原生的方法，返回上一页面
     */
    @ReactMethod
    public void backToNative() {
        // getCurrentActivity returns null when no activity is attached to the React context.
        getCurrentActivity().finish();
    }

    /**
     * js调原生的方法，清空阅读历史
     */
    @ReactMethod
    public void clearHistoryData(final Promise promise) {
        final Activity activity = getCurrentActivity();
        // 创建清空确认对话框
        final AlertDialog isExit = new AlertDialog.Builder(activity, R.style.MyDialog).create();
        // The dialog is shown before its window content is replaced, because AlertDialog builds
        // its own content when it is shown.
        isExit.show();
        Window window = isExit.getWindow();
        window.setContentView(R.layout.dialog_zhandian_delete);
        TextView version_title = (TextView) window.findViewById(androidx.core.R.id.title);
        TextView version_content = (TextView) window.findViewById(R.id.version_shuoming);
        version_content.setVisibility(View.GONE);
        Button btn_upgrade = (Button) window.findViewById(R.id.btn_update);
        Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
        btn_cancel.setTextColor(activity.getResources().getColor(R.color.zxs_refesh_text));
        version_title.setText(activity.getResources().getString(R.string.history_is_clear));
        // The btn_update button gets the cancel label and only dismisses; btn_cancel gets the
        // clear label and performs the clear.
        btn_upgrade.setText(activity.getResources().getString(R.string.update_dialog_cancel_btn));
        btn_cancel.setText(activity.getResources().getString(R.string.history_clear));
        // 清空按钮
        btn_cancel.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        boolean b = HistoryReadManager.getInstance().clearAll();
                        // The promise is settled only on this path, with the boolean that clearAll
                        // returns.
                        promise.resolve(b);
                        isExit.dismiss();
                    }
                });
        // 取消按钮
        btn_upgrade.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        isExit.dismiss();
                    }
                });
        isExit.setCanceledOnTouchOutside(true);
    }

    /**
     * js调原生的方法，获取阅读历史
     */
    @ReactMethod
    public void getHistory(String date, Promise promise) {
        // Loads the first page for the given date. The last entry's click time is saved as
        // "long_time"; an empty result leaves the old value in place.
        List<HistoryReadEntity> list = HistoryReadManager.getInstance().queryHistory(date, 1);
        if (list.size() > 0) {
            long time = list.get(list.size() - 1).getClickTime();
            SPUtil.putLong(AppApplication.getApp(), "long_time", time);
        }
        Gson gson = new Gson();
        promise.resolve(gson.toJson(list));
    }
    /**
     * js调原生的方法，加载阅读历史更多的数据
     */
    @ReactMethod
    public void getMoreHistory(int index, String byFooter, Promise promise) {
        List<HistoryReadEntity> list;
        // Same as getHistory, but for page index with byFooter as the date key; "long_time" moves
        // to the last entry of this page.
        list = HistoryReadManager.getInstance().queryHistory(byFooter, index);
        if (list.size() > 0) {
            long time = list.get(list.size() - 1).getClickTime();
            SPUtil.putLong(AppApplication.getApp(), "long_time", time);
        }
        Gson gson = new Gson();
        promise.resolve(gson.toJson(list));
    }

    /**
     * js调原生的方法，获取cyan评论
     */
    @ReactMethod
    public void getComment(final int startNum, final int pageSize, String id, final Promise promise) {
        // Any "ft" in the id is removed for the URL, while the topic source id keeps it with a
        // "zb_" prefix.
        String docUrl = "http://live.example/news/newsLive?id=" + id.replace("ft","");
        // Two steps: loadTopic gives the topic_id, and only inside its success callback are
        // comments requested. Either failure rejects with the SDK message.
        CyanSdk.getInstance(getReactApplicationContext()).loadTopic("zb_"+id, docUrl, "", null, 3, 0, null, null, 0, 0, new CyanRequestListener<TopicLoadResp>() {
            @Override
            public void onRequestSucceeded(TopicLoadResp resp) {
                CyanSdk.getInstance(getReactApplicationContext()).getTopicComments(resp.topic_id, pageSize, startNum, "", "", 0, 0, new CyanRequestListener<TopicCommentsResp>() {
                    @Override
                    public void onRequestSucceeded(TopicCommentsResp resp) {
                        List<ChatRoomListEntity> mlist = new ArrayList<>();
                        for (Comment comment : resp.comments) {
                            mlist.add(getListItemData(comment));
                        }
                        // An empty page rejects with "nodata", so JS must treat that rejection as
                        // the end of the list.
                        if (mlist.size() == 0) {
                            promise.reject("nodata");
                        } else {
                            Gson gson = new Gson();
                            promise.resolve(gson.toJson(mlist));
                        }
                    }
                    @Override
                    public void onRequestFailed(CyanException e) {
                        promise.reject(e.getMessage());
                    }
                });
            }
            @Override
            public void onRequestFailed(CyanException e) {
                promise.reject(e.getMessage());
            }
        });
    }

    /**
     * 对评论数据进行处理
     */
    private ChatRoomListEntity getListItemData(Comment comment) {
        // Maps one Cyan comment to a ChatRoomListEntity. String.valueOf turns a null nickname into
        // the text "null", and create_time is read as epoch milliseconds and formatted as
        // "yyyy-MM-dd HH:mm".
        ChatRoomListEntity mentity = new ChatRoomListEntity();
        mentity.setId(String.valueOf(comment.comment_id));
        mentity.setNickname(String.valueOf(comment.passport.nickname));
        mentity.setTime(sdf.format(new Date(comment.create_time)));
        mentity.setContent(comment.content);
        mentity.setIp_location(comment.ip_location);
        mentity.setUser_icon(comment.passport.img_url);
        return mentity;
    }

    /**
     * 向JS发送带int参数的事件
     */
    public static void sendMsgToRn(String msg,int progress) {
        // Emits on the shared static context; a call made before the constructor has run meets a
        // null mContext.
        mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(msg, progress);
    }

    /**
     * 向JS发送带boolean参数的事件
     */
    public static void sendMsgToRn(String msg,boolean isOpen) {
        mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(msg, isOpen);
    }

    // Resolves with the currentState of whichever player JZVideoPlayerManager reports as current;
    // it has no @ReactMethod annotation.
    public void getPlayState(Promise promise) {
        promise.resolve(JZVideoPlayerManager.getCurrentJzvd().currentState);
    }
}

/*
 * Wraps calls to the Cyan comment SDK: loading a page's comment topic, logging a user in with an
 * account record, and turning SDK comments into chat-room list entries. getTopic_id writes the
 * loaded topic id into the static topicId, or 0 when loading fails. So readers see the result of
 * whichever request finished last. The class also holds a static list and a shared date format
 * used for comment times.
 */
package com.calbedor.bj.zxs.utils;

import android.content.Context;

import com.api.entity.ChatRoomListEntity;
import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CySDKUtil {

    public interface CyLoginCallBack {
        void onSuccess();

        void onError();
    }

    public static void loadTopic3(Context context, String sourceId, String sourceUrl, CyanRequestListener<TopicLoadResp> callback) {
        CyanSdk.getInstance(context).loadTopic(sourceId, sourceUrl, "", null, 20, 0, null, null,
                0, 0, callback);
    }

    /** Comment topic of the page last loaded by getTopic_id; the comment dialog posts to it. */
    public static long topicId;

    /** Loads (and so opens) the comment topic of a page, ahead of its comment count and list. */
    public static void getTopic_id(Context context, String sourceId, String sourceUrl) {
        loadTopic3(context, sourceId, sourceUrl, new CyanRequestListener<TopicLoadResp>() {
            @Override
            public void onRequestSucceeded(TopicLoadResp resp) {
                // Loading runs asynchronously, so topicId stays at its old value until this
                // callback arrives.
                topicId = resp.topic_id;
            }

            @Override
            public void onRequestFailed(CyanException e) {
                topicId = 0;
            }
        });
    }

    public static void login(Context context, String isv_refer_id, String nickname, String img_url, final CyLoginCallBack callback) {
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.isv_refer_id = isv_refer_id;
        accountInfo.nickname = nickname;
        accountInfo.img_url = img_url;
        // The callback is optional; on error the caller gets no details of the exception.
        CyanSdk.getInstance(context).setAccountInfo(accountInfo, new CallBack() {
            @Override
            public void success() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void error(CyanException e) {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

    public static List<HashMap<String, Object>> records = new ArrayList<>();

    /**
     * Formats in the device's default time zone; comment times are read as epoch milliseconds, so
     * 0 becomes 1970-01-01 00:00 in UTC.
     */
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public static ChatRoomListEntity toChatRoomEntity(Comment comment_) {
        ChatRoomListEntity entity = new ChatRoomListEntity();
        entity.setId(String.valueOf(comment_.comment_id));
        // String.valueOf turns a null nickname into the text "null", but a null passport throws
        // before that.
        entity.setNickname(String.valueOf(comment_.passport.nickname));
        entity.setTime(timeFormat.format(new Date(comment_.create_time)));
        entity.setContent(comment_.content);
        entity.setIp_location(comment_.ip_location);
        entity.setUser_icon(comment_.passport.img_url);
        return entity;
    }
}

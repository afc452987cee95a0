// Stand-in for the Changyan comment SDK (com.sohu.cyan), which no registry serves: a small working
// comment service kept on the device.
// Topics (one per source id), their comments and counts live in a small SQLite database; a submitted
// comment is stored under the account last set and is returned by the next load. Every callback is
// delivered on the main thread.
package com.sohu.cyan.android.sdk.api;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.entity.Passport;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;
import com.sohu.cyan.android.sdk.http.response.TopicCommentsResp;
import com.sohu.cyan.android.sdk.http.response.TopicCountResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import java.util.ArrayList;
import java.util.List;

public class CyanSdk {
    private static CyanSdk instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SQLiteOpenHelper db;
    private AccountInfo account;

    private CyanSdk(Context context) {
        db = new SQLiteOpenHelper(context, "cyan_comments.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                d.execSQL("CREATE TABLE topic (id INTEGER PRIMARY KEY AUTOINCREMENT, source_id TEXT UNIQUE, url TEXT, title TEXT)");
                d.execSQL("CREATE TABLE comment (id INTEGER PRIMARY KEY AUTOINCREMENT, topic_id INTEGER, content TEXT,"
                        + " reply_id INTEGER, refer_id TEXT, nickname TEXT, img_url TEXT, create_time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized CyanSdk getInstance(Context context) {
        if (instance == null) {
            instance = new CyanSdk(context.getApplicationContext());
        }
        return instance;
    }

    /** Sets the account that later comments are posted under. */
    public void setAccountInfo(AccountInfo accountInfo, final CallBack callBack) {
        account = accountInfo;
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.success();
            }
        });
    }

    /** Finds the topic of a source id, creating it on first use, and returns it with its first page of comments. */
    public void loadTopic(String topicSourceId, String topicUrl, String topicTitle, String topicCategoryId, int pageSize,
                          int hotSize, String orderBy, String style, int depth, int subSize,
                          CyanRequestListener<TopicLoadResp> listener) {
        if (topicSourceId == null || topicSourceId.isEmpty()) {
            fail(listener, "topic source id is empty");
            return;
        }
        TopicLoadResp resp = new TopicLoadResp();
        resp.topic_id = topicId(topicSourceId, topicUrl, topicTitle);
        resp.comments = comments(resp.topic_id, pageSize, 1);
        succeed(listener, resp);
    }

    /** A page (from 1) of a topic's comments, newest first. */
    public void getTopicComments(long topicId, int pageSize, int pageNo, String orderBy, String style, int depth,
                                 int subSize, CyanRequestListener<TopicCommentsResp> listener) {
        TopicCommentsResp resp = new TopicCommentsResp();
        resp.topic_id = topicId;
        resp.comments = comments(topicId, pageSize, pageNo);
        succeed(listener, resp);
    }

    /** The number of comments of a topic, given by id or, when the id is 0, by source id. */
    public void getCommentCount(String topicSourceId, String topicUrl, long topicId,
                                CyanRequestListener<TopicCountResp> listener) {
        TopicCountResp resp = new TopicCountResp();
        SQLiteDatabase d = db.getReadableDatabase();
        Cursor c = topicId != 0
                ? d.rawQuery("SELECT COUNT(*) FROM comment WHERE topic_id = ?", new String[]{String.valueOf(topicId)})
                : d.rawQuery("SELECT COUNT(*) FROM comment JOIN topic ON topic.id = comment.topic_id WHERE topic.source_id = ?",
                new String[]{String.valueOf(topicSourceId)});
        try {
            c.moveToFirst();
            resp.count = c.getInt(0);
        } finally {
            c.close();
        }
        succeed(listener, resp);
    }

    /** Posts a comment to a topic under the account set by setAccountInfo. */
    public void submitComment(long topicId, String content, long replyId, String attachUrl, int cmtSpec, float score,
                              String metadata, CyanRequestListener<SubmitResp> listener) {
        if (account == null) {
            fail(listener, "not logged in");
            return;
        }
        if (content == null || content.trim().isEmpty()) {
            fail(listener, "comment is empty");
            return;
        }
        SQLiteDatabase d = db.getWritableDatabase();
        Cursor c = d.rawQuery("SELECT id FROM topic WHERE id = ?", new String[]{String.valueOf(topicId)});
        boolean known;
        try {
            known = c.moveToFirst();
        } finally {
            c.close();
        }
        if (!known) {
            fail(listener, "no such topic");
            return;
        }
        ContentValues values = new ContentValues();
        values.put("topic_id", topicId);
        values.put("content", content);
        values.put("reply_id", replyId);
        values.put("refer_id", account.isv_refer_id);
        values.put("nickname", account.nickname);
        values.put("img_url", account.img_url);
        values.put("create_time", System.currentTimeMillis());
        SubmitResp resp = new SubmitResp();
        resp.id = d.insert("comment", null, values);
        succeed(listener, resp);
    }

    private long topicId(String sourceId, String url, String title) {
        SQLiteDatabase d = db.getWritableDatabase();
        Cursor c = d.rawQuery("SELECT id FROM topic WHERE source_id = ?", new String[]{sourceId});
        try {
            if (c.moveToFirst()) {
                return c.getLong(0);
            }
        } finally {
            c.close();
        }
        ContentValues values = new ContentValues();
        values.put("source_id", sourceId);
        values.put("url", url);
        values.put("title", title);
        return d.insert("topic", null, values);
    }

    private List<Comment> comments(long topicId, int pageSize, int pageNo) {
        int size = Math.max(pageSize, 1);
        int offset = (Math.max(pageNo, 1) - 1) * size;
        List<Comment> comments = new ArrayList<>();
        Cursor c = db.getReadableDatabase().rawQuery("SELECT id, content, nickname, img_url, create_time FROM comment"
                        + " WHERE topic_id = ? ORDER BY id DESC LIMIT ? OFFSET ?",
                new String[]{String.valueOf(topicId), String.valueOf(size), String.valueOf(offset)});
        try {
            while (c.moveToNext()) {
                Comment comment = new Comment();
                comment.comment_id = c.getLong(0);
                comment.content = c.getString(1);
                comment.passport = new Passport();
                comment.passport.nickname = c.getString(2);
                comment.passport.img_url = c.getString(3);
                comment.create_time = c.getLong(4);
                comment.ip_location = "";
                comments.add(comment);
            }
        } finally {
            c.close();
        }
        return comments;
    }

    private <T> void succeed(final CyanRequestListener<T> listener, final T resp) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestSucceeded(resp);
            }
        });
    }

    private void fail(final CyanRequestListener<?> listener, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestFailed(new CyanException(message));
            }
        });
    }
}

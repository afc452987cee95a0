/*
 * Reads articles aloud one after another through a single shared iFlytek SpeechSynthesizer, and
 * reports each step to the registered TextSpeechStateListener objects. A caller starts either one
 * article or a page of news items. The items become SpeakContentEntity entries in mOnSpeakList,
 * and mIndex points at the entry being read. The shared synthesizer callback moves to the next
 * entry when one finishes. When the last queued entry begins, it fetches the next page through
 * GetSpeakListApi using the saved request parameters. All state is static, and init must have
 * created the synthesizer before any start call has an effect.
 */
package com.calbedor.bj.zxs.utils;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import cn.jzvd.JZVideoPlayer;

import com.api.CallBack;
import com.api.entity.NewsListEntity;
import com.api.entity.SpeakContentEntity;
import com.api.exception.ApiException;
import com.api.service.GetSpeakListApi;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.listener.TextSpeechStateListener;

import java.util.ArrayList;
import java.util.List;

public class TextSpeechUtils {

    /**
     * These constants are the values of currentState. SPEAKING and PAUSE come from synthesizer
     * callbacks, BUFFER is set right after a start request, and COMPLETE is set when an item ends
     * or the queue runs out.
     */
    public static final int CURRENT_SPEAKING = 0;
    public static final int CURRENT_PAUSE = 1;
    public static final int CURRENT_STOP = 2;
    public static final int CURRENT_BUFFER = 3;
    public static final int CURRENT_COMPLETE = 4;

    /**
     * 去除不需要的字符
     */
    private static final String REGEX_HTML = "<[^>]+>"; //去除HTML特殊标签

    private static final String REGEX_SPACE = "\\s*|\t|\r|\n"; //去除空格，换行等特殊符号

    private static SpeechSynthesizer mTts;

    private static List<SpeakContentEntity> mOnSpeakList = new ArrayList<>(); //正在播放的文稿列表

    /**
     * -1 means nothing is queued. Every mOnSpeakList.get(mIndex) call in the listener loops relies
     * on it being a valid position.
     */
    private static int mIndex = -1; //正在播放第几条

    private static List<TextSpeechStateListener> mLinstenerList = new ArrayList<>();

    public static boolean showControls = false;
    private static int currentState = CURRENT_STOP;
    //接口参数
    private static String mChannel = "";
    private static String mCname = "";
    /**
     * The page number sent with the next fetch. It only advances after a successful fetch, so
     * after a failed request the same page is asked for again when the next last item begins.
     */
    private static int mPageIndex = 0;
    private static String mID = "";
    private static int listType = -1;
    private static String mZqName = "";
    private static String mCode = "";
    // 每次开始或停止播放时递增，用于丢弃旧会话的分页结果
    private static int mSpeakSession = 0;

    public static String getCurrentChannel(){
        return mChannel;
    }

    /**
     * If the synthesizer does not exist yet, this creates it through init but still returns null
     * on that call. Only later calls get the instance.
     */
    public static SpeechSynthesizer getInstance() {
        if (mTts != null)
            return mTts;
        init();
        return null;
    }

    /**
     * The engine is created with the application context. The init result code is ignored, so an
     * engine start failure is not reported here.
     */
    public static void init() {
        // 初始化合成对象
        mTts = SpeechSynthesizer.createSynthesizer(AppApplication.getApp(), new InitListener() {
            @Override
            public void onInit(int i) {

            }
        });
    }

    public static void setTextSpeechStateListener(@Nullable TextSpeechStateListener linstener){
        // Null is ignored, but the same listener can be added twice and would then receive every
        // event twice.
        if (linstener != null) {
            mLinstenerList.add(linstener);
        }
    }

    public static void removeTextSpeechStateListener(@Nullable TextSpeechStateListener linstener){
        mLinstenerList.remove(linstener);
    }
    /**
     * 播放单个详情
     */
    public static void startSpeak(@NonNull SpeakContentEntity content) {
        // Does nothing until init has created the synthesizer.
        if (mTts == null) return;
        //之前正在播放的取消掉
        if (currentState == CURRENT_SPEAKING) {
            currentState = CURRENT_COMPLETE;
            for (int i = 0; i < mLinstenerList.size(); i++) {
                // Listeners are told the previous item completed, using the old mIndex before
                // clearData resets it.
                mLinstenerList.get(i).onSpeakCompleted(mOnSpeakList.get(mIndex));
            }
        }
        mID = content.getId();
        // clearData bumps the session so any pending page fetch is dropped. It empties the channel
        // so isZWSpeaking returns true, and sets mIndex to 0, the slot this single article takes
        // in the rebuilt list.
        clearData();
        mTts.startSpeaking(content.getContent(), mSpeakListener);
        mOnSpeakList.clear();
        mOnSpeakList.add(content);
        for (int i = 0; i < mLinstenerList.size(); i++) {
            mLinstenerList.get(i).onBuffer(mOnSpeakList.get(mIndex));
        }
        currentState = CURRENT_BUFFER;
    }

    /**
     * Resets paging to page 1 with empty query fields. mID is not touched, so the id set just
     * before the call is still sent by checkHasNext.
     */
    private static void clearData() {
        mSpeakSession++;
        mPageIndex = 1;
        mChannel = "";
        mCname = "";
        mZqName = "";
        mCode = "";
        mIndex = 0;
    }

    /**
     * @param data 播放的文稿列表
     */
    public static void startSpeak(@NonNull List<NewsListEntity> data, int pageIndex, String channel, String cname, String zqName, String code, int listType) {
        if (mTts == null) return;
        //之前正在播放的取消掉
        if (currentState == CURRENT_SPEAKING) {
            for (int i = 0; i < mLinstenerList.size(); i++) {
                mLinstenerList.get(i).onSpeakCompleted(mOnSpeakList.get(mIndex));
            }
        }
        mID = "";
        // Bumping the session stops a page request from the previous run from appending onto this
        // list.
        mSpeakSession++;
        mPageIndex = pageIndex;
        mChannel = channel;
        mCname = cname;
        mZqName = zqName;
        mCode = code;
        TextSpeechUtils.listType = listType;
        mOnSpeakList.clear();
        // 转化为speakEntity
        updateOnSpeakList(data);
        // If every item lacked content, nothing is queued: the engine is stopped, mIndex goes back
        // to -1 and the state becomes STOP.
        if (mOnSpeakList.isEmpty()) {
            mIndex = -1;
            mTts.stopSpeaking();
            currentState = CURRENT_STOP;
            return;
        }
        mIndex = 0;
        mTts.startSpeaking(mOnSpeakList.get(mIndex).getContent(), mSpeakListener);
        for (int i = 0; i < mLinstenerList.size(); i++) {
            mLinstenerList.get(i).onBuffer(mOnSpeakList.get(mIndex));
        }
        currentState = CURRENT_BUFFER;
    }

    /**
     * 播放下一条
     */
    public static void startNext() {
        // Example with three queued items: at mIndex 1 it reads item 2 and mIndex becomes 2. At
        // mIndex 2 the else branch marks the run complete and leaves mIndex on the last item, so
        // resumeSpeaking can replay it.
        if (mIndex < mOnSpeakList.size() - 1) {
            for (int i = 0; i < mLinstenerList.size(); i++) {
                mLinstenerList.get(i).onSpeakCompleted(mOnSpeakList.get(mIndex));
                mLinstenerList.get(i).onBuffer(mOnSpeakList.get(mIndex + 1));
            }
            // Listeners are notified before mIndex is advanced, which is why both calls use mIndex
            // + 1.
            mTts.startSpeaking(mOnSpeakList.get(mIndex + 1).getContent(), mSpeakListener);
            mIndex += 1;
        } else {
            showControls = true;
            currentState = CURRENT_COMPLETE;
            for (int i = 0; i < mLinstenerList.size(); i++) {
                mLinstenerList.get(i).onSpeakCompleted(mOnSpeakList.get(mIndex));
            }
        }
    }

    /**
     * 暂停语音播放
     */
    public static void pauseSpeaking() {
        if (mTts != null) {
            mTts.pauseSpeaking();
        }
    }

    /**
     * 停止语音播放
     */
    public static void stopSpeaking() {
        // When already stopped, it returns early so listeners do not get a second onSpeakStop.
        if (currentState == CURRENT_STOP) return;
        mSpeakSession++;
        showControls = false;
        // The size and index checks keep the notification from reading an empty list or index -1.
        if (mOnSpeakList != null && mOnSpeakList.size() > 0&&mIndex>=0){
            for (int i = 0; i < mLinstenerList.size(); i++) {
                mLinstenerList.get(i).onSpeakStop(mOnSpeakList.get(mIndex));
            }
            mOnSpeakList.clear();
        }
        mIndex = -1;
        if (mTts != null) {
            mTts.stopSpeaking();
        }
        currentState = CURRENT_STOP;
    }

    /**
     * 继续阅读
     */
    public static void resumeSpeaking() {
        if (mTts != null) {
            // After completion the synthesizer has nothing to resume, so the current item is
            // spoken again from the start.
            if (currentState == CURRENT_COMPLETE) {
                mTts.startSpeaking(mOnSpeakList.get(mIndex).getContent(), mSpeakListener);
            } else {
                mTts.resumeSpeaking();
            }
        }
    }

    /**
     * One listener instance serves every startSpeaking call. Each event is reported against the
     * entry at mIndex at the time the event arrives.
     */
    private static SynthesizerListener mSpeakListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            JZVideoPlayer.goOnPlayOnPause();
            currentState = CURRENT_SPEAKING;
            for (int i = 0; i < mLinstenerList.size(); i++) {
                mLinstenerList.get(i).onSpeakBegin(mOnSpeakList.get(mIndex));
            }
            // The prefetch starts as soon as the last queued item begins, which gives the request
            // that item's whole reading time to return.
            checkHasNext();
        }

        @Override
        public void onSpeakPaused() {
            currentState = CURRENT_PAUSE;
            for (int i = 0; i < mLinstenerList.size(); i++) {
                mLinstenerList.get(i).onSpeakPaused(mOnSpeakList.get(mIndex));
            }
        }

        @Override
        public void onSpeakResumed() {
            currentState = CURRENT_SPEAKING;
            for (int i = 0; i < mLinstenerList.size(); i++) {
                mLinstenerList.get(i).onSpeakResumed(mOnSpeakList.get(mIndex));
            }
        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {

            System.out.println("播放进度 = " + i);

        }

        @Override
        public void onCompleted(SpeechError speechError) {
            // Any synthesis error ends the whole run rather than skipping to the next item.
            if (speechError != null) {
                stopSpeaking();
                return;
            }
            // 播放结束后接着播放下一条
            currentState = CURRENT_COMPLETE;
            startNext();
        }

        @Override
        public void onBufferProgress(final int i, int i1, int i2, String s) {
        }


        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
        }
    };

    //检查是否有下一条，没有的话去拉取
    private static void checkHasNext() {
        // True when mIndex is on or past the last entry. For example, with 5 entries and mIndex 4
        // the next page is requested.
        if (mOnSpeakList == null || mOnSpeakList.size() - 1 <= mIndex) {
            // If the user stops or starts another run before the reply arrives, mSpeakSession will
            // have moved on and the reply is ignored.
            final int session = mSpeakSession;
            new GetSpeakListApi(AppApplication.getApp()).getSpeakList(mPageIndex, mID, mChannel, mCname, mZqName, mCode, listType, new CallBack<List<NewsListEntity>>() {
                @Override
                public void onSuccess(final List<NewsListEntity> newsListEntities) {
                    if (session != mSpeakSession) return;
                    updateOnSpeakList(newsListEntities);
                    mPageIndex += 1;
                    for (int i = 0; i < mLinstenerList.size(); i++) {
                        // Listeners are told a next item may exist. This also fires when the
                        // returned page added no entries.
                        mLinstenerList.get(i).onNextStateChange(true);
                    }
                }

                @Override
                public void onError(ApiException e) {
                }
            });
        }
    }

    /**
     * Appends to the queue rather than replacing it. Entries with null or empty content are
     * skipped, so queue positions can differ from positions in data.
     */
    public static void updateOnSpeakList(@NonNull List<NewsListEntity> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getContent() != null && data.get(i).getContent().length() > 0) {
                SpeakContentEntity entity = new SpeakContentEntity();
                entity.setTitle(data.get(i).getTitle());
                entity.setContent(data.get(i).getContent());
                entity.setId(data.get(i).getId());
                entity.setPicture(data.get(i).getPicture());
                entity.setClassify(data.get(i).getClassify());
                entity.setSource(data.get(i).getSource());
                mOnSpeakList.add(entity);
            }
        }
    }

    @Nullable
    public static SpeakContentEntity getCurrentSpeakContent() {
        if (mOnSpeakList != null && mIndex >= 0 && mOnSpeakList.size() > mIndex) {
            return mOnSpeakList.get(mIndex);
        }
        return null;
    }

    public static boolean hasNext() {
        // For example, with 3 entries this returns true while mIndex is 0 or 1, and false at 2.
        if (mOnSpeakList.size() - 1 > mIndex) {
            return true;
        }
        return false;
    }

    /**
     * 没有频道参数时即为单篇详情播放
     */
    public static boolean isZWSpeaking() {

        // Single-article mode is recognised only by an empty channel, so a list started with an
        // empty channel also counts as single-article.
        return TextUtils.isEmpty(mChannel);
    }

    @NonNull
    public static String getCurrentSpeak() {
        if (mIndex >= 0 && mOnSpeakList.size() > mIndex && mOnSpeakList.get(mIndex) != null) {
            return mOnSpeakList.get(mIndex).getId();
        }
        return "";
    }

    @Nullable
    public static SpeakContentEntity getCurrentSpeakEntity() {
        if (mIndex >= 0 && mOnSpeakList.size() > mIndex && mOnSpeakList.get(mIndex) != null) {
            return mOnSpeakList.get(mIndex);
        }
        return null;
    }

    public static List<SpeakContentEntity> getOnSpeakList(){
        // Returns the live list, so changes made by a caller change what gets read and the range
        // that mIndex must stay within.
        return mOnSpeakList;
    }
    public static int getCurrentState() {
        return currentState;
    }

    /**
     * Overwrites the state directly, without notifying listeners or touching the synthesizer.
     */
    public static void setCurrentState(int currentState) {
        TextSpeechUtils.currentState = currentState;
    }
}

package com.calbedor.bj.zxs.listener;

import com.api.entity.SpeakContentEntity;

/**
 * 语音播放的内容改变时回调
 */
public interface TextSpeechStateListener {

    /**
     *缓冲
     */
    void onBuffer(SpeakContentEntity entity);

    /**
     *开始
     */
    void onSpeakBegin(SpeakContentEntity entity);

    /**
     *结束
     */
    void onSpeakCompleted(SpeakContentEntity entity);

    /**
     *暂停
     */
    void onSpeakPaused(SpeakContentEntity entity);

    /**
     *继续
     */
    void onSpeakResumed(SpeakContentEntity entity);

    /**
     * 停止
     */
    void onSpeakStop(SpeakContentEntity entity);

    /**
     * 下一条播报状态变化时
     */
    void onNextStateChange(boolean isEnd);
}

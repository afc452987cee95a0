/*
 * Builder-style wrapper around CountDownTimer. The setters store the total duration, tick interval
 * and listeners and return this so calls can be chained. prepare builds a fresh timer from those
 * settings, and start runs it. Because start reuses an existing timer, settings changed after
 * prepare only take effect at the next prepare. The private TimeCount subclass passes onTick and
 * onFinish on to the optional listeners.
 */
package com.calbedor.bj.zxs.utils;

import android.os.CountDownTimer;

public class CountDownUtils {

    private TimeCount timer;
    private long millisInFuture = 0;
    private long countDownInterval;
    private FinishListener finishListener;
    private TickListener tickListener;

    public static CountDownUtils create() {
        return new CountDownUtils();
    }

    /**
     * 计时的时间间隔（毫秒）
     */
    public CountDownUtils setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
        return this;
    }

    public CountDownUtils setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
        return this;
    }

    /**
     * 总时长（毫秒）
     */
    public CountDownUtils setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        return this;
    }

    public CountDownUtils setTickListener(TickListener tickListener) {
        this.tickListener = tickListener;
        return this;
    }

    public void prepare() {
        // Cancels any earlier timer before replacing it, so two timers never run from one
        // instance.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // 未设置间隔时取比总时长更长的间隔
        if (countDownInterval <= 0) {
            // Example: a total of 5000 ms gives an interval of 6000, longer than the total itself.
            // The computed value is stored in the field, so a later prepare with a longer duration
            // keeps this interval.
            countDownInterval = millisInFuture + 1000;
        }
        timer = new TimeCount(millisInFuture, countDownInterval);//构造CountDownTimer对象
        timer.setTickListener(tickListener);
        timer.setFinishListener(finishListener);
    }

    public void start() {
        // Calling start without prepare builds the timer here.
        if (timer == null) {
            prepare();
        }
        timer.start();
    }

    public void cancel() {
        // Cancelling keeps the timer object, so a later start runs it again from the full
        // duration.
        if (timer != null)
            timer.cancel();
    }

    private static class TimeCount extends CountDownTimer {

        private TickListener tickListener;
        private FinishListener finishListener;

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (finishListener != null)
                finishListener.onFinish2();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (tickListener != null)
                tickListener.onTick2(millisUntilFinished);
        }

        void setFinishListener(FinishListener finishListener) {
            this.finishListener = finishListener;
        }

        void setTickListener(TickListener tickListener) {
            this.tickListener = tickListener;
        }
    }

    public interface FinishListener {
        void onFinish2();
    }

    public interface TickListener {
        void onTick2(long millisUntilFinished);
    }
}

// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves.
// Synthesis without sound: a text is "spoken" in steps on the main looper (one step per 10 characters,
// 100 ms each), reporting begin, progress, pause/resume and completion through the listener.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    private static final long STEP_MS = 100;
    private final Handler main = new Handler(Looper.getMainLooper());
    private SynthesizerListener listener;
    private int steps;
    private int step;
    private boolean paused;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step++;
            int progress = step * 100 / steps;
            listener.onSpeakProgress(progress, 0, 0);
            if (step < steps) {
                main.postDelayed(this, STEP_MS);
            } else {
                SynthesizerListener done = listener;
                listener = null;
                done.onCompleted(null);
            }
        }
    };

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        final SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        stopSpeaking();
        this.listener = listener;
        steps = Math.max(1, Math.min(100, text == null ? 0 : text.length() / 10));
        step = 0;
        paused = false;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (SpeechSynthesizer.this.listener == listener) {
                    listener.onSpeakBegin();
                    main.postDelayed(tick, STEP_MS);
                }
            }
        });
        return ErrorCode.SUCCESS;
    }

    public void pauseSpeaking() {
        if (listener == null || paused) {
            return;
        }
        paused = true;
        main.removeCallbacks(tick);
        final SynthesizerListener target = listener;
        main.post(new Runnable() {
            @Override
            public void run() {
                target.onSpeakPaused();
            }
        });
    }

    public void resumeSpeaking() {
        if (listener == null || !paused) {
            return;
        }
        paused = false;
        final SynthesizerListener target = listener;
        main.post(new Runnable() {
            @Override
            public void run() {
                target.onSpeakResumed();
            }
        });
        main.postDelayed(tick, STEP_MS);
    }

    /** Ends the current text without a completion callback. */
    public void stopSpeaking() {
        listener = null;
        paused = false;
        main.removeCallbacks(tick);
    }
}

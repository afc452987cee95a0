package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bribevan.mc.activity.R;

/**
 * The skin preview's button: it reads "download", the progress while downloading (with the done part
 * filled), "use" once downloaded and "in use" for the skin in use, and tells its listener which of
 * these states it was clicked in.
 */
public class SkinDownLoadButton extends AppCompatTextView {
    public static final int STATE_DOWNLOAD = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_DOWNLOADED = 2;
    public static final int STATE_USING = 3;

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state = STATE_DOWNLOAD;
    private int progress;
    private OnDownLoadButtonClickListener listener;

    public SkinDownLoadButton(Context context) {
        this(context, null);
    }

    public SkinDownLoadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        progressPaint.setColor(0x553F97F6);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, state);
                }
            }
        });
        setState(STATE_DOWNLOAD);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        if (state != STATE_DOWNLOADING) {
            progress = 0;
        }
        setEnabled(state != STATE_USING && state != STATE_DOWNLOADING);
        showText();
    }

    public void setDownLoadProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        showText();
    }

    private void showText() {
        switch (state) {
            case STATE_DOWNLOADING:
                setText(getContext().getString(R.string.skin_state_downloading) + " " + progress + "%");
                break;
            case STATE_DOWNLOADED:
                setText(R.string.skin_state_use);
                break;
            case STATE_USING:
                setText(R.string.skin_state_using);
                break;
            default:
                setText(R.string.skin_state_download);
                break;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == STATE_DOWNLOADING) {
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), progressPaint);
        }
        super.onDraw(canvas);
    }

    public void setOnDownLoadButtonClickListener(OnDownLoadButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnDownLoadButtonClickListener {
        void onClick(View v, int type);
    }
}

package com.bribevan.mc.activity.viewer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** A list row's video view: it fills the width and height set on it, not the video's ratio. */
public class FullScreenVideoView extends VideoView {

    private int videoWidth, videoHeight;

    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoWidth(int width) {
        videoWidth = width;
        requestLayout();
    }

    public void setVideoHeight(int height) {
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = videoWidth > 0 ? videoWidth : getDefaultSize(0, widthMeasureSpec);
        int height = videoHeight > 0 ? videoHeight : getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}

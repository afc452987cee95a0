/*
 * Shared playback state kept in static fields: the positions of the playing video in several
 * lists, starting at -1 or 0, plus one Canvas reference with a getter and setter.
 */
package com.calbedor.bj.zxs.view.video;

import android.graphics.Canvas;

/**
 * 多媒体播放常量类
 *
 */
public class Constants {
    /**
     * 播放视频位置
     */
    public static int playPosition = -1;
    public static int playPositionDetail = -1;
    public static int playPositionZbj = 0;
    public static int playPositionZBVideo = 0;

    public static Canvas getCanvas() {
        return canvas;
    }

    public static void setCanvas(Canvas canvas) {
        Constants.canvas = canvas;
    }

    private static Canvas canvas;
}

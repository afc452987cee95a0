/*
 * Keeps one MediaPlayer and a path string in static fields shared by all callers, with the
 * player's null check repeated under the class lock.
 */
package com.calbedor.bj.zxs.view.video;

import android.media.MediaPlayer;

public class MediaPlayUtil {
    private static MediaPlayer mediaPlayer;
    private static String pathString;

    public static void getInitanse(String path) {
        if (mediaPlayer == null) {
            synchronized (MediaPlayUtil.class) {
                if (mediaPlayer == null) {
                }
            }
        }
    }
}

package com.bribevan.mc.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Utilities {

    /** The real size of the screen in pixels, system bars included: {width, height}. */
    public static int[] theRealayCrocs(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /** The page at url as UTF-8 text. */
    public static String getHtml(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        InputStream in = conn.getInputStream();
        try {
            return FileUtil.Stream2String(in);
        } finally {
            in.close();
            conn.disconnect();
        }
    }
}

package com.bribevan.mc.activity;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The analytics SDK's page calls, which count nothing on the host: the SDK's own classes fail the host's
 * bytecode check when loaded, so a test whose screen resumes (and so lays out and loads) names this shadow.
 */
@Implements(MobclickAgent.class)
public class NoAnalytics {

    @Implementation
    protected static void onResume(Context context) {
    }

    @Implementation
    protected static void onPause(Context context) {
    }
}

package com.calbedor.bj.zxs.listener;

import android.os.Bundle;

/**
 * The lifecycle of the page that hosts an auto-scrolling banner, so the banner can stop and
 * restart its timer (LooperViewPagerLifeCycleListenerFragment forwards the calls).
 */
public interface LooperViewPagerLifecycleListener {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}

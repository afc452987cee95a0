/*
 * Hosts the "chinaNews" React Native screen for one news id. It builds its own
 * ReactInstanceManager from the bundled JS asset and passes theme, script and id as initial props.
 * It forwards the activity lifecycle and back key to React Native, gives the video player the
 * first chance at the back key, and releases video on pause.
 */
package com.calbedor.bj.zxs.react;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.utils.SharePreferences;

public class ReactDemoActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {

    private ReactRootView mReactRootView;
    private ReactInstanceManager mReactInstanceManager;
    private String uid,id,docUrl,docId;

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = SharePreferences.getUserId(getBaseContext(),"").toString();
        id =getIntent().getStringExtra("id");
        // Built as "classify-id"; for example, classify "a" and id "7" give "a-7".
        docId = getIntent().getStringExtra("classify") + "-" + getIntent().getStringExtra("id");

        docUrl ="http://live.example/news/newsLive?id="+id;
        mReactRootView = new ReactRootView(this);
        // Loads index.android.bundle from assets with developer support off, starting in the
        // RESUMED state.
        mReactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setBundleAssetName("index.android.bundle")
                .setJSMainModulePath("index")
                .addPackage(new MainReactPackage())
                .addPackage(new NativeReactPackage())
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();
        Bundle bundle = new Bundle();
        String nightOrDay = SkinCompatManager.getInstance().isInNightMode() ? "night" : "day";
        // "sim" only when the app font equals AppConstant.JIAN, otherwise "trad"; the JS side
        // reads this together with nightOrDay.
        String simOrTrad = (AppConstant.JIAN.equals(AppApplication.mTextFont)) ? "sim" : "trad";
        bundle.putString("nightOrDay", nightOrDay);
        bundle.putString("simOrTrad", simOrTrad);
        bundle.putString("newsID", id);

        mReactRootView.startReactApplication(mReactInstanceManager, "chinaNews", bundle);

        setView(mReactRootView);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Stops every playing video before the React host pauses, so playback does not continue
        // off screen.
        JZVideoPlayer.releaseAllVideos();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(this);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(this,this);
        }
    }
    @Override
    protected void onDestroy() {
        // The host is told it is destroyed, then the root view is unmounted, and only then is the
        // manager itself destroyed.
        super.onDestroy();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy(this);
        }
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
        }
        if (mReactInstanceManager != null) {
            mReactInstanceManager.destroy();
        }
    }
    @Override
    public void onBackPressed() {
        if (mReactInstanceManager != null) {
            // Back goes to React first; if JS does not consume it, invokeDefaultOnBackPressed
            // finishes the normal path.
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU && mReactInstanceManager != null) {
            mReactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 返回键先交给视频播放器处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // backPress returns true when the player took the key, and then neither React nor the
            // activity sees back.
            if (JZVideoPlayerStandard.backPress()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}

/*
 * Hosts a React Native screen by building its own ReactInstanceManager from the bundled JS asset
 * with the MainReactPackage and NativeReactPackage packages. It mounts the "Collect" component in
 * a ReactRootView with initial props for user, theme and language. Host pause, resume and destroy,
 * as well as back and menu-key events, are forwarded to that manager. Each lifecycle callback is
 * also wrapped in NBS instrumentation calls, and swipe-back from the base activity is enabled.
 */
package com.calbedor.bj.zxs.react;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;

@NBSInstrumented
public class CollectActivity extends BaseSwipeBackActivity
        implements DefaultHardwareBackBtnHandler {

    /**
     * Created in onCreate, so every later callback checks it for null before forwarding to it.
     */
    private ReactInstanceManager reactInstanceManager;

    public static int collectRequestCode = 10008;

    public NBSTraceUnit traceUnit;

    private ReactRootView reactRootView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class setup is included, and it ends at
        // activityCreateEndIns after the view is set.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);

        reactRootView = new ReactRootView(this);

        // JS is loaded from the packaged asset index.android.bundle with developer support off,
        // and the manager starts in the RESUMED state.
        reactInstanceManager = ReactInstanceManager.builder().setApplication(getApplication())//第1步：设置Application
                .addPackage(new MainReactPackage())//第2步：添加存放在React Native层的第三方Package
                .addPackage(new NativeReactPackage())
                .setBundleAssetName("index.android.bundle")//第3步：设置bundle文件路径
                .setJSMainModulePath("index")//第4步：设置bundle内容入口路径
                .setUseDeveloperSupport(false)//第5步：是否使用开发模式
                .setInitialLifecycleState(LifecycleState.RESUMED).build();//第6步：启动RN的生命周期
        // Initial props read by the JS side. nightOrDay is "night" when SkinCompatManager.getInstance().isInNightMode()
        // is true, and simOrTrad is "sim" only for AppConstant.SIMPLIFIED_CHINESE.
        Bundle bundle = new Bundle();
        bundle.putString("userId", AppConstant.userId);
        bundle.putString("nightOrDay", SkinCompatManager.getInstance().isInNightMode() ? "night" : "day");
        bundle.putString("simOrTrad", AppConstant.SIMPLIFIED_CHINESE.equals(AppApplication.language) ? "sim" : "trad");

        // "Collect" has to match the component name the JS bundle registers.
        reactRootView.startReactApplication(reactInstanceManager, "Collect", bundle);//第7步：调用startReactApplication装载视图
        setView(reactRootView);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (reactInstanceManager != null) {
            reactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();

        if (reactInstanceManager != null) {
            // Passing this as the DefaultHardwareBackBtnHandler routes unhandled JS back presses
            // to invokeDefaultOnBackPressed.
            reactInstanceManager.onHostResume(this,this);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        // The order is: tell the manager the host is gone, then unmount the root view, then
        // destroy the manager that the view was using.
        super.onDestroy();

        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(this);
        }
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
        }
        if (reactInstanceManager != null) {
            reactInstanceManager.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to React Native whenever a manager exists. The activity's own back handling
        // runs only if onCreate never built one.
        if (reactInstanceManager != null) {
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key opens the React Native dev options dialog and consumes the event; other
        // keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_MENU && reactInstanceManager != null) {
            reactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Left empty, so a back press that the JS side does not consume does nothing instead of
     * finishing the activity.
     */
    @Override
    public void invokeDefaultOnBackPressed() {

    }

    @Override
    protected boolean isSwipeBackEnabled() {
        // Enables the base class swipe-to-go-back gesture for this screen.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports each key-down to NBS before normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end markers bracket super.onRestart so the restart is timed.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The start and stop notifications let the NBS monitor track whether the app is in the
        // foreground.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}

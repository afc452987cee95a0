/*
 * Hosts a React Native screen inside a native activity. onCreate builds a ReactInstanceManager
 * that loads the script bundle packaged in assets, registers the core, app-native and WebView
 * packages, and mounts the HelpContainer component into a ReactRootView with theme and script
 * props. Both fields are null until onCreate runs; afterwards the lifecycle callbacks forward
 * pause, resume and destroy to the manager. The remaining overrides wrap the platform callbacks
 * with NBS tracing calls.
 */
package com.calbedor.bj.zxs.react

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.common.LifecycleState
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.shell.MainReactPackage
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.base.BaseActivity

@NBSInstrumented
class ReactFeedbackActivity : BaseActivity(), DefaultHardwareBackBtnHandler {

    /**
     * Returns true in every case, so skinning is always reported as enabled for this screen.
     */
    fun isSkinEnabled(): Boolean {
        return true
    }

    private var rootView: ReactRootView? = null
    private var reactInstanceManager: ReactInstanceManager? = null
    @JvmField
    var nbsTraceUnit: NBSTraceUnit? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and is closed by activityCreateEndIns after
        // setView, so the React setup falls between the two calls.
        NBSTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(savedInstanceState)
        rootView = ReactRootView(this)
        // With developer support off, the script is read from the asset named below; the manager
        // is built already in RESUMED state.
        reactInstanceManager = ReactInstanceManager.builder()
            .setApplication(application) // 设置Application
            .addPackage(MainReactPackage()) // 添加React Native Package
            .addPackage(NativeReactPackage())
            .addPackage(RNCWebViewPackage())
            .setBundleAssetName("index.android.bundle") // 设置Asset中的Bundle文件名
            .setJSMainModulePath("index") // 设置入口文件
            .setUseDeveloperSupport(false) // 设置是否使用开发者功能
            .setInitialLifecycleState(LifecycleState.RESUMED) // 设置Activity声明周期状态
            .build()
        rootView?.startReactApplication(
            reactInstanceManager,
            "HelpContainer", // 组件名称
            Bundle().apply {
                // Props are read once at start: nightOrDay is night only when the skin manager is
                // in night mode, and simOrTrad is sim only when the app language equals
                // AppConstant.JIAN.
                putString("nightOrDay", if (SkinCompatManager.getInstance().isInNightMode()) "night" else "day")
                putString("simOrTrad", if (AppConstant.JIAN == AppApplication.language) "sim" else "trad")
            }
        ) // Bundle参数
        setView(rootView!!)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun invokeDefaultOnBackPressed() {

    }

    override fun onBackPressed() {

    }

    override fun onPause() {
        super.onPause()
        reactInstanceManager?.onHostPause(this)
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        // Passing this as the back-button handler lets React hand unhandled back presses to
        // invokeDefaultOnBackPressed.
        reactInstanceManager?.onHostResume(this, this)
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The host is told about destruction and the root view is unmounted before the manager
        // itself is destroyed, so the view detaches before its instance goes away.
        reactInstanceManager?.onHostDestroy(this)
        rootView?.unmountReactApplication()
        reactInstanceManager?.destroy()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // The menu key opens the React developer options dialog and consumes the event whenever a
        // manager exists; other keys use the default handling.
        return if (keyCode == KeyEvent.KEYCODE_MENU && reactInstanceManager != null) {
            reactInstanceManager?.showDevOptionsDialog()
            true
        } else super.onKeyUp(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }
}

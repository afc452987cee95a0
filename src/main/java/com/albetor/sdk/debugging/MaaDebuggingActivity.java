/*
 * Shows a debug screen with the user id, the SDK, rewrite, app and Android versions, and
 * checkboxes that mirror the flags of the ProxySwitches singleton. Checkbox state is read from
 * ProxySwitches before the change listener is attached, and from then on each toggle goes through
 * onCheckedChanged back into ProxySwitches. A hidden advanced section appears after a tap sequence
 * on the two version hints, a long press on the app version hint resets that sequence, and the
 * share-log view hands the activity to ProxySwitches.shareLog. Lifecycle, click and key callbacks
 * are wrapped in NBS instrumentation begin and end calls around the framework calls.
 */
package com.albetor.sdk.debugging;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetor.sdk.R;
import com.albetor.sdk.proxy.Proxy;
import com.albetor.sdk.proxy.Version;
import com.albetor.sdk.util.AppPaths;
import com.albetor.sdk.util.DeviceIdProvider;
import com.albetor.sdk.util.DeviceInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class MaaDebuggingActivity extends Activity
        implements View.OnClickListener, View.OnLongClickListener,
                                         CompoundButton.OnCheckedChangeListener {
    private static final String logTag = DeviceInfo.getTagFor("");
    /**
     * Exact count each hint must reach; the unlock test uses equality, so tapping past it does not
     * count.
     */
    private static final int UNLOCK_TAPS = 5;

    /**
     * Per-instance counters, so they start at zero again whenever the activity is recreated.
     */
    private int sdkTapCount = 0;
    private int rewriteTapCount = 0;

    private TextView userIdView;
    private TextView sdkVersionView;
    private TextView rewriteVersionView;
    private TextView appVersionView;
    private TextView androidVersionView;

    private CheckBox globalProxyBox;
    private CheckBox webviewProxyBox;
    private CheckBox apacheClientBox;
    private CheckBox commonClientBox;
    private CheckBox urlConnectionBox;
    private CheckBox okhttp2Box;
    private CheckBox okhttp3Box;
    private CheckBox closeSdkBox;
    private CheckBox webMonitorBox;

    private LinearLayout advancedLayout;
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing is started before super.onCreate and closed by activityCreateEndIns as the last
        // step, bracketing all of the view setup.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call; without it each lookup returns null
        // and the setText calls below throw.
        setContentView(R.layout.activity_maa_debugging);
        userIdView          = findViewById(R.id.tv_user_id);
        sdkVersionView      = findViewById(R.id.tv_sdk_version);
        rewriteVersionView  = findViewById(R.id.tv_rewrite_version);
        appVersionView      = findViewById(R.id.tv_app_version);
        androidVersionView  = findViewById(R.id.tv_android_version);

        globalProxyBox      = findViewById(R.id.cb_global_proxy);
        webviewProxyBox     = findViewById(R.id.cb_webview_proxy);
        urlConnectionBox     = findViewById(R.id.cb_url_connection_proxy);
        apacheClientBox     = findViewById(R.id.cb_apache_client_proxy);
        commonClientBox     = findViewById(R.id.cb_common_client_proxy);
        okhttp2Box          = findViewById(R.id.cb_okhttp2_proxy);
        okhttp3Box          = findViewById(R.id.cb_okhttp3_proxy);
        closeSdkBox         = findViewById(R.id.cb_close_sdk);
        webMonitorBox       = findViewById(R.id.cb_web_monitor);

        TextView sdkHintView         = findViewById(R.id.tv_sdk_version_hint);
        TextView rewriteHintView     = findViewById(R.id.tv_rewrite_version_hint);
        TextView appHintView         = findViewById(R.id.tv_app_version_hint);
        TextView shareLogView        = findViewById(R.id.tv_share_log);
        advancedLayout               = findViewById(R.id.llyt_advanced_features);

        // Text values are read once here; afterwards they change only through refreshViews.
        userIdView.setText(DeviceIdProvider.getUserId());
        sdkVersionView.setText(Version.sdkVersion());
        rewriteVersionView.setText(Version.maaRewriteVersion());
        appVersionView.setText(AppPaths.getAppVersion(getApplicationContext()));
        androidVersionView.setText(AppPaths.getAndroidVersion());
        
        // Boxes are synced before listeners are attached, so this initial setChecked does not fire
        // onCheckedChanged and write back to ProxySwitches, which for the global and close-SDK
        // boxes would also call into ProxyController or Proxy.
        globalProxyBox.setChecked(ProxySwitches.getInstance().isGlobalProxy());
        webviewProxyBox.setChecked(ProxySwitches.getInstance().isWebviewProxy());
        urlConnectionBox.setChecked(ProxySwitches.getInstance().isUrlConnectionProxy());
        apacheClientBox.setChecked(ProxySwitches.getInstance().isApacheClientProxy());
        commonClientBox.setChecked(ProxySwitches.getInstance().isCommonClientProxy());
        okhttp2Box.setChecked(ProxySwitches.getInstance().isOkhttp2Proxy());
        okhttp3Box.setChecked(ProxySwitches.getInstance().isOkhttp3Proxy());
        closeSdkBox.setChecked(ProxySwitches.getInstance().isCloseSdk());
        webMonitorBox.setChecked(ProxySwitches.getInstance().isWebMonitor());

        globalProxyBox.setOnCheckedChangeListener(this);
        webviewProxyBox.setOnCheckedChangeListener(this);
        urlConnectionBox.setOnCheckedChangeListener(this);
        apacheClientBox.setOnCheckedChangeListener(this);
        commonClientBox.setOnCheckedChangeListener(this);
        okhttp2Box.setOnCheckedChangeListener(this);
        okhttp3Box.setOnCheckedChangeListener(this);
        closeSdkBox.setOnCheckedChangeListener(this);
        webMonitorBox.setOnCheckedChangeListener(this);

        // Only the app version hint gets a long-click listener; it is the reset for the tap
        // counters.
        sdkHintView.setOnClickListener(this);
        rewriteHintView.setOnClickListener(this);
        appHintView.setOnLongClickListener(this);
        shareLogView.setOnClickListener(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Re-reads every text value and flag. setChecked notifies a listener only when the state
     * actually changes, so with listeners attached a changed flag is written back to ProxySwitches
     * with the same value, including the ProxyController or Proxy call for the global and
     * close-SDK boxes.
     */
    private void refreshViews() {
        userIdView.setText(DeviceIdProvider.getUserId());
        sdkVersionView.setText(Version.sdkVersion());
        rewriteVersionView.setText(Version.maaRewriteVersion());
        appVersionView.setText(AppPaths.getAppVersion(getApplicationContext()));
        androidVersionView.setText(AppPaths.getAndroidVersion());

        globalProxyBox.setChecked(ProxySwitches.getInstance().isGlobalProxy());
        webviewProxyBox.setChecked(ProxySwitches.getInstance().isWebviewProxy());
        urlConnectionBox.setChecked(ProxySwitches.getInstance().isUrlConnectionProxy());
        apacheClientBox.setChecked(ProxySwitches.getInstance().isApacheClientProxy());
        commonClientBox.setChecked(ProxySwitches.getInstance().isCommonClientProxy());
        okhttp2Box.setChecked(ProxySwitches.getInstance().isOkhttp2Proxy());
        okhttp3Box.setChecked(ProxySwitches.getInstance().isOkhttp3Proxy());
        closeSdkBox.setChecked(ProxySwitches.getInstance().isCloseSdk());
        webMonitorBox.setChecked(ProxySwitches.getInstance().isWebMonitor());
    }

    /**
     * Repeats the lookups of onCreate, then syncs through refreshViews and attaches the listeners
     * after it, the same order onCreate uses.
     */
    private void initViews() {
        userIdView          = findViewById(R.id.tv_user_id);
        sdkVersionView      = findViewById(R.id.tv_sdk_version);
        rewriteVersionView  = findViewById(R.id.tv_rewrite_version);
        appVersionView      = findViewById(R.id.tv_app_version);
        androidVersionView  = findViewById(R.id.tv_android_version);

        globalProxyBox      = findViewById(R.id.cb_global_proxy);
        webviewProxyBox     = findViewById(R.id.cb_webview_proxy);
        urlConnectionBox    = findViewById(R.id.cb_url_connection_proxy);
        apacheClientBox     = findViewById(R.id.cb_apache_client_proxy);
        commonClientBox     = findViewById(R.id.cb_common_client_proxy);
        okhttp2Box          = findViewById(R.id.cb_okhttp2_proxy);
        okhttp3Box          = findViewById(R.id.cb_okhttp3_proxy);
        closeSdkBox         = findViewById(R.id.cb_close_sdk);
        webMonitorBox       = findViewById(R.id.cb_web_monitor);

        TextView sdkHintView         = findViewById(R.id.tv_sdk_version_hint);
        TextView rewriteHintView     = findViewById(R.id.tv_rewrite_version_hint);
        TextView appHintView         = findViewById(R.id.tv_app_version_hint);
        TextView shareLogView        = findViewById(R.id.tv_share_log);
        advancedLayout               = findViewById(R.id.llyt_advanced_features);

        refreshViews();

        globalProxyBox.setOnCheckedChangeListener(this);
        webviewProxyBox.setOnCheckedChangeListener(this);
        urlConnectionBox.setOnCheckedChangeListener(this);
        apacheClientBox.setOnCheckedChangeListener(this);
        commonClientBox.setOnCheckedChangeListener(this);
        okhttp2Box.setOnCheckedChangeListener(this);
        okhttp3Box.setOnCheckedChangeListener(this);
        closeSdkBox.setOnCheckedChangeListener(this);
        webMonitorBox.setOnCheckedChangeListener(this);

        sdkHintView.setOnClickListener(this);
        rewriteHintView.setOnClickListener(this);
        appHintView.setOnLongClickListener(this);
        shareLogView.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Dispatches on the view id; an id outside the nine boxes is ignored. isChecked is passed
        // straight through, but for the close-SDK box ProxySwitches turns it into
        // Proxy.setViaProxy(!isChecked), so checking it sets the flag true and routing via proxy
        // false.
        final ProxySwitches proxySwitches = ProxySwitches.getInstance();
        int id = buttonView.getId();
        if(id == R.id.cb_global_proxy){
            proxySwitches.setGlobalProxy(isChecked);
        }else if(id == R.id.cb_webview_proxy){
            proxySwitches.setWebviewProxy(isChecked);
        }else if(id == R.id.cb_url_connection_proxy){
            proxySwitches.setUrlConnectionProxy(isChecked);
        }else if(id == R.id.cb_apache_client_proxy){
            proxySwitches.setApacheClientProxy(isChecked);
        }else if(id == R.id.cb_common_client_proxy){
            proxySwitches.setCommonClientProxy(isChecked);
        }else if(id == R.id.cb_okhttp2_proxy){
            proxySwitches.setOkhttp2Proxy(isChecked);
        }else if(id == R.id.cb_okhttp3_proxy){
            proxySwitches.setOkhttp3Proxy(isChecked);
        }else if(id == R.id.cb_close_sdk){
            proxySwitches.setCloseSdk(isChecked);
        } else if(id == R.id.cb_web_monitor){
            proxySwitches.setWebMonitor(isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        // Enter and exit are both reached on every path, since no branch returns early.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        // Tapping both version hints UNLOCK_TAPS times reveals the advanced features.
        if(id == R.id.tv_sdk_version_hint && advancedLayout.getVisibility() == View.GONE){
            ++sdkTapCount;
        }else if (id == R.id.tv_rewrite_version_hint && advancedLayout.getVisibility() == View.GONE) {
            ++rewriteTapCount;
            if(sdkTapCount == UNLOCK_TAPS && rewriteTapCount == UNLOCK_TAPS){
                // Once visible, neither counting branch above is taken again, so further hint taps
                // change nothing.
                advancedLayout.setVisibility(View.VISIBLE);
            }
        }else if (id == R.id.tv_share_log) {
            ProxySwitches.shareLog(this);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onLongClick(View v) {
        NBSActionInstrumentation.onLongClickEventEnter(v, this);
        // Resets both counters so the unlock sequence can start over, for example after the SDK
        // count has gone past five.
        if(v.getId() == R.id.tv_app_version_hint){
            sdkTapCount = 0;
            rewriteTapCount =0;
        }
        NBSActionInstrumentation.onLongClickEventExit();
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key code and class name, then defers to the default handling and returns its
        // result unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override calls the NBS begin hook before super and the end hook after it.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Only the state monitor is notified here, before super; no end hook follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}

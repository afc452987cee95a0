/*
 * Hosts the React Native "History" screen for reading history, styled for day or night mode.
 * Before start, it reads today's first page of history and all dates that have records. It saves
 * the last entry's click time under "long_time" for paging through RNModules. Both lists go into
 * the initial props as JSON strings. The React root sits inside a themed FrameLayout, and
 * lifecycle and back events are forwarded to the ReactInstanceManager.
 */
package com.calbedor.bj.zxs.react;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.api.entity.HistoryReadEntity;
import com.api.entity.HistoryReadRedTipEntity;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bribevan.mc.activity.R;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.db.HistoryReadManager;
import com.calbedor.bj.zxs.db.HistoryReadRedTipManager;
import com.calbedor.bj.zxs.utils.SPUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;

import java.util.List;

@NBSInstrumented
public class ReactHistoryReadActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {

    private ReactRootView mReactRootView;
    private ReactInstanceManager mReactInstanceManager;
    private ImmersionBar mImmersionBar;

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour and font contrast follow the skin mode; night mode uses light
        // font, and day mode uses dark font at 0.2 alpha.
        mImmersionBar = ImmersionBar.with(this);
        if (SkinCompatManager.getInstance().isInNightMode()) {
            mImmersionBar.statusBarColor(R.color.night_settingbackground_skin)     //顶部状态栏颜色
                    .flymeOSStatusBarFontColor(R.color.color_CCCCCC)//修改flyme OS状态栏字体颜色
                    .fitsSystemWindows(true)    //使用该属性,必须指定状态栏的颜色
                    .statusBarDarkFont(false)   //状态栏字体为亮色
                    .init();
        } else {
            mImmersionBar.statusBarColor(R.color.color_F5F5F5).flymeOSStatusBarFontColor(R.color.color_CCCCCC)
                    .fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
        }
        // The wrapper has a theme background so the area behind the React view matches the mode
        // while JS loads.
        FrameLayout view = new FrameLayout(this);

        if (SkinCompatManager.getInstance().isInNightMode()) {
            view.setBackgroundColor(getResources().getColor(R.color.color_444444));
        } else {
            view.setBackgroundColor(getResources().getColor(R.color.white));
        }
        mReactRootView = new ReactRootView(this);
        view.addView(mReactRootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Same setup as the other React host: bundled asset, developer support off, initial state
        // RESUMED.
        mReactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setBundleAssetName("index.android.bundle")
                .setJSMainModulePath("index")
                .addPackage(new MainReactPackage())
                .addPackage(new NativeReactPackage())
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();
        String date = TimeUtil.formatDate(System.currentTimeMillis());
        // Page 1 for today's date string from TimeUtil; RNModules.getMoreHistory later continues
        // from the saved "long_time".
        List<HistoryReadEntity> historyByYMD = HistoryReadManager.getInstance().queryHistory(date, 1);
        if (historyByYMD.size() > 0) {
            long time = historyByYMD.get(historyByYMD.size() - 1).getClickTime();
            // Stores the last entry's click time only when today has entries; otherwise the
            // earlier value stays.
            SPUtil.putLong(activity, "long_time", time);
        }
        // All history time records are passed to JS as "ReadDateArray" next to today's list.
        List<HistoryReadRedTipEntity> allHistoryTime = HistoryReadRedTipManager.getInstance().getAllHistoryTime();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        // 不能用序列化方法传参,只能转为json
        bundle.putString("newsListArray", gson.toJson(historyByYMD));
        Gson gson2 = new Gson();
        // The value is a JSON String, which is Serializable, so JS receives text just as it does
        // for newsListArray.
        bundle.putSerializable("ReadDateArray", gson2.toJson(allHistoryTime));
        bundle.putString("nightOrDay", SkinCompatManager.getInstance().isInNightMode() ? "night" : "day");
        bundle.putString("simOrTrad", (AppConstant.JIAN.equals(AppApplication.mTextFont)) ? ("sim") : ("trad"));
        // Starts the JS component registered as "History" with these props.
        mReactRootView.startReactApplication(mReactInstanceManager, "History", bundle);

        // The wrapper becomes the content, not the bare root view, so its background shows around
        // React.
        setView(view);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ImmersionBar is destroyed first, then the host is destroyed and the manager torn down,
        // and the root view is unmounted last.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy(this);
            mReactInstanceManager.destroy();
        }
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed through React Native, which falls back to invokeDefaultOnBackPressed when
        // JS does not handle it.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key opens the React developer options dialog and consumes the key when a
        // manager exists.
        if (keyCode == KeyEvent.KEYCODE_MENU && mReactInstanceManager != null) {
            mReactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public NBSTraceUnit _nbs_trace;
}

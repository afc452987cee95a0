/*
 * Base activity for app screens: it hosts subclass content inside a shared frame and adds a
 * screenshot preview, an optional night mask, a read-aloud control bar and title-bar and toast
 * helpers. onCreate applies the language, inflates activity_base and registers with AppManager. It
 * also wires the screenshot flow: ScreenshotObserver reports a file, Glide loads it into a preview
 * strip, and HideHandler hides the strip again after a delay. onResume and onPause start and stop
 * the observer, and onResume also shows or hides the speech controls. onDestroy removes the night
 * mask, unregisters the activity and releases ImmersionBar.
 */
package com.calbedor.bj.zxs.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bribevan.mc.activity.R;
import com.gyf.barlibrary.ImmersionBar;
import com.calbedor.bj.zxs.activity.ScreenshotEditActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.fragment.SpeakControlsFragment;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.presenter.TextSpeechManager;
import com.calbedor.bj.zxs.utils.LocaleUtils;
import com.calbedor.bj.zxs.utils.ScreenshotObserver;
import com.calbedor.bj.zxs.view.LoadingDialog;

import java.lang.ref.WeakReference;

/**
 * Activity基类，封装了标题栏
 */
public abstract class BaseDragActivity extends FragmentActivity {
    /**
     * FrameLayout from activity_base that setView and setLayoutRes fill; it is null until onCreate
     * has run.
     */
    private FrameLayout contentContainer;
    /**
     * Overlay added straight to the WindowManager by showNightMask; onDestroy removes it while
     * nightMaskAdded is true.
     */
    public View nightMaskView = null;
    private WindowManager windowManager = null;
    /**
     * Guards against adding the mask view twice and tells onDestroy whether there is a window view
     * to remove.
     */
    private boolean nightMaskAdded;
    private LoadingDialog loadingDialog;
    public AppApplication app;
    public BaseDragActivity activity;
    private String tag = "BaseWebViewActivity";
    /**
     * Preview strip for the latest screenshot, kept INVISIBLE again by HideHandler once the delay
     * runs out.
     */
    private RelativeLayout screenshotLayout;
    private ImageView screenshotImage;
    private Handler hideHandler;
    /**
     * Path of the last screenshot whose image loaded; it stays empty until then, so a tap on the
     * strip does nothing.
     */
    private String screenshotPath = "";
    private static final int MSG_HIDE = 0;
    /**
     * Posted with a delay on hideHandler; when run, it sends MSG_HIDE to the same handler, which
     * hides the strip.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            //主线程
            hideHandler.obtainMessage(MSG_HIDE).sendToTarget();
        }
    };
    private ScreenshotObserver screenshotObserver;
    private SpeakControlsFragment speakControlsFragment;
    private ImmersionBar immersionBar;

    /**
     * 返回值作为 isSimple 参数传给朗读控件
     */
    protected boolean isSimpleMode() {
        return true;
    }

    /**
     * Language is applied before super.onCreate so that views inflated from here on use it; the
     * flag passed is true only when textFont equals THEME_JIAN.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        app = AppApplication.getInstance();
        LocaleUtils.applyLanguage(this, AppConstant.THEME_JIAN.equals(AppApplication.textFont));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        contentContainer = (FrameLayout) findViewById(R.id.content_contain);
        nightMaskAdded = false;
        activity = this;
        // Paired with removeActivity in onDestroy.
        AppManager.getInstance().pushActivity(this);
        initScreenshot();
    }

    private void initScreenshot() {
        screenshotLayout = (RelativeLayout) findViewById(R.id.rl_screenshot);
        screenshotImage = (ImageView) findViewById(R.id.iv_screenshot);
        screenshotObserver = new ScreenshotObserver();
        // Each callback posts to the UI thread before it touches views; the strip becomes visible
        // only once Glide has delivered the image, so a failed load leaves it hidden.
        screenshotObserver.setup(getContentResolver(), new ScreenshotObserver.IScreenshotCallBack() {
            @Override
            public void onScreenshotTaken(final String path, long time) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GlideHelper.loadImageWithListener(getApplicationContext(), path, screenshotImage
                                , new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // Returning false lets Glide do its default failure
                                        // handling.
                                        return false;
                                    }
                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        // Restarts the hide countdown for each new screenshot.
                                        scheduleHide();
                                        screenshotLayout.setVisibility(View.VISIBLE);
                                        // Stored only after a successful load, so a tap always
                                        // opens the image that is shown.
                                        screenshotPath = path;
                                        return false;
                                    }
                                });
                    }
                });
            }
        });
        // Opens ScreenshotEditActivity with the stored path under the key "snap_shot_path_key".
        screenshotLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(screenshotPath)) {
                    return;
                }
                Intent intent = new Intent(BaseDragActivity.this, ScreenshotEditActivity.class);
                intent.putExtra("snap_shot_path_key", screenshotPath);
                startActivity(intent);
            }
        });
        // Created last; scheduleHide would throw a NullPointerException if it ran before this
        // point.
        hideHandler = new HideHandler(screenshotLayout);
    }

    /**
     * A static nested class holds no implicit reference to the activity, and the weak reference
     * lets the layout be collected while a hide message is still queued.
     */
    public static class HideHandler extends Handler{
        private WeakReference<RelativeLayout> layoutRef;
        HideHandler(RelativeLayout layout) {
            layoutRef = new WeakReference<RelativeLayout>(layout);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HIDE:
                    if (layoutRef.get() != null) {
                        layoutRef.get().setVisibility(View.INVISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Cancels any pending hide before posting a new one, so the strip stays up for 8000 ms after
     * the latest screenshot. For example, screenshots at 0 s and 5 s hide it at 13 s, not at 8 s.
     */
    public void scheduleHide() {
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler.postDelayed(hideRunnable, 8000);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Must be called after onCreate, since contentContainer is looked up there; ButterKnife binds
     * only views under the container.
     */
    public void setView(View view) {
        contentContainer.addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, contentContainer);
    }

    /**
     * Same as setView but inflates the resource first; passing a null parent means the layout's
     * root layout params are replaced by MATCH_PARENT.
     */
    public void setLayoutRes(int layoutResID) {
        contentContainer.addView(LayoutInflater.from(this).inflate(layoutResID, null), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, contentContainer);
    }

    /**
     * The dialog is built once and reused on later calls; here it can be cancelled by the user.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this).setMessage("分享中...").setCancelable(true).create();
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * JPush and the screenshot observer run only while the activity is resumed; onPause undoes
     * both.
     */
    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
        screenshotObserver.startObserving();
        // The control bar is shown unless the speech manager's play state equals "2".
        updateSpeakControls(!TextSpeechManager.INSTANCE.getPlayState().equals("2"));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        screenshotObserver.stopObserving();
    }

    /**
     * A null title, right text or listener leaves that part as it is, and a layout without these
     * view ids is skipped without error.
     */
    public void setTitleBar(String titleText, String rightText, View.OnClickListener rightClickListener) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_usual_activity_head);
        if (tvTitle != null && titleText != null) {
            tvTitle.setText(titleText);
        }
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        if (tvRight != null) {
            if (rightText != null) {
                tvRight.setText(rightText);
            }
            if (rightClickListener != null) {
                tvRight.setOnClickListener(rightClickListener);
            }
        }
    }

    /**
     * Uses the application context and centres the toast on screen.
     */
    public void showToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);

        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();
    }

    /**
     * The View parameter gives this the signature a layout's onClick attribute needs.
     */
    public void doBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The mask was added to the WindowManager rather than to the view tree, so it has to be
        // removed here before the activity goes.
        if (nightMaskAdded) {
            windowManager.removeViewImmediate(nightMaskView);
            windowManager = null;
            nightMaskView = null;
        }
        AppManager.getInstance().removeActivity(this);
        if (immersionBar != null) {
            immersionBar.destroy();
            immersionBar = null;
        }
        super.onDestroy();
    }

    /**
     * Returns early when the mask is already up or the activity is finishing or destroyed, so no
     * view is added to a dying window.
     */
    protected void showNightMask() {
        if (nightMaskAdded) {
            return;
        }
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(1000, 24, PixelFormat.TRANSPARENT);
        if (isFinishing()) {
            return;
        }
        // isDestroyed exists only from API 17, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            return;
        }
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        nightMaskView = new View(this);
        nightMaskView.setBackgroundResource(R.color.night_mask);
        windowManager.addView(nightMaskView, lp);
        nightMaskAdded = true;
    }

    /**
     * Every call pins fontScale to 1.0 and writes it back, so the system font-size setting does
     * not change text sizes in this activity.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = 1.0f;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Night mode is checked each time the window gains focus, and showNightMask's flag keeps
     * repeated focus events from adding the mask again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && SkinCompatManager.getInstance()
                .isInNightMode()) {
            showNightMask();
        }

    }

    /**
     * The fragment is created and added to bottom_container on the first show; after that only
     * show and hide are used, so isSimpleMode is read once. commitAllowingStateLoss lets this run
     * even after state has been saved.
     */
    protected void updateSpeakControls(boolean show) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (show) {
                if (speakControlsFragment == null) {
                    speakControlsFragment = SpeakControlsFragment.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSimple", isSimpleMode());
                    speakControlsFragment.setArguments(bundle);
                    transaction.add(R.id.bottom_container, speakControlsFragment).commitAllowingStateLoss();
                } else {
                    transaction.show(speakControlsFragment).commitAllowingStateLoss();
                }
            } else {
                if (speakControlsFragment != null) {
                    transaction.hide(speakControlsFragment).commitAllowingStateLoss();
                }
            }
    }

    /**
     * Not called by this class; once a subclass calls it, onDestroy destroys the bar.
     */
    public void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.black)
                .flymeOSStatusBarFontColor(R.color.white)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
    }
}

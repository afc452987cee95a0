/*
 * Serves as the shared base screen: onCreate inflates the activity_base frame, whose
 * content_contain area takes each subclass's layout through setView or addContentLayout. Around
 * that area sit overlays for push-news banners, a screenshot thumbnail, a points-to-login tip and
 * a read-aloud control bar. EventBus delivers push, font and points events to every registered
 * instance, and a check against AppManager's top activity lets only the foreground instance react.
 * Push data is kept in pushData and later routed to a detail screen by its classify value. A
 * weakly held HideHandler hides the overlays on timers, and onDestroy cancels those timers.
 */
package com.calbedor.bj.zxs.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.twitter.Twitter;

import com.api.CallBack;
import com.api.entity.LoginEntity;
import com.api.exception.ApiException;
import com.api.usercenter.LoginApi;
import com.app.hubert.guide.util.ScreenUtils;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bribevan.mc.activity.R;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.calbedor.bj.zxs.activity.EventActivity;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.activity.ScreenshotEditActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTScrollActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTWebActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.activity.user.UserLoginActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.event.PointGuideEvent;
import com.calbedor.bj.zxs.event.PushNewsEvent;
import com.calbedor.bj.zxs.fragment.SpeakControlsFragment;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.listener.CreateBitmapCallBack;
import com.calbedor.bj.zxs.listener.ShareCallback;
import com.calbedor.bj.zxs.presenter.PointsManager;
import com.calbedor.bj.zxs.presenter.TextSpeechManager;
import com.calbedor.bj.zxs.utils.BitmapUtil;
import com.calbedor.bj.zxs.utils.KeyboardUtils;
import com.calbedor.bj.zxs.utils.LocaleUtils;
import com.calbedor.bj.zxs.utils.MediaHelper;
import com.calbedor.bj.zxs.utils.ScreenshotObserver;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.ViewUtils;
import com.calbedor.bj.zxs.view.LoadingDialog;
import com.calbedor.bj.zxs.view.PingLunDialog;
import com.calbedor.bj.zxs.view.PushTextview;
import com.calbedor.bj.zxs.view.ShareDialog;
import com.calbedor.bj.zxs.view.ShareDialogNew;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <b>功能描述：</b>基类；截屏页面的基类；<br/>
 */
public abstract class BaseActivity extends RxAppCompatActivity implements ShareCallback {
    /** Device and user values the older screens put into operation records (OperationsBean). */
    public static String ip = "";
    public static String mobile = "";
    public static String DEVICE_ID = "";
    public static String appSouce = "android";
    /**
     * Static, so it is shared by every screen in the process; entries added here outlive any
     * single activity.
     */
    public static final java.util.List<com.api.entity.OperationsBean> operationsBeans = new java.util.ArrayList<>();
    /** Picture sizes of the older list adapters (see ScreenUtil). */
    public static int images_image_width = com.calbedor.bj.zxs.utils.ScreenUtil.getImages_image_width();
    public static int images_image_height = com.calbedor.bj.zxs.utils.ScreenUtil.getImages_image_height();
    public static int images_jg_image_width = com.calbedor.bj.zxs.utils.ScreenUtil.getImages_jg_image_width();
    public static int images_jg_image_height = com.calbedor.bj.zxs.utils.ScreenUtil.getImages_jg_image_height();
    public static int two_image_width = com.calbedor.bj.zxs.utils.ScreenUtil.getTwo_image_width();
    public static int two_image_height = com.calbedor.bj.zxs.utils.ScreenUtil.getTwo_image_height();
    public static int two_image_jg_image_width = com.calbedor.bj.zxs.utils.ScreenUtil.getTwo_image_jg_image_width();
    public static int two_image_jg_image_height = com.calbedor.bj.zxs.utils.ScreenUtil.getTwo_image_jg_image_height();
    public static int left_image_width = com.calbedor.bj.zxs.utils.ScreenUtil.getLeft_image_width();
    public static int left_image_height = com.calbedor.bj.zxs.utils.ScreenUtil.getLeft_image_height();
    public static int large_image_width = com.calbedor.bj.zxs.utils.ScreenUtil.getLarge_image_width();
    public static int large_image_height = com.calbedor.bj.zxs.utils.ScreenUtil.getLarge_image_height();
    public static int large_pic_width = com.calbedor.bj.zxs.utils.ScreenUtil.getLarge_image_width();
    public static int large_pic_height = com.calbedor.bj.zxs.utils.ScreenUtil.getLarge_image_height();
    public static int width = com.calbedor.bj.zxs.utils.ScreenUtil.getScreenWidth();
    public static int height = com.calbedor.bj.zxs.utils.ScreenUtil.getScreenHeight();

    /**
     * Always this same instance, assigned in onCreate just before EventBus registration, so the
     * subscribers that compare activity.toString() with the top activity find it set.
     */
    public BaseActivity activity;
    public AppApplication application;
    /**
     * Host for subclass content: setView and addContentLayout add to it, and it is the root that
     * ButterKnife binds against.
     */
    public FrameLayout contentContainer;
    /**
     * Built in onCreate with this activity as its callback, so the onShare methods below receive
     * the events of dialogs made from it.
     */
    protected ShareDialog.ShareBuilder shareBuilder;
    protected ShareDialog shareDialog;
    protected SpeakControlsFragment speakControlsFragment;
    /**
     * Last event passed to showPointGuide; the login flow started from the tip forwards it to
     * UserLoginActivity, and awardPoints reports against it after a one-key login.
     */
    public PointGuideEvent pointGuideEvent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        application = AppApplication.getInstance();

        // The flag is true for the THEME_JIAN theme; it goes to LocaleUtils before super.onCreate,
        // so the locale is in place before the superclass and the layout below are created.
        final boolean isDayTheme = AppConstant.THEME_JIAN.equals(AppApplication.currentTheme);

        LocaleUtils.updateLocale(this, isDayTheme);
        super.onCreate(savedInstanceState);
        // Every subclass shares this frame; the lookups that follow depend on it, so they must
        // come after setContentView and before bindClickListeners, which dereferences those views.
        setContentView(R.layout.activity_base);
        contentContainer = (FrameLayout) findViewById(R.id.content_contain);
        pushTextView = (PushTextview) findViewById(R.id.push_textView);
        pushNewsLayout = (LinearLayout) findViewById(R.id.push_news_rl);
        pointContainer = findViewById(R.id.pointContainer);
        pointToLoginLayout = (RelativeLayout) findViewById(R.id.point_to_login);
        pointTipText = findViewById(R.id.pointTip);
        pointTipClose = findViewById(R.id.pointClose);
        activity = this;
        // Registering also delivers at once any pending sticky PushNewsEvent, through
        // onPushNewsEvent.
        EventBus.getDefault().register(this);
        initScreenshotViews();
        isOverlayAdded = false;
        // AppManager's list is what getTopActivity reads when the push and points handlers decide
        // whether this instance is in front; onDestroy removes the entry again.
        AppManager.getInstance().pushActivity(this);
        shareBuilder = new ShareDialog.ShareBuilder(this).setCallback(this);
        bindClickListeners();
        // Lets AppCompat widgets use vector drawables referenced from resources on older platform
        // versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Must run after onCreate has looked up these four views; a subclass that overrides it without
     * calling super leaves them without listeners.
     */
    public void bindClickListeners() {
        pushNewsLayout.setOnClickListener(this::onPushNewsClick);
        pushNewsLayout.setOnTouchListener(this::onPushNewsTouch);
        pointTipClose.setOnClickListener(this::onPointTipClose);
        pointContainer.setOnClickListener(this::onPointContainerClick);
    }

    /**
     * Opens the screen for the current pushData (openPushTarget returns early when it is null),
     * then hides the banner.
     */
    private void onPushNewsClick(View v) {
        openPushTarget();
        pushNewsLayout.setVisibility(View.GONE);
    }

    /** 标记触摸点的起始坐标的纵坐标 */
    private float touchDownY;

    /**
     * Treats the banner as swipe-to-dismiss. A move more than 10 px above the press point hides
     * it, while a release within 10 px of it, or anywhere below it, counts as a tap and fires the
     * click listener. Example: a press at y=50 moving to y=35 gives 15 > 10 and hides the banner;
     * a press at 50 released at 45 gives 5 <= 10 and opens the push. Returning true consumes every
     * event, so the click listener runs only through performClick here.
     */
    private boolean onPushNewsTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float actionUpY = event.getY();
                if (touchDownY - actionUpY <= 10) {
                    /** 表示点击事件 */
                    pushNewsLayout.performClick();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float actionMoveY = event.getY();
                if (touchDownY - actionMoveY > 10) {
                    /** 表示拖动事件 */
                    pushNewsLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void onPointTipClose(View v) {
        pointToLoginLayout.setVisibility(View.GONE);
    }

    /**
     * Starts login from the points tip. When the one-key verification SDK is initialized and
     * usable for this device, it shows that SDK's auth page, styled for the current
     * pointGuideEvent. Otherwise it falls back to UserLoginActivity carrying the event, as it also
     * does when the auth ends with a code other than 6000 or 6002 and no failure was flagged.
     */
    private void onPointContainerClick(View v) {
        pointToLoginLayout.setVisibility(View.GONE);
        if (JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(activity)) {
            // A one-element array lets the anonymous listener change a flag that the result
            // callback reads later: cmd 2 sets it, cmd 1 clears it, and any other cmd leaves it as
            // it was.
            final boolean[] loginFailed = {false};
            LoginSettings settings = new LoginSettings();
            settings.setAutoFinish(true);
            settings.setTimeout(15 * 1000);
            settings.setAuthPageEventListener(new AuthPageEventListener() {
                @Override
                public void onEvent(int cmd, String msg) {
                    if (cmd == 2) {
                        loginFailed[0] = true;
                    } else if (cmd == 1) {
                        loginFailed[0] = false;
                    }
                }
            });
            // The auth page's look is configured from the current event before loginAuth opens it.
            JVerificationInterface.setCustomUIWithConfig(ViewUtils.buildAuthUIConfigWithPointGuide(activity, pointGuideEvent).build());
            JVerificationInterface.loginAuth(activity, settings, new VerifyListener() {
                @Override
                public void onResult(int code, String token, String operator) {
                    // Only on code 6000 is the token sent to LoginApi; a successful server login
                    // reports the points for pointGuideEvent, and a server error shows the
                    // network-check toast.
                    if (code == 6000) {
                        new LoginApi().loginWithToken(activity, token,new CallBack<LoginEntity>() {
                            @Override
                            public void onSuccess(LoginEntity entity) {
                                awardPoints();
                            }

                            @Override
                            public void onError(ApiException ex) {
                                Toast.makeText(activity, activity.getString(R.string.no_network_connection_check_network_status), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (code != 6002) {
                        if (loginFailed[0]) {
                            Toast.makeText(activity, activity.getString(R.string.one_key_login_failed), Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(activity, UserLoginActivity.class);
                            intent.putExtra("pointType",pointGuideEvent);
                            startActivity(intent);
                        }
                    }
                }
            });
        } else {
            Intent intent = new Intent(activity, UserLoginActivity.class);
            intent.putExtra("pointType",pointGuideEvent);
            startActivity(intent);
        }
    }

    /**
     * Does nothing without a pointGuideEvent. READ_ARTICLE is reported together with the event's
     * id; every other type goes through reportEnabledAction, which takes no id.
     */
    public void awardPoints() {
        if(pointGuideEvent != null) {
            PointsManager.PointsActionType type = pointGuideEvent.getType();
            if(type == PointsManager.PointsActionType.READ_ARTICLE) {
                PointsManager.reportAction(pointGuideEvent.getId(), type, activity);
            } else {
                PointsManager.reportEnabledAction(type, activity);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * Wires the screenshot thumbnail: the observer watches the content resolver for new
     * screenshots, and a click on the layout opens the editor. hideHandler is created here, so the
     * scheduleHide methods must not run before this call.
     */
    private void initScreenshotViews() {
        screenshotLayout = (RelativeLayout) findViewById(R.id.rl_screenshot);
        screenshotImage = (ImageView) findViewById(R.id.iv_screenshot);
        screenshotObserver = new ScreenshotObserver();
        screenshotObserver.setup(getContentResolver(), new ScreenshotObserver.IScreenshotCallBack() {
            @Override
            public void onScreenshotTaken(final String path, long dateTaken) {
                // The observer callback may arrive off the main thread, so the image load and the
                // view changes are moved to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GlideHelper.loadImageWithListener(getApplicationContext(), path, screenshotImage, new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                scheduleHideScreenshot();
                                screenshotLayout.setVisibility(View.VISIBLE);
                                screenshotPicPath = path;
                                return false;
                            }
                        });
                    }
                });
            }
        });
        screenshotLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty until the first thumbnail loads, so tapping the layout before then does
                // nothing.
                if (TextUtils.isEmpty(screenshotPicPath)) {
                    return;
                }
                Intent intent = new Intent(BaseActivity.this, ScreenshotEditActivity.class);
                intent.putExtra("snap_shot_path_key", screenshotPicPath);
                startActivity(intent);
            }
        });
        // The no-argument Handler binds to the looper of the creating thread, here the main
        // thread, so handleMessage runs where views may be changed.
        hideHandler = new HideHandler(this);
    }

    /**
     * Holds the activity only weakly, so delayed hide messages queued on the main looper do not
     * keep a finished screen in memory; once the reference is cleared, a message does nothing. The
     * cast assumes the activity given is a BaseActivity.
     */
    private static class HideHandler extends Handler {
        private WeakReference<Activity> activityRef;

        private HideHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(activityRef.get() == null) {
                return;
            }
            BaseActivity activity = (BaseActivity) activityRef.get();
            switch (msg.what) {
                case MSG_HIDE_SCREENSHOT:
                    activity.screenshotLayout.setVisibility(View.INVISIBLE);
                    break;
                case MSG_HIDE_PUSH_NEWS:
                    activity.pushNewsLayout.setVisibility(View.GONE);
                    break;
                case MSG_HIDE_POINT_TIP:
                    if(activity.pointToLoginLayout.getVisibility() == View.VISIBLE) {
                        activity.pointToLoginLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
    /**
     * 隐藏截屏缩略图
     */
    public void scheduleHideScreenshot() {
        // Delay of 8000 ms. Removing the pending task first restarts the countdown: for two
        // screenshots taken 5 s apart, the thumbnail hides 8 s after the second one, 13 s after
        // the first.
        long delayTime = 8000;
        hideHandler.removeCallbacks(hideScreenshotTask);
        hideHandler.postDelayed(hideScreenshotTask, delayTime);
    }
    /**
     * 隐藏积分提示
     */
    public void scheduleHidePointTip() {
        // Same restart rule with a 5000 ms delay; showPointGuide starts it.
        long delayTime = 5000;
        hideHandler.removeCallbacks(hidePointTipTask);
        hideHandler.postDelayed(hidePointTipTask, delayTime);
    }
    /**
     * Each delayed task only enqueues a message, so the hide goes through HideHandler's weak
     * reference. The tasks are separate objects, which lets removeCallbacks cancel one timer
     * without touching the other two.
     */
    private Runnable hideScreenshotTask = new Runnable() {
        public void run() {
            hideHandler.obtainMessage(MSG_HIDE_SCREENSHOT).sendToTarget();
        }
    };
    private Runnable hidePushNewsTask = new Runnable() {
        public void run() {
            hideHandler.obtainMessage(MSG_HIDE_PUSH_NEWS).sendToTarget();
        }
    };
    private Runnable hidePointTipTask = new Runnable() {
        public void run() {
            hideHandler.obtainMessage(MSG_HIDE_POINT_TIP).sendToTarget();
        }
    };
    /**
     * Started when the push banner is shown; a newer push within 5 s moves the hide to 5 s after
     * that newer push.
     */
    public void scheduleHidePushNews() {
        long delayTime = 5000;
        hideHandler.removeCallbacks(hidePushNewsTask);
        hideHandler.postDelayed(hidePushNewsTask, delayTime);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /** Subclasses return true to be closed by a swipe from the left edge. */
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // BaseSwipeBackActivity wraps its content itself.
        if (isSwipeBackEnabled() && !(this instanceof me.imid.swipebacklayout.lib.app.SwipeBackActivityBase)) {
            // Both helper calls run here in onPostCreate, after the subclass has set its content;
            // the helper is kept only in this local variable.
            me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper helper = new me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper(this);
            helper.onActivityCreate();
            helper.onPostCreate();
        }
    }
    /** 用于设置View内容 */
    public void setView(View view) {
        // Subclass content fills the container, and binding afterwards lets ButterKnife find the
        // new views. Calling setView or addContentLayout more than once stacks the views and binds
        // again.
        contentContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, contentContainer);
    }
    /** 用于增加资源id内容 */
    public void addContentLayout(int layoutResId) {
        // Inflates straight into the container (attached), then binds the same way as setView.
        LayoutInflater.from(this).inflate(layoutResId, contentContainer);
        ButterKnife.bind(this, contentContainer);
    }

    private LoadingDialog loadingDialog;

    /**
     * Builds the dialog once with the fixed sharing message and reuses it; after showLoading has
     * replaced the dialog, this shows that replacement with its own message instead.
     */
    public void showLoadingDialog() {
        if(loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this)
                    .setMessage("分享中...")
                    .setCancelable(false)
                    .create();
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** The same dialog with the caller's message (an empty one shows the spinner alone). */
    public void showLoading(String message) {
        // The previous dialog is dismissed before the field is overwritten, so it does not stay on
        // screen with no reference left to it.
        hideLoadingDialog();
        loadingDialog = new LoadingDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .create();
        loadingDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JPush's lifecycle hook, paired with the call in onPause.
        JPushInterface.onResume(this);
        // Screenshots are watched only between onResume and onPause, so only the foreground screen
        // shows the thumbnail.
        screenshotObserver.startObserving();
        // Re-syncs the read-aloud bar on each return without animation: it is shown unless the
        // speech manager's play state equals "2".
        toggleSpeakControls(!TextSpeechManager.INSTANCE.getPlayState().equals("2"), false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    public Resources getResources() {
        // Forces fontScale to 1 on every call, so text sizes ignore the system font-size setting;
        // the Resources configuration is updated in place each time.
        Resources res = super.getResources();
        Configuration configuration = res.getConfiguration();
        configuration.fontScale = 1;//1 设置正常字体大小的倍数
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        screenshotObserver.stopObserving();
    }

    /**
     * 设置标题以及动作按钮
     */
    public void setTitleAndAction(final String title, final String content, final View.OnClickListener onClickListener) {
        // Looks the views up in the whole current layout, so this has effect only after a layout
        // with tv_usual_activity_head or tv_right has been added. Missing views and null arguments
        // leave the current text and listener as they are.
        TextView head = (TextView) findViewById(R.id.tv_usual_activity_head);
        if (null != head && title != null) {
            head.setText(title);
        }
        TextView action = (TextView) findViewById(R.id.tv_right);
        if (null != action) {
            if (null != content) {
                action.setText(content);
            }
            if (null != onClickListener) {
                action.setOnClickListener(onClickListener);
            }
        }
    }

    public void showToast(String message) {
        // Uses the application context and centres the toast on the screen.
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Public, void and taking one View: the shape that a layout's android:onClick attribute
     * requires.
     */
    public void doBack(View v) {
        onBackPressed();
    }

    /**
     * Hook run after a ChangeTextFont event has reapplied the locale; it is empty here, so each
     * subclass refreshes its own text.
     */
    public void onFontChanged() { }

    @Override
    protected void onDestroy() {
        // Removes the overlay window view only when the flag records that it was added, then drops
        // both references.
        if (isOverlayAdded) {
            windowManager.removeViewImmediate(overlayView);
            windowManager = null;
            overlayView = null;
        }
        // Unregistered before super.onDestroy, so no EventBus event reaches this instance while it
        // is being torn down.
        EventBus.getDefault().unregister(this);
        AppManager.getInstance().removeActivity(this);
        // An exception from the superclass teardown is printed and swallowed, so the cleanup below
        // still runs.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (statusBar != null) statusBar.destroy();
        // Drops every pending hide task and message, so no timer fires against the destroyed
        // screen.
        hideHandler.removeCallbacksAndMessages(null);
        // Clears the comment draft held in PingLunDialog's static field.
        PingLunDialog.draftText = "";
    }

    /** Subclasses return true to draw their content under a transparent status bar. */
    protected boolean useImmersiveStatusBar() {
        return false;
    }

    /**
     * Night mode gets light status-bar text and day mode dark text; useImmersiveStatusBar
     * additionally makes the bar transparent, so content draws beneath it.
     */
    protected void setDefaultStatusBar() {
        statusBar = ImmersionBar.with(this);
        if (useImmersiveStatusBar()) {
            statusBar.transparentStatusBar();
        }
        if (SkinCompatManager.getInstance().isInNightMode()) {
            statusBar.flymeOSStatusBarFontColor(R.color.color_CCCCCC)
                    .statusBarDarkFont(false)
                    .init();
        } else {
            statusBar.flymeOSStatusBarFontColor(R.color.color_CCCCCC)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
    }

    /**
     * Picks the bar colour per style. Style 0 uses color_d8413a by day and
     * night_settingbackground_skin at night. Style 1 uses color_F5F5F5 with dark text by day and
     * color_333333 at night. Style 2 uses color_d8413a by day and color_540e0e at night. Style 3
     * uses color_d3d3d3 in both modes. Any other value creates the ImmersionBar but skips init.
     */
    public void setStatusBarStyle(int barStyle) {
        statusBar = ImmersionBar.with(this);
        switch (barStyle) {
            case 0:
                if (SkinCompatManager.getInstance().isInNightMode()) {
                    statusBar.statusBarColor(R.color.night_settingbackground_skin)
                            .flymeOSStatusBarFontColor(R.color.color_CCCCCC)
                            .statusBarDarkFont(false)
                            .init();
                } else {
                    statusBar.statusBarColor(R.color.color_d8413a)
                            .flymeOSStatusBarFontColor(R.color.color_CCCCCC)
                            .statusBarDarkFont(false)
                            .init();
                }
                break;
            case 1:
                if (SkinCompatManager.getInstance().isInNightMode()) {
                    statusBar.statusBarColor(R.color.color_333333)
                            .flymeOSStatusBarFontColor(R.color.color_CCCCCC)
                            .statusBarDarkFont(false)
                            .init();
                } else {
                    statusBar.statusBarColor(R.color.color_F5F5F5)
                            .flymeOSStatusBarFontColor(R.color.color_CCCCCC)
                            .statusBarDarkFont(true, 0.2f)
                            .init();
                }
                break;
            case 2:
                if (SkinCompatManager.getInstance().isInNightMode()) {
                    statusBar.statusBarColor(R.color.color_540e0e)
                            .flymeOSStatusBarFontColor(R.color.color_CCCCCC)
                            .statusBarDarkFont(false)
                            .init();
                } else {
                    statusBar.statusBarColor(R.color.color_d8413a)
                            .flymeOSStatusBarFontColor(R.color.color_CCCCCC)
                            .statusBarDarkFont(false)
                            .init();
                }
                break;
            case 3:
                statusBar.statusBarColor(R.color.color_d3d3d3)
                        .flymeOSStatusBarFontColor(R.color.color_CCCCCC)
                        .statusBarDarkFont(false)
                        .init();
                break;
            default:
                break;
        }
    }


    public View overlayView = null;
    private WindowManager windowManager = null;
    private boolean isOverlayAdded;

    public String screenshotPicPath = "";
    private LinearLayout pushNewsLayout;
    private PushTextview pushTextView;
    private ImageView pointTipClose;
    private TextView pointTipText;
    private ConstraintLayout pointContainer;
    private RelativeLayout pointToLoginLayout;

    private ImageView screenshotImage;
    private RelativeLayout screenshotLayout;
    private ScreenshotObserver screenshotObserver;
    private HideHandler hideHandler;
    private static final int MSG_HIDE_SCREENSHOT = 0;
    private static final int MSG_HIDE_PUSH_NEWS = 1;
    private static final int MSG_HIDE_POINT_TIP = 2;

    private ImmersionBar statusBar;
    private JSONObject pushData;

    /**
     * Reapplies the locale with the current theme flag, then lets the subclass redraw through
     * onFontChanged.
     */
    @Subscribe
    public void onTextFontChanged(ChangeTextFont font) {
        LocaleUtils.updateLocale(this, AppConstant.THEME_JIAN.equals(AppApplication.currentTheme));
        onFontChanged();
    }

    /**
     * Sticky, so a push posted before this screen registered is still delivered on registration;
     * removing it at once means it is consumed only once. Every receiver stores pushData, but only
     * the instance whose toString matches AppManager's top activity shows it. Example: with a list
     * screen beneath a NewsZwDetailsActivity on top, only the detail screen reacts, and it does so
     * with the banner.
     */
    @Subscribe(sticky = true)
    public void onPushNewsEvent(PushNewsEvent event) {
        pushData = event.getNewsJson();
        EventBus.getDefault().removeStickyEvent(event);
        Activity topActivity = AppManager.getInstance().getTopActivity();
        boolean isShowNewsZw = topActivity instanceof NewsZwDetailsActivity;
        //当前界面不再前台不显示推送
        if (activity.toString().equals(topActivity.toString())) {
            if (isShowNewsZw) {
                //稿件详情页，弹出顶通知栏
                try {
                    // Shows the subtitle, or the title when the subtitle is empty. A missing key
                    // throws and is caught before setVisibility, so the banner stays hidden.
                    pushTextView.setContent(StringUtil.isEmpty(pushData.getString("subtitle"))
                            ? pushData.getString("title") : pushData.getString("subtitle"));
                    pushNewsLayout.setVisibility(View.VISIBLE);
                    scheduleHidePushNews();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                //其他界面，弹出Dialog
                showPushDialog();
            }
        }
    }

    private AlertDialog pushDialog;

    /**
     * Needs a title or a subtitle; picture and image are optional. The two texts land crosswise:
     * the subtitle goes into the title view and the title into the subtitle view.
     */
    public void showPushDialog() {
        if (pushData == null) return;
        try {
            String picUrl = pushData.has("picture") ? pushData.getString("picture") : null;
            String imgUrl = pushData.has("image") ? pushData.getString("image") : null;
            String title = pushData.has("title") ? pushData.getString("title") : null;
            String subtitle = pushData.has("subtitle") ? pushData.getString("subtitle") : null;
            if (StringUtil.isEmpty(title) && StringUtil.isEmpty(subtitle)) {
                return;
            }
            // The AlertDialog itself is created once and reused, while a fresh view is inflated on
            // each call and set as its content.
            if (pushDialog == null) {
                pushDialog = new AlertDialog.Builder(this, R.style.custom_dialog_style).create();
            }
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_push_view, null);
            TextView tvTitle = dialogView.findViewById(R.id.title);
            TextView tvSubtitle = dialogView.findViewById(R.id.subtitle);
            ImageView imageView = dialogView.findViewById(R.id.imgRight);
            ImageView imageLong = dialogView.findViewById(R.id.imgLong);
            TextView btnUpdate = dialogView.findViewById(R.id.btn_update);
            TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
            tvTitle.setVisibility(StringUtil.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
            tvTitle.setText(subtitle);
            tvSubtitle.setVisibility(StringUtil.isEmpty(title) ? View.GONE : View.VISIBLE);
            tvSubtitle.setText(title);
            // When the skin library's filter is in use, the confirm button's text is forced to
            // black.
            if (SkinCompatManager.getInstance().isUseFilter()) {
                btnUpdate.setTextColor(Color.BLACK);
            }
            // picture wins over image and fills the wide imgLong view. Otherwise image goes into
            // the small imgRight view, with the app icon as placeholder. With neither, both image
            // views are hidden.
            if (!StringUtil.isEmpty(picUrl)) {
                imageLong.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                GlideHelper.loadImageNoCache(activity, picUrl, R.drawable.placehold16_5, imageLong);
            } else if (!StringUtil.isEmpty(imgUrl)) {
                imageLong.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                GlideHelper.loadImageNoCache(activity, imgUrl, R.drawable.icon, imageView);
                //如果标题为空，字体放大显示
                if (StringUtil.isEmpty(title)) {
                    tvTitle.setVisibility(View.GONE);
                    tvSubtitle.setVisibility(View.VISIBLE);
                    tvSubtitle.setText(subtitle);
                    tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                    tvSubtitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            } else {
                imageLong.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
            }
            btnUpdate.setOnClickListener(this::onPushDialogConfirm);
            btnCancel.setOnClickListener(this::onPushDialogCancel);
            // AlertDialog installs its own layout when it is first shown, so the custom view and
            // the window attributes are applied after show() to replace it.
            pushDialog.show();
            Window window = pushDialog.getWindow();
            window.setContentView(dialogView);
            //设置背景色
            window.setBackgroundDrawableResource(android.R.color.transparent);
            //居中显示，宽度为屏幕的十分之九
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Example: a 1080 px wide screen gives 1080 * 9 / 10 = 972 px; integer division rounds
            // down.
            lp.width = ScreenUtils.getScreenWidth(this) * 9 / 10;
            window.setAttributes(lp);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dismisses first, then opens the same target as tapping the banner.
     */
    private void onPushDialogConfirm(View v) {
        pushDialog.dismiss();
        openPushTarget();
    }


    private void onPushDialogCancel(View v) {
        pushDialog.dismiss();
    }

    /**
     * classify, id and title are required: getString throws JSONException for any missing key,
     * which is caught, and then nothing opens. A non-empty subtitle replaces the title that is
     * passed on.
     */
    public void openPushTarget() {
        if(pushData == null) return;
        Intent intent;
        try {
            String classify = pushData.getString("classify");
            String id = pushData.getString("id");
            String title = pushData.getString("title");
            String subtitle = pushData.has("subtitle") ? pushData.getString("subtitle") : "";
            title = StringUtil.isEmpty(subtitle) ? title : subtitle;
            String isLinked = pushData.has("isLink") ? pushData.getString("isLink") : "";
            String activityUrl = pushData.has("activityUrl") ? pushData.getString("activityUrl") : "";
            String newstitle = pushData.has("newstitle") ? pushData.getString("newstitle") : "";
            // Routes by classify: zb to LiveActivity, zt to NewsZTWebActivity, zy to
            // NewsZTActivity, hotnewszy to NewsZTScrollActivity, and duiba to EventActivity with
            // activityUrl. Any other value, an empty one included, goes to NewsZwDetailsActivity.
            if ("zb".equals(classify)) {
                intent = new Intent(activity, LiveActivity.class);
                intent.putExtra("classify", classify);
                intent.putExtra("id", id);
                intent.putExtra("title", title);
                intent.putExtra("newstitle", newstitle);
            } else if ("zt".equals(classify)) {
                // A zt push without isLink opens nothing.
                if (TextUtils.isEmpty(isLinked)) return;
                intent = new Intent(activity, NewsZTWebActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("isLinked", isLinked);
                intent.putExtra("title", title);
            } else if ("zy".equals(classify)) {
                intent = new Intent(activity, NewsZTActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("title", title);
                intent.putExtra("newstitle", newstitle);
            } else if ("hotnewszy".equals(classify)) {
                intent = new Intent(activity, NewsZTScrollActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("title", title);
                intent.putExtra("newstitle", newstitle);
            } else if("duiba".equals(classify)) {
                intent = new Intent(this, EventActivity.class);
                intent.putExtra("isLinked", activityUrl);
            } else {
                intent = new Intent(activity, NewsZwDetailsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("classify", classify);
                intent.putExtra("title", title);
                intent.putExtra("newstitle", newstitle);
            }
            activity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 文字语音播放控制模块
     */
    public void toggleSpeakControls(boolean visible, boolean needAnim) {
        // Subclasses that return false from supportsSpeakControls get no bar at all.
        if(!supportsSpeakControls()) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if(needAnim) {
            // The bar slides up on enter, stays still on exit and pop-enter, and slides down on
            // pop-exit.
            ft.setCustomAnimations(R.anim.anim_activity_up, R.anim.anim_activity_silent, R.anim.anim_activity_silent, R.anim.anim_activity_down);
        }
        if(visible) {
            // The fragment is added once into bottom_container, with the simple flag as an
            // argument; later calls only show it and re-apply the flag through setHidden.
            // commitAllowingStateLoss avoids the exception a plain commit throws once state has
            // been saved.
            if (speakControlsFragment == null) {
                speakControlsFragment = SpeakControlsFragment.newInstance();
                Bundle data = new Bundle();
                data.putBoolean("isSimple", isSimpleSpeakMode());
                speakControlsFragment.setArguments(data);
                ft.add(R.id.bottom_container, speakControlsFragment).commitAllowingStateLoss();
            } else {
                speakControlsFragment.setHidden(isSimpleSpeakMode());
                ft.show(speakControlsFragment).commitAllowingStateLoss();
            }
        } else {
            // Hiding before the bar was ever added does nothing.
            if (speakControlsFragment != null) {
                ft.hide(speakControlsFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Changes only an existing bar; before the first toggleSpeakControls call that creates it
     * there is nothing to change.
     */
    protected void setSpeakControlsSimpleMode(boolean simple) {
        if (speakControlsFragment != null) {
            speakControlsFragment.setHidden(simple);
        }
    }

    protected boolean supportsSpeakControls() {
        return true;
    }

    /** The read-aloud bar's simple form (hidden controls), as most screens choose it. */
    protected boolean isSimpleSpeakMode() {
        return true;
    }

    /**
     * Stores the event even when no tip is shown, so a later tap on the tip still logs in for it.
     * The tip appears only if this screen is the top activity and the stored date is empty or
     * differs from today's TimeUtil.formatDate value. Types other than the three listed keep
     * whatever text the tip last had.
     */
    public void showPointGuide(PointGuideEvent event) {
        pointGuideEvent = event;
        PointsManager.PointsActionType type = event.getType();
        String last = (String)SharePreferences.getPointGuideShowTime(activity, "");
        String today = TimeUtil.formatDate(System.currentTimeMillis());
        if(activity.toString().equals(AppManager.getInstance().getTopActivity().toString())
                && (StringUtil.isEmpty(last) || !last.equals(today))) {
            if(type == PointsManager.PointsActionType.PLAY_VIDEO) {
                pointTipText.setText(activity.getResources().getString(R.string.integration_receive_video));
            } else if(type == PointsManager.PointsActionType.PLAY_LIVE) {
                pointTipText.setText(activity.getResources().getString(R.string.integration_receive_live));
            } else if(type == PointsManager.PointsActionType.READ_ARTICLE) {
                pointTipText.setText(activity.getResources().getString(R.string.integration_receive_read));
            }
            pointToLoginLayout.setVisibility(View.VISIBLE);
            // Recording today's value here suppresses further tips until the formatted date
            // changes.
            SharePreferences.setPointGuideShowTime(activity, today);
            scheduleHidePointTip();
        }
    }

    /**
     * Delivered on the main thread, because showPointGuide changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPointGuideSticky(PointGuideEvent event) {
        showPointGuide(event);
    }

    /**
     * Only the Twitter.NAME and Facebook.NAME targets get the blocking loading dialog; the three
     * end callbacks below dismiss it for the same two targets, and other targets never show it.
     */
    @Override
    public void onShareStart(String target) {
        if(target.equals(Twitter.NAME)
                || target.equals(Facebook.NAME)) {
                showLoadingDialog();

        }
    }

    @Override
    public void onShareSuccess(String target) {
        if(target.equals(Twitter.NAME)
                || target.equals(Facebook.NAME)) {
            hideLoadingDialog();
        }
    }

    @Override
    public void onShareError(String target) {
        if(target.equals(Twitter.NAME)
                || target.equals(Facebook.NAME)) {
            hideLoadingDialog();
        }
    }

    @Override
    public void onShareCancel(String target) {
        if(target.equals(Twitter.NAME)
                || target.equals(Facebook.NAME)) {
            hideLoadingDialog();
        }
    }

    /**
     * The share sheet of the topic and paper screens. The poster item comes first when the poster is
     * offered: the server's poster picture, or one made from the link, title and card picture. The
     * screen's own items go in the second row and to onShareClick; the platforms share the page.
     */
    public void openShareDialog(String shareImg, final String shareUrl, final String shareTitle, final String posterPicture,
                                final String posterCardImg, final List<ShareDialogNew.SharePlatform> extraPlatforms,
                                boolean isShowPosterShare, final ShareDialogNew.OnShareClick onShareClick) {
        // The page picture serves as both image path and image URL, and the share text is the
        // app's come-from string; extraPlatforms are the screen's own items.
        ShareDialogNew.ShareBuilder builder = new ShareDialogNew.ShareBuilder(this)
                .setTitle(shareTitle).setText(getString(R.string.come_from_zxsapp)).setUrl(shareUrl)
                .setImagePath(shareImg).setImageUrl(shareImg).setShareType(ShareDialogNew.ShareType.NORMAL)
                .setExtraPlatforms(extraPlatforms);
        if (isShowPosterShare) {
            // The poster item sits at index 0 with the key 海报分享, which the click handler below
            // matches.
            builder.addPlatformAt(0, new ShareDialogNew.SharePlatform(getString(R.string.share_poster), "海报分享", R.drawable.share_haibao));
        }
        // The handler returns true for the keys it acts on itself and false for every other key.
        builder.setOnShareClick((key, view, dialog) -> {
            if ("海报分享".equals(key)) {
                // The sheet stays open while the poster is built. It is dismissed only when the
                // bitmap arrives, and an error leaves it open with a no-network toast.
                CreateBitmapCallBack callBack = new CreateBitmapCallBack() {
                    @Override
                    public void onBitmapCreated(Bitmap bitmap) {
                        dialog.dismiss();
                        sharePoster(bitmap, shareUrl, shareTitle);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showMessageRes(R.string.create_poster_no_network);
                    }
                };
                // A server poster picture is used as it is; without one, the poster is drawn from
                // the link, title and card picture.
                if (!TextUtils.isEmpty(posterPicture)) {
                    BitmapUtil.createPosterFromImage(this, posterPicture, callBack);
                } else {
                    BitmapUtil.createPoster(this, shareUrl, shareTitle, null, posterCardImg, callBack);
                }
                return true;
            }
            // The screenshot key captures the current screen to a file and opens the editor with
            // that path, as a tap on the thumbnail does.
            if ("screenshot".equals(key)) {
                dialog.dismiss();
                Intent intent = new Intent(this, ScreenshotEditActivity.class);
                intent.putExtra("snap_shot_path_key", BitmapUtil.captureScreen(this));
                startActivity(intent);
                return true;
            }
            // Keys of the screen's own items go to onShareClick, whose return value is passed
            // back; null items are skipped.
            if (extraPlatforms != null && onShareClick != null) {
                for (ShareDialogNew.SharePlatform platform : extraPlatforms) {
                    if (platform != null && key.equals(platform.getKey())) {
                        return onShareClick.onClick(key, view, dialog);
                    }
                }
            }
            return false;
        }).build().show2();
    }

    /** Shares a made poster as a picture; the extra item saves it to the album. */
    public void sharePoster(final Bitmap bitmap, String url, String title) {
        // The bitmap is written to a file first, because the sheet shares by image path; the same
        // path is also given as the image URL.
        String imagePath = BitmapUtil.saveBitmapToFile(this, bitmap);
        new ShareDialogNew.ShareBuilder(this).setImagePath(imagePath).setImageUrl(imagePath)
                .setShareType(ShareDialogNew.ShareType.POSTER).setTitle(title).setUrl(url)
                .setText(getString(R.string.come_from_zxsapp))
                .addPlatform(new ShareDialogNew.SharePlatform("保存到相册", "savePic", R.drawable.poster_save_album))
                .setOnShareClick((key, view, dialog) -> {
                    // savePic saves the in-memory bitmap to the album, not the file written above.
                    if ("savePic".equals(key)) {
                        dialog.dismiss();
                        MediaHelper.saveImage(this, bitmap);
                        return true;
                    }
                    return false;
                }).build().show2();
    }

    /**
     * 设置 MarginTop 状态栏高度
     */
    public void setMarginTopStatusBarHeight(View view) {
        // Sets the left, right and bottom margins to 0 and the top margin to the status-bar
        // height; views whose layout params carry no margins are left unchanged.
        if (view == null) return;
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.setMargins(0, ImmersionBar.getStatusBarHeight(activity), 0, 0);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Ids of the fields whose focus triggers keyboard hiding, and of the areas where a tap keeps
     * the keyboard open; null, the default, turns the behaviour off.
     */
    public int[] getTouchIgnoredIds() {
        return null;
    }

    /**
     * Views where a tap never hides the keyboard; null by default.
     */
    public View[] getTouchIgnoredViews() {
        return null;
    }

    /**
     * Acts only on ACTION_DOWN and always passes the event on. It hides the keyboard and clears
     * focus when the focused view is a listed EditText and the touch lies outside every listed
     * id's view and every ignored view. Example: with ids {etComment} and focus in etComment, a
     * tap on the list below hides the keyboard and clears focus, while a tap on etComment itself
     * changes nothing.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if(isTouchInsideViews(getTouchIgnoredViews(), ev)) {
                return super.dispatchTouchEvent(ev);
            }
            if(getTouchIgnoredIds() == null || getTouchIgnoredIds().length == 0) {
                return super.dispatchTouchEvent(ev);
            }
            View v = getCurrentFocus();
            if (isEditTextInIds(v, getTouchIgnoredIds())) {
                //触摸点在这些控件范围内，不收起键盘
                if (isTouchInsideIds(getTouchIgnoredIds(), ev)) {
                    return super.dispatchTouchEvent(ev);
                }
                KeyboardUtils.hideSoftInput(this);
                //清除EditText的焦点
                clearFocusOnIds(v, getTouchIgnoredIds());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    /***
     * 如果ids包含了v的id，则清除v的焦点；否则不清除
     *
     * @param v   要判断的View
     * @param ids 要比较的id
     */
    public void clearFocusOnIds(View v, int... ids) {
        // Stops at the first matching id; a view that is not in the list keeps its focus.
        if (v == null || ids == null || ids.length <= 0) {
            return;
        }
        for (int id : ids) {
            if (v.getId() == id) {
                v.clearFocus();
                return;
            }

        }
    }
    /***
     * 如果View是id的ID中的一个View,则返回true
     *
     * @param view view
     * @param ids  ids
     * @return 是否匹配
     */
    public boolean isEditTextInIds(View view, int... ids) {
        // Only EditText views can match; ids must not be null, because the loop reads it directly
        // whenever the view is an EditText.
        if (view instanceof EditText) {
            EditText tmp_et = (EditText) view;
            for (int id : ids) {
                if (tmp_et.getId() == id) {
                    return true;
                }
            }
        }
        return false;
    }
    /***
     * 判断当前触摸点是否在id对应的ID的View的范围内，如果是则返回true，否则返回false
     *
     * @param ids   需要比较的包含ID
     * @param event 当前的触摸点
     * @return boolean
     */
    public boolean isTouchInsideIds(int[] ids, MotionEvent event) {
        // The box excludes its edges: a view at left 100 with width 200 gives l=100 and r=300, so
        // x=100 and x=300 count as outside and x=150 as inside. Ids with no view in this layout
        // are skipped; a null ids array is not allowed.
        int[] leftop = {0, 0};
        for (int id : ids) {
            View v = findViewById(id);
            if (v == null) {

                continue;
            }

            int l, r, t, b;
            // getLocationOnScreen fills leftop in place, so one array serves every view in the
            // loop.
            v.getLocationOnScreen(leftop);
            l = leftop[0];
            t = leftop[1];
            r = l + v.getWidth();
            b = t + v.getHeight();
            if (!(event.getX() <= l || event.getX() >= r || event.getY() <= t || event.getY() >= b)) {
                return true;
            }
        }
        return false;
    }
    /***
     * 判断当前触摸点是否在views中某个View的范围内，如果是则返回true，否则返回false
     *
     * @param views   需要比较的View
     * @param event 当前的触摸点
     * @return boolean
     */
    public boolean isTouchInsideViews(View[] views, MotionEvent event) {
        // Same edge-exclusive box test as isTouchInsideIds, over views instead of ids; a null or
        // empty array matches nothing, but each element must be non-null.
        if(views == null || views.length == 0) {
            return false;
        }
        int[] leftop = {0, 0};
        for (View v : views) {
            int l, r, t, b;
            v.getLocationOnScreen(leftop);
            l = leftop[0];
            t = leftop[1];
            r = l + v.getWidth();
            b = t + v.getHeight();
            if (!(event.getX() <= l || event.getX() >= r || event.getY() <= t || event.getY() >= b)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Skipping super means neither the view hierarchy nor fragment state is saved, so a recreated
     * screen starts from its initial state; the lint warning for the missing super call is
     * suppressed.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
        //不保存界面状态
    }

    /**
     * Returns the skin library's delegate for this activity, so every AppCompat call made through
     * getDelegate uses SkinAppCompatDelegateImpl.
     */
    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }


}

/*
 * Base fragment that bundles a loading dialog, share callbacks, status-bar margin helpers, hooks
 * left empty for pages to override and a timed popup ad. onAttach keeps the host activity and
 * builds a ShareDialog builder that reports back to this fragment, which shows the loading dialog
 * only for Twitter and Facebook shares. loadPopupAd reads a cached ad, filters it by page and
 * display rule and calls showPopupAd. That method marks the ad as shown, preloads its image with
 * Glide, then sizes and shows a dialog, routes taps by link type and arms a Timer that dismisses
 * the dialog after the ad's duration.
 */
package com.calbedor.bj.zxs.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.twitter.Twitter;

import com.api.CallBack;
import com.api.entity.PopupAdEntity;
import com.api.exception.ApiException;
import com.api.service.GetPopupAdApi;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.EventActivity;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTScrollActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTWebActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.glide.GlideApp;
import com.calbedor.bj.zxs.listener.ShareCallback;
import com.calbedor.bj.zxs.utils.ACache;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.view.LoadingDialog;
import com.calbedor.bj.zxs.view.ShareDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment implements ShareCallback {

    /**
     * Set in onAttach; the cast throws a ClassCastException if the host is not a FragmentActivity.
     */
    public FragmentActivity activity;
    private LoadingDialog loadingDialog;
    /**
     * Built in onAttach with this fragment as its callback, so share progress reaches the onShare
     * methods below.
     */
    protected ShareDialog.ShareBuilder shareBuilder;
    protected ShareDialog shareDialog;
    /**
     * The popup ad dialog; it is created only after the ad image has loaded, so it is null before
     * that.
     */
    private AlertDialog popupDialog;
    /**
     * The running animation of an animated ad image, kept so the dismiss listener can stop it.
     */
    private Animatable animatable;
    /**
     * A new Timer is made for each showPopupAd call; image-load failure, dismissal and a failed
     * show all cancel it.
     */
    private Timer timer;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (FragmentActivity) activity;
        shareBuilder = (new ShareDialog
                .ShareBuilder(activity))
                .setCallback(this);
    }

    /**
     * Only Twitter and Facebook shares show the spinner, and the other three callbacks hide it
     * only for those two types; type must not be null.
     */
    @Override
    public void onShareStart(String type) {
        if (type.equals(Twitter.NAME) || type.equals(Facebook.NAME))
            showLoading();
    }

    @Override
    public void onShareSuccess(String type) {
        if (type.equals(Twitter.NAME) || type.equals(Facebook.NAME))
            hideLoading();
    }

    @Override
    public void onShareError(String type) {
        if (type.equals(Twitter.NAME) || type.equals(Facebook.NAME))
            hideLoading();
    }

    @Override
    public void onShareCancel(String type) {
        if (type.equals(Twitter.NAME) || type.equals(Facebook.NAME))
            hideLoading();
    }

    /**
     * Reuses the existing dialog if there is one. Unlike the activity's version it cannot be
     * cancelled, so only hideLoading closes it.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(activity)
                    .setMessage("分享中...")
                    .setCancelable(false)
                    .create();
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** The same dialog with the caller's message (an empty one shows the spinner alone). */
    public void showLoading(String message) {
        // Dismisses the current dialog and builds a new one on every call. A later showLoading()
        // without arguments reuses this one, message included.
        hideLoading();
        loadingDialog = new LoadingDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .create();
        loadingDialog.show();
    }


    public void onPrepare() {

    }

    public void onRefresh2() {
    }

    public void onRelease() {
    }

    /** Redraws, after a day/night switch, the views a page built itself. */
    public void refreshView() {
    }

    /** Reloads, after a switch between simplified and traditional text, what a page shows. */
    public void refreshAsTextFontChange() {
    }

    /**
     * Sets the top margin to the status bar height and the left, right and bottom margins to 0. A
     * null view or one without margin params is left as it is.
     */
    public void applyStatusBarMargin(View view) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(0, com.gyf.barlibrary.ImmersionBar.getStatusBarHeight(activity), 0, 0);
            view.setLayoutParams(params);
        }
    }
    /**
     * Resets all four margins to 0 under the same conditions as applyStatusBarMargin.
     */
    public void clearStatusBarMargin(View view) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            view.setLayoutParams(params);
        }
    }


    /**
     * isMine picks which position the ad must match: "mine" when true, "home" otherwise. Errors
     * are ignored, so no popup appears.
     */
    protected void loadPopupAd(final boolean isMine) {
        // showPopupAd sets FLAG_AQ, so after one popup this method does nothing while the flag
        // stays true.
        if (!AppConstant.FLAG_AQ) {
            new GetPopupAdApi(activity).loadCachedPopupAd(new CallBack<PopupAdEntity>() {
                @Override
                public void onSuccess(final PopupAdEntity entity) {
                    String position = isMine ? "mine" : "home";
                    if (position.equals(entity.getDisplayPosition())) {
                        // With the "once" rule the ad is shown only if the "adData" cache has no
                        // entry keyed by its icon; any other rule shows it every time.
                        if ("once".equals(entity.getDisplayRule())) {
                            String isDisplayed = ACache.get(AppApplication.getInstance(), "adData").getAsString(entity.getIcon());
                            if (TextUtils.isEmpty(isDisplayed)) {
                                showPopupAd(entity);
                            }
                        } else {
                            showPopupAd(entity);
                        }

                    }
                }
                @Override
                public void onError(ApiException e) {
                }
            });
        }
    }

    private void showPopupAd(PopupAdEntity entity) {
        // The ad is marked as shown before its image loads, so a failed load still counts as a
        // display for the "once" rule.
        AppConstant.FLAG_AQ = true;
        ACache.get(AppApplication.getInstance(), "adData").put(entity.getIcon(), "Y");
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_celebrate_china, null);
        timer = new Timer();
        ImageView chinaImage = (ImageView) view.findViewById(R.id.ivChina);
        ImageView btnCancel = (ImageView) view.findViewById(R.id.btn_cancel);

        // Method reference to dismissPopup; popupDialog is set before the dialog is shown, so it
        // is never null by the time this is tapped.
        btnCancel.setOnClickListener(this::dismissPopup);

        // Maps the link type to a screen. zw, pic, sp and zwsp open NewsZwDetailsActivity; zb
        // opens LiveActivity; zy opens NewsZTActivity; hotnewszy opens NewsZTScrollActivity. duiba
        // and zt pass the value as "isLinked" instead of "id".
        chinaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String classify = entity.getLinkType();
                String id = entity.getLinkIdOrUrl();
                Intent intent = null;
                if ("zw".equals(classify) || "pic".equals(classify)
                        || "sp".equals(classify) || "zwsp".equals(classify)) {
                    intent = new Intent(activity, NewsZwDetailsActivity.class);
                    intent.putExtra("id", id);
                } else if ("zb".equals(classify)) {
                    intent = new Intent(activity, LiveActivity.class);
                    intent.putExtra("id", id);
                } else if ("zy".equals(classify)) {
                    intent = new Intent(activity, NewsZTActivity.class);
                    intent.putExtra("id", id);
                } else if ("hotnewszy".equals(classify)) {
                    intent = new Intent(activity, NewsZTScrollActivity.class);
                    intent.putExtra("id", id);
                } else if ("duiba".equals(classify)) {
                    intent = new Intent(activity, EventActivity.class);
                    intent.putExtra("isLinked", id);
                } else if ("zt".equals(classify)) {
                    // A zt value starting with "jump:" is opened as an external URI through
                    // ACTION_VIEW, and the method returns before the dialog code below.
                    if (id.startsWith("jump:")) {
                        // 外链
                        Uri uri = Uri.parse(id.replace("jump:", ""));
                        Intent intents = new Intent(Intent.ACTION_VIEW, uri);
                        intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intents);
                        return;
                    }
                    intent = new Intent(activity, NewsZTWebActivity.class);
                    intent.putExtra("isLinked", id);
                    intent.putExtra("picture", entity.getSharePic());
                    intent.putExtra("title", entity.getShareTitle());
                }
                // For an unknown link type the dialog is still dismissed but no screen is started.
                if (popupDialog != null && popupDialog.isShowing()) {
                    popupDialog.dismiss();
                }
                if (intent != null) {
                    intent.putExtra("classify", classify);
                    activity.startActivity(intent);
                }
            }
        });
        // preload() loads without a target, so the listener is the only place where the image
        // reaches the view.
        GlideApp.with(BaseFragment.this)
                .load(entity.getIcon())
                .dontAnimate().listener(new RequestListener<Drawable>() {
            // On failure no dialog is built and the unused timer is cancelled.
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                timer.cancel();
                return false;
            }
            @Override
            public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Views and the dialog are touched only on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (chinaImage == null) {
                            return;
                        }

                        ViewGroup.LayoutParams params = chinaImage.getLayoutParams();
                        // 屏幕宽度（像素）
                        int width = ScreenUtil.getScreenWidth();
                        // 屏幕高度（像素）
                        int height = ScreenUtil.getScreenHeight();
                        // The image is fit inside a box of two thirds of the screen with its
                        // aspect ratio kept. On 1080x1920 the box is 720x1280; a 600x400 image
                        // gives k1 1.2 and k2 3.2, so the width is 720 and the height 480. A
                        // 400x1200 image gives k1 1.8 and k2 about 1.07, so the height is 1280 and
                        // the width is 426.
                        int reWidth = width * 2 / 3;
                        int reHeigth = height * 2 / 3;
                        int intrinsicWidth = resource.getIntrinsicWidth();
                        int intrinsicHeight = resource.getIntrinsicHeight();
                        float k1 = (float) reWidth / (float) intrinsicWidth;
                        float k2 = (float) reHeigth / (float) intrinsicHeight;
                        float k3 = (float) intrinsicHeight / (float) intrinsicWidth;
                        if (k1 > k2) {
                            params.height = reHeigth;
                            params.width = (int) (reHeigth / k3);
                        } else {
                            params.width = reWidth;
                            params.height = (int) (reWidth * k3);
                        }
                        chinaImage.setLayoutParams(params);

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog_FullScreen);
                        builder.setView(view);
                        popupDialog = builder.create();
                        // Only the cancel button, a link tap or the timer close the dialog, since
                        // touches outside are ignored.
                        popupDialog.setCanceledOnTouchOutside(false);
                        try {
                            popupDialog.show();
                            Window window = popupDialog.getWindow();
                            // WRAP_CONTENT and centre gravity make the full-screen style wrap the
                            // sized image, and the transparent background leaves only the image
                            // visible.
                            if (popupDialog != null && window != null) {
                                WindowManager.LayoutParams p = window.getAttributes();
                                if (p != null) {
                                    p.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                    p.width = WindowManager.LayoutParams.WRAP_CONTENT;
                                    p.gravity = Gravity.CENTER;
                                }
                                window.setAttributes(p);
                                window.setBackgroundDrawableResource(R.color.transparent);
                                window.setGravity(Gravity.CENTER);
                            }
                            chinaImage.setImageDrawable(resource);
                            // Animated drawables start here and are stopped in the dismiss
                            // listener; a GIF is set to play a single loop.
                            if (resource instanceof Animatable) {
                                animatable = (Animatable) resource;
                                animatable.start();
                            }
                            if (resource instanceof GifDrawable) {
                                GifDrawable gifDrawable = (GifDrawable) resource;
                                gifDrawable.setLoopCount(1);
                            }
                            // Whatever closes the dialog, this stops the animation, clears the
                            // image and cancels the timer so the dismiss task cannot fire later.
                            popupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    if (animatable != null) {
                                        animatable.stop();
                                        animatable = null;
                                    }
                                    if (chinaImage != null) {
                                        chinaImage.setImageDrawable(null);
                                    }
                                    timer.cancel();
                                }
                            });
                            // The duration is in seconds, so "5" schedules the dismissal after 5000 ms. A
                            // non-numeric value throws NumberFormatException. This is scheduled only once
                            // show succeeded.
                            long time = Long.parseLong(entity.getDuration());
                            timer.schedule(dismissTask, time*1000);
                        } catch (WindowManager.BadTokenException e) {
                            timer.cancel();
                        }
                    }
                });
                return false;
            }
        }).preload();
    }

    private void dismissPopup(View v) {
        popupDialog.dismiss();
    }

    /**
     * Runs on the Timer's thread and dismisses the dialog only if it is still showing.
     */
    private TimerTask dismissTask = new TimerTask() {
        @Override
        public void run() {
            if (popupDialog != null && popupDialog.isShowing()) {
                popupDialog.dismiss();
            }
        }
    };

}

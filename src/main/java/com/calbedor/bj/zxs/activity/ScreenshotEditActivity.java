/*
 * Shows a screenshot whose file path arrives in the launching intent, lets the user draw on it and
 * undo strokes, and saves or shares the result. onCreate inflates the layout, reads the path,
 * binds views, then wires listeners. The image is loaded only after the first layout pass, because
 * scaling needs the view's measured height. Save and share both copy the drawn view's drawing
 * cache once storage permission is granted. Share also appends a watermark image, writes the
 * result to the gallery and opens a share dialog with the saved file path. Every lifecycle and
 * input callback is wrapped in instrumentation begin and end calls.
 */
package com.calbedor.bj.zxs.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.utils.BitmapUtil;
import com.calbedor.bj.zxs.view.LineInfo;
import com.calbedor.bj.zxs.view.PaintableImageView;
import com.calbedor.bj.zxs.view.ShareDialog;

@NBSInstrumented
public class ScreenshotEditActivity extends BaseActivity {

    /**
     * Intent extra key whose string value is the screenshot file path; callers must put the path
     * under this key.
     */
    public static final String snapShotPathKey = "snap_shot_path_key";

    public NBSTraceUnit traceUnit;

    /**
     * 撤销
     */
    private LinearLayout cancelButton;

    /**
     * The undo button's icon and its label colour below are switched together by the withdraw
     * listener.
     */
    private ImageView cancelIcon;

    private TextView cancelText;

    /**
     * 保存到本地
     */
    private LinearLayout saveButton;

    /**
     * 分享
     */
    private ImageView shareButton;

    /**
     * Drawing surface; its drawing cache is the source of every saved or shared bitmap, so strokes
     * are included.
     */
    private PaintableImageView screenshotView;

    /**
     * Kept as a field so the dialog built on share stays referenced after the permission callback
     * returns.
     */
    private ShareDialog shareDialog2;

    /**
     * 传来的截图路径
     */
    private String snapShotPath;

    /**
     * 计算过水印的截图bitmap
     */
    private Bitmap watermarkedBitmap;

    /**
     * Root of the inflated layout, handed to BaseActivity.setView instead of setContentView.
     */
    private View loadScreenshot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and activityCreateEndIns at the end closes it, so
        // the trace covers the whole setup.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        loadScreenshot = LayoutInflater.from(this).inflate(R.layout.activity_screenshot_edit, null);
        setView(loadScreenshot);
        // Only stored here; the file is read later, when the global layout callback calls
        // setScreenshotImage.
        snapShotPath = getIntent().getStringExtra(snapShotPathKey);
        // initViews must run before initScreenshotViews, because every listener set there
        // dereferences the fields assigned by initViews.
        initViews();
        initScreenshotViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initScreenshotViews() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                screenshotView.undo();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Called with the current undo availability; there are four outcomes, an enabled or
        // disabled icon, each with a night-mode or day-mode text colour.
        screenshotView.setCanStillWithdrawListener(new PaintableImageView.CanStillWithdrawListener() {
            @Override
            public void onCanWithdrawChanged(boolean canWithdraw) {
                if (canWithdraw){
                    cancelIcon.setImageResource(R.drawable.cancle_paint);
                    if (SkinCompatManager.getInstance().isInNightMode()){
                        cancelText.setTextColor(getResources().getColor(R.color.line_loginout_dialog_tv));
                    }else {
                        cancelText.setTextColor(getResources().getColor(R.color.color_333333));
                    }

                }else {
                    cancelIcon.setImageResource(R.drawable.cancle_paint_no);
                    if (SkinCompatManager.getInstance().isInNightMode()){
                        cancelText.setTextColor(getResources().getColor(R.color.color_535353));
                    }else {
                        cancelText.setTextColor(getResources().getColor(R.color.feedback_input_text_hint));
                    }

                }
            }
        });

        //保存到本地
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The permission request is asynchronous, so the lambda may run after
                // onClickEventExit has already closed the click trace.
                RxPermissions rxPermissions = new RxPermissions(ScreenshotEditActivity.this);
                rxPermissions
                        .request("android.permission.WRITE_EXTERNAL_STORAGE")
                        .subscribe(result -> {
                            if (result) {
                                //获取图片保存地址
                                screenshotView.setDrawingCacheEnabled(true);
                                // The cache bitmap is copied before the cache is disabled, because
                                // disabling the drawing cache destroys it and the copy would
                                // otherwise refer to freed content.
                                Bitmap src = Bitmap.createBitmap(screenshotView.getDrawingCache());
                                screenshotView.setDrawingCacheEnabled(false);
                                Uri uri = BitmapUtil.saveBitmapToGallery(src);
                                // A null Uri from BitmapUtil.saveBitmapToGallery means the write failed, and that is
                                // the only failure signal shown to the user.
                                String tips = activity.getResources().getString(uri == null ? R.string.save_pic_fail : R.string.save_pic_success);
                                Toast.makeText(ScreenshotEditActivity.this, tips, Toast.LENGTH_SHORT).show();
                            } else {
                                // When permission is denied, nothing is captured and only the
                                // permission hint is shown.
                                Toast.makeText(ScreenshotEditActivity.this, activity.getResources().getString(R.string.storage_permission_tips), Toast.LENGTH_SHORT).show();
                            }
                        });
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        // Before the first layout the view's height is 0, so loading waits for this callback and
        // the listener removes itself after one run, which keeps the image from being reloaded on
        // every later layout.
        screenshotView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setScreenshotImage();
                ViewTreeObserver obs = screenshotView.getViewTreeObserver();
                // removeOnGlobalLayoutListener exists only from API 16; older devices fall back to
                // the deprecated name with the same effect.
                if (Build.VERSION.SDK_INT >= 16) {
                    obs.removeOnGlobalLayoutListener(this);
                } else {
                    obs.removeGlobalOnLayoutListener(this);
                }
            }
        });

        //分享
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                RxPermissions rxPermissions = new RxPermissions(ScreenshotEditActivity.this);
                rxPermissions
                        .request("android.permission.WRITE_EXTERNAL_STORAGE")
                        .subscribe(result -> {
                            if (result) {
                                //添加水印
                                screenshotView.setDrawingCacheEnabled(true);
                                Bitmap src = Bitmap.createBitmap(screenshotView.getDrawingCache());
                                screenshotView.setDrawingCacheEnabled(false);
                                // The watermark resource is decoded on every share, and
                                // concatBitmaps combines it with the captured screenshot; the
                                // result is kept in watermarkedBitmap.
                                Bitmap mark = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.cns_bg);
                                watermarkedBitmap = BitmapUtil.concatBitmaps(src, mark);

                                //获取图片保存地址
                                Uri uri = BitmapUtil.saveBitmapToGallery(watermarkedBitmap);
                                // If the gallery write fails, the share stops here: there is no
                                // file path to give the dialog, so only the failure toast appears.
                                if (uri == null) {
                                    Toast.makeText(ScreenshotEditActivity.this, activity.getResources().getString(R.string.save_pic_fail), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The dialog takes a file path rather than a Uri, so the gallery
                                // Uri is resolved to a path first.
                                String imageUrl = BitmapUtil.getPathFromUri(activity, uri);
                                // Type 2 and show2 select the image-sharing variant of the dialog;
                                // this activity is passed as the callback for share results.
                                shareDialog2 =  new ShareDialog.ShareBuilder(ScreenshotEditActivity.this)
                                        .setType(2)
                                        .setImageUrl(imageUrl)
                                        .setTitle("来自示例平台")
                                        .setCallback(ScreenshotEditActivity.this)
                                        .build();
                                shareDialog2.show2();
                            } else {
                                Toast.makeText(ScreenshotEditActivity.this, activity.getResources().getString(R.string.storage_permission_tips), Toast.LENGTH_SHORT).show();
                            }
                        });
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        // The back control only finishes the activity; unsaved strokes are dropped without a
        // prompt.
        findViewById(R.id.onback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    private void initViews() {
        cancelButton = (LinearLayout) findViewById(R.id.btn_cancle);
        saveButton = (LinearLayout) findViewById(R.id.btn_save);
        screenshotView = (PaintableImageView) findViewById(R.id.iv_screenshot);
        screenshotView.setLineType(LineInfo.LineType.NormalLine);
        shareButton = (ImageView) findViewById(R.id.iv_share);
        cancelIcon = (ImageView) findViewById(R.id.iv_cancle);
        cancelText = (TextView) findViewById(R.id.tv_cancle);
    }

    /**
     * Loads the file scaled against the view's current height, then resizes the view to exactly
     * the bitmap's width and height, centered in its LinearLayout parent. For example, a 540x1200
     * result makes the view 540x1200, so the drawing area matches the image with no empty margins.
     */
    private void setScreenshotImage() {
        //展示图片
        int linearHeight = screenshotView.getHeight();
        Bitmap bitmap = BitmapUtil.loadScaledBitmap(this, snapShotPath, linearHeight);
        // A null bitmap, such as from a missing path or an unreadable file, leaves the view at its
        // laid-out size and empty, with no message.
        if (bitmap != null) {
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.gravity = Gravity.CENTER;
            screenshotView.setLayoutParams(params);
            // New layout params are applied on the next pass, so requestLayout is needed for the
            // size change to take effect.
            screenshotView.requestLayout();
            // Drawing cache stays enabled after loading; the save and share handlers enable and
            // then disable it again around their own captures.
            screenshotView.setDrawingCacheEnabled(true);
            screenshotView.setImageBitmap(bitmap);
        }
    }

    /**
     * Both BaseActivity hooks below return false for this screen.
     */
    @Override
    protected boolean supportsSpeakControls() {
        return false;
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is only reported to instrumentation; handling is left unchanged to the
        // superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin and end instrumentation calls bracket super.onRestart, so the recorded span is
        // the superclass's restart work.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Same bracketing as onRestart, applied to resume.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The activity is reported as started before super.onStart, and the end marker follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop is only reported as a state change; no end marker follows super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}

/*
 * Base activity that the app's screens extend. It applies the status-bar color and the saved skin
 * theme, registers the screen with AppManager, and offers shared helpers: a title bar, a "please
 * log in" dialog, a progress dialog, a centered toast and a back button handler. Swipe-back
 * gestures go through a GestureDetector, but only after a subclass turns them on with
 * setNeedBackGesture(true). The login dialog is built once and reused, and onDestroy dismisses it
 * and clears it.
 */
package com.calbedor.bj.zxs.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.calbedor.bj.zxs.activity.user.UserLoginActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.listener.ZBBackGestureListener;
import com.calbedor.bj.zxs.utils.SkinSettingManager;
import com.calbedor.bj.zxs.utils.StatusBarUtil;

/**
 * activity基类
 */
public class ZBBaseActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 1000;
    /**
     * Built on the first showStartDialog call, shown again on later calls, and dismissed and
     * cleared in onDestroy.
     */
    private AlertDialog toLoginDialog;
    /**
     * Reference to this activity, set in onCreate, for inner listeners whose own this is the
     * listener.
     */
    public ZBBaseActivity activity;
    public AppApplication application;
    /**
     * Starts false, so dispatchTouchEvent skips the detector until a subclass enables it.
     */
    private boolean mNeedBackGesture = false;
    GestureDetector mGestureDetector;

    private int mThemes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set after super.onCreate but before any subclass inflates its views, so
        // subclasses must call super.onCreate before setContentView for the skin to apply.
        StatusBarUtil.setWindowStatusBarColor(this, R.color.zxs_xw_top_bg);
        mThemes = new SkinSettingManager(this).getCurrentSkinRes();
        setTheme(mThemes);
        activity = this;
        application = AppApplication.getApp();
        AppManager.getAppManager().addActivity(this);
        initGestureDetector();
    }

    //初始化侧滑返回手势检测器
    private void initGestureDetector() {
        // The null check keeps an existing detector if this runs again.
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(getApplicationContext(), new ZBBackGestureListener(this));
        }
    }

    //头部的文字  头部的副标题，头部副标题的点击事件
    public void initTitle(String titleName, String textRight, View.OnClickListener rightListener) {
        // Layouts without these views are allowed, and a null argument leaves the current text or
        // listener in place.
        TextView tvTitleName = (TextView) findViewById(R.id.tv_usual_activity_head);
        if (tvTitleName != null) {
            if (titleName != null) {
                tvTitleName.setText(titleName);
            }
        }
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        if (tvRight != null) {
            if (textRight != null) {
                tvRight.setText(textRight);
            }
            if (rightListener != null) {
                tvRight.setOnClickListener(rightListener);
            }
        }
    }

    /**
     * 事件分发
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With gestures on, the detector sees each event first, and when it returns true the event
        // never reaches the child views; with gestures off, dispatch is normal.
        return mNeedBackGesture ? mGestureDetector.onTouchEvent(ev) || super.dispatchTouchEvent(ev) : super.dispatchTouchEvent(ev);
    }


    /**
     * 显示提示登录的对话框
     */
    public void showStartDialog() {
        if (toLoginDialog == null) {
            // Built only when the field is null, so later calls reuse the same dialog and
            // listeners.
            toLoginDialog = new AlertDialog.Builder(this).create();
            // show() comes before setContentView because the dialog builds its default layout when
            // first shown, and that would replace content set earlier.
            toLoginDialog.show();
            Window window = toLoginDialog.getWindow();
            window.setContentView(R.layout.dialog_delete);
            // 为对话框设置内容
            TextView title = (TextView) window.findViewById(R.id.tv_groupname);
            title.setText("请先登录");

            window.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Click tracing is opened at the start of each handler and closed at its end.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    toLoginDialog.dismiss();
                    // Uses the activity field because this here is the click listener.
                    Intent intent = new Intent(activity, UserLoginActivity.class);
                    startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            window.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    toLoginDialog.dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        toLoginDialog.show();

    }

    /**
     * 获取滚动的dialog
     */
    public SweetAlertDialog showSweetDialogProgress(String text) {
        SweetAlertDialog pDialog;
        // Each call makes a new dialog that cannot be cancelled, so the caller must dismiss the
        // returned dialog itself.
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText(text);
        pDialog.setCancelable(false);
        pDialog.show();
        return pDialog;
    }

    /**
     * 居中提示功能
     */
    public void centerToast(String text) {
        // The application context lets the toast work apart from this activity's lifetime.
        Toast to = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
        to.setGravity(Gravity.CENTER, 0, 0);
        to.show();
    }

    /**
     * 侧滑返回
     */
    public void setNeedBackGesture(boolean mNeedBackGesture) {
        this.mNeedBackGesture = mNeedBackGesture;
    }

    /**
     * 设置返回点击事件
     */
    public void doBack(View view) {
        // The View parameter lets a layout bind this method through an onClick attribute.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing before the activity goes away, then clears the
        // field so the next showStartDialog builds a fresh one.
        if (toLoginDialog != null) {
            if (toLoginDialog.isShowing()) {
                toLoginDialog.dismiss();
            }
            toLoginDialog = null;
        }
        super.onDestroy();
    }
}

/*
 * Lets the user choose one of three image-loading modes, stored as "1", "2" or "3" under
 * "imgLoadMode" in the "cns_app" preferences, with "1" as the default. onCreate reads the stored
 * mode, keeps it as the entry value and shows the matching check mark. It also wires each option
 * button to commit its value and move the check mark. On leaving through the return button or the
 * back key, the stored value is compared with the entry value, and a difference sets
 * imgLoadModeUpdate on the application object. onResume forces portrait orientation.
 */
package com.bribevan.mc.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bribevan.mc.application.MyApp;

/**
 * 图片加载模式设置页面
 */

public class ImgLoadModeActivity extends BaseActivity
{
    /**
     * Application object whose imgLoadModeUpdate flag is raised when the mode differs from the one
     * at entry.
     */
    private MyApp myApp;

    private ImageButton returnBtn;
    private ImageButton alwaysLoad;
    private ImageButton noLoad;
    private ImageButton wifiLoad;

    /**
     * Check marks for the three modes; at most one is visible at a time, the one matching the
     * stored value.
     */
    private ImageView alwaysLoadChecked;
    private ImageView noLoadChecked;
    private ImageView wifiLoadChecked;

    private SharedPreferences sp = null;
    private SharedPreferences.Editor editor = null;

    /**
     * Holds the mode read in onCreate; both exit paths compare the stored value against it to
     * decide whether to raise the update flag.
     */
    private String defalutMode = "";// 进入页面时的模式

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 不显示标题
        setContentView(R.layout.img_load_mode);
        myApp = (MyApp) getApplication();

        // 初始化存储对象
        sp = this.getSharedPreferences("cns_app", Activity.MODE_MULTI_PROCESS);
        editor = sp.edit();
        // A missing key falls back to "1", so a first visit shows always-load as selected.
        String imgLoadMode = sp.getString("imgLoadMode", "1");
        defalutMode = imgLoadMode;

        // 初始化指示图标
        alwaysLoadChecked = (ImageView) findViewById(R.id.alwaysLoadChecked);
        noLoadChecked = (ImageView) findViewById(R.id.noLoadChecked);
        wifiLoadChecked = (ImageView) findViewById(R.id.wifiLoadChecked);
        // All three marks are hidden first, so a stored value other than "1", "2" or "3" leaves
        // none checked.
        alwaysLoadChecked.setVisibility(View.GONE);
        noLoadChecked.setVisibility(View.GONE);
        wifiLoadChecked.setVisibility(View.GONE);
        if ("1".equals(imgLoadMode))
            alwaysLoadChecked.setVisibility(View.VISIBLE);
        else if ("2".equals(imgLoadMode))
            noLoadChecked.setVisibility(View.VISIBLE);
        else if ("3".equals(imgLoadMode)) wifiLoadChecked.setVisibility(View.VISIBLE);

        // 初始化按钮组
        alwaysLoad = (ImageButton) findViewById(R.id.alwaysLoad);
        noLoad = (ImageButton) findViewById(R.id.noLoad);
        wifiLoad = (ImageButton) findViewById(R.id.wifiLoad);

        alwaysLoad.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                editor.putString("imgLoadMode", "1");
                // commit writes synchronously, so the value read back on exit already reflects
                // this click.
                editor.commit();// 提交数据修改
                alwaysLoadChecked.setVisibility(View.VISIBLE);
                noLoadChecked.setVisibility(View.GONE);
                wifiLoadChecked.setVisibility(View.GONE);
            }
        });

        noLoad.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                editor.putString("imgLoadMode", "2");
                editor.commit();
                alwaysLoadChecked.setVisibility(View.GONE);
                noLoadChecked.setVisibility(View.VISIBLE);
                wifiLoadChecked.setVisibility(View.GONE);
            }
        });

        wifiLoad.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                editor.putString("imgLoadMode", "3");
                editor.commit();
                alwaysLoadChecked.setVisibility(View.GONE);
                noLoadChecked.setVisibility(View.GONE);
                wifiLoadChecked.setVisibility(View.VISIBLE);
            }
        });

        // 返回Button
        returnBtn = (ImageButton) findViewById(R.id.returnBtn);
        returnBtn.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Example: entering with "1", tapping no-load and then always-load leaves "1"
                // stored, which equals the entry value, so the flag is not set. This code only
                // ever sets the flag to true and never clears it.
                if (!defalutMode.equals(sp.getString("imgLoadMode", "1"))) // 设置的相比默认的有变化
                    myApp.imgLoadModeUpdate = true;
                ImgLoadModeActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key runs the same comparison as the return button before the key is passed on
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (!defalutMode.equals(sp.getString("imgLoadMode", "1"))) // 设置的相比默认的有变化
                myApp.imgLoadModeUpdate = true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Portrait is re-requested on every resume unless it is already the requested orientation.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}

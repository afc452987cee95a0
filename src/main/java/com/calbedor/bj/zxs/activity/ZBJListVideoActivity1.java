/*
 * Plays one video whose address and cover image come from the "videoUrl" and "bigPic" intent
 * extras. onCreate adds the player layout to the content area supplied by BaseActivity, binds the
 * back button, and then calls initData. initData configures the player and may start playback at
 * once. All videos are released in onPause, and the other lifecycle overrides only report to the
 * NetworkBench agent.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.SPUtil;
import com.calbedor.bj.zxs.utils.StringUtil;

@NBSInstrumented
public class ZBJListVideoActivity1 extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    /**
     * Both values are read from the launching intent in initData, and either may be null when the
     * extra is absent.
     */
    private String bigPic, videoUrl;

    private JZVideoPlayerStandard videoPlayer;
    private ImageView mBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);

        addContentLayout(R.layout.zhibo_zbj_video_activity_jc);
        // The views are looked up before initData runs, because initData calls into videoPlayer
        // right away.
        videoPlayer = findViewById(R.id.jc_zbj_video);
        mBack = findViewById(R.id.backclick);
        mBack.setOnClickListener(this);
        initData();
        NBSTraceEngine.exitMethod();
    }

    private void initData() {
        Intent intent = getIntent();
        bigPic = intent.getStringExtra("bigPic");
        videoUrl = intent.getStringExtra("videoUrl");

        // When StringUtil.isNull rejects videoUrl, the player is never set up and no cover is
        // loaded, so the screen shows only the layout's default player.
        if (!StringUtil.isNull(videoUrl)) {
            videoPlayer.setType(3);
            videoPlayer.setUp(videoUrl, 0, "");
            // The cover image loads into the player's thumbnail view, with the 16:9 placeholder
            // shown until the load finishes and also when bigPic is null.
            GlideHelper.loadImageWithPlaceholder(this, bigPic, R.drawable.placehold16_9, videoPlayer.thumbImageView);
            // WiFi 下且开启了自动播放时直接开始播放
            if (NetUtil.getNetworkState(this) == NetUtil.NETWORK_WIFI && SPUtil.getBoolean(ZBJListVideoActivity1.this, "wifi_autoplay", false)) {
                // Playback starts the same way as a user tap on the start button. This only
                // happens when NetUtil reports Wi-Fi and the "wifi_autoplay" preference is true,
                // and that preference defaults to false.
                videoPlayer.startButton.performClick();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Opens the click trace that onClickEventExit closes. Every click passes through both
        // calls, including clicks that match no case.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.backclick:
                onBackPressed();//退出界面，结束活动
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    //activity进入后台时释放所有视频
    @Override
    protected void onPause() {
        super.onPause();
        // Runs after super.onPause, so playback stops whenever the activity leaves the foreground.
        // Coming back does not restart it.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        NBSAppInstrumentation.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

/*
 * Plays one video full-page from a URL passed in the starting Intent, with a back button to leave.
 * onCreate inflates the layout, binds the player and back button, then reads the "videoUrl" and
 * "bigPic" extras. When the URL is non-empty, the player is set up, the image is loaded as its
 * thumbnail and playback starts at once; every video is released in onPause. The other overrides
 * report lifecycle timing to tracing instrumentation.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayer;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.view.NormalPointsVideoPlayer;

@NBSInstrumented
public class ZBJListVideoActivity extends BaseActivity implements View.OnClickListener {

    public NBSTraceUnit _nbs_trace;

    private NormalPointsVideoPlayer videoPlayer;

    private ImageView backButton;
    private String videoUrl;
    private String bigPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // addContentLayout comes from BaseActivity, so the views below are looked up only after it
        // has inflated the layout.
        addContentLayout(R.layout.zhibo_zbj_video_activity_jc);
        videoPlayer = (NormalPointsVideoPlayer) findViewById(R.id.jc_zbj_video);
        backButton = (ImageView) findViewById(R.id.backclick);
        backButton.setOnClickListener(this);
        initScreenshotViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initScreenshotViews() {
        Intent intent = getIntent();
        bigPic = intent.getStringExtra("bigPic");
        videoUrl = intent.getStringExtra("videoUrl");
        // With an empty or missing URL the player is left unset and nothing plays; the thumbnail
        // is not loaded either.
        if (!StringUtil.isEmpty(videoUrl)) {
            videoPlayer.setType(3);
            videoPlayer.setUp(videoUrl, 0, new Object[]{""});
            // The image is loaded without cache into the player's thumbnail view, with a 16:9
            // placeholder shown until it arrives or if it fails.
            GlideHelper.loadImageNoCache(ZBJListVideoActivity.this, bigPic, R.drawable.placehold16_9, videoPlayer.thumbImageView);
            // Clicking the start button in code starts playback without the user tapping play.
            videoPlayer.startButton.performClick();
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int viewId = v.getId();
        if (viewId == R.id.backclick) {
            onBackPressed();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops audio and playback when the screen leaves the
        // foreground; returning does not restart the video, since setup runs only in onCreate.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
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
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}

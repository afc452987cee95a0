package com.calbedor.bj.zxs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.utils.SPUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * 关于页面
 */

@NBSInstrumented
public class UserAboutActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    private Button btn_copyright;//版权声明
    private ImageView logo;
    /**
     * Counts logo taps for the life of the activity and is reset only when the toggle fires.
     */
    private int clickCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_user_about);
        setStatusBarStyle(1);
        btn_copyright = (Button) findViewById(R.id.btn_copyright);
        logo = (ImageView) findViewById(R.id.iv_about_logo);

        // This must run after findViewById, since initListener attaches to logo.
        initListener();

        btn_copyright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(UserAboutActivity.this,UserCopyRightActivity.class);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        NBSTraceEngine.exitMethod();
    }

    public void initListener(){
        logo.setOnClickListener(new View.OnClickListener() {
            static final int COUNTS = 5;//点击次数
            static final long DURATION = 3 * 1000;//规定有效时间
            // mHits is a sliding window of the last COUNTS tap times. Each tap shifts it left by
            // one and appends the current uptime, so mHits[0] holds the fifth-most-recent tap. For
            // example, taps at 0, 500, 1000, 1500 and 2000 ms leave mHits[0]=0, which is at least
            // 2000-3000, so the check passes. Until five real taps happen, zero slots fail the
            // check once uptime exceeds three seconds.
            long[] mHits = new long[COUNTS];
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);

                clickCount++;
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
                    // clickCount must also reach five. Because it is reset to zero after a toggle,
                    // a sixth quick tap does not toggle again even though the time window would
                    // still pass; five new taps are needed.
                    if(clickCount>=5){
                        clickCount=0;
                        boolean ifDevelopMode = SPUtil.getBoolean(UserAboutActivity.this, "is_develop_mode", false);
                        Set<String> set = new HashSet<>();
                        set.add("develop_mode");
                        if (ifDevelopMode) {
                            SPUtil.putBoolean(UserAboutActivity.this, "is_develop_mode", false);
                            // Sequence number 0 is passed, and the same one-tag set is used for
                            // both delete and add, so the two branches undo each other.
                            JPushInterface.deleteTags(UserAboutActivity.this, 0, set);
                            Toast.makeText(UserAboutActivity.this, "您已退出开发模式", Toast.LENGTH_SHORT).show();
                        } else {
                            SPUtil.putBoolean(UserAboutActivity.this, "is_develop_mode", true);
                            JPushInterface.addTags(UserAboutActivity.this, 0, set);
                            Toast.makeText(UserAboutActivity.this, "您已进入开发模式", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void onBackClick() {
        super.onBackPressed();
    }

    /**
     * Each lifecycle override below only reports to the performance agent around the super call.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        NBSAppInstrumentation.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}

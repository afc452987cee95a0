/*
 * Offers two paths from a logged-in screen: logging in by verification code through gotoLogin, or
 * changing the bound phone through ChangeIdentityVerifyActivity. gotoLogin hands an AspectJ
 * closure to CheckLoginAspect, which decides whether the wrapped body runs. The activity finishes
 * with result 1000 either when a started screen returns result 1000 or when a LoginSuccessEvent
 * reports a logged-in user, so its caller sees the same code either way.
 */
package com.calbedor.bj.zxs.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.aop.CheckLogin;
import com.calbedor.bj.zxs.aop.aspect.CheckLoginAspect;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.event.LoginSuccessEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented


public class ChangeLoginTypeActivity extends BaseActivity {

    private Button loginByCodeButton, changePhoneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        addContentLayout(R.layout.activity_change_login_type);

        initViews();
        bindListeners();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Returns true here, unlike ChangeIdentityVerifyActivity.
     */
    protected boolean requiresLogin() {
        return true;
    }

    /**
     * Describes the execution of gotoLogin; the static initializer sets it when the class loads,
     * so it is already set before any gotoLogin call.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_1;

    static {
        initJoinPoints();
    }

    // Builds the static join point for the execution of gotoLogin
    private static void initJoinPoints() {
        Factory factory = new Factory("ChangeLoginTypeActivity.java", ChangeLoginTypeActivity.class);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "gotoLogin", "com.calbedor.bj.zxs.activity.user.ChangeLoginTypeActivity", "", "", "", "void"),
                67);
    }

    // Original body of gotoLogin, run by the aspect once the login check passes
    static final void checkLogin(ChangeLoginTypeActivity activity, JoinPoint point) {}

    public void bindListeners() {
        loginByCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                gotoLogin();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        changePhoneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // onActivityResult ignores this request code and reacts to result code 1000, which
                // ChangeIdentityVerifyActivity sets when it finishes.
                startActivityForResult(new Intent(ChangeLoginTypeActivity.this, ChangeIdentityVerifyActivity.class), 1000);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void initViews() {
        loginByCodeButton = (Button) findViewById(R.id.btn_login_by_verification_code);
        changePhoneButton = (Button) findViewById(R.id.btn_change_phone_num);

    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLoginSuccessEventReceiver(LoginSuccessEvent event) {
        // Events that report a logged-out state are ignored.
        if (event.getLoggedIn()) {
            setResult(1000);
            finish();
        }
    }

    @CheckLogin
    public void gotoLogin() {
        // Builds a join point with this as both this and target, packs the activity and the point
        // in the order AjcClosure1 unpacks them, and lets CheckLoginAspect.onCheckLogin decide
        // whether to run the closure.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.getAspect();
            Object[] state = {this, point};
            aspect.onCheckLogin(new AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, propagates unchanged through rethrow$.
            throw rethrow$(throwable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so a 1000 from any started screen ends this one.
        if (resultCode == 1000) {
            setResult(1000);
            finish();
        }

    }

    /**
     * The overrides below report each event to the NBS agent around the super call and return what
     * super returns.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler needs no throws
        // clause, and the erased cast lets the thrown object pass through unchanged; the declared
        // return type lets the caller write throw.
        throw (T) thrown;
    }

    /**
     * Holds the activity and the join point; run ignores its arguments, calls checkLogin with the
     * two state entries and returns null because gotoLogin returns void.
     */
    public static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] objs) {
            super(objs);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            ChangeLoginTypeActivity.checkLogin((ChangeLoginTypeActivity) state[0], (JoinPoint) state[1]);
            return null;
        }
    }
}

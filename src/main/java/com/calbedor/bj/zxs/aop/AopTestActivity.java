/*
 * Demo screen with four buttons whose clicks pass through aspect logic. Clicks are throttled per
 * view, one button checks the network before printing, one checks login state, and one starts a
 * worker thread whose call is moved back to the main thread. The static block fills the join-point
 * static parts once per class load. Each advised method builds a join point from its static part
 * and hands it to that aspect's singleton, either through an inline around helper (click, network)
 * or through a closure whose run calls the real body (login, async). If an aspect failed to
 * initialise, its getAspect throws on first use.
 */
package com.calbedor.bj.zxs.aop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.aop.aspect.CheckLoginAspect;
import com.calbedor.bj.zxs.aop.aspect.CheckNetAspect;
import com.calbedor.bj.zxs.aop.aspect.MainThreadAspect;
import com.calbedor.bj.zxs.aop.aspect.SingleClickAspect;

import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * AOP的典型应用
 */
@NBSInstrumented
public class AopTestActivity extends AppCompatActivity implements View.OnClickListener {

    // 各切点方法的连接点静态信息
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private static JoinPoint.StaticPart checkNetStaticPart = null;
    private static JoinPoint.StaticPart checkLoginStaticPart = null;
    private static JoinPoint.StaticPart testAsyncStaticPart = null;

    /**
     * Incremented only by accepted clicks on btn_single_click; the print uses the pre-increment
     * value, so the first accepted click prints 0.
     */
    private int clickCount = 0;

    static {
        initStaticParts();
    }

    /**
     * Must run before any advised method calls makeJP, because makeJP reads these static parts;
     * the static block above guarantees this order.
     */
    private static void initStaticParts() {
        // The file name and class given here become the source location reported by every static
        // part built below.
        Factory factory = new Factory("AopTestActivity.java", AopTestActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calbedor.bj.zxs.aop.AopTestActivity", "android.view.View", "v", "", "void"),
                29);
        checkNetStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkNet", "com.calbedor.bj.zxs.aop.AopTestActivity", "", "", "", "void"), 52);
        checkLoginStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkLogin", "com.calbedor.bj.zxs.aop.AopTestActivity", "", "", "", "void"), 57);
        testAsyncStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "testAsyncAspect", "com.calbedor.bj.zxs.aop.AopTestActivity", "", "", "", "void"), 62);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aop_test);
        // All four buttons share this listener, so every click, whatever its button, goes through
        // the throttled onClick.
        findViewById(R.id.btn_single_click).setOnClickListener(this);
        findViewById(R.id.btn_async).setOnClickListener(this);
        findViewById(R.id.btn_checknet).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    @SingleClick(clickIntervals = 2000L)
    public void onClick(View v) {
        // The enter and exit calls bracket the whole throttled dispatch for the monitoring agent,
        // including clicks that the throttle drops.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The join point carries this activity as both this and target, and v as its only
        // argument, which singleClickAround scans for a View.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        singleClickAround(this, v, joinPoint, SingleClickAspect.getAspect(), (ProceedingJoinPoint) joinPoint);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Dispatches by view id; an id matching none of the four buttons does nothing.
     */
    private static final void handleClick(AopTestActivity activity, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (id == R.id.btn_checknet) {
            activity.checkNet();
        } else if (id == R.id.btn_single_click) {
            System.out.println("快速点击count的值：----- " + activity.clickCount++);
        } else if (id == R.id.btn_async) {
            // testAsyncAspect is called from this worker thread, but the MainThread aspect reposts
            // its body, so printThreadName reports the main thread.
            new Thread(new TestAsyncRunnable(activity)).start();
        } else if (id == R.id.btn_login) {
            activity.checkLogin();
        }
    }

    // SingleClick切面在onClick上的处理：间隔内的重复点击被忽略
    private static final void singleClickAround(AopTestActivity activity, View v, JoinPoint joinPoint,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The interval comes from the annotation on onClick, here 2000 ms. Example: last accepted
        // at 1000 and now 2500 gives 1500, not above 2000, so the click is dropped; now 3100 gives
        // 2100, so it is accepted. A view with no tag counts as last clicked at 0, so its first
        // click always passes.
        SingleClick singleClick = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod().getAnnotation(SingleClick.class);
        Object[] args = proceedingJoinPoint.getArgs();
        View view = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                view = (View) arg;
            }
            if (view != null) {
                // The same tag key as SingleClickAspect is used, so both throttling paths read and
                // write one timestamp per view.
                Object tag = view.getTag(SingleClickAspect.getTagId());
                long lastClickTime = tag != null ? ((Long) tag).longValue() : 0L;
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > singleClick.clickIntervals()) {
                    // The new time is stored before handling, so any click arriving while the
                    // handler runs is measured from this one.
                    view.setTag(SingleClickAspect.getTagId(), Long.valueOf(currentTime));
                    handleClick(activity, v, proceedingJoinPoint);
                }
            }
        }
    }

    @CheckNet
    private void checkNet() {
        // The body of checkNet is replaced by checkNetAround, which decides whether showNetworkOk
        // runs.
        JoinPoint joinPoint = Factory.makeJP(checkNetStaticPart, this, this);
        checkNetAround(this, joinPoint, CheckNetAspect.getAspect(), (ProceedingJoinPoint) joinPoint);
    }

    // CheckNet切面在checkNet上的处理：无网络时提示并跳过方法体
    private static final Object checkNetAround(AopTestActivity activity, JoinPoint joinPoint, CheckNetAspect aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        // The context comes from this activity. When no network reports connected, a toast is
        // shown and showNetworkOk is skipped.
        if (((MethodSignature) proceedingJoinPoint.getSignature()).getMethod().getAnnotation(CheckNet.class) != null) {
            Context context = CheckNetAspect.resolveContext(aspect, proceedingJoinPoint.getThis());
            if (context != null && !CheckNetAspect.isConnected(context)) {
                Toast.makeText(context, "请检查您的网络", Toast.LENGTH_LONG).show();
                return null;
            }
        }
        // Reached when the network is connected or when no context could be found.
        showNetworkOk(activity, proceedingJoinPoint);
        return null;
    }

    @CheckLogin
    private void checkLogin() {
        try {
            JoinPoint joinPoint = Factory.makeJP(checkLoginStaticPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.getAspect();
            Object[] state = {this, joinPoint};
            // The closure holds {this, joinPoint}. When the aspect proceeds, AjcClosure5.run calls
            // showLoggedIn; if it does not proceed, nothing is printed.
            aspect.onCheckLogin(new AjcClosure5(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows whatever the aspect threw, checked or not, without wrapping it; the throw
            // form only satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    @MainThread
    final void testAsyncAspect() {
        try {
            JoinPoint joinPoint = Factory.makeJP(testAsyncStaticPart, this, this);
            MainThreadAspect aspect = MainThreadAspect.getAspect();
            Object[] state = {this, joinPoint};
            // The aspect reposts the body to the main thread and returns at once, so this method
            // finishes before printThreadName runs.
            aspect.onMainThread(new AjcClosure7(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static final void showNetworkOk(AopTestActivity aopTestActivity, JoinPoint joinPoint) {
        System.out.println("网络畅通，可以执行后续操作");
    }

    static final void showLoggedIn(AopTestActivity aopTestActivity, JoinPoint joinPoint) {
        System.out.println("已经登陆，可以执行后续操作");
    }

    static final void printThreadName(AopTestActivity aopTestActivity, JoinPoint joinPoint) {
        System.out.println("--------------currentThread------------" + Thread.currentThread().getName());
    }

    // 将切面抛出的受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged.
        throw (T) thrown;
    }

    private static class TestAsyncRunnable implements Runnable {
        /**
         * Holds the activity for as long as the worker thread runs.
         */
        final AopTestActivity activity;

        TestAsyncRunnable(AopTestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.testAsyncAspect();
        }
    }

    public static class AjcClosure5 extends AroundClosure {
        public AjcClosure5(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            // The body reads the state captured at construction and ignores the args passed to
            // run.
            Object[] state = this.state;
            AopTestActivity.showLoggedIn((AopTestActivity) state[0], (JoinPoint) state[1]);
            return null;
        }
    }

    public static class AjcClosure7 extends AroundClosure {
        public AjcClosure7(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            AopTestActivity.printThreadName((AopTestActivity) state[0], (JoinPoint) state[1]);
            return null;
        }
    }
}

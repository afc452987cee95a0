/*
 * Around advice that drops repeated calls to SingleClick methods. It takes the first View argument
 * and compares the current time with the last accepted time, stored in that view's tag under
 * viewTagKey. It proceeds only when the gap exceeds clickIntervals, 800 ms by default. Methods
 * with no View argument never proceed. getTagId shares the key so that other code can throttle
 * against the same timestamp.
 */
package com.calbedor.bj.zxs.aop.aspect;

import android.view.View;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.aop.SingleClick;

import java.lang.reflect.Method;
import java.util.Calendar;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * SingleClick的切面类.
 */
@Aspect
public class SingleClickAspect {

    /**
     * A keyed tag keeps the timestamp apart from the view's plain tag and from other keyed tags.
     */
    static int viewTagKey = R.id.view_single_click_tag;
    private static Throwable ajc$initFailureCause;
    public static SingleClickAspect instance = null;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable th) {
            ajc$initFailureCause = th;
        }
    }

    public static SingleClickAspect getAspect() {
        if (instance != null) {
            return instance;
        } else {
            throw new NoAspectBoundException("com.calbedor.bj.zxs.aop.aspect.SingleClickAspect", ajc$initFailureCause);
        }
    }

    private static /* synthetic */ void ajc$postClinit() {
        instance = new SingleClickAspect();
    }

    @Pointcut("execution(@com.calbedor.bj.zxs.aop.SingleClick * *(..))")
    public void methodAnnotated() {}

    @Around("methodAnnotated()")
    public void onSingleClick(ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        Method method = methodSignature.getMethod();
        SingleClick singleClick = method.getAnnotation(SingleClick.class);

        Object[] args = joinPoint.getArgs();
        View view = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                view = (View) arg;
            }
            if (view != null) {
                Object tag = view.getTag(getTagId());
                // A view with no tag counts as last clicked at 0, so its first click passes. With
                // the default 800 ms: last accepted 10000 and now 10700 gives 700, so the call is
                // skipped; now 10900 gives 900, so it proceeds.
                long lastClickTime = ((tag != null) ? (long) tag : 0);

                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > singleClick.clickIntervals()) {
                    // The time is stored before proceeding, so it is recorded even if the method
                    // throws.
                    view.setTag(getTagId(), currentTime);
                    joinPoint.proceed();
                }
                // Stops at the first View, so any later View arguments are not throttled.
                break;
            }
        }
    }

    public static boolean hasAspect() {
        return instance != null;
    }

    public static int getTagId() {
        return viewTagKey;
    }
}

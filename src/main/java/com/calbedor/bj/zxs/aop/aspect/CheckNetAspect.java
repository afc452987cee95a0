/*
 * Around advice for CheckNet methods. It finds a Context from the advised object, and when one is
 * found but no network reports CONNECTED, it shows a toast and returns null instead of running the
 * method. Otherwise it proceeds and returns the method's own result. The static helpers
 * resolveContext and isConnected expose the lookup and the check, so the activity's inline around
 * code uses the same logic. One instance is created in the static block and handed out by
 * getAspect.
 */
package com.calbedor.bj.zxs.aop.aspect;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.calbedor.bj.zxs.aop.CheckNet;

import java.lang.reflect.Method;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * CheckNet的切面类.
 */
@Aspect
public class CheckNetAspect {

    private static Throwable ajc$initFailureCause;
    public static CheckNetAspect instance = null;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable th) {
            ajc$initFailureCause = th;
        }
    }

    public static CheckNetAspect getAspect() {
        if (instance != null) {
            return instance;
        } else {
            throw new NoAspectBoundException("com.calbedor.bj.zxs.aop.aspect.CheckNetAspect", ajc$initFailureCause);
        }
    }

    private static /* synthetic */ void ajc$postClinit() {
        instance = new CheckNetAspect();
    }

    /**
     * Returns true at the first network in CONNECTED state. A missing ConnectivityManager, or an
     * empty network array, gives false.
     */
    private static boolean queryNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != manager) {
            NetworkInfo[] info = manager.getAllNetworkInfo();
            for (int i = 0; i < info.length; i++) {
                if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Any other type gives null, so the advice skips the check and proceeds.
     */
    private Context findContext(Object obj) {
        if (obj instanceof Activity) {
            return (Activity) obj;
        } else if (obj instanceof Fragment) {
            return ((Fragment) obj).getActivity();
        } else if (obj instanceof View) {
            return ((View) obj).getContext();
        } else {
            return null;
        }
    }

    @Pointcut("execution(@com.calbedor.bj.zxs.aop.CheckNet * *(..))")
    public void checkNetAvailable() {}

    @Around("checkNetAvailable()")
    public Object onCheckNet(ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        Method method = methodSignature.getMethod();
        if (method.getAnnotation(CheckNet.class) != null) {
            Context context = resolveContext(this, joinPoint.getThis());
            // With no context the check is skipped and the method runs, even when offline.
            if (context != null) {
                //检查网络
                boolean isNetConnected = isConnected(context);
                if (!isNetConnected) {
                    Toast.makeText(context, "请检查您的网络", Toast.LENGTH_LONG).show();
                    return null;
                }
            }
        }
        // Returns the method's value; a void method yields null.
        return joinPoint.proceed();
    }

    public static Context resolveContext(CheckNetAspect aspect, Object obj) {
        return aspect.findContext(obj);
    }

    public static boolean isConnected(Context context) {
        return queryNetworkConnected(context);
    }

    public static boolean hasAspect() {
        return instance != null;
    }
}

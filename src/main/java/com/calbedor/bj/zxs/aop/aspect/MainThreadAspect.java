/*
 * Around advice for methods marked MainThread, or for methods of classes marked with it. It wraps
 * proceed in an Observable subscribed on the Android main thread, so the body runs there whatever
 * the caller's thread. A caller off the main thread gets control back at once. The body's result
 * is dropped, and any throwable is printed rather than rethrown.
 */
package com.calbedor.bj.zxs.aop.aspect;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * MainThread的切面类.
 */
@Aspect
public class MainThreadAspect {

    private static Throwable ajc$initFailureCause;
    public static MainThreadAspect instance = null;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable th) {
            ajc$initFailureCause = th;
        }
    }

    private static /* synthetic */ void ajc$postClinit() {
        instance = new MainThreadAspect();
    }

    @Pointcut("@within(com.calbedor.bj.zxs.aop.MainThread)||@annotation(com.calbedor.bj.zxs.aop.MainThread)")
    public void methodAnnotated() {}

    /**
     * Matches only non-synthetic method executions, so synthetic methods in a marked class are
     * left alone.
     */
    @Around("execution(!synthetic * *(..)) && methodAnnotated()")
    public void onMainThread(final ProceedingJoinPoint joinPoint) throws Throwable {
        ObservableOnSubscribe<Object> source = new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                try {
                    joinPoint.proceed();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };
        // subscribeOn puts the subscribe call, and with it proceed, on the main thread. The source
        // never emits or completes, so observeOn has nothing to deliver.
        Observable.create(source).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public static MainThreadAspect getAspect() {
        if (instance == null) {
            throw new NoAspectBoundException("com.calbedor.bj.zxs.aop.aspect.MainThreadAspect", ajc$initFailureCause);
        }
        return instance;
    }

    public static boolean hasAspect() {
        return instance != null;
    }
}

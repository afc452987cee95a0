// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// Proxy handler over a system service binder: every call goes on to the real binder, nothing is counted.
package com.networkbench.agent.impl.performance.coulometry.hook;

import android.os.IBinder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ServiceHookHandler implements InvocationHandler {
    private final IBinder binder;

    public ServiceHookHandler(IBinder binder, ServiceHook hook) {
        this.binder = binder;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(binder, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}

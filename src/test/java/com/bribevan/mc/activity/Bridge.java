package com.bribevan.mc.activity;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.atomic.AtomicReference;

/** Calls a page bridge method as a phone's web view does: on its own bridge thread, not the main one. */
final class Bridge {
    private Bridge() {
    }

    /** Calls method(text) on the bridge object from a background thread; fails with what it threw. */
    static void call(Object bridge, String method, String text) throws InterruptedException {
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                ReflectionHelpers.callInstanceMethod(bridge, method, ClassParameter.from(String.class, text));
            } catch (Throwable e) {
                thrown.set(e);
            }
        }, "JavaBridge");
        thread.start();
        thread.join(30000);
        if (thrown.get() != null) {
            throw new AssertionError(method + " threw on the bridge thread", thrown.get());
        }
    }
}

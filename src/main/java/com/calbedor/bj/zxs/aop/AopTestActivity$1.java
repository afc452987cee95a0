package com.calbedor.bj.zxs.aop;

class AopTestActivity$1 implements Runnable {
    final AopTestActivity activity;

    AopTestActivity$1(AopTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the thread started by handleClick, so testAsyncAspect is entered off the main
        // thread.
        activity.testAsyncAspect();
    }
}

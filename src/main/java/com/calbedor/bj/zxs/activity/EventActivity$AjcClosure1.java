package com.calbedor.bj.zxs.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EventActivity$AjcClosure1 extends AroundClosure {
    public EventActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        EventActivity.onLoginChecked((EventActivity) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}

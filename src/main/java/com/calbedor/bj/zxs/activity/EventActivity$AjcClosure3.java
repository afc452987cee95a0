package com.calbedor.bj.zxs.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EventActivity$AjcClosure3 extends AroundClosure {
    public EventActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        EventActivity.openPointsCenter((EventActivity) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}

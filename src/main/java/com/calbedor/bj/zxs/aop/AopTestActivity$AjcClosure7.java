package com.calbedor.bj.zxs.aop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AopTestActivity$AjcClosure7 extends AroundClosure {
    public AopTestActivity$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state[0] is the activity and state[1] the join point, in the order testAsyncAspect packs
        // them.
        Object[] state = this.state;
        AopTestActivity.printThreadName((AopTestActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}

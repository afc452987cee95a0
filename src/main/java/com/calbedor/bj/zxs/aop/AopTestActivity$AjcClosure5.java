package com.calbedor.bj.zxs.aop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AopTestActivity$AjcClosure5 extends AroundClosure {
    public AopTestActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state[0] is the activity and state[1] the join point, in the order checkLogin packs
        // them.
        Object[] state = this.state;
        AopTestActivity.showLoggedIn((AopTestActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}

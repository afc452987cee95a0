package com.calbedor.bj.zxs.activity.user;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChangeLoginTypeActivity$AjcClosure1 extends AroundClosure {
    public ChangeLoginTypeActivity$AjcClosure1(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 is the activity and slot 1 the join point, in the order gotoLogin packs them;
        // always returns null.
        Object[] state = this.state;
        ChangeLoginTypeActivity.checkLogin((ChangeLoginTypeActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}

/*
 * AspectJ around-closure that, when the login aspect proceeds, unpacks the stored fragment and
 * join point and calls MineFragment.openUserSettings; run ignores its argument array.
 */
package com.calbedor.bj.zxs.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MineFragment$AjcClosure5 extends AroundClosure {
    public MineFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MineFragment.openUserSettings((MineFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}

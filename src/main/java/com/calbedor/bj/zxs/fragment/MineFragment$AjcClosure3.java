/*
 * AspectJ around-closure that, when the login aspect proceeds, unpacks the stored fragment and
 * join point and calls MineFragment.openPointsCenter; run ignores its argument array.
 */
package com.calbedor.bj.zxs.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MineFragment$AjcClosure3 extends AroundClosure {
    public MineFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MineFragment.openPointsCenter((MineFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}

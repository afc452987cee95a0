package com.calbedor.bj.zxs.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for clickItemIntegral. state holds [fragment, join point].
 */
public class MineFragment$AjcClosure3 extends AroundClosure {
    public MineFragment$AjcClosure3(Object[] paramArrayOfObject) {
        super(paramArrayOfObject);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        Object[] arrayOfObject = this.state;
        MineFragment.openPointsCenter((MineFragment) arrayOfObject[0], (JoinPoint) arrayOfObject[1]);
        return null;
    }
}

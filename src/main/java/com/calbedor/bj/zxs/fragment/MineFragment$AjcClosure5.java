package com.calbedor.bj.zxs.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for clickAuthorHead. state holds [fragment, join point].
 */
public class MineFragment$AjcClosure5 extends AroundClosure {
    public MineFragment$AjcClosure5(Object[] paramArrayOfObject) {
        super(paramArrayOfObject);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        Object[] arrayOfObject = this.state;
        MineFragment.openUserSettings((MineFragment) arrayOfObject[0], (JoinPoint) arrayOfObject[1]);
        // Null because the wrapped method returns void.
        return null;
    }
}

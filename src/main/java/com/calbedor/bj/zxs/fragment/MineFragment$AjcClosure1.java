package com.calbedor.bj.zxs.fragment;

import com.api.entity.ActivityEntranceEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for onIntegralSign. state holds [fragment, entrance, join point] in constructor
 * order.
 */
public class MineFragment$AjcClosure1 extends AroundClosure {
    public MineFragment$AjcClosure1(Object[] paramArrayOfObject) {
        super(paramArrayOfObject);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        Object[] arrayOfObject = this.state;
        MineFragment.openSignEvent((MineFragment) arrayOfObject[0], (ActivityEntranceEntity) arrayOfObject[1], (JoinPoint) arrayOfObject[2]);
        return null;
    }
}

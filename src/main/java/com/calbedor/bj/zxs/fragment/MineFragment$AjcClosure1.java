/*
 * AspectJ around-closure for the sign-in click: when the login aspect proceeds, run unpacks the
 * stored state as fragment, entrance entity and join point and calls MineFragment.openSignEvent.
 */
package com.calbedor.bj.zxs.fragment;

import com.api.entity.ActivityEntranceEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MineFragment$AjcClosure1 extends AroundClosure {
    public MineFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MineFragment.openSignEvent((MineFragment) state[0], (ActivityEntranceEntity) state[1], (JoinPoint) state[2]);
        return null;
    }
}

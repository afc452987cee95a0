/*
 * Carries the ConCernEntity whose follow state changed. MyConcernDataManager posts it right after
 * ConcernChangeEvent when a toggle succeeds.
 */
package com.calbedor.bj.zxs.event;

import com.api.entity.ConCernEntity;
import com.calbedor.bj.zxs.base.BaseEvent;

/**
 * 关注变化
 */
public class ConcernItemChangeEvent extends BaseEvent {

    public ConCernEntity concernEntity;

    public ConcernItemChangeEvent(ConCernEntity concernEntity) {
        this.concernEntity = concernEntity;
    }
}

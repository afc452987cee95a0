/*
 * Event wrapping one ActivityEntranceEntity passed at construction and returned by getEntrance;
 * the field has no setter, so it stays fixed.
 */
package com.calbedor.bj.zxs.event;

import com.api.entity.ActivityEntranceEntity;
import com.calbedor.bj.zxs.base.BaseEvent;

public class NotifyActivityEntranceEvent extends BaseEvent {
    private ActivityEntranceEntity mEntrance;

    public NotifyActivityEntranceEvent(ActivityEntranceEntity entrance) {
        mEntrance = entrance;
    }

    public ActivityEntranceEntity getEntrance() {
        return mEntrance;
    }
}

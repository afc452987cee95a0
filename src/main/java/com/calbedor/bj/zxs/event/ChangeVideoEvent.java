/*
 * Event wrapping one NewsLiveEntity.DataLivsEntity set at construction and read through
 * getLiveData; no setter can replace it.
 */
package com.calbedor.bj.zxs.event;

import com.api.entity.NewsLiveEntity;
import com.calbedor.bj.zxs.base.BaseEvent;

public class ChangeVideoEvent extends BaseEvent {
    private NewsLiveEntity.DataLivsEntity mLiveData;

    public ChangeVideoEvent(NewsLiveEntity.DataLivsEntity mLiveData) {
        this.mLiveData = mLiveData;
    }

    public NewsLiveEntity.DataLivsEntity getLiveData() {
        return mLiveData;
    }
}

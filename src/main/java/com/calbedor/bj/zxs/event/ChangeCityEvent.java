/*
 * Wraps a SubscribeEntity, passing it unchanged to the BaseEvent constructor for subscribers to
 * read.
 */
package com.calbedor.bj.zxs.event;

import com.api.entity.SubscribeEntity;
import com.calbedor.bj.zxs.base.BaseEvent;

public class ChangeCityEvent extends BaseEvent<SubscribeEntity> {

    public ChangeCityEvent(SubscribeEntity data) {
        super(data);
    }

}

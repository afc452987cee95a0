/*
 * Marker event with no data, created through an explicit empty constructor.
 */
package com.calbedor.bj.zxs.event;

import com.calbedor.bj.zxs.base.BaseEvent;

public class GetZhiboListEvent extends BaseEvent {

    public GetZhiboListEvent() {
    }
}

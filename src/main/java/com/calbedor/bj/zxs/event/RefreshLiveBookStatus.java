/*
 * Has no fields of its own; posting it is the whole signal.
 */
package com.calbedor.bj.zxs.event;

import com.calbedor.bj.zxs.base.BaseEvent;

public class RefreshLiveBookStatus extends BaseEvent {
}

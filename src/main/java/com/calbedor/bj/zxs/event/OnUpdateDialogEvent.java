/*
 * Marker event with no fields; posting it is the whole message.
 */
package com.calbedor.bj.zxs.event;

import com.calbedor.bj.zxs.base.BaseEvent;

public class OnUpdateDialogEvent extends BaseEvent {
}

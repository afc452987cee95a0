/*
 * Empty marker event; its type alone is the signal that subscribers react to.
 */
package com.calbedor.bj.zxs.event;

import com.calbedor.bj.zxs.base.BaseEvent;

public class ChangeTextFont extends BaseEvent {
}

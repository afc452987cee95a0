package com.calbedor.bj.zxs.event;

import com.calbedor.bj.zxs.base.BaseEvent;

/**
 * 关注变化
 */
public class ConcernChangeEvent extends BaseEvent {
}

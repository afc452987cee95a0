/*
 * Has no fields; MyConcernDataManager posts it after replacing, syncing or clearing the local
 * follow list.
 */
package com.calbedor.bj.zxs.event;

import com.calbedor.bj.zxs.base.BaseEvent;

public class ConcernRefreshData extends BaseEvent {
}

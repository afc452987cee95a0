/*
 * Carries a ZaoWanPaperConfigEntity, set once in the constructor and exposed only through
 * getConfig.
 */
package com.calbedor.bj.zxs.event;

import com.api.entity.ZaoWanPaperConfigEntity;

public class ZaoWanPaperConfigEvent {

    private ZaoWanPaperConfigEntity config;

    public ZaoWanPaperConfigEvent(ZaoWanPaperConfigEntity config) {
        this.config = config;
    }

    public ZaoWanPaperConfigEntity getConfig() {
        return config;
    }

}

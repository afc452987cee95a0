/*
 * Row for a sectioned list: one constructor makes a header row with a title, and the other makes
 * an item row for a HelpListEntity.ListBean.
 */
package com.api.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class HelpListSectionEntity extends SectionEntity<HelpListEntity.ListBean> {
    private HelpListEntity.ListBean helpListEntity;

    public HelpListSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Passes the item only to the superclass; helpListEntity stays null until its setter is
     * called.
     */
    public HelpListSectionEntity(HelpListEntity.ListBean t) {
        super(t);
    }

    public HelpListEntity.ListBean getHelpListEntity() {
        return helpListEntity;
    }

    public void setHelpListEntity(HelpListEntity.ListBean helpListEntity) {
        this.helpListEntity = helpListEntity;
    }
}

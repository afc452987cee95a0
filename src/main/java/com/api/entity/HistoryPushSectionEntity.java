/*
 * Row for the push-history list: either a header with a title or an item row for a
 * HistoryPushEntity.NewsListBean.
 */
package com.api.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * describe:推送历史
 */

public class HistoryPushSectionEntity extends SectionEntity<HistoryPushEntity.NewsListBean> {
    private HistoryPushEntity.NewsListBean pushList;

    public HistoryPushSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * The item goes only to the superclass; pushList stays null until setPushList is called.
     */
    public HistoryPushSectionEntity(HistoryPushEntity.NewsListBean t) {
        super(t);
    }

    public HistoryPushEntity.NewsListBean getPushList() {
        return pushList;
    }

    public void setPushList(HistoryPushEntity.NewsListBean pushList) {
        this.pushList = pushList;
    }
}

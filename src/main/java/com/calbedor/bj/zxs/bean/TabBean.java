package com.calbedor.bj.zxs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A tab of the expandable news list with its items.
 */
public class TabBean implements Serializable {
    private List<XinWenListViewBean> tabNewListList;

    public List<XinWenListViewBean> getTabNewListList() {
        return tabNewListList;
    }

    public void setTabNewListList(List<XinWenListViewBean> tabNewListList) {
        this.tabNewListList = tabNewListList;
    }

    public TabBean() {
    }

}

/*
 * Wraps one page of a list result of any element type, along with the total item count and whether
 * this is the last page.
 */
package com.api.entity;

import java.util.List;

public class XmListBase<T> {

    private boolean isLastPage;

    /**
     * Stored by reference from setList.
     */
    private List<T> list;

    private int totalNum;

    public List<T> getList() {
        return list;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}

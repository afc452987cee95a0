/*
 * A page of IntegralDetailsItemEntity rows together with its page index and a load-more flag, so
 * one object carries both the rows and the paging state.
 */
package com.api.entity;

import java.util.List;

/**
 * describe:积分详情列表实体类
 */

public class IntegralDetailsListEntity  extends BaseUserEntity{
    private List<IntegralDetailsItemEntity> list;
    private boolean isLoadMore;
    private int pageIndex;

    public List<IntegralDetailsItemEntity> getList() {
        return list;
    }

    public void setList(List<IntegralDetailsItemEntity> list) {
        this.list = list;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    /**
     * The setter is named setLoadMore, while the field is named isLoadMore.
     */
    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}

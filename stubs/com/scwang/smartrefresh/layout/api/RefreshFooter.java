// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a pull-up (load more) footer view.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows or leaves the "no more data" state; returns whether the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);
}

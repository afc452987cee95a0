/*
 * Runnable posted by the pull-down handler; when run, it ends the list's refresh animation via
 * onRefreshComplete.
 */
package com.calbedor.bj.zxs.fragment;

class ZhiBoLTSFragment$2$1 implements Runnable {
    final ZhiBoLTSFragment$2 refreshListener;

    ZhiBoLTSFragment$2$1(ZhiBoLTSFragment$2 refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void run() {
        this.refreshListener.fragment.zbj_lts_pull_list.onRefreshComplete();
    }
}

/*
 * Runnable posted after a pull-down refresh; when run a second later, it ends the zhibo_ls_zbj
 * refresh animation.
 */
package com.calbedor.bj.zxs.fragment;

class ZhiBoZBJFragment$2$1 implements Runnable {
    final ZhiBoZBJFragment$2 refreshListener;

    ZhiBoZBJFragment$2$1(ZhiBoZBJFragment$2 refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void run() {
        this.refreshListener.fragment.zhibo_ls_zbj.onRefreshComplete();
    }
}

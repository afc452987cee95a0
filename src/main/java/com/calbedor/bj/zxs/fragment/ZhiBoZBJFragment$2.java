/*
 * Pull-to-refresh listener for zhibo_ls_zbj. Pulling down sets a time-stamped last-updated label,
 * calls getRefreshDatas and resets count to 1. Pulling up calls getAddMoreDatas. Both directions
 * close the refresh indicator through a runnable posted with a 1000 ms delay.
 */
package com.calbedor.bj.zxs.fragment;

import android.widget.ListView;

import com.bribevan.mc.activity.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.text.SimpleDateFormat;
import java.util.Date;

class ZhiBoZBJFragment$2 implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ZhiBoZBJFragment fragment;

    ZhiBoZBJFragment$2(ZhiBoZBJFragment fragment) {
        this.fragment = fragment;
    }

    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
        // The prefix comes from j_last_update when textfont is "jian" and from f_last_update when
        // it is "fan", and otherwise the label is left unchanged; e.g. a pull at 09:30:00 appends
        // "09:30:00".
        if ("jian".equals(this.fragment.textfont)) {
            this.fragment.zhibo_ls_zbj.getLoadingLayoutProxy().setLastUpdatedLabel(this.fragment.getActivity().getResources().getString(R.string.j_last_update) + time);
        } else if ("fan".equals(this.fragment.textfont)) {
            this.fragment.zhibo_ls_zbj.getLoadingLayoutProxy().setLastUpdatedLabel(this.fragment.getActivity().getResources().getString(R.string.f_last_update) + time);
        }
        this.fragment.getRefreshDatas();
        this.fragment.count = 1;
        this.fragment.zhibo_ls_zbj.postDelayed(new ZhiBoZBJFragment$2$1(this), 1000L);
    }

    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.fragment.getAddMoreDatas();
        this.fragment.zhibo_ls_zbj.postDelayed(new ZhiBoZBJFragment$2$2(this), 1000L);
    }
}

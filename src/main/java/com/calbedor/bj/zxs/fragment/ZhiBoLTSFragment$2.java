/*
 * Pull-to-refresh listener for zbj_lts_pull_list: pulling down sets a time-stamped last-updated
 * label, calls getRefreshDatas, resets curPageNo to 1 and posts a runnable that ends the refresh
 * indicator; pulling up only calls getAddMoreDatas.
 */
package com.calbedor.bj.zxs.fragment;

import android.widget.ListView;

import com.bribevan.mc.activity.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.text.SimpleDateFormat;
import java.util.Date;

class ZhiBoLTSFragment$2 implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ZhiBoLTSFragment fragment;

    ZhiBoLTSFragment$2(ZhiBoLTSFragment fragment) {
        this.fragment = fragment;
    }

    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The time is formatted as hours, minutes and seconds, e.g. 14:05:09, and appended to the
        // text prefix.
        String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
        // The prefix comes from j_last_update when textfont is "jian" and from f_last_update when
        // it is "fan"; any other value leaves the label unchanged.
        if ("jian".equals(this.fragment.textfont)) {
            this.fragment.zbj_lts_pull_list.getLoadingLayoutProxy().setLastUpdatedLabel(this.fragment.getActivity().getResources().getString(R.string.j_last_update) + time);
        } else if ("fan".equals(this.fragment.textfont)) {
            this.fragment.zbj_lts_pull_list.getLoadingLayoutProxy().setLastUpdatedLabel(this.fragment.getActivity().getResources().getString(R.string.f_last_update) + time);
        }
        if ("jian".equals(this.fragment.textfont)) {
            this.fragment.zbj_lts_pull_list.getLoadingLayoutProxy().setLastUpdatedLabel(this.fragment.getActivity().getResources().getString(R.string.j_last_update) + time);
        } else if ("fan".equals(this.fragment.textfont)) {
            this.fragment.zbj_lts_pull_list.getLoadingLayoutProxy().setLastUpdatedLabel(this.fragment.getActivity().getResources().getString(R.string.f_last_update) + time);
        }
        this.fragment.getRefreshDatas();
        this.fragment.curPageNo = 1;
        // ZhiBoLTSFragment$2$1 closes the indicator after a fixed 1000 ms delay, not in response
        // to a load callback in this listener.
        this.fragment.zbj_lts_pull_list.postDelayed(new ZhiBoLTSFragment$2$1(this), 1000L);
    }

    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        this.fragment.getAddMoreDatas();
    }
}

/*
 * Pull-to-refresh listener for search_list. Pulling down stamps the update time, resets pageIndex
 * to 1 and repeats the search, while pulling up calls getMoreDatas. Both schedule
 * onRefreshComplete one second later instead of waiting for the data.
 */
package com.calbedor.bj.zxs.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.text.SimpleDateFormat;
import java.util.Date;

class XinWenZDSearchActivity$6
  implements PullToRefreshBase.OnRefreshListener2<ListView>
{
  final XinWenZDSearchActivity this$0;
  
  XinWenZDSearchActivity$6(XinWenZDSearchActivity this$0)
  {
    this.this$0 = this$0;
  }
  
  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // Only hours, minutes and seconds are shown, for example 14:05:09.
    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
    String time = dateFormat.format(new Date());
    this.this$0.search_list.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新:" + time);
    this.this$0.pageIndex = 1;
    this.this$0.searchClick(this.this$0.searchtype);
    // mAdapter can be null here, in which case the list refresh is skipped.
    if (this.this$0.mAdapter != null) {
      this.this$0.mAdapter.notifyDataSetChanged();
    }
    this.this$0.search_list.postDelayed(new XinWenZDSearchActivity$6$1(this), 1000L);
  }
  
  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    this.this$0.getMoreDatas();
    this.this$0.search_list.postDelayed(new XinWenZDSearchActivity$6$2(this), 1000L);
  }
}

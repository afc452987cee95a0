/*
 * Ends the pull-to-refresh animation on search_list; posted one second after a pull-down refresh
 * starts.
 */
package com.calbedor.bj.zxs.activity;

class XinWenZDSearchActivity$6$1
  implements Runnable
{
  final XinWenZDSearchActivity$6 this$1;
  
  XinWenZDSearchActivity$6$1(XinWenZDSearchActivity$6 this$1)
  {
    this.this$1 = this$1;
  }
  
  @Override
  public void run()
  {
    this.this$1.this$0.search_list.onRefreshComplete();
  }
}

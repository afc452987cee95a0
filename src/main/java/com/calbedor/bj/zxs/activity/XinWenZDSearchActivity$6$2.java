/*
 * Ends the pull-to-refresh animation on search_list; posted one second after a pull-up load
 * starts.
 */
package com.calbedor.bj.zxs.activity;

class XinWenZDSearchActivity$6$2
  implements Runnable
{
  final XinWenZDSearchActivity$6 this$1;
  
  XinWenZDSearchActivity$6$2(XinWenZDSearchActivity$6 this$1)
  {
    this.this$1 = this$1;
  }
  
  @Override
  public void run()
  {
    this.this$1.this$0.search_list.onRefreshComplete();
  }
}

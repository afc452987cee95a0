/*
 * Runs on the thread started by the scroll listener and loads more rows by passing the activity's
 * ids to initRlvcsMore.
 */
package com.calbedor.bj.zxs.activity;

class XinWenDetailsVideoTopActivity$2$1
  implements Runnable
{
  final XinWenDetailsVideoTopActivity$2 this$1;
  
  XinWenDetailsVideoTopActivity$2$1(XinWenDetailsVideoTopActivity$2 this$1)
  {
    this.this$1 = this$1;
  }
  
  @Override
  public void run()
  {
    this.this$1.this$0.initRlvcsMore(this.this$1.this$0.ids);
  }
}

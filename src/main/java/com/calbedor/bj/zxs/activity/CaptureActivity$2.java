package com.calbedor.bj.zxs.activity;

import com.calbedor.bj.zxs.utils.ActivityCollection;

class CaptureActivity$2
  implements Runnable
{
  final CaptureActivity this$0;

  CaptureActivity$2(CaptureActivity this$0)
  {
    this.this$0 = this$0;
  }

  /**
   * Message 1 reaches closeHandler 300 ms after all activities refresh.
   */
  public void run() {
    ActivityCollection.refreshAllActivity();
    this.this$0.closeHandler.sendEmptyMessageDelayed(1, 300L);
  }
}

/*
 * When the activity's popup window is dismissed, sets the static zhezhao view to visibility 8
 * (GONE), removing it from layout.
 */
package com.calbedor.bj.zxs.activity;

import android.widget.PopupWindow;

class XinWenDetailsZhiBoActivity$3
  implements PopupWindow.OnDismissListener
{
  final XinWenDetailsZhiBoActivity this$0;
  
  XinWenDetailsZhiBoActivity$3(XinWenDetailsZhiBoActivity this$0)
  {
    this.this$0 = this$0;
  }
  
  @Override
  public void onDismiss()
  {
    XinWenDetailsZhiBoActivity.zhezhao.setVisibility(8);
  }
}

/*
 * Click listener that calls recreate on XinWenDetailsZhiBoActivity, so the activity is torn down
 * and built again through its normal lifecycle, between trace enter and exit calls.
 */
package com.calbedor.bj.zxs.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class XinWenDetailsZhiBoActivity$4
  implements View.OnClickListener
{
  final XinWenDetailsZhiBoActivity this$0;
  
  XinWenDetailsZhiBoActivity$4(XinWenDetailsZhiBoActivity this$0)
  {
    this.this$0 = this$0;
  }
  
  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    this.this$0.recreate();
    NBSEventTraceEngine.onClickEventExit();
  }
}

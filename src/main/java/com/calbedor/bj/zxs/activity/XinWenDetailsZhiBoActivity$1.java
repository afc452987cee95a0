/*
 * Click listener that forwards each click to XinWenDetailsZhiBoActivity.zan; all the work happens
 * there, wrapped in the trace engine's click enter and exit calls.
 */
package com.calbedor.bj.zxs.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class XinWenDetailsZhiBoActivity$1
  implements View.OnClickListener
{
  final XinWenDetailsZhiBoActivity this$0;
  
  XinWenDetailsZhiBoActivity$1(XinWenDetailsZhiBoActivity this$0)
  {
    this.this$0 = this$0;
  }
  
  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    this.this$0.zan();
    NBSEventTraceEngine.onClickEventExit();
  }
}

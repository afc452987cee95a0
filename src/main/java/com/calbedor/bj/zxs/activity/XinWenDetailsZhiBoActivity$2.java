/*
 * Click listener that closes XinWenDetailsZhiBoActivity with finish, returning to the screen
 * beneath it; the trace engine's click enter and exit calls wrap the finish call.
 */
package com.calbedor.bj.zxs.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class XinWenDetailsZhiBoActivity$2
  implements View.OnClickListener
{
  final XinWenDetailsZhiBoActivity this$0;
  
  XinWenDetailsZhiBoActivity$2(XinWenDetailsZhiBoActivity this$0)
  {
    this.this$0 = this$0;
  }
  
  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    this.this$0.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}

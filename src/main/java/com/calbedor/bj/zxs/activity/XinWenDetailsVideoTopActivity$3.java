/*
 * Click listener that rebuilds the enclosing XinWenDetailsVideoTopActivity through recreate, which
 * runs its lifecycle again from creation; the trace engine's click enter and exit calls bracket
 * it.
 */
package com.calbedor.bj.zxs.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class XinWenDetailsVideoTopActivity$3
  implements View.OnClickListener
{
  final XinWenDetailsVideoTopActivity this$0;
  
  XinWenDetailsVideoTopActivity$3(XinWenDetailsVideoTopActivity this$0)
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

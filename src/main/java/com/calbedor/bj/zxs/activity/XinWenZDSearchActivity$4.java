/*
 * Click listener that closes XinWenZDSearchActivity by calling finish, with nothing saved or
 * cleared first; the trace engine's enter and exit calls bracket it.
 */
package com.calbedor.bj.zxs.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class XinWenZDSearchActivity$4
  implements View.OnClickListener
{
  final XinWenZDSearchActivity this$0;
  
  XinWenZDSearchActivity$4(XinWenZDSearchActivity this$0)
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

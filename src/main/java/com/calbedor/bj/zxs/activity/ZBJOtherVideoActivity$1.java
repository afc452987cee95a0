/*
 * Click listener that closes ZBJOtherVideoActivity with finish, returning to the previous screen;
 * the trace engine's enter and exit calls wrap the finish so the click is recorded.
 */
package com.calbedor.bj.zxs.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ZBJOtherVideoActivity$1
  implements View.OnClickListener
{
  final ZBJOtherVideoActivity this$0;
  
  ZBJOtherVideoActivity$1(ZBJOtherVideoActivity this$0)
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

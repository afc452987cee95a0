/*
 * Click listener that hides the soft keyboard using the window token of the cet_search field, with
 * flags 0 for no special hide conditions. It changes nothing else on screen, and the trace
 * engine's enter and exit calls bracket it.
 */
package com.calbedor.bj.zxs.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class XinWenZDSearchActivity$2
  implements View.OnClickListener
{
  final XinWenZDSearchActivity this$0;
  
  XinWenZDSearchActivity$2(XinWenZDSearchActivity this$0)
  {
    this.this$0 = this$0;
  }
  
  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    InputMethodManager imm = (InputMethodManager)this.this$0.getSystemService("input_method");
    imm.hideSoftInputFromWindow(this.this$0.cet_search.getWindowToken(), 0);
    NBSEventTraceEngine.onClickEventExit();
  }
}

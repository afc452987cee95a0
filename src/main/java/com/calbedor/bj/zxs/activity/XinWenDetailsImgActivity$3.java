/*
 * A click handler that rebuilds the owning image details activity, bracketed by trace enter and
 * exit calls.
 */
package com.calbedor.bj.zxs.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class XinWenDetailsImgActivity$3
  implements View.OnClickListener
{
  final XinWenDetailsImgActivity owner;
  
  XinWenDetailsImgActivity$3(XinWenDetailsImgActivity owner)
  {
    this.owner = owner;
  }
  
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    // Activity.recreate destroys this instance and builds a new one, so the screen reloads through
    // its normal lifecycle.
    this.owner.recreate();
    NBSEventTraceEngine.onClickEventExit();
  }
}

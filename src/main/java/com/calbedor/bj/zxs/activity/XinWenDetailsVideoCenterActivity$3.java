/*
 * A click handler that rebuilds the owning video-center activity, wrapped in trace enter and exit
 * calls.
 */
package com.calbedor.bj.zxs.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class XinWenDetailsVideoCenterActivity$3
  implements View.OnClickListener
{
  final XinWenDetailsVideoCenterActivity owner;
  
  XinWenDetailsVideoCenterActivity$3(XinWenDetailsVideoCenterActivity owner)
  {
    this.owner = owner;
  }
  
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    // Activity.recreate tears down this instance and creates a fresh one, so the screen runs its
    // lifecycle again from the start.
    this.owner.recreate();
    NBSEventTraceEngine.onClickEventExit();
  }
}

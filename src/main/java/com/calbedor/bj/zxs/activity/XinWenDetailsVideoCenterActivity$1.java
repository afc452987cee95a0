/*
 * Watches touches on the video-center scroll view and starts loading more items when a drag ends
 * at the bottom and the owner's rlvcs list has entries. Loading shows the owner's animation on the
 * loading view, sets the load-more text for the chosen textfont, then calls initRlvcsMore on a new
 * thread. The owner's index field counts move events, so a release with no movement is ignored.
 */
package com.calbedor.bj.zxs.activity;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.bribevan.mc.activity.R;

class XinWenDetailsVideoCenterActivity$1
  implements View.OnTouchListener
{
  final XinWenDetailsVideoCenterActivity owner;
  
  XinWenDetailsVideoCenterActivity$1(XinWenDetailsVideoCenterActivity owner)
  {
    this.owner = owner;
  }
  
  public boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    // Action 2 is MotionEvent.ACTION_MOVE; every move event adds one to the shared counter.
    case 2:
      this.owner.index++;
      break;
    default:
      break;
    }
    // After a drag ends at the bottom of the scroll view, load more items
    if ((event.getAction() == 1) && (this.owner.index > 0))
    {
      // The counter is cleared on each release after a drag, even when the bottom is not reached.
      this.owner.index = 0;
      View child = ((ScrollView)view).getChildAt(0);
      // For example, content 1500, view 600 and scrollY 900 give 1500 <= 1500, so loading starts;
      // with scrollY 899 it does not.
      if ((child.getMeasuredHeight() <= view.getScrollY() + view.getHeight()) && (this.owner.rlvcs != null) && (this.owner.rlvcs.size() != 0))
      {
        // API levels below 16 lack setBackground, so they fall back to setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < 16) {
          this.owner.loading.setBackgroundDrawable(this.owner.animationDrawable);
        } else {
          this.owner.loading.setBackground(this.owner.animationDrawable);
        }
        this.owner.animationDrawable.start();
        // Only "jian" and "fan" change the label; any other textfont keeps the current text.
        if ("jian".equals(this.owner.textfont)) {
          XinWenDetailsVideoCenterActivity.load_more_tv.setText(this.owner.getResources().getString(R.string.j_loading_more));
        } else if ("fan".equals(this.owner.textfont)) {
          XinWenDetailsVideoCenterActivity.load_more_tv.setText(this.owner.getResources().getString(R.string.f_loading_more));
        }
        new Thread(new XinWenDetailsVideoCenterActivity$1$1(this)).start();
      }
    }
    // false leaves the event to the ScrollView, so scrolling keeps working while this listener
    // observes it.
    return false;
  }
}

/*
 * Touch listener on a ScrollView that counts move events in the activity's index field. When a
 * finger lifts after at least one move, with the content scrolled to its bottom and rlvcs
 * non-empty, it starts the loading animation, sets the loading label and fetches more rows on a
 * new thread. It always returns false, so the scroll view still handles the touch itself.
 */
package com.calbedor.bj.zxs.activity;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.bribevan.mc.activity.R;

class XinWenDetailsVideoTopActivity$2
  implements View.OnTouchListener
{
  final XinWenDetailsVideoTopActivity this$0;
  
  XinWenDetailsVideoTopActivity$2(XinWenDetailsVideoTopActivity this$0)
  {
    this.this$0 = this$0;
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    // Action 2 is ACTION_MOVE; because each move raises index, a plain tap with no movement never
    // triggers loading.
    case 2:
      this.this$0.index++;
      break;
    default:
      break;
    }
    // When a drag ends at the bottom of the scroll view, load the next page
    if ((event.getAction() == 1) && (this.this$0.index > 0))
    {
      // index is cleared on every lift that follows a move, whether or not the bottom check
      // passes, so each gesture counts from zero.
      this.this$0.index = 0;
      View child = ((ScrollView)view).getChildAt(0);
      // Bottom test example: content 2000 px tall, view 1200 px and scrollY 800 gives 800 + 1200 =
      // 2000, and 2000 <= 2000 starts loading; at scrollY 790 the sum is 1990 and nothing happens.
      if ((child.getMeasuredHeight() <= view.getScrollY() + view.getHeight()) && (this.this$0.rlvcs != null) && (this.this$0.rlvcs.size() != 0))
      {
        // setBackground exists only from API 16, so older devices use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < 16) {
          this.this$0.loading.setBackgroundDrawable(this.this$0.animationDrawable);
        } else {
          this.this$0.loading.setBackground(this.this$0.animationDrawable);
        }
        this.this$0.animationDrawable.start();
        // The label changes only for textfont "jian" or "fan"; any other value leaves its text as
        // it was.
        if ("jian".equals(this.this$0.textfont)) {
          XinWenDetailsVideoTopActivity.load_more_tv.setText(this.this$0.getResources().getString(R.string.j_loading_more));
        } else if ("fan".equals(this.this$0.textfont)) {
          XinWenDetailsVideoTopActivity.load_more_tv.setText(this.this$0.getResources().getString(R.string.f_loading_more));
        }
        // initRlvcsMore runs off the UI thread and this handler does not wait for it.
        new Thread(new XinWenDetailsVideoTopActivity$2$1(this)).start();
      }
    }
    return false;
  }
}

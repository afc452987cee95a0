/*
 * Detects a drag that ends at the bottom of the details scroll view. When the owner's rlvcs list
 * is non-empty, it starts the loading animation, sets the load-more label and runs initRlvcsMore
 * on a new thread. The owner's index field counts move events between releases, so a plain tap
 * with no movement never starts loading.
 */
package com.calbedor.bj.zxs.activity;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.bribevan.mc.activity.R;

class XinWenDetailsImgActivity$2
  implements View.OnTouchListener
{
  final XinWenDetailsImgActivity owner;
  
  XinWenDetailsImgActivity$2(XinWenDetailsImgActivity owner)
  {
    this.owner = owner;
  }
  
  public boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    // Action 2 is MotionEvent.ACTION_MOVE; each move event raises the owner's counter.
    case 2:
      this.owner.index++;
      break;
    default:
      break;
    }
    // After a drag ends at the bottom of the scroll view, load more items
    if ((event.getAction() == 1) && (this.owner.index > 0))
    {
      // The counter is reset on every release that follows a drag, whether or not the bottom was
      // reached, so the next gesture starts counting from zero.
      this.owner.index = 0;
      View child = ((ScrollView)view).getChildAt(0);
      // The bottom is reached when the content height fits within the scroll offset plus the
      // visible height; for example, content 2000, view 800 and scrollY 1200 give 2000 <= 2000.
      if ((child.getMeasuredHeight() <= view.getScrollY() + view.getHeight()) && (this.owner.rlvcs != null) && (this.owner.rlvcs.size() != 0))
      {
        // setBackground exists only from API 16 on, so older devices use setBackgroundDrawable
        // instead.
        if (Build.VERSION.SDK_INT < 16) {
          this.owner.loading.setBackgroundDrawable(this.owner.animationDrawable);
        } else {
          this.owner.loading.setBackground(this.owner.animationDrawable);
        }
        this.owner.animationDrawable.start();
        // Any textfont other than these two leaves the label text unchanged.
        if ("jian".equals(this.owner.textfont)) {
          XinWenDetailsImgActivity.load_more_tv.setText(this.owner.getResources().getString(R.string.j_loading_more));
        } else if ("fan".equals(this.owner.textfont)) {
          XinWenDetailsImgActivity.load_more_tv.setText(this.owner.getResources().getString(R.string.f_loading_more));
        }
        new Thread(new XinWenDetailsImgActivity$2$1(this)).start();
      }
    }
    // Returning false lets the ScrollView still handle the event and scroll normally.
    return false;
  }
}

package com.calbedor.bj.zxs.activity;

import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class KanTuImagePagerActivity$1
  implements ViewPager.OnPageChangeListener
{
  final KanTuImagePagerActivity this$0;

  KanTuImagePagerActivity$1(KanTuImagePagerActivity this$0)
  {
    this.this$0 = this$0;
  }

  /**
   * The indicator is 1-based. For example, position 2 of 5 pages reads "3/5", followed by the
   * caption unless the caption is null, empty or the text "null".
   */
  public void onPageSelected(int position)
  {
    NBSEventTraceEngine.onPageSelectedEnter(position, this);
    this.this$0.mPager.setCurrentIndex(position);

    if ((this.this$0.msgs[position] == null) || ("".equals(this.this$0.msgs[position])) || ("null".equals(this.this$0.msgs[position])))
      this.this$0.indicator.setText(position + 1 + "/" + this.this$0.mPager.getAdapter().getCount());
    else {
      this.this$0.indicator.setText(position + 1 + "/" + this.this$0.mPager.getAdapter().getCount() + "  " + this.this$0.msgs[position]);
    }

    NBSEventTraceEngine.onPageSelectedExit();
  }

  public void onPageScrolled(int arg0, float arg1, int arg2)
  {
  }

  public void onPageScrollStateChanged(int arg0)
  {
  }
}

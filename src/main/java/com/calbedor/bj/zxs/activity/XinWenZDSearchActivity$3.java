/*
 * Tapping a hot-search entry copies that string into cet_search, switches the screen from the hot
 * list to the results layout, dismisses the keyboard and runs searchClick with the current
 * searchtype.
 */
package com.calbedor.bj.zxs.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class XinWenZDSearchActivity$3
  implements AdapterView.OnItemClickListener
{
  final XinWenZDSearchActivity this$0;
  
  XinWenZDSearchActivity$3(XinWenZDSearchActivity this$0)
  {
    this.this$0 = this$0;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
  {
    NBSEventTraceEngine.onItemClickEnter(view, position, this);
    // The position indexes hotSearch directly, so that list must hold the adapter's rows in the
    // same order.
    this.this$0.cet_search.setText((CharSequence)this.this$0.hotSearch.get(position));
    // Visibility 0 is VISIBLE and 8 is GONE: the progress bar and search_type appear, while
    // search_comment, hot_search and line leave the layout.
    this.this$0.progressBar.setVisibility(0);
    this.this$0.search_type.setVisibility(0);
    this.this$0.search_comment.setVisibility(8);
    this.this$0.hot_search.setVisibility(8);
    this.this$0.line.setVisibility(8);
    InputMethodManager imm = (InputMethodManager)this.this$0.getSystemService("input_method");
    // Flag 2 is SHOW_FORCED; the keyboard is requested and then hidden straight away through the
    // field's window token.
    imm.showSoftInput(this.this$0.cet_search, 2);
    imm.hideSoftInputFromWindow(this.this$0.cet_search.getWindowToken(), 0);
    this.this$0.searchClick(this.this$0.searchtype);
    NBSEventTraceEngine.onItemClickExit();
  }
}

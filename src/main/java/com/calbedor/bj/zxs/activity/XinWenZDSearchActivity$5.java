/*
 * Editor action listener on the search field. The search action shows the results layout, sets
 * isChange, runs searchClick with the current searchtype and hides the keyboard. It returns true
 * to consume that action, and false for any other action so that default handling continues.
 */
package com.calbedor.bj.zxs.activity;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class XinWenZDSearchActivity$5
  implements TextView.OnEditorActionListener
{
  final XinWenZDSearchActivity this$0;
  
  XinWenZDSearchActivity$5(XinWenZDSearchActivity this$0)
  {
    this.this$0 = this$0;
  }
  
  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    boolean handled = true;
    // 3 is the IME "search" action
    if (actionId == 3)
    {
      this.this$0.progressBar.setVisibility(0);
      this.this$0.search_type.setVisibility(0);
      this.this$0.search_comment.setVisibility(8);
      this.this$0.hot_search.setVisibility(8);
      this.this$0.line.setVisibility(8);
      // isChange is set only on this path, not when a hot-search entry is tapped.
      this.this$0.isChange = true;
      this.this$0.searchClick(this.this$0.searchtype);
      InputMethodManager imm = (InputMethodManager)this.this$0.getSystemService("input_method");
      imm.showSoftInput(textView, 2);
      imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
    }
    else
    {
      handled = false;
    }
    return handled;
  }
}

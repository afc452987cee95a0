/*
 * Opens a screen for a tapped row of the activity's rlvcs_more list, choosing it by the row's
 * classify string. Each screen-opening branch builds an explicit Intent, copies the row's id,
 * picture, title, pubtime, source and classify plus the activity's titlename and titleFname into
 * extras, and starts it. A "zt" row whose isLinked value starts with "jump:" is instead opened as
 * a link through a VIEW intent. "tp" and "hm" rows only show a short toast. The trace engine's
 * item-click enter and exit calls wrap the whole handler.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.bean.XinWenListViewBean;

@NBSInstrumented
class XinWenDetailsVideoTopActivity$1
  implements AdapterView.OnItemClickListener
{
  /**
   * Enclosing activity; the list, the two title fields and the Context used for every Intent are
   * all read from it at click time.
   */
  final XinWenDetailsVideoTopActivity this$0;
  
  XinWenDetailsVideoTopActivity$1(XinWenDetailsVideoTopActivity this$0)
  {
    this.this$0 = this$0;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
  {
    NBSEventTraceEngine.onItemClickEnter(view, position, this);
    // The position is used as a direct index into rlvcs_more with no offset, so that list must
    // hold the adapter's rows in the same order, or the wrong row is opened.
    String classify = ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getClassify();
    Intent intent;
    // Each comparison puts the constant first, so a null classify matches no branch and the click
    // only records the trace enter and exit.
    if ("zw".equals(classify))
    {
      intent = new Intent(this.this$0.activity, XinWenDetailsActivity.class);
      intent.putExtra("id", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getId());
      intent.putExtra("picture", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getPicture());
      intent.putExtra("title", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getTitle());
      intent.putExtra("pubtime", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getPubtime());
      intent.putExtra("source", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getSource());
      intent.putExtra("classify", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getClassify());
      // The two title extras come from this activity, not from the row, so every opened screen
      // receives the current screen's titles.
      intent.putExtra("titlename", this.this$0.titlename);
      intent.putExtra("titleFname", this.this$0.titleFname);
      this.this$0.startActivity(intent);
    }
    else if ("pic".equals(classify))
    {
      // "pic" items open the image details screen, "sp" items another instance of this same
      // activity and "zwsp" items the video-center screen, with the same set of extras.
      intent = new Intent(this.this$0.activity, XinWenDetailsImgActivity.class);
      intent.putExtra("id", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getId());
      intent.putExtra("picture", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getPicture());
      intent.putExtra("title", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getTitle());
      intent.putExtra("classify", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getClassify());
      intent.putExtra("pubtime", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getPubtime());
      intent.putExtra("source", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getSource());
      intent.putExtra("titlename", this.this$0.titlename);
      intent.putExtra("titleFname", this.this$0.titleFname);
      this.this$0.startActivity(intent);
    }
    else if ("sp".equals(classify))
    {
      intent = new Intent(this.this$0.activity, XinWenDetailsVideoTopActivity.class);
      intent.putExtra("id", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getId());
      intent.putExtra("picture", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getPicture());
      intent.putExtra("title", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getTitle());
      intent.putExtra("classify", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getClassify());
      intent.putExtra("pubtime", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getPubtime());
      intent.putExtra("source", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getSource());
      intent.putExtra("titlename", this.this$0.titlename);
      intent.putExtra("titleFname", this.this$0.titleFname);
      this.this$0.startActivity(intent);
    }
    else if ("zwsp".equals(classify))
    {
      // Extras are looked up by key, so the different order of the puts in this and the "zb"
      // branch has no effect on the target.
      intent = new Intent(this.this$0.activity, XinWenDetailsVideoCenterActivity.class);
      intent.putExtra("id", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getId());
      intent.putExtra("picture", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getPicture());
      intent.putExtra("title", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getTitle());
      intent.putExtra("pubtime", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getPubtime());
      intent.putExtra("source", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getSource());
      intent.putExtra("classify", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getClassify());
      intent.putExtra("titlename", this.this$0.titlename);
      intent.putExtra("titleFname", this.this$0.titleFname);
      this.this$0.startActivity(intent);
    }
    else if ("zb".equals(classify))
    {
      // "zb" rows open XinWenDetailsZhiBoActivity with the same six row extras and two title
      // extras as the other screen branches.
      intent = new Intent(this.this$0.activity, XinWenDetailsZhiBoActivity.class);
      intent.putExtra("picture", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getPicture());
      intent.putExtra("title", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getTitle());
      intent.putExtra("id", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getId());
      intent.putExtra("pubtime", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getPubtime());
      intent.putExtra("source", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getSource());
      intent.putExtra("classify", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getClassify());
      intent.putExtra("titlename", this.this$0.titlename);
      intent.putExtra("titleFname", this.this$0.titleFname);
      this.this$0.startActivity(intent);
    }
    else if ("zt".equals(classify))
    {
      // A "zt" row needs a non-null isLinked value here, since startsWith is called on it
      // directly.
      String link = ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getIsLinked();
      if (link.startsWith("jump:"))
      {
        // replace drops every occurrence of "jump:", not just the leading one; for example
        // "jump:X" becomes "X", which is parsed as a Uri and handed to whichever app handles the
        // VIEW action.
        String url = link.replace("jump:", "");
        Uri uri = Uri.parse(url);
        intent = new Intent("android.intent.action.VIEW", uri);
        this.this$0.activity.startActivity(intent);
      }
      else
      {
        // Without the "jump:" prefix the row opens XinWenZTDetailsActivity with the usual extras,
        // a fixed "type" of "zt" and the raw isLinked value.
        intent = new Intent(this.this$0.activity, XinWenZTDetailsActivity.class);
        intent.putExtra("id", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getId());
        intent.putExtra("picture", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getPicture());
        intent.putExtra("title", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getTitle());
        intent.putExtra("classify", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getClassify());
        intent.putExtra("type", "zt");
        intent.putExtra("pubtime", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getPubtime());
        intent.putExtra("source", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getSource());
        intent.putExtra("isLinked", ((XinWenListViewBean)this.this$0.rlvcs_more.get(position)).getIsLinked());
        intent.putExtra("titlename", this.this$0.titlename);
        intent.putExtra("titleFname", this.this$0.titleFname);
        this.this$0.startActivity(intent);
      }
    }
    else if ("tp".equals(classify))
    {
      // Duration 0 is Toast.LENGTH_SHORT; neither "tp" nor "hm" rows start a screen.
      Toast.makeText(this.this$0.activity, "投票新闻", 0).show();
    }
    else if ("hm".equals(classify))
    {
      Toast.makeText(this.this$0.activity, "华媒新闻", 0).show();
    }
    // Reached after every branch, including unmatched classify values, so the exit pairs with the
    // enter unless a call above throws.
    NBSEventTraceEngine.onItemClickExit();
  }
}

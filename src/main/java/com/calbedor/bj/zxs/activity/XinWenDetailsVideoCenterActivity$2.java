/*
 * Handles taps on the list backed by the video-center owner's rlvcs_more. A bounds check runs
 * first, then the tapped entry's classify code picks the screen to start, passing the entry's id,
 * picture, title, pubtime, source and classify and the owner's titlename and titleFname. "zt"
 * entries either open an external link or the topic screen, "tp" and "hm" show a short toast, and
 * other codes do nothing. Trace enter and exit calls wrap every path.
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

/**
 * An item-click listener holding its owning video-center activity, from which it reads the list,
 * titles and context.
 */
@NBSInstrumented
class XinWenDetailsVideoCenterActivity$2
  implements AdapterView.OnItemClickListener
{
  /**
   * The owning activity: every branch reads rlvcs_more, titlename and titleFname from it and
   * starts screens through it or its activity field.
   */
  final XinWenDetailsVideoCenterActivity owner;
  
  XinWenDetailsVideoCenterActivity$2(XinWenDetailsVideoCenterActivity owner)
  {
    this.owner = owner;
  }
  
  /**
   * position is used directly as an index into rlvcs_more; parent and rowId are ignored.
   */
  public void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
  {
    // This call is paired with onItemClickExit at the end, which runs even when the bounds check
    // fails.
    NBSEventTraceEngine.onItemClickEnter(view, position, this);
    // Positions outside the list skip all branches; for example, with 5 entries, position 5 or -1
    // does nothing but trace.
    if ((position >= 0) && (position < this.owner.rlvcs_more.size()))
    {
      // The code is read once; because equals is called on each literal, a null code matches no
      // branch.
      String classify = ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getClassify();
      if ("zw".equals(classify))
      {
        // "zw" opens XinWenDetailsActivity here, and "pic" the image details screen.
        Intent intent = new Intent(this.owner.activity, XinWenDetailsActivity.class);
        // Each extra fetches the same entry again with get(position), so all the values describe
        // one entry.
        intent.putExtra("id", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getId());
        intent.putExtra("picture", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getPicture());
        intent.putExtra("title", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getTitle());
        intent.putExtra("pubtime", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getPubtime());
        intent.putExtra("source", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getSource());
        intent.putExtra("classify", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getClassify());
        // The titles come from the owner rather than the entry, so the next screen shows the same
        // header labels.
        intent.putExtra("titlename", this.owner.titlename);
        intent.putExtra("titleFname", this.owner.titleFname);
        // The screen is started from the owner itself; only the external-link case uses
        // owner.activity.
        this.owner.startActivity(intent);
      }
      else if ("pic".equals(classify))
      {
        Intent intent = new Intent(this.owner.activity, XinWenDetailsImgActivity.class);
        intent.putExtra("id", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getId());
        intent.putExtra("picture", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getPicture());
        intent.putExtra("title", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getTitle());
        intent.putExtra("pubtime", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getPubtime());
        intent.putExtra("source", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getSource());
        intent.putExtra("classify", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getClassify());
        intent.putExtra("titlename", this.owner.titlename);
        intent.putExtra("titleFname", this.owner.titleFname);
        this.owner.startActivity(intent);
      }
      else if ("sp".equals(classify))
      {
        // "sp" goes to the video-top screen and "zwsp" reopens this one, with the same extras.
        Intent intent = new Intent(this.owner.activity, XinWenDetailsVideoTopActivity.class);
        intent.putExtra("id", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getId());
        intent.putExtra("picture", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getPicture());
        intent.putExtra("title", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getTitle());
        intent.putExtra("pubtime", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getPubtime());
        intent.putExtra("source", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getSource());
        intent.putExtra("classify", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getClassify());
        intent.putExtra("titlename", this.owner.titlename);
        intent.putExtra("titleFname", this.owner.titleFname);
        this.owner.startActivity(intent);
      }
      else if ("zwsp".equals(classify))
      {
        Intent intent = new Intent(this.owner.activity, XinWenDetailsVideoCenterActivity.class);
        intent.putExtra("id", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getId());
        intent.putExtra("picture", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getPicture());
        intent.putExtra("title", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getTitle());
        intent.putExtra("pubtime", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getPubtime());
        intent.putExtra("source", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getSource());
        intent.putExtra("classify", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getClassify());
        intent.putExtra("titlename", this.owner.titlename);
        intent.putExtra("titleFname", this.owner.titleFname);
        this.owner.startActivity(intent);
      }
      else if ("zb".equals(classify))
      {
        // The extras match the other branches, only in a different order; extras are looked up by
        // key, so the order has no effect.
        Intent intent = new Intent(this.owner.activity, XinWenDetailsZhiBoActivity.class);
        intent.putExtra("picture", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getPicture());
        intent.putExtra("title", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getTitle());
        intent.putExtra("id", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getId());
        intent.putExtra("pubtime", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getPubtime());
        intent.putExtra("source", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getSource());
        intent.putExtra("classify", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getClassify());
        intent.putExtra("titlename", this.owner.titlename);
        intent.putExtra("titleFname", this.owner.titleFname);
        this.owner.startActivity(intent);
      }
      else if ("zt".equals(classify))
      {
        // For "zt" entries the isLinked string chooses between an outside link and the topic
        // screen.
        String link = ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getIsLinked();
        if (link.startsWith("jump:"))
        {
          // Every occurrence of "jump:" is removed, not only the leading one; for example,
          // "jump:abc" becomes "abc".
          String url = link.replace("jump:", "");
          Uri uri = Uri.parse(url);
          // A VIEW intent on the parsed URI lets the system pick the app that opens it.
          Intent intent = new Intent("android.intent.action.VIEW", uri);
          this.owner.activity.startActivity(intent);
        }
        else
        {
          Intent intent = new Intent(this.owner.activity, XinWenZTDetailsActivity.class);
          intent.putExtra("id", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getId());
          intent.putExtra("picture", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getPicture());
          intent.putExtra("title", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getTitle());
          intent.putExtra("classify", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getClassify());
          // Only the topic screen gets the fixed type "zt" and the raw isLinked value on top of
          // the usual extras.
          intent.putExtra("type", "zt");
          intent.putExtra("pubtime", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getPubtime());
          intent.putExtra("source", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getSource());
          intent.putExtra("isLinked", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getIsLinked());
          intent.putExtra("titlename", this.owner.titlename);
          intent.putExtra("titleFname", this.owner.titleFname);
          this.owner.startActivity(intent);
        }
      }
      else if ("tp".equals(classify))
      {
        // Duration 0 is Toast.LENGTH_SHORT; "tp" and "hm" entries open nothing and only show a
        // fixed message.
        Toast.makeText(this.owner.activity, "投票新闻", 0).show();
      }
      else if ("hm".equals(classify))
      {
        Toast.makeText(this.owner.activity, "华媒新闻", 0).show();
      }
    }
    // Ends the trace begun at the top, for both in-range and out-of-range positions.
    NBSEventTraceEngine.onItemClickExit();
  }
}

/*
 * Handles taps on the list backed by the owner's rlvcs_more: it reads the classify code of the
 * tapped entry and starts the screen that matches that code. It passes the entry's id, picture,
 * title, pubtime, source and classify, plus the owner's titlename and titleFname, as intent
 * extras. Codes "tp" and "hm" only show a short toast, and any other code, including null, does
 * nothing. Trace enter and exit calls bracket the whole handler.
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
 * An item-click listener that keeps its owning activity so it can read that activity's list,
 * titles and context when a row is tapped.
 */
@NBSInstrumented
class XinWenDetailsImgActivity$1
  implements AdapterView.OnItemClickListener
{
  /**
   * The owning activity: every branch reads rlvcs_more, titlename, titleFname or activity from it.
   */
  final XinWenDetailsImgActivity owner;
  
  XinWenDetailsImgActivity$1(XinWenDetailsImgActivity owner)
  {
    this.owner = owner;
  }
  
  /**
   * position indexes rlvcs_more directly, so the adapter rows must match that list one for one;
   * parent and rowId are not used.
   */
  public void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
  {
    // This call is paired with onItemClickExit at the end; no branch returns early, so every path
    // reaches that exit call.
    NBSEventTraceEngine.onItemClickEnter(view, position, this);
    // The code is read once; equals is called on the literals below, so a null classify matches no
    // branch and the tap does nothing beyond tracing.
    String classify = ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getClassify();
    if ("zw".equals(classify))
    {
      // "zw" opens the article screen and "pic" reopens this activity class, both with the same
      // extras.
      Intent intent = new Intent(this.owner.activity, XinWenDetailsActivity.class);
      // Each extra re-reads the same element with get(position); nothing changes the list in
      // between, so all values come from one entry.
      intent.putExtra("id", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getId());
      intent.putExtra("picture", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getPicture());
      intent.putExtra("title", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getTitle());
      intent.putExtra("pubtime", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getPubtime());
      intent.putExtra("source", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getSource());
      intent.putExtra("classify", ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getClassify());
      // titlename and titleFname come from the owner, not from the entry, so the current header
      // labels carry over to the next screen.
      intent.putExtra("titlename", this.owner.titlename);
      intent.putExtra("titleFname", this.owner.titleFname);
      // The screen is started through the owner itself; only the external-link branch below starts
      // from owner.activity.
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
      // "sp" opens the video-top screen and "zwsp" the video-center screen, with the same extras.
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
      // These are the same extras as in the other branches, put in a different order; extras are
      // looked up by key, so the order has no effect on the receiver.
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
      // For "zt" entries the isLinked value decides between an outside link and the topic screen.
      String link = ((XinWenListViewBean)this.owner.rlvcs_more.get(position)).getIsLinked();
      if (link.startsWith("jump:"))
      {
        // replace removes every occurrence of the prefix, not just the leading one; for example,
        // "jump:abc" becomes "abc".
        String url = link.replace("jump:", "");
        Uri uri = Uri.parse(url);
        // A generic VIEW intent lets the system choose whichever app handles the parsed URI.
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
        // Only this branch adds the fixed type "zt" and the raw isLinked value along with the
        // usual extras.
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
      // Duration 0 is Toast.LENGTH_SHORT; these entries open no screen and only show a fixed
      // message.
      Toast.makeText(this.owner.activity, "投票新闻", 0).show();
    }
    else if ("hm".equals(classify))
    {
      Toast.makeText(this.owner.activity, "华媒新闻", 0).show();
    }
    // Closes the trace that was opened at the top of the method, on every path through the
    // branches.
    NBSEventTraceEngine.onItemClickExit();
  }
}

/*
 * Opens the page for a tapped entry of the activity's rlvcs_more list, choosing the target from
 * the entry's classify value. The detail branches copy the entry's id, picture, title, classify,
 * pubtime and source into the intent along with the activity's titlename and titleFname, with
 * per-branch differences noted below. "zt" can instead hand a link to the system, "tp" and "hm"
 * only show a toast, and any other value does nothing between the trace enter and exit calls.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class XinWenDetailsActivity$3 implements AdapterView.OnItemClickListener {
    final XinWenDetailsActivity outer;

    XinWenDetailsActivity$3(XinWenDetailsActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Intent intent;
        // position indexes rlvcs_more directly, so the list the adapter shows must be that same
        // list in the same order. A null classify matches no branch, because each test calls
        // equals on the literal rather than on the value.
        String classify = outer.rlvcs_more.get(position).getClassify();
        // zw opens another XinWenDetailsActivity, so detail pages can stack on one another; it
        // passes eight extras.
        if ("zw".equals(classify)) {
            intent = new Intent(outer.activity, XinWenDetailsActivity.class);
            intent.putExtra("id", outer.rlvcs_more.get(position).getId());
            intent.putExtra("picture", outer.rlvcs_more.get(position).getPicture());
            intent.putExtra("title", outer.rlvcs_more.get(position).getTitle());
            intent.putExtra("classify", outer.rlvcs_more.get(position).getClassify());
            intent.putExtra("pubtime", outer.rlvcs_more.get(position).getPubtime());
            intent.putExtra("source", outer.rlvcs_more.get(position).getSource());
            intent.putExtra("titlename", outer.titlename);
            intent.putExtra("titleFname", outer.titleFname);
            outer.startActivity(intent);
        } else if ("pic".equals(classify)) {
            intent = new Intent(outer.activity, XinWenDetailsImgActivity.class);
            intent.putExtra("id", outer.rlvcs_more.get(position).getId());
            intent.putExtra("picture", outer.rlvcs_more.get(position).getPicture());
            intent.putExtra("title", outer.rlvcs_more.get(position).getTitle());
            intent.putExtra("classify", outer.rlvcs_more.get(position).getClassify());
            intent.putExtra("pubtime", outer.rlvcs_more.get(position).getPubtime());
            intent.putExtra("source", outer.rlvcs_more.get(position).getSource());
            intent.putExtra("titlename", outer.titlename);
            intent.putExtra("titleFname", outer.titleFname);
            outer.startActivity(intent);
        } else if ("sp".equals(classify)) {
            intent = new Intent(outer.activity, XinWenDetailsVideoTopActivity.class);
            intent.putExtra("id", outer.rlvcs_more.get(position).getId());
            intent.putExtra("picture", outer.rlvcs_more.get(position).getPicture());
            intent.putExtra("title", outer.rlvcs_more.get(position).getTitle());
            intent.putExtra("classify", outer.rlvcs_more.get(position).getClassify());
            intent.putExtra("pubtime", outer.rlvcs_more.get(position).getPubtime());
            intent.putExtra("source", outer.rlvcs_more.get(position).getSource());
            intent.putExtra("titlename", outer.titlename);
            intent.putExtra("titleFname", outer.titleFname);
            outer.startActivity(intent);
        } else if ("zwsp".equals(classify)) {
            intent = new Intent(outer.activity, XinWenDetailsVideoCenterActivity.class);
            intent.putExtra("id", outer.rlvcs_more.get(position).getId());
            intent.putExtra("picture", outer.rlvcs_more.get(position).getPicture());
            intent.putExtra("title", outer.rlvcs_more.get(position).getTitle());
            intent.putExtra("classify", outer.rlvcs_more.get(position).getClassify());
            intent.putExtra("pubtime", outer.rlvcs_more.get(position).getPubtime());
            intent.putExtra("source", outer.rlvcs_more.get(position).getSource());
            intent.putExtra("titleFname", outer.titleFname);
            outer.startActivity(intent);
        } else if ("zb".equals(classify)) {
            intent = new Intent(outer.activity, XinWenDetailsZhiBoActivity.class);
            intent.putExtra("picture", outer.rlvcs_more.get(position).getPicture());
            intent.putExtra("title", outer.rlvcs_more.get(position).getTitle());
            intent.putExtra("id", outer.rlvcs_more.get(position).getId());
            intent.putExtra("classify", outer.rlvcs_more.get(position).getClassify());
            intent.putExtra("pubtime", outer.rlvcs_more.get(position).getPubtime());
            intent.putExtra("source", outer.rlvcs_more.get(position).getSource());
            intent.putExtra("titlename", outer.titlename);
            intent.putExtra("titleFname", outer.titleFname);
            outer.startActivity(intent);
        } else if ("zt".equals(classify)) {
            String link = outer.rlvcs_more.get(position).getIsLinked();
            if (link.startsWith("jump:")) {
                // replace strips every occurrence of jump:, not just the leading one; for example
                // jump:abc becomes abc, which Uri.parse then turns into the ACTION_VIEW target.
                String url = link.replace("jump:", "");
                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                // This launch goes through outer.activity, whereas the other branches call
                // startActivity on outer itself.
                outer.activity.startActivity(it);
            } else {
                // Without the jump: prefix, the entry opens XinWenZTDetailsActivity, which gets
                // the raw isLinked value and a fixed type of zt besides the usual extras.
                intent = new Intent(outer.activity, XinWenZTDetailsActivity.class);
                intent.putExtra("id", outer.rlvcs_more.get(position).getId());
                intent.putExtra("picture", outer.rlvcs_more.get(position).getPicture());
                intent.putExtra("title", outer.rlvcs_more.get(position).getTitle());
                intent.putExtra("classify", outer.rlvcs_more.get(position).getClassify());
                intent.putExtra("type", "zt");
                intent.putExtra("isLinked", outer.rlvcs_more.get(position).getIsLinked());
                intent.putExtra("pubtime", outer.rlvcs_more.get(position).getPubtime());
                intent.putExtra("source", outer.rlvcs_more.get(position).getSource());
                intent.putExtra("titlename", outer.titlename);
                intent.putExtra("titleFname", outer.titleFname);
                outer.startActivity(intent);
            }
        } else if ("zy".equals(classify)) {
            // zy opens XinWenDetailsZhuanTiActivity with titleStyle added, the link under the key
            // isLink rather than isLinked, channel set to an empty string and type fixed to zt.
            intent = new Intent(outer.activity, XinWenDetailsZhuanTiActivity.class);
            intent.putExtra("id", outer.rlvcs_more.get(position).getId());
            intent.putExtra("titleStyle", outer.rlvcs_more.get(position).getTitleStyle());
            intent.putExtra("pubtime", outer.rlvcs_more.get(position).getPubtime());
            intent.putExtra("source", outer.rlvcs_more.get(position).getSource());
            intent.putExtra("picture", outer.rlvcs_more.get(position).getPicture());
            intent.putExtra("title", outer.rlvcs_more.get(position).getTitle());
            intent.putExtra("isLink", outer.rlvcs_more.get(position).getIsLinked());
            intent.putExtra("classify", outer.rlvcs_more.get(position).getClassify());
            intent.putExtra("channel", "");
            intent.putExtra("type", "zt");
            intent.putExtra("titlename", outer.titlename);
            intent.putExtra("titleFname", outer.titleFname);
            outer.startActivity(intent);
        } else if ("tp".equals(classify)) {
            // tp and hm only show a short toast and launch nothing.
            Toast.makeText(outer.activity, "投票新闻", Toast.LENGTH_SHORT).show();
        } else if ("hm".equals(classify)) {
            Toast.makeText(outer.activity, "华媒新闻", Toast.LENGTH_SHORT).show();
        }
        // Each branch that completes normally, including an unmatched classify, reaches this exit
        // call, so the enter and exit calls stay paired.
        NBSEventTraceEngine.onItemClickExit();
    }
}

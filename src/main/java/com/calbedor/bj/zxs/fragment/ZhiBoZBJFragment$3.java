/*
 * Item-click handler for the fragment's list. It reads the clicked ZhiboZBJListBean from mList and
 * opens XinWenImageShowActivity with the bean's image list when that list is non-empty. Otherwise
 * it opens ZBJListVideoActivity1 with the big picture and link when a usable link exists. Rows
 * with neither do nothing. NBSEventTraceEngine enter and exit calls bracket the handling.
 */
package com.calbedor.bj.zxs.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.activity.XinWenImageShowActivity;
import com.calbedor.bj.zxs.activity.ZBJListVideoActivity1;
import com.calbedor.bj.zxs.bean.ZhiboZBJListBean;

@NBSInstrumented
class ZhiBoZBJFragment$3 implements AdapterView.OnItemClickListener {
    final ZhiBoZBJFragment fragment;

    ZhiBoZBJFragment$3(ZhiBoZBJFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // position is offset by one for the pull-to-refresh header
        if (((ZhiboZBJListBean) this.fragment.mList.get(position - 1)).getCimgslist().size() > 0)
        {
            // Images take priority: a row with a non-empty image list opens the image viewer even
            // if it also has a link; e.g. tapping list position 1 reads mList index 0.
            Intent imageIntent = new Intent(this.fragment.getActivity(), XinWenImageShowActivity.class);
            imageIntent.putStringArrayListExtra("infos", ((ZhiboZBJListBean) this.fragment.mList.get(position - 1)).getCimgslist());
            imageIntent.setFlags(268435456);
            this.fragment.startActivity(imageIntent);
        }
        else if ((((ZhiboZBJListBean) this.fragment.mList.get(position - 1)).getLink() != null) && (!((ZhiboZBJListBean) this.fragment.mList.get(position - 1)).getLink().equals("null")))
        {
            // The link must be non-null and must not be the literal text "null"; it is passed as
            // videoUrl together with bigPic.
            Intent videoIntent = new Intent(this.fragment.getActivity(), ZBJListVideoActivity1.class);
            videoIntent.setFlags(268435456);
            videoIntent.putExtra("bigPic", ((ZhiboZBJListBean) this.fragment.mList.get(position - 1)).getBigPic());
            videoIntent.putExtra("videoUrl", ((ZhiboZBJListBean) this.fragment.mList.get(position - 1)).getLink());
            this.fragment.startActivity(videoIntent);
         }
        NBSEventTraceEngine.onItemClickExit();
    }
}

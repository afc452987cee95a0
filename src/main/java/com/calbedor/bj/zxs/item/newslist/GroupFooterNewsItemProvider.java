/*
 * Binds row type 13, a group footer. Its content view shows only when the item's dlfShowMore is
 * exactly "yes". Tapping it opens the item's dlf link through RouterUtils.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.view.View;

import com.api.entity.NewsListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.utils.RouterUtils;

public class GroupFooterNewsItemProvider extends BaseNewsItemProvider {
    @Override
    public void convert(BaseViewHolder helper, NewsListEntity data, int position) {
        NewsListEntity item = (NewsListEntity) data;
        bindGroupFooter(helper, item,position);
    }

    private Activity activity3;

    public GroupFooterNewsItemProvider(Activity activity, String channelName) {
        super(activity, channelName);
        this.activity3 = activity;
    }

    public void bindGroupFooter(BaseViewHolder helper, NewsListEntity item, int position) {
        View viewContent = helper.getView(R.id.view_content);
        String showMore = item.getDlfShowMore();
        if ("yes".equals(showMore)) {
            viewContent.setVisibility(View.VISIBLE);
        } else {
            viewContent.setVisibility(View.GONE);
        }

        // The listener is set on every bind, whether or not the view is shown. It captures this
        // bind's item, so a recycled footer opens the link of the item it now shows.
        viewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                RouterUtils.openDlfLink(activity, item);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int layout() {
        return R.layout.item_news_group_footer;
    }

    @Override
    public int viewType() {
        return 13;
    }
}

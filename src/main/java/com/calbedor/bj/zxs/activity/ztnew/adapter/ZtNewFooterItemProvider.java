/*
 * Footer row for a special-topic news list that opens the full news list for that topic when
 * tapped.
 */
package com.calbedor.bj.zxs.activity.ztnew.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.api.entity.NewsSpecialParentListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.activity.news.NewsZTMoreActivity;
import com.calbedor.bj.zxs.item.speciallist.SpecialBaseNewsItemProvider;

public class ZtNewFooterItemProvider extends SpecialBaseNewsItemProvider {
    /**
     * Kept for resource lookups; the intent itself is built and started with the base class's
     * mContext.
     */
    private Activity activity;

    public ZtNewFooterItemProvider(Activity activity) {
        super(activity);
        this.activity = activity;
    }


    @Override
    public int viewType() {
        return 33;
    }

    @Override
    public int layout() {
        return R.layout.item_zt_new_end_footer;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, final NewsSpecialParentListEntity entity, int position) {

        // The listener is set on each bind, so a recycled footer always opens the entity it was
        // last bound to; entity is final so the anonymous listener can capture it.
        baseViewHolder.getView(R.id.cl_footer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // NewsZTMoreActivity receives the topic id, the fixed type recent, an empty exid
                // and the localised all-news title.
                Intent intent=new Intent(mContext, NewsZTMoreActivity.class);
                intent.putExtra("id",entity.getId());
                intent.putExtra("newsType","recent");
                intent.putExtra("exid","");
                intent.putExtra("name",activity.getResources().getString(R.string.all_news));
                mContext.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}

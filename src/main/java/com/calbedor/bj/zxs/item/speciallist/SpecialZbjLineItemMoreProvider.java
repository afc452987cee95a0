/*
 * Binds the 'more' row of a live-text special list: tapping its more view opens the news page for
 * the entity's id and records that id as read.
 */
package com.calbedor.bj.zxs.item.speciallist;

import android.app.Activity;
import android.view.View;

import com.api.entity.NewsSpecialParentListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.ext.CommonExtKt;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.StringUtil;

@NBSInstrumented
public class SpecialZbjLineItemMoreProvider extends SpecialBaseNewsItemProvider {
    public SpecialZbjLineItemMoreProvider(Activity activity) {
        super(activity);
    }

    /**
     * Click body wrapped in the NBS enter and exit calls. The news page is opened whatever the id
     * is, but the read record is saved only for a non-empty id.
     */
    private void onMoreClick(NewsSpecialParentListEntity zbj, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        CommonExtKt.startNewsActivity(activity, zbj.getId());
        if (!StringUtil.isNullOrEmpty(zbj.getId()))
            ReadRecordUtil.saveReadRecord(zbj.getId());
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, NewsSpecialParentListEntity entity, int i) {
        // A new listener is set on every bind, so a recycled view always opens the entity of its
        // current position.
        baseViewHolder.getView(R.id.tvSpMore).setOnClickListener(v -> onMoreClick(entity, v));
    }

    @Override
    public int layout() {
        return R.layout.item_zt_tw_zbj_item_more;
    }

    @Override
    public int viewType() {
        return 37;
    }
}

/*
 * Section header row in a special-topic list that shows the column name of each group.
 */
package com.calbedor.bj.zxs.activity.ztnew.adapter;

import android.app.Activity;
import android.view.View;

import com.api.entity.NewsSpecialParentListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.item.speciallist.SpecialBaseNewsItemProvider;

public class ZtNewHeadProvider extends SpecialBaseNewsItemProvider {
    private Activity activity;

    public ZtNewHeadProvider(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int viewType() {
        return 32;
    }

    @Override
    public int layout() {
        return R.layout.zt_new_layout_head;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, NewsSpecialParentListEntity entity, int position) {
        baseViewHolder.setText(R.id.parent_textview,entity.getColname());
        View viewDivider=baseViewHolder.getView(R.id.view_divider);
        // The divider is hidden only at adapter position 0 and shown for every later header; both
        // branches set visibility because recycled views keep their last state.
        if (position==0){
            viewDivider.setVisibility(View.GONE);
        }else {
            viewDivider.setVisibility(View.VISIBLE);
        }
    }
}

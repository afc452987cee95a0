/*
 * Reuses the followed-media row binding with its own layout and adds continent headers and a
 * description group. After the base class binds a row, items of media type "osmedia" show a
 * continent header only where the continent changes from the row above. The description group is
 * hidden when the summary text just set by the base class is empty.
 */
package com.calbedor.bj.zxs.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.api.entity.ConCernEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;

import java.util.List;

public class ConcernCenterAdapter extends ConcernListAdapter {

    public ConcernCenterAdapter(@Nullable List<ConCernEntity> data) {
        super(R.layout.fragment_concern_more_right_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ConCernEntity item) {
        super.convert(holder, item);

        LinearLayout ll_group = holder.getView(R.id.ll_group_title);
        TextView tv_group = holder.getView(R.id.tv_group_title);

        if (item.getCnsMediaType().equals("osmedia")) {
            // Example: continents A, A, B at positions 0 to 2 show headers at 0 and 2, and
            // position 0 always shows one. Items of other media types never show a header.
            if (holder.getAdapterPosition() == 0) {
                ll_group.setVisibility(View.VISIBLE);
            } else {
                String continent = item.getContinent();
                ConCernEntity upItem = getItem(holder.getAdapterPosition() - 1);
                String continent1 = upItem.getContinent();
                if (continent.equals(continent1)) {
                    ll_group.setVisibility(View.GONE);
                } else {
                    ll_group.setVisibility(View.VISIBLE);
                }
            }
            tv_group.setText(item.getContinentName(mContext));
        } else {
            ll_group.setVisibility(View.GONE);
        }

        Group descGroup = holder.getView(R.id.desc_group);

        // summaryView is the field that super.convert filled for this same row, so this check must
        // stay after that call.
        if (TextUtils.isEmpty(summaryView.getText())) {
            descGroup.setVisibility(View.GONE);
        } else {
            descGroup.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Binds a group header for view type 3: its title, a count or the fallback text "更多", and a top
 * divider. The divider is hidden on the first row and on any row that directly follows an entry
 * whose classify is "zbdlffooter".
 */
package com.calbedor.bj.zxs.item.livelist;

import android.text.TextUtils;

import com.api.entity.LiveListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.bribevan.mc.activity.R;

public class DlfHeaderLiveItemProvider extends BaseItemProvider<LiveListEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.item_news_group_live_dlfheader;
    }

    @Override
    public void convert(BaseViewHolder helper, LiveListEntity data, int position) {
        bindItem(helper, (LiveListEntity) data, position);
    }

    public void bindItem(BaseViewHolder holder, LiveListEntity item, int position) {
        holder.setText(R.id.zb_dlf_title, item.title);
        // TextUtils.isEmpty treats null and "" alike, so both show the fallback text.
        if (!TextUtils.isEmpty(item.totalNum)) {
            holder.setText(R.id.tv_dlf_more, item.totalNum);
        } else {
            holder.setText(R.id.tv_dlf_more, "更多");
        }
        if (position == 0) {
            //第一个头部 上边不画分割线
            holder.setGone(R.id.view_divider_top, false);
        } else if (position >= 1) {
            // Reads the neighbouring entry from mData, so position must index that list. A
            // negative position matches neither branch and leaves the divider as the recycled view
            // had it.
            if ("zbdlffooter".equals(mData.get(position - 1).getClassify())) {
                //不画上边的分割线
                holder.setGone(R.id.view_divider_top, false);
            } else {
                //画上边的分割线
                holder.setGone(R.id.view_divider_top, true);
            }
        }
    }
}

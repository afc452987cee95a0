/*
 * Supplies the static footer row for view type 4 in the live list. bindItem writes no data, so the
 * row shows the layout as inflated.
 */
package com.calbedor.bj.zxs.item.livelist;

import com.api.entity.LiveListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.bribevan.mc.activity.R;

public class DlfFooterLiveItemProvider extends BaseItemProvider<LiveListEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 4;
    }

    @Override
    public int layout() {
        return R.layout.item_news_group_live_dlffooter;
    }

    @Override
    public void convert(BaseViewHolder helper, LiveListEntity data, int position) {
        bindItem(helper, (LiveListEntity) data, position);
    }

    /**
     * Nothing in this row depends on the entry or its position.
     */
    public void bindItem(BaseViewHolder holder, LiveListEntity item, int position) {

    }
}

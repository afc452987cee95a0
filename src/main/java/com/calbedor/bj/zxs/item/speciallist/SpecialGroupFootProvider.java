/*
 * Binds the footer of a group in a special list, which uses no data from its entity. It only
 * registers R.id.more with the adapter's child-click handling, so taps reach the adapter's
 * item-child click listener. The provider registers view type 35 and the
 * item_news_special_group_footer layout.
 */
package com.calbedor.bj.zxs.item.speciallist;

import android.app.Activity;

import com.api.entity.NewsSpecialParentListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;

public class SpecialGroupFootProvider extends SpecialBaseNewsItemProvider {

    private Activity hostActivity;
    public SpecialGroupFootProvider(Activity activity) {
        super(activity);
        hostActivity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsSpecialParentListEntity data, int position) {
        bindGroupFooter(helper, (NewsSpecialParentListEntity) data,position);
    }

    public void bindGroupFooter(BaseViewHolder helper, final NewsSpecialParentListEntity entity, int position) {
        helper.addOnClickListener(R.id.more);
    }

    @Override
    public int viewType() {
        return 35;
    }

    @Override
    public int layout() {
        return R.layout.item_news_special_group_footer;
    }
}

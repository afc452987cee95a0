/*
 * Extends the right-image special-list provider with two changes made after the base binding:
 * wider title line spacing and a hidden left_picCount view.
 */
package com.calbedor.bj.zxs.activity.ztnew.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.api.entity.NewsSpecialParentListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.item.speciallist.SpecialRightImgItemProvider;

public class ZtNewRightImgItemProvider extends SpecialRightImgItemProvider {

    public ZtNewRightImgItemProvider(Activity activity) {
        super(activity);
    }

    @Override
    public void bindRightImgItem(BaseViewHolder helper, NewsSpecialParentListEntity item, int position) {

        final TextView tvTitle;

        super.bindRightImgItem(helper, item, position);

        tvTitle = helper.getView(R.id.news_item_title);
        // This runs after super.bindRightImgItem, so it is the last line spacing set, with no
        // extra pixels and 1.2 times the normal line height.
        tvTitle.setLineSpacing(0, 1.2f);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsSpecialParentListEntity item, int position) {
        super.convert(helper, item, position);

        // setGone with false hides left_picCount after the base convert has bound the row, and it
        // does so on every bind.
        helper.setGone(R.id.left_picCount, false);
    }

}

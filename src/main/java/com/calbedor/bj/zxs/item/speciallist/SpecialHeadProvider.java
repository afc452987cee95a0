/*
 * Binds a special-list section header that shows the item's colname, using the layout_parent
 * layout and view type 32.
 */
package com.calbedor.bj.zxs.item.speciallist;

import android.app.Activity;

import com.api.entity.NewsSpecialParentListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;

public class SpecialHeadProvider extends SpecialBaseNewsItemProvider {
    private Activity hostActivity;
    public SpecialHeadProvider(Activity activity) {
        super(activity);
        hostActivity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsSpecialParentListEntity data, int position) {
        bindHead(helper,(NewsSpecialParentListEntity) data,position);
    }

    public void bindHead(BaseViewHolder helper, NewsSpecialParentListEntity item,int position) {
        helper.setText(R.id.parent_textview,item.getColname());
        String newstype = item.getNewstype();
        String exid = item.getExid();
        // The placehold view is shown only when the row just above has newstype "videoTwoPic".
        // Position 0 has no such row, so it is always hidden there.
        if (position>=1&&"videoTwoPic".equals(mData.get(position - 1).getNewstype())){
            helper.setGone(R.id.placehold,true);
        }else {
            helper.setGone(R.id.placehold,false);
        }
        // A newstype of "tonglan" hides the title text; every other value, including null, shows
        // it.
        if ("tonglan".equals(newstype)){
            helper.setGone(R.id.parent_textview, false);
        }else {
            helper.setGone(R.id.parent_textview, true);
        }
    }

    @Override
    public int viewType() {
        return 32;
    }

    @Override
    public int layout() {
        return R.layout.layout_parent;
    }
}

/*
 * Binds the footer row of a special list. Tapping its all_textview opens NewsZTMoreActivity for
 * the entity's id, with newsType "recent", an empty exid and the localized all_news string as the
 * name. The provider registers view type 33 and the item_news_list_special_footer layout.
 */
package com.calbedor.bj.zxs.item.speciallist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.api.entity.NewsSpecialParentListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.news.NewsZTMoreActivity;

public class SpecialFooterItemProvider extends SpecialBaseNewsItemProvider {

    private Activity hostActivity;
    public SpecialFooterItemProvider(Activity activity) {
        super(activity);
        hostActivity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsSpecialParentListEntity data, int position) {
        bindFooter(helper, (NewsSpecialParentListEntity) data,position);
    }

    public void bindFooter(BaseViewHolder helper, final NewsSpecialParentListEntity entity, int position) {
        TextView textView = helper.getView(R.id.all_textview);
        // The listener captures this bind's entity, so it is replaced on every bind and follows
        // the recycled row's current data.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NewsZTMoreActivity.class);
                intent.putExtra("id", entity.getId());
                intent.putExtra("newsType", "recent");
                intent.putExtra("exid", "");
                intent.putExtra("name", hostActivity.getResources().getString(R.string.all_news));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int viewType() {
        return 33;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_special_footer;
    }
}

/*
 * Binds a special-list video card from the row's single child entity: a thumbnail loaded with a
 * placeholder, a duration label, the title through the shared bindChildItem, and a topic label.
 * Tapping the thumbnail records the entity as read and then routes to it through RouterUtils. The
 * provider registers view type 30 and the item_news_list_grid_video layout.
 */
package com.calbedor.bj.zxs.item.speciallist;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.entity.NewsSpecialChildLisEntity;
import com.api.entity.NewsSpecialParentListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;

public class SpecialGrideVideoItemProvider extends SpecialBaseNewsItemProvider {

    private Activity hostActivity;
    public SpecialGrideVideoItemProvider(Activity activity) {
        super(activity);
        hostActivity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsSpecialParentListEntity data, int position) {
        bindVideo(helper,(NewsSpecialParentListEntity) data,position);
    }

    public void bindVideo(BaseViewHolder helper,final NewsSpecialParentListEntity itemEntity,int position) {
        // The child entity's fields are read without a null check, so rows of this view type must
        // carry one.
        final NewsSpecialChildLisEntity entity = itemEntity.getNewsSpecialChildListBean();
        ImageView imageView = (ImageView) helper.getView(R.id.video_image);
        GlideHelper.loadImageWithPlaceholder(hostActivity, entity.getPicture(), R.drawable.placehold3_2, imageView);
        helper.setText(R.id.videoDuration, entity.getVideoDuration());

        TextView textView = (TextView) helper.getView(R.id.text);
        // Only the image gets a listener; the read record is written before RouterUtils opens the
        // entity.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadRecordUtil.addReadRecord(entity.getId());
                RouterUtils.openEntity(entity);
            }
        });
        // The title goes through the base class, so a pending icon request on R.id.text is
        // cancelled when the row is rebound.
        bindChildItem(helper, entity, R.id.text);
        bindTopicText((TextView) helper.getView(R.id.eventInfo), entity.getEventInfo());
    }

    @Override
    public int viewType() {
        return 30;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_grid_video;
    }
}

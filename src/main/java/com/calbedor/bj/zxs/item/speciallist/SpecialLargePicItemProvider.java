/*
 * Binds one special-list child article into a large-picture row that also shows a picture count.
 * convert hands each row to bindLargePic, which pulls the child entity from the parent item. It
 * writes the count, logo, publish time, source and title, then restyles the title by read state.
 * It loads the picture into an image view whose shape comes from the layout and finishes with the
 * base-class topic text and divider helpers. Every optional view is set in both branches, so
 * recycled rows carry no stale content.
 */
package com.calbedor.bj.zxs.item.speciallist;

import android.app.Activity;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.entity.NewsSpecialChildLisEntity;
import com.api.entity.NewsSpecialParentListEntity;
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;

/**
 * use 大图(16:9)，带图片数量
 */

public class SpecialLargePicItemProvider extends SpecialBaseNewsItemProvider {
    private Activity activity8;

    @Override
    public void convert(BaseViewHolder helper, NewsSpecialParentListEntity item, int position) {
        bindLargePic(helper, (NewsSpecialParentListEntity) item, position);
    }

    public SpecialLargePicItemProvider(Activity activity) {
        super(activity);
        this.activity8 = activity;
    }


    /**
     * 渲染视图
     */
    public void bindLargePic(BaseViewHolder helper, NewsSpecialParentListEntity data, int position) {
        final NewsSpecialChildLisEntity newsSpecialChildListBean = data.getNewsSpecialChildListBean();

        // Counts below 10 get one leading space, so "7" is shown as " 7" while "12" stays "12". A
        // blank count sets empty text, so the old row's number is cleared.
        if (!StringUtil.isEmpty(newsSpecialChildListBean.getPicCount().trim())) {
            if (Integer.parseInt(newsSpecialChildListBean.getPicCount().trim()) >= 10) {
                helper.setText(R.id.pic_picCount, newsSpecialChildListBean.getPicCount());
            } else {
                helper.setText(R.id.pic_picCount, " " + newsSpecialChildListBean.getPicCount());
            }
        } else {
            helper.setText(R.id.pic_picCount, "");
        }
        ImageView titleStyle = helper.getView(R.id.info_titleStyle);
        loadLogoImage(titleStyle, newsSpecialChildListBean.getTitleStyle());
        String time = newsSpecialChildListBean.getPubtime();
        // These numeric ids are the same time and source views used by the large-image row. A
        // blank value sets its view to GONE.
        if (!StringUtil.isEmpty(time)) {
            helper.setText(2131296725, TimeUtil.formatDateOrTime(time));
            helper.setGone(2131296725, true);
        } else {
            helper.setGone(2131296725, false);
        }
        String source = newsSpecialChildListBean.getSource();
        if (StringUtil.isEmpty(source)) {
            helper.setGone(2131296724, false);
        } else {
            helper.setText(2131296724, source);
            helper.setGone(2131296724, true);
        }


        String title = newsSpecialChildListBean.getTitle();
        if (!StringUtil.isEmpty(title)) {
            helper.setText(R.id.large_pic_title, title);
            helper.setGone(R.id.large_pic_title, true);
        } else {
            helper.setGone(R.id.large_pic_title, false);
        }

        bindChildItem(helper, newsSpecialChildListBean, R.id.large_pic_title);

        ChangeSizeTextview tvView = helper.getView(R.id.large_pic_title);
        // Both styles are set explicitly so a recycled title loses its previous read state. API 23
        // and later use the one-argument setTextAppearance, and earlier versions pass the activity
        // as Context.
        if (ReadRecordUtil.isRead(newsSpecialChildListBean.getId())) {
            if (Build.VERSION.SDK_INT >= 23) {
                tvView.setTextAppearance(R.style.ListTitleRead);
            } else {
                tvView.setTextAppearance(activity, R.style.ListTitleRead);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                tvView.setTextAppearance(R.style.ListTitleNormal);
            } else {
                tvView.setTextAppearance(activity, R.style.ListTitleNormal);
            }
        }

        // No aspect ratio is set in code here, so the image keeps the shape from its layout, with
        // the 16:9 placeholder shown while loading.
        ImageView imageView = helper.getView(R.id.large_pic_image);
        GlideHelper.loadImageWithPlaceholder(activity, newsSpecialChildListBean.getPicture(), R.drawable.placehold16_9, imageView);


        TextView eventInfo = helper.getView(R.id.eventInfo);
        bindTopicText(eventInfo, newsSpecialChildListBean.getEventInfo());//关联看点文字

        updateSpecialHeadVisibility(helper, position, R.id.view_divider);

    }


    /**
     * Key 5 pairs this provider with item_special_news_list_large_pic_image.
     */
    @Override
    public int viewType() {
        return 5;
    }

    @Override
    public int layout() {
        return R.layout.item_special_news_list_large_pic_image;
    }

}

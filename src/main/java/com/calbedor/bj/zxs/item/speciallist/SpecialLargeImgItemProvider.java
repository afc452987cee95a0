/*
 * Binds one special-list child article into a row with a single large image. convert forwards each
 * row to bindLargeImage, which takes the child entity out of the parent item. It fills the
 * title-style logo, publish time, source and title, then restyles the title by read state. It sets
 * the image's aspect ratio from the item's classify and show type and loads the picture. It then
 * hands topic text and divider visibility to base-class helpers. Each optional view is shown or
 * hidden on both branches, so a recycled row does not keep the previous item's values.
 */
package com.calbedor.bj.zxs.item.speciallist;

import android.app.Activity;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
 * use 大图
 */

public class SpecialLargeImgItemProvider extends SpecialBaseNewsItemProvider {
    private Activity activity7;

    @Override
    public void convert(BaseViewHolder helper, NewsSpecialParentListEntity item, int position) {
        bindLargeImage(helper, (NewsSpecialParentListEntity) item, position);
    }

    public SpecialLargeImgItemProvider(Activity activity) {
        super(activity);
        this.activity7 = activity;
    }

    /**
     * 渲染视图
     */
    public void bindLargeImage(BaseViewHolder helper, NewsSpecialParentListEntity data, int position) {

        final NewsSpecialChildLisEntity newsSpecialChildListBean = data.getNewsSpecialChildListBean();

        ImageView titleStyle = helper.getView(R.id.info_titleStyle);
        loadLogoImage(titleStyle, newsSpecialChildListBean.getTitleStyle());

        String time = newsSpecialChildListBean.getPubtime();
        // The time and source views are addressed by raw numeric ids. setGone(id, true) makes a
        // view visible and false sets it GONE, so an empty value collapses the view's space
        // instead of leaving stale text.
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

        bindChildItem(helper, newsSpecialChildListBean, R.id.large_title);
        String title = newsSpecialChildListBean.getTitle();
        if (!StringUtil.isEmpty(title)) {
            helper.setText(R.id.large_title, title);
            helper.setGone(R.id.large_title, true);
        } else {
            helper.setGone(R.id.large_title, false);
        }

        ChangeSizeTextview tvView = helper.getView(R.id.large_title);
        // Both the read and unread styles are applied explicitly because a recycled row keeps its
        // last appearance. The one-argument setTextAppearance exists only from API 23, so older
        // versions need the Context overload.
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
        ImageView imageView = helper.getView(R.id.large_image);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // The H prefix makes the height follow the width: at 1600 px wide, 16:9 gives 900 px, 16:5
        // gives 500 px and 5:2 gives 640 px. Classify zy, zt or zbzt, or show type m5, takes 16:5
        // before m4 is tested.
        String db = "H,16:9";
        if (newsSpecialChildListBean.getClassify().equals("zy") || newsSpecialChildListBean.getClassify().equals("zt") || newsSpecialChildListBean.getClassify().equals("zbzt") || newsSpecialChildListBean.getShowType().equals("m5")) {
            db = "H,16:5";
        } else if (newsSpecialChildListBean.getShowType().equals("m4")) {
            db = "H,5:2";
        }

        // The params are written back so the view lays out again with the chosen ratio. The 16:9
        // placeholder fills it until the picture arrives.
        lp.dimensionRatio = db;
        imageView.setLayoutParams(lp);
        GlideHelper.loadImageWithPlaceholder(activity, newsSpecialChildListBean.getPicture(), R.drawable.placehold16_9, imageView);


        TextView eventInfo = helper.getView(R.id.eventInfo);
        bindTopicText(eventInfo, newsSpecialChildListBean.getEventInfo());//关联看点文字

        updateSpecialHeadVisibility(helper, position, R.id.view_divider);

    }


    /**
     * Key 4 pairs this provider with item_special_news_list_large_image in the multi-type adapter.
     */
    @Override
    public int viewType() {
        return 4;
    }

    @Override
    public int layout() {
        return R.layout.item_special_news_list_large_image;
    }


}

/*
 * Binds row type 21: a banner carousel over the item's dlf list with a floating icon and label on
 * top. convert goes straight to bindBigLbPic. That method sets the floating views from the dlf
 * title logo fields, sizes the banner from the screen width, sets a fresh adapter and then applies
 * the base class divider rule.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.entity.NewsListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.adapter.HeadBigBannerAdapter;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.youth.banner.Banner;

public class BigLbPicNewsItemProvider extends BaseNewsItemProvider {
    @Override
    public void convert(BaseViewHolder helper, NewsListEntity data, int position) {
        NewsListEntity item = (NewsListEntity) data;
        bindBigLbPic(helper,item,position);
    }
    public BigLbPicNewsItemProvider(Activity activity, String channelName) {
        super(activity,channelName);
    }


    public void bindBigLbPic(BaseViewHolder helper, NewsListEntity item,int position) {
        Banner banner = helper.getView(R.id.banner);
        ImageView imgLBFlagIcon = helper.getView(R.id.lb_floating_logo);
        TextView txtLBFlagIcon = helper.getView(R.id.lb_floating_txt);
        //悬浮显示图标
        String categoryDesc = item.getDlfTitleLogo();
        String categoryText = item.getDlfTitleLogoTxt();
        if (!TextUtils.isEmpty(categoryText)) {
            txtLBFlagIcon.setVisibility(View.VISIBLE);
            txtLBFlagIcon.setText(categoryText);
        } else {
            txtLBFlagIcon.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(categoryDesc)) {
            imgLBFlagIcon.setVisibility(View.VISIBLE);
            if ("jingxuan".equals(categoryDesc)) {
                imgLBFlagIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.dlf_floating_jing));
            } else if ("zhiding".equals(categoryDesc)) {
                imgLBFlagIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.dlf_floating_ding));
            } else if ("xiaoxin".equals(categoryDesc)) {
                imgLBFlagIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.dlf_floating_xin));
            } else {
                imgLBFlagIcon.setImageDrawable(null);
            }
        } else {
            imgLBFlagIcon.setVisibility(View.GONE);
        }

        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is half of the screen width less 24dp. For example, a 1080px screen at density 3
        // gives (1080 - 72) / 2 = 504px.
        params.height = (ScreenUtil.getScreenWidth() - UIUtils.dp2px(activity,24f)) / 2;
        banner.setLayoutParams(params);

        // Each bind sets a new adapter over this item's dlf list, so a recycled banner shows the
        // current item.
        banner.setAdapter(new HeadBigBannerAdapter(activity, item.getDlfList()))
                .setBannerGalleryEffect(18, 18, 5, 1f);
        updateDividerVisibility(helper,item,position, R.id.divider);
    }

    @Override
    public int layout() {
        return R.layout.item_news_big_lb_pic;
    }

    @Override
    public int viewType() {
        return 21;
    }

}

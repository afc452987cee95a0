/*
 * Binds rows of related live streams, each with a sized cover image, a title, a formatted time, a
 * status badge and a tap that opens the live screen. The caller supplies the layout, which must
 * contain the view ids used here. The badge drawable is chosen from the item's status. For ended
 * and upcoming streams it also depends on the app-wide textFont setting: the plain drawable when
 * that setting equals THEME_JIAN, and the "_f" drawable otherwise.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.api.entity.NewsLiveEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;

import java.util.List;

public class LiveRelateNewsAdapter
        extends BaseQuickAdapter<NewsLiveEntity.RelatedLivesEntity, BaseViewHolder> {

    /**
     * Used both to load images and resources and to start the live screen.
     */
    private Activity activity;

    public LiveRelateNewsAdapter(int layoutResId, List<NewsLiveEntity.RelatedLivesEntity> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsLiveEntity.RelatedLivesEntity item) {
        bindRelateItem(helper, item);
    }

    protected void bindRelateItem(BaseViewHolder helper, final NewsLiveEntity.RelatedLivesEntity item) {
        //图片
        ImageView imageView = helper.getView(R.id.relate_item_image);
        // Width and height are reset from ScreenUtil on every bind, overriding whatever the layout
        // declared for the image.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = ScreenUtil.getRightImageWidth();
        params.height = ScreenUtil.getRightImageHeight();
        imageView.setLayoutParams(params);
        GlideHelper.loadImageWithPlaceholder(activity, item.getCollectPic(), R.drawable.placehold3_2, imageView);

        //标题
        helper.setText(R.id.relate_item_title, item.getTitle());
        //时间
        helper.setText(R.id.relate_item_time, TimeUtil.formatDateOrTime(item.getPubtime()));
        //直播状态
        String status = item.getStatus();
        // A status matching none of the three constants clears the badge, so a recycled row does
        // not keep its previous badge drawable.
        if (AppConstant.CYDAREX_CHANNEL.equals(status)) {
            //直播中
            helper.setImageDrawable(R.id.relate_item_titleStyle,
                    activity.getResources().getDrawable(R.drawable.relate_live));
        } else if (AppConstant.LANG_JS.equals(status)) {
            //已完结
            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                //简体
                helper.setImageDrawable(R.id.relate_item_titleStyle,
                        activity.getResources().getDrawable(R.drawable.relate_review));
            } else {
                // Any textFont other than THEME_JIAN, including null, gets the "_f" variant; the
                // same rule holds for the upcoming badge below.
                helper.setImageDrawable(R.id.relate_item_titleStyle,
                        activity.getResources().getDrawable(R.drawable.relate_review_f));
            }
        } else if (AppConstant.LANG_YG.equals(status)) {
            //即将直播，预约
            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                //简体
                helper.setImageDrawable(R.id.relate_item_titleStyle,
                        activity.getResources().getDrawable(R.drawable.relate_preview));
            } else {
                helper.setImageDrawable(R.id.relate_item_titleStyle,
                        activity.getResources().getDrawable(R.drawable.relate_preview_f));
            }
        } else {
            helper.setImageDrawable(R.id.relate_item_titleStyle, null);
        }

        // A fresh listener replaces the old one on each bind, so a recycled row opens the item it
        // currently shows. The live screen receives id, title, pubtime and an empty source.
        helper.getView(R.id.relate_item_rootview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(activity, LiveActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("title", item.getTitle());
                intent.putExtra("pubtime", item.getPubtime());
                intent.putExtra("source", "");
                activity.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

}

/*
 * Binds one live row of the special-topic list: title-style badge, publish time, source, a
 * read-styled title, cover image, and a set of status marks. convert hands each row to bindEntity.
 * bindEntity fills the shared fields the same way as the other special-list providers, then uses
 * the entity's status string to pick which of five status views to show. viewType 7 maps entities
 * of item type 7 to this provider.
 */
package com.calbedor.bj.zxs.item.specialsinglelist;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.entity.NewsSpecialChildLisEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.LogoUtils;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;

/**
 * 专题小稿中直播列表
 */

public class SpecialSingleLargeZbItemProvider extends BaseItemProvider<NewsSpecialChildLisEntity, BaseViewHolder> {

    /**
     * Context for the remote badge load in loadTitleStyle.
     */
    private Activity activity;

    /**
     * BaseItemProvider代表item的provider类代理。
     * 用来将不同类型的item的代码块从activity或adapter中移动到不同的类中。
     */
    @Override
    public void convert(BaseViewHolder helper, NewsSpecialChildLisEntity item, int position) {
        bindEntity(helper, item, position);
    }

    /**
     * 需要传入上下文对象，
     * 读取已读稿件，标题颜色变化；加载图片；加载标签；获取时间差；
     */
    public SpecialSingleLargeZbItemProvider(Activity activity) {
        this.activity = activity;
    }

    /**
     * 将实体数据装载到holder里面去
     *
     * @param holder   holder
     * @param entity   实体
     * @param position 位置
     */
    public void bindEntity(BaseViewHolder holder, final NewsSpecialChildLisEntity entity, final int position) {
        ImageView talk3_View = holder.getView(R.id.large_zb_titlestyle);
        loadTitleStyle(talk3_View, entity.getTitleStyle());
        // The publish time is shown only when non-empty, formatted by TimeUtil.formatDateOrTime.
        String time = entity.getPubtime();
        if (!StringUtil.isEmpty(time)) {
            holder.setText(R.id.large_zb_time, TimeUtil.formatDateOrTime(time));
            // setGone(id, true) makes the view visible; false sets it GONE.
            holder.setGone(R.id.large_zb_time, true);
        } else {
            holder.setGone(R.id.large_zb_time, false);
        }

        String source = entity.getSource();
        if (StringUtil.isEmpty(source)) {
            holder.setGone(R.id.large_zb_source, false);
        } else {
            // Three trailing spaces pad the source from the next item in the row.
            holder.setText(R.id.large_zb_source, source + "   ");
            holder.setGone(R.id.large_zb_source, true);
        }

        String title = entity.getTitle();
        if (!StringUtil.isEmpty(title)) {
            holder.setText(R.id.large_zb_title, title);
            holder.setGone(R.id.large_zb_title, true);
        } else {
            holder.setGone(R.id.large_zb_title, false);
        }

        TextView titleView = holder.getView(R.id.large_zb_title);
        // Both branches restyle the title so a recycled view drops the earlier row's read state;
        // the one-argument setTextAppearance needs API 23.
        if (ReadRecordUtil.isRead(entity.getId())) { //判断是否已读，设置已读样式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                titleView.setTextAppearance(R.style.ListTitleRead);
            } else {
                titleView.setTextAppearance(mContext, R.style.ListTitleRead);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                titleView.setTextAppearance(R.style.ListTitleNormal);
            } else {
                titleView.setTextAppearance(mContext, R.style.ListTitleNormal);
            }
        }

        ImageView img = holder.getView(R.id.large_zb_image);
        GlideHelper.loadImageWithPlaceholder(mContext, entity.getPicture(), R.drawable.placehold3_2, img);

        // Each comparison calls equalsIgnoreCase on the literal, so a null status matches none and
        // falls into the last branch, and "YG" or "Js" match regardless of case. Every branch sets
        // all five status views, since a recycled row may have any of them visible from its last
        // entity.
        if ("yg".equalsIgnoreCase(entity.getStatus())) {                      //预告：只显示zb_wait
            holder.setGone(R.id.zb_biaoshi_now, false);
            holder.setGone(R.id.zb_biaoshi_history, false);
            holder.setGone(R.id.zb_wait, true);
            holder.setGone(R.id.zb_now, false);
            holder.setGone(R.id.zb_history, false);
        } else if ("cydarex".equalsIgnoreCase(entity.getStatus())) {               //去看：显示zb_biaoshi_now、zb_now
            holder.setGone(R.id.zb_biaoshi_now, true);
            holder.setGone(R.id.zb_biaoshi_history, false);
            holder.setGone(R.id.zb_wait, false);
            holder.setGone(R.id.zb_now, true);
            holder.setGone(R.id.zb_history, false);

        } else if ("js".equalsIgnoreCase(entity.getStatus())) {                    //结束：显示zb_biaoshi_history、zb_history
            holder.setGone(R.id.zb_biaoshi_now, false);
            holder.setGone(R.id.zb_biaoshi_history, true);
            holder.setGone(R.id.zb_wait, false);
            holder.setGone(R.id.zb_now, false);
            holder.setGone(R.id.zb_history, true);

        } else {  //其它：隐藏全部
            holder.setGone(R.id.zb_biaoshi_now, false);
            holder.setGone(R.id.zb_biaoshi_history, false);
            holder.setGone(R.id.zb_wait, false);
            holder.setGone(R.id.zb_now, false);
            holder.setGone(R.id.zb_history, false);
        }
    }

    //加载标题标识
    public void loadTitleStyle(ImageView title_View, String titlestyle) {
        // A LogoUtils drawable for the style string is used when available; otherwise the string
        // is loaded through GlideHelper as an image source. An empty style hides the badge.
        if (!StringUtil.isEmpty(titlestyle)) {
            title_View.setVisibility(View.VISIBLE);
            Drawable drawableZb = LogoUtils.getListItemDrawable(mContext, titlestyle);
            if (drawableZb != null) {
                title_View.setImageDrawable(drawableZb);
            } else {
                GlideHelper.loadImageWithPlaceholder(activity, titlestyle, R.drawable.placehold3_2, title_View);
            }
        } else {
            title_View.setVisibility(View.GONE);
        }
    }


    @Override
    public int viewType() {
        // Entities whose getItemType is 7 are bound here.
        return 7;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_large_zb;
    }
}

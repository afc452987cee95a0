/*
 * Binds one right-image row of the special-topic list: picture count, title-style badge, publish
 * time, source, a read-styled title, and the image. All of these sit in views whose ids start with
 * left_. convert passes each row to bindEntity, which calls loadTitleStyle for the badge. Each
 * bind fills, clears or hides every optional field, so recycled rows never show old data. viewType
 * 1 maps entities of item type 1 to this provider.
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
 * 右图有字
 */

public class SpecialSingleRightImgItemProvider extends BaseItemProvider<NewsSpecialChildLisEntity, BaseViewHolder> {

    /**
     * Only the remote badge load in loadTitleStyle uses this; the other loads use mContext.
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
    public SpecialSingleRightImgItemProvider(Activity activity) {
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
        // The count is trimmed and parsed with Integer.parseInt without a guard, so getPicCount
        // must be non-null and numeric once trimmed. Counts of 10 or more show as given, and
        // smaller ones get one leading space, so "3" shows as " 3". An empty count blanks the text
        // but keeps the view visible.
        if (!StringUtil.isEmpty(entity.getPicCount().trim())) {   //图集数量
            if (Integer.parseInt(entity.getPicCount().trim()) >= 10) {
                holder.setText(R.id.left_picCount, entity.getPicCount());
            } else {
                holder.setText(R.id.left_picCount, " " + entity.getPicCount());
            }
        } else {
            holder.setText(R.id.left_picCount, "");
        }

        ImageView talkView = holder.getView(R.id.left_titleStyle);
        loadTitleStyle(talkView, entity.getTitleStyle());

        String time = entity.getPubtime();
        if (!StringUtil.isEmpty(time)) {//发布时间
            holder.setText(R.id.left_time, TimeUtil.formatDateOrTime(time));
            // In this holder setGone's flag means visible: true shows the view, false sets it
            // GONE.
            holder.setGone(R.id.left_time, true);
        } else {
            holder.setGone(R.id.left_time, false);
        }

        String source = entity.getSource();
        if (StringUtil.isEmpty(source)) {//来源
            holder.setGone(R.id.left_source, false);
        } else {
            // Three trailing spaces separate the source from what follows it.
            holder.setText(R.id.left_source, source + "   ");
            holder.setGone(R.id.left_source, true);
        }

        String title = entity.getTitle(); //标题
        if (!StringUtil.isEmpty(title)) {
            holder.setText(R.id.left_title, title);
            holder.setGone(R.id.left_title, true);
        } else {
            holder.setGone(R.id.left_title, false);
        }

        TextView titleView = holder.getView(R.id.left_title);
        // Read and unread both set a style so recycled views lose the previous state; API 23 and
        // above use the Context-free setTextAppearance.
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

        ImageView img = holder.getView(R.id.left_image);

        GlideHelper.loadImageWithPlaceholder(mContext, entity.getPicture(), R.drawable.placehold3_2, img);//url,默认图,imageview
    }

    //加载标题标识
    public void loadTitleStyle(ImageView title_View, String titlestyle) {
        // LogoUtils supplies a built-in drawable for known style strings. Any other non-empty
        // string is loaded through GlideHelper as an image source, and an empty one hides the
        // badge.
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
        // Entities whose getItemType returns 1 are bound by this provider.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_right_image;
    }
}

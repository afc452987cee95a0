/*
 * Binds one video row of the special-topic list: title-style badge, publish time, source, a
 * read-styled title, and an embedded JZVideoPlayerStandard with its thumbnail. convert passes each
 * row to bindEntity. A click on the title or on the player's thumbnail records the entity as read
 * and opens it through RouterUtils. viewType 22 maps entities of item type 22 to this provider.
 */
package com.calbedor.bj.zxs.item.specialsinglelist;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.api.entity.NewsSpecialChildLisEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.LogoUtils;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;

/**
 * 专题小稿中视频列表
 */

public class SpecialSingleLargeVideoItemProvider extends BaseItemProvider<NewsSpecialChildLisEntity, BaseViewHolder> {
    /**
     * Used for the remote badge load in loadTitleStyle.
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
    public SpecialSingleLargeVideoItemProvider(Activity activity) {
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
        ImageView talk3_View = holder.getView(R.id.large_titleStylr);
        loadTitleStyle(talk3_View, entity.getTitleStyle());
        String time = entity.getPubtime();
        if (!StringUtil.isEmpty(time)) {
            holder.setText(R.id.large_time, TimeUtil.formatDateOrTime(time));
            // setGone(id, true) shows the view; false sets it GONE.
            holder.setGone(R.id.large_time, true);
        } else {
            holder.setGone(R.id.large_time, false);
        }

        String source = entity.getSource();
        if (StringUtil.isEmpty(source)) {
            holder.setGone(R.id.large_source, false);
        } else {
            // Three trailing spaces separate the source from what follows.
            holder.setText(R.id.large_source, source + "   ");
            holder.setGone(R.id.large_source, true);
        }

        String title = entity.getTitle();
        if (!StringUtil.isEmpty(title)) {
            holder.setText(R.id.large_title, title);
            holder.setGone(R.id.large_title, true);
        } else {
            holder.setGone(R.id.large_title, false);
        }
        final TextView titleView = holder.getView(R.id.large_title);
        // The style reflects the read record at bind time. A click below adds a record, but the
        // title keeps its current style until the row binds again. API 23 and up use the
        // one-argument setTextAppearance.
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

        // The listener is replaced on every bind and captures this row's entity, which is why
        // entity is final. Recording the read before opening means a later rebind shows the read
        // style.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the handler body for NBS click instrumentation.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ReadRecordUtil.addRecord(entity.getId());
                RouterUtils.openEntity(entity);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        JZVideoPlayerStandard jz_video = holder.getView(R.id.video_player);

        // Same read-record and open action as the title click, set on the player's thumbnail view.
        jz_video.thumbImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ReadRecordUtil.addRecord(entity.getId());
                RouterUtils.openEntity(entity);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        String videoUrl = entity.getVideo();
        // getVideo must be non-null. Only the text before the first pipe is kept: "a.mp4|x|y"
        // becomes "a.mp4", and a URL without a pipe passes unchanged.
        if (videoUrl.contains("|")) { //有些视频链接后面会有个|参数
            videoUrl = videoUrl.substring(0, videoUrl.indexOf("|"));
        }
        //参数：视频链接、播放器类型、附加参数
        jz_video.setUp(videoUrl, 1, "");

        String imagePath = entity.getPicture();
        // The thumbnail uses placehold16_9, unlike the placehold3_2 used for the badge and the
        // other rows in this list.
        GlideHelper.loadImageWithPlaceholder(mContext, imagePath, R.drawable.placehold16_9, jz_video.thumbImageView);
    }

    //加载标题标识
    public void loadTitleStyle(ImageView title_View, String titlestyle) {
        // A LogoUtils drawable for the style string is preferred. If none exists, the string goes
        // to GlideHelper as the image source, and an empty style hides the badge.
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
        // Entities with item type 22 are bound by this provider.
        return 22;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_large_video;
    }
}

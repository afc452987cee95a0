/*
 * Binds video entities to rows that hold an embedded player sized to the screen's large-image
 * size, a title and a publish time. Titles the user has already read are grayed through
 * ReadRecordUtil. Tapping the title or the thumbnail opens the article detail screen as a video
 * item, records the id as read, and rebinds the row so the gray color appears. The two constructor
 * strings decide which title extras go with that screen.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.api.entity.YXVideoListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.activity.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;

public class YxVideoListAdapter extends BaseQuickAdapter<YXVideoListEntity, BaseViewHolder> {

    /**
     * Null or empty means no title extras are sent; "main" means a fixed label replaces it; any
     * other value is sent as the title name.
     */
    private String mShouye;
    /**
     * Sent as titleFname only when mShouye is set and is not "main".
     */
    private String mFname;

    /**
     * The caller supplies the layout, which must contain jc_video, yingxiang_video_title and
     * yingxiang_video_time.
     */
    public YxVideoListAdapter(String shouye, String fname, int layoutResId) {
        super(layoutResId);
        mShouye = shouye;
        mFname = fname;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final YXVideoListEntity item) {

        JZVideoPlayerStandard jzV = helper.getView(R.id.jc_video);
        ViewGroup.LayoutParams layoutParams = jzV.getLayoutParams();
        // Width and height are set on every bind, so every row's player matches the large-image
        // size from ScreenUtil.
        layoutParams.width = ScreenUtil.getLarge_image_width();
        layoutParams.height = ScreenUtil.getLarge_image_height();
        jzV.setLayoutParams(layoutParams);

        TextView textView = helper.getView(R.id.yingxiang_video_title);
        textView.setText(item.getTitle());
        // Both branches set the color, so a recycled row never keeps the read color of another
        // item.
        if (ReadRecordUtil.isRead(item.getId())) {
            textView.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
        } else {
            // API 23 and above use the context-free setTextAppearance; older levels need the
            // Context overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextAppearance(R.style.ContentTextColor);
            } else {
                textView.setTextAppearance(mContext, R.style.ContentTextColor);
            }
        }

        // Builds the same intent as the thumbnail listener below; any change to the extras must be
        // made in both places.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(mContext, NewsZwDetailsActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("picture", item.getImg());
                intent.putExtra("title", item.getTitle());
                // Marks the detail screen's content as a video, whatever the entity holds.
                intent.putExtra("classify", "sp");
                // Example: mShouye "main" sends the fixed label for both titles; mShouye "abc"
                // sends "abc" and mFname.
                if (mShouye != null && !"".equals(mShouye)) {
                    if ("main".equals(mShouye)) {
                        intent.putExtra("titlename", "示例资讯");
                        intent.putExtra("titleFname", "示例资讯");
                    } else {
                        intent.putExtra("titlename", mShouye);
                        intent.putExtra("titleFname", mFname);
                    }
                }
                mContext.startActivity(intent);
                //记录已读文章id
                ReadRecordUtil.addRecord(item.getId());
                notifyItemChanged(helper.getAdapterPosition());
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The thumbnail gets the same behavior as the title, so either tap opens the detail
        // screen.
        jzV.thumbImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                Intent intent = new Intent(mContext, NewsZwDetailsActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("picture", item.getImg());
                intent.putExtra("title", item.getTitle());
                intent.putExtra("classify", "sp");
                if (mShouye != null && !"".equals(mShouye)) {
                    if ("main".equals(mShouye)) {
                        intent.putExtra("titlename", "示例资讯");
                        intent.putExtra("titleFname", "示例资讯");
                    } else {
                        intent.putExtra("titlename", mShouye);
                        intent.putExtra("titleFname", mFname);
                    }
                }
                mContext.startActivity(intent);
                //记录已读文章id
                ReadRecordUtil.addRecord(item.getId());
                notifyItemChanged(helper.getAdapterPosition());
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        String pubtime = item.getPubtime();
        // The literal string "null" is treated as missing, as are null and empty; in those cases
        // the time view is hidden.
        if (pubtime != null && !"".equals(pubtime) && !"null".equals(pubtime)) {
            helper.setText(R.id.yingxiang_video_time, TimeUtil.getTime(pubtime));
            helper.setGone(R.id.yingxiang_video_time, true);
        } else {
            helper.setGone(R.id.yingxiang_video_time, false);
        }

        String video = item.getVideo();

        String url = "";
        // A video field containing "|" holds several parts, and only the text before the first "|"
        // is played. For example "x|y" gives "x".
        if (!TextUtils.isEmpty(video) && video.contains("|")) {
            int i = video.indexOf("|");
            url = video.substring(0, i);
        } else {
            // Without a "|", the whole value is used, including null or empty.
            url = video;
        }

        // The player gets the chosen URL with an empty title.
        jzV.setUp(url
                , 1, "");

        // The thumbnail shows a 16:9 placeholder until the item's image loads.
        GlideHelper.loadImageWithPlaceholder(mContext, item.getImg(), R.drawable.placehold16_9, jzV.thumbImageView);

    }
}

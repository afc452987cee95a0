/*
 * Binds list rows that show a title, a publish time, a picture count and one of two cover images,
 * and adds a share button to each row. The constructor builds one share popup and registers the
 * adapter as its listener, so the results of every share come back to the toast callbacks at the
 * end. Per row, getView picks the cover view from the bean's picture type, tints the title by read
 * state and night mode, and formats the count.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.exploreexpress.umeng.UmengSharePopupwindow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.bean.YXVideoListBean;
import com.calbedor.bj.zxs.nightmode.SkinnableBaseActivity;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.ToastFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class YingXiangImgAdapter extends BaseAdapter implements UMShareListener {

    List<YXVideoListBean> list;
    Context mContext;
    LayoutInflater inflater;
    private UmengSharePopupwindow uShare;


    /**
     * Takes an Activity because the share popup is built from it. A single popup is reused for
     * every row, and only its parameters change on each click.
     */
    public YingXiangImgAdapter(List<YXVideoListBean> mList,
                               Activity mContext) {
        super();
        this.list = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
        uShare = new UmengSharePopupwindow(mContext);
        uShare.setUMShareListener(this);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater
                    .inflate(R.layout.xinwen_image_list_item_new, null);
            holder = new ViewHolder();
            ViewUtils.inject(holder, convertView);

            // Cover sizes come from static dimensions and are set once at inflation, because
            // recycled rows keep their layout params. The second cover is the same width but twice
            // the height.
            ViewGroup.LayoutParams image_param = holder.iv_wk_corver.getLayoutParams();
            image_param.width = SkinnableBaseActivity.large_image_width;
            image_param.height = SkinnableBaseActivity.large_image_height;
            holder.iv_wk_corver.setLayoutParams(image_param);


            ViewGroup.LayoutParams image_param2 = holder.iv_wk_corver2.getLayoutParams();
            image_param2.width = SkinnableBaseActivity.large_image_width;
            image_param2.height = 2 * SkinnableBaseActivity.large_image_height;
            holder.iv_wk_corver2.setLayoutParams(image_param2);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final YXVideoListBean bean = list.get(position);
        holder.yingxiang_list_title.setText(bean.getTitle());

        // Rows already read use the time color resource. Unread rows are white in night mode and
        // black otherwise, and both branches set a color explicitly so a recycled row never keeps
        // a stale one.
        if (bean.isReading()) {
            holder.yingxiang_list_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
        } else {

            if (AppApplication.getApp().isNightMode()) {
                holder.yingxiang_list_title.setTextColor(Color.WHITE);
            } else {
                holder.yingxiang_list_title.setTextColor(Color.BLACK);
            }
        }


        holder.yingxiang_list_source.setVisibility(View.GONE);

        String time = bean.getPubtime();
        // An empty string, null, or the literal text "null" all hide the time view.
        if (time == null || "".equals(time) || "null".equals(time)) {
            holder.yingxiang_list_time.setVisibility(View.GONE);
        } else {
            String time_str = TimeUtil.getTime(bean.getPubtime());
            holder.yingxiang_list_time.setText(time_str);
            holder.yingxiang_list_time.setVisibility(View.VISIBLE);
        }

        // "m1" shows the first cover and "m1s" shows the second, each matched ignoring case.
        // Either one is hidden when the image URL is null or empty, and each uses its own
        // placeholder.
        if ("m1".equalsIgnoreCase(bean.getPicType())) {
            holder.iv_wk_corver2.setVisibility(View.GONE);
            if (bean.getImg() == null || "".equals(bean.getImg())) {
                holder.iv_wk_corver.setVisibility(View.GONE);
            } else {
                holder.iv_wk_corver.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(bean.getImg()).placeholder(R.drawable.placehold16_9).into(holder.iv_wk_corver);
            }

        } else if ("m1s".equalsIgnoreCase(bean.getPicType())) {
            holder.iv_wk_corver.setVisibility(View.GONE);
            if (bean.getImg() == null || "".equals(bean.getImg())) {
                holder.iv_wk_corver2.setVisibility(View.GONE);
            } else {
                holder.iv_wk_corver2.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(bean.getImg()).placeholder(R.drawable.placehold8_9).into(holder.iv_wk_corver2);
            }
        }

        // Null, empty, "null" and "0" show a blank count. Counts of 10 or more print as they are,
        // and smaller ones get a leading space, so "7" shows as " 7" while "12" stays "12".
        if (bean.getPicCount() == null || "".equals(bean.getPicCount()) || "null".equals(bean.getPicCount())
                || "0".equals(bean.getPicCount())) {
            holder.picCount.setText("");
        } else if (Integer.parseInt(bean.getPicCount()) >= 10) {
            holder.picCount.setText(bean.getPicCount());
        } else {
            holder.picCount.setText(" " + bean.getPicCount());
        }

        holder.xinwen_list_img_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Loads the fixed title, the row's title, image and share URL into the shared
                // popup before showing it.
                uShare.initShareParam("中新网客户端", bean.getTitle(),
                        bean.getImg(), bean.getShareUrl());
                uShare.showPopupwindow();
                // The detail layout is inflated only to find an anchor view for showAtLocation,
                // which places the popup at the bottom, centered horizontally.
                View textEntryView = LayoutInflater.from(mContext).inflate(
                        R.layout.xinwen_activity_news_detailes, null);
                uShare.showAtLocation(
                        (View) textEntryView
                                .findViewById(R.id.relate_news_detail_layout),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;
    }

    class ViewHolder {
        @ViewInject(R.id.yingxiang_list_title)
        TextView yingxiang_list_title;//标题
        @ViewInject(R.id.yingxiang_list_time)
        TextView yingxiang_list_time;//发布时间
        @ViewInject(R.id.picCount)
        TextView picCount;//图集图片数
        @ViewInject(R.id.yingxiang_list_source)
        TextView yingxiang_list_source;//来源
        @ViewInject(R.id.iv_wk_cover)
        ImageView iv_wk_corver;//图片
        @ViewInject(R.id.iv_wk_cover2)
        ImageView iv_wk_corver2;//图片2
        @ViewInject(R.id.xinwen_list_img_share)
        ImageView xinwen_list_img_share;//友盟分享
    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * onResult, onError and onCancel each show a short toast, and onStart does nothing.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastFactory.getToast(mContext, "分享成功").show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastFactory.getToast(mContext, "分享失败").show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastFactory.getToast(mContext, "分享取消").show();
    }
}

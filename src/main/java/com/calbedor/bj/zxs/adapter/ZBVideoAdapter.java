/*
 * Binds list rows from XinWenImgListBean items, showing title, picture count, publish time and a
 * cover image loaded with Glide. View holders are injected by xUtils and stored in the view tag,
 * so recycled rows skip lookup.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bribevan.mc.activity.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.calbedor.bj.zxs.bean.XinWenImgListBean;
import com.calbedor.bj.zxs.utils.TimeUtil;

import java.util.List;

public class ZBVideoAdapter extends BaseAdapter {

    List<XinWenImgListBean> list;
    Context mContext;
    LayoutInflater inflater;

    public ZBVideoAdapter(List<XinWenImgListBean> mList,
                          Context mContext) {
        super();
        this.list = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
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
                    .inflate(R.layout.xinwen_image_list_item, null);
            holder = new ViewHolder();
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        XinWenImgListBean bean = list.get(position);
        holder.yingxiang_list_title.setText(bean.getTitle());

        // The count always gets one leading space, with no check of its value.
        holder.picCount.setText(" " + bean.getPicCount());

        String time = bean.getPubtime();
        // The time view is hidden when the time is null, empty or the literal text "null";
        // otherwise TimeUtil formats it.
        if (time == null || "".equals(time) || "null".equals(time)) {
            holder.yingxiang_list_time.setVisibility(View.GONE);
        } else {
            String time_str = TimeUtil.getTime(time);
            holder.yingxiang_list_time.setText(time_str);
            holder.yingxiang_list_time.setVisibility(View.VISIBLE);
        }

        // A null or empty picture URL hides the cover. Otherwise Glide loads it with a placeholder
        // and the view is made visible again, which matters for a recycled row that had it hidden.
        if (bean.getPicture() == null || "".equals(bean.getPicture())) {
            holder.iv_wk_corver.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(bean.getPicture()).placeholder(R.drawable.placehold2_1).into(holder.iv_wk_corver);

            holder.iv_wk_corver.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        @ViewInject(R.id.yingxiang_list_title)
        TextView yingxiang_list_title;//标题
        @ViewInject(R.id.yingxiang_list_time)
        TextView yingxiang_list_time;//发布时间
        @ViewInject(R.id.picCount)
        TextView picCount;//图集图片数
        @ViewInject(R.id.iv_wk_cover)
        ImageView iv_wk_corver;//图片
    }
}

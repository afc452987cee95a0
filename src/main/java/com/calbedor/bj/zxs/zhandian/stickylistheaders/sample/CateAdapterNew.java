package com.calbedor.bj.zxs.zhandian.stickylistheaders.sample;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 站点页左侧的分类列表：每行一个分类名，选中的（CategoryBean.isSelected）白底红字，其余灰底深色字。
 */
public class CateAdapterNew extends BaseAdapter {

    private final Context context;
    private final List<CategoryBean> categories;

    public CateAdapterNew(Context context, List<CategoryBean> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return categories.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = (TextView) convertView;
        if (text == null) {
            text = new TextView(context);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
            text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        CategoryBean bean = categories.get(position);
        text.setText(bean.name);
        text.setBackgroundColor(bean.isSelected ? Color.WHITE : Color.parseColor("#F2F2F2"));
        text.setTextColor(bean.isSelected ? Color.parseColor("#D8413A") : Color.parseColor("#333333"));
        return text;
    }
}

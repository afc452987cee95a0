/*
 * Builds share-option views from two parallel arrays, titles and icon resource ids, through
 * list-adapter-style methods. getView reuses a convertView when given one; otherwise it inflates a
 * view, sizes its icon from the screen width and caches the child views in a ViewHolder tag. Icons
 * load through the skin library's resources.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.utils.ScreenUtil;

/**
 * 分享适配器
 */
public class HorizontalScrollViewAdapter2 {
    private Context context;

    private LayoutInflater inflater;
    private String[] items; // 分享图标标题
    private int[] icons; // 分享图标

    public HorizontalScrollViewAdapter2(Context context, String[] items, int[] icons) {
        this.context = context;
        this.items = items;
        this.icons = icons;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The count comes from titles alone, so icons may be shorter than items.
     */
    public int getCount() {
        return items.length;
    }

    public Object getItem(int position) {
        return items[position];
    }

    /**
     * Only swaps the array; views already returned keep their old icons until getView runs again
     * for them.
     */
    public void setIcons(int[] icons){
        this.icons = icons;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            AppManager.getInstance().getTopActivity();

            convertView = inflater.inflate(R.layout.activity_index_share_item,
                    parent, false);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.id_index_gallery_item_image);
            holder.title = (TextView) convertView
                    .findViewById(R.id.share_item_tv);
            holder.container = (LinearLayout) convertView
                    .findViewById(R.id.lin_item);

            // 调整分享图标的尺寸
            ViewGroup.LayoutParams params_icon = holder.icon
                    .getLayoutParams();
            // The icon is a square 13/87 of the screen width, multiplied before the integer
            // division: 1080 px gives 14040 / 87 = 161 px.
            params_icon.width = ScreenUtil.getScreenWidth()*13/87;
            params_icon.height = ScreenUtil.getScreenWidth()*13/87;

            holder.icon.setLayoutParams(params_icon);

            //调整container尺寸
            ViewGroup.LayoutParams params_container = holder.container
                    .getLayoutParams();

            params_container.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params_container.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            holder.container.setLayoutParams(params_container);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Positions past the icon array skip binding, so a reused view keeps the previous
        // position's icon and title.
        if (position < icons.length) {
            holder.icon.setImageDrawable(SkinCompatResources.getDrawable(context, icons[position]));
            holder.title.setText(items[position]);
        }
        return convertView;

    }

    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        ImageView icon;
        TextView title;
        LinearLayout container;
    }

}

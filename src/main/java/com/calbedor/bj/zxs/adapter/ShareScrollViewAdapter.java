/*
 * Builds item views for a list of share platforms through list-adapter-style methods for count,
 * item, id and view. getView inflates a row once, caches its child views in a holder stored as the
 * view's tag, and rebinds the icon and name when the row is reused. Icons are sized as a square
 * fraction of the screen width and loaded through SkinCompatResources.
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
import com.calbedor.bj.zxs.view.ShareDialogNew;

import java.util.List;

public class ShareScrollViewAdapter {
    private Context context;

    private LayoutInflater inflater;
    private List<ShareDialogNew.SharePlatform> platforms;

    public ShareScrollViewAdapter(Context context, List<ShareDialogNew.SharePlatform> platforms) {
        this.context = context;
        this.platforms = platforms;
        inflater = LayoutInflater.from(context);
    }


    public int getCount() {
        return platforms.size();
    }


    public ShareDialogNew.SharePlatform getItem(int position) {
        return platforms.get(position);
    }


    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means a new row must be inflated; otherwise the holder stored in its
        // tag is reused.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            AppManager.getInstance().currentActivity() ;
            convertView = inflater.inflate(R.layout.activity_index_share_item,
                    parent, false);
            viewHolder.icon = (ImageView) convertView
                    .findViewById(R.id.id_index_gallery_item_image);
            viewHolder.label = (TextView) convertView
                    .findViewById(R.id.share_item_tv);
            viewHolder.container = (LinearLayout) convertView.findViewById(R.id.lin_item);
            ViewGroup.LayoutParams layoutParams = viewHolder.icon.getLayoutParams();
            // The icon's side is 13/87 of the screen width in integer arithmetic. On a
            // 1080-pixel-wide screen that is 14040 / 87 = 161 pixels.
            layoutParams.width = ScreenUtil.getScreenWidth() * 13 / 87;
            layoutParams.height = ScreenUtil.getScreenWidth() * 13 / 87;

            viewHolder.icon.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams2 = viewHolder.container.getLayoutParams();
            // The container wraps its content, so the item is only as large as its icon and label.
            layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewHolder.container.setLayoutParams(layoutParams2);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // For a position past the end of the list, the row is returned without being rebound.
        if (position < platforms.size()){
            ShareDialogNew.SharePlatform item = platforms.get(position);
            viewHolder.icon.setImageDrawable(SkinCompatResources.getDrawable(context, item.getIconRes()));
            viewHolder.label.setText(item.getName());
        }

        return convertView;
    }

    private class ViewHolder {
        ImageView icon;
        TextView label;
        LinearLayout container;
    }

}

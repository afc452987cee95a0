/*
 * Holds a headline card's image and title views, looked up once when the holder is created.
 */
package com.calbedor.bj.zxs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bribevan.mc.activity.R;

class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView title;

    /**
     * The item layout must contain both ids; a missing id leaves its field null.
     */
    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.iv_viewpager_head);
        title = (TextView) itemView.findViewById(R.id.headlines_view_title_tv);
    }
}

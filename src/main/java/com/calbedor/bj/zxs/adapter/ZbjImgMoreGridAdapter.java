/*
 * Fills a grid with picture URLs, reusing cells when possible. Tapping a picture opens
 * NewsImageShowActivity with the whole list and the tapped index.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.news.NewsImageShowActivity;
import com.calbedor.bj.zxs.glide.GlideHelper;

import java.util.ArrayList;
import java.util.List;

public class ZbjImgMoreGridAdapter extends BaseAdapter {
    private List<String> pictures;
    private Activity activity;

    public ZbjImgMoreGridAdapter(List<String> pictures, Activity activity) {
        this.pictures = pictures;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The picture list must not be null.
        return pictures.size();
    }

    @Override
    public Object getItem(int i) {
        return pictures.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if(view == null)
            view = LayoutInflater.from(activity).inflate(R.layout.zbj_more_gv_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.gv_img);
        GlideHelper.loadImageWithPlaceholder(activity, pictures.get(i), R.drawable.placehold3_2, imageView);
        // The listener is replaced on every bind so that the index it captures matches the cell's
        // current row.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, NewsImageShowActivity.class);
                // The cast requires the list to be an ArrayList; ZhiBoZBJNewAdapter always passes
                // a fresh ArrayList copy.
                intent.putStringArrayListExtra("infos",(ArrayList<String>)pictures);
                intent.putExtra("pagerPosition", i);
                // Needed to start an activity from a non-activity context; here it also places the
                // viewer in a new task when applicable.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
        return view;
    }
}

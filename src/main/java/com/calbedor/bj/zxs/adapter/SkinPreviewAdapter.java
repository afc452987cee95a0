package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;

import java.util.List;

/**
 * The preview pictures of a skin, one page each.
 */
public class SkinPreviewAdapter extends PagerAdapter {

    private Context context;
    private List<String> picUrls;

    public SkinPreviewAdapter(Context context, List<String> picUrls) {
        this.context = context;
        this.picUrls = picUrls;
    }

    @Override
    public int getCount() {
        return picUrls == null ? 0 : picUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_skin_preview, container, false);
        ImageView image = (ImageView) view.findViewById(R.id.preview_image);
        GlideHelper.loadUrlImage(context, picUrls.get(position), image);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

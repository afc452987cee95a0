/*
 * Supplies a grid of channel tiles, each with a name, a rounded picture loaded by Glide, a home
 * marker and a close icon. The home channel's name is read from SharePreferences key "shouye_name"
 * (default "main"). That tile gets the home marker, never shows the close icon, and has its swing
 * removed. While ZhanDianfragment.isShow is true, the other tiles show the close icon and, unless
 * ZhanDianfragment.mStartShake is set, start a looping swing from shakeAnimation. The number of
 * tiles shown is capped by getCount, whose limit setmCount changes.
 */
package com.calbedor.bj.zxs.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.Util;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.bean.XinWenChannelItem;
import com.calbedor.bj.zxs.fragment.ZhanDianfragment;
import com.calbedor.bj.zxs.glide.GlideRoundTransform;
import com.calbedor.bj.zxs.utils.SharePreferences;

import java.util.List;

@SuppressLint("InflateParams")
public class XinWenZhanDianGridViewAdapter extends BaseAdapter {
    boolean isVisible = true;
    public int remove_position = -1;// 删除的position
    /**
     * Five swing amplitudes in degrees, used in turn so that neighbouring tiles swing out of step.
     */
    private static final float DEGREE_0 = 1.8f;
    private static final float DEGREE_1 = -2f;
    private static final float DEGREE_2 = 2f;
    private static final float DEGREE_3 = -1.5f;
    private static final float DEGREE_4 = 1.5f;
    private static final int ANIMATION_DURATION = 80;
    /**
     * Tile icon size in dp. Multiplied by mDensity, it gives the rotation pivot in pixels.
     */
    private static final int ICON_HEIGHT = 80 + 14;
    private static final int ICON_WIDTH = 80;

    float mDensity;

    /**
     * Incremented on every swing start and taken modulo 5 to pick the next amplitude.
     */
    private int mCount = 0;
    /**
     * A value of 0 means the default cap of 6 tiles applies.
     */
    private int list_count;

    private Context context;

    public List<XinWenChannelItem> channels;
    private LayoutInflater mInflater;

    public XinWenZhanDianGridViewAdapter(Context context,
                                         List<XinWenChannelItem> channels, float density) {
        this.context = context;
        this.channels = channels;
        mInflater = LayoutInflater.from(context);
        this.mDensity = density;
        // Bound to the application context, so the loads are not tied to an activity's lifecycle.
        glideRequest = Glide.with(AppApplication.getApp());
    }

    private RequestManager glideRequest;

    @Override
    public int getCount() {

        // With 10 channels, getCount returns 6 while list_count is 0, 8 after setmCount(8), and 3
        // whenever only 3 channels exist.
        if (list_count == 0) {
            return channels == null ? 0 : (channels.size() >= 6 ? 6 : channels
                    .size());
        } else {
            return channels == null ? 0 : (channels.size() >= list_count ? list_count
                    : channels.size());
        }

    }

    /**
     * Takes effect the next time the grid asks for getCount, and passing 0 restores the cap of 6.
     */
    public void setmCount(int mc) {

        list_count = mc;
    }

    @Override
    public XinWenChannelItem getItem(int position) {
        // Returns null when channels is null or empty.
        return channels == null || channels.size() == 0 ? null : channels
                .get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.zhandian_diyue_item,
                    parent, false);
            viewHolder.item_img_frame = (FrameLayout) convertView
                    .findViewById(R.id.item_img_frame);
            viewHolder.mImg = (ImageView) convertView.findViewById(R.id.id_index_gallery_item_image);
            viewHolder.share_item_tv = (TextView) convertView
                    .findViewById(R.id.share_item_tv);

            viewHolder.lin_item = (LinearLayout) convertView
                    .findViewById(R.id.lin_item);
            viewHolder.close = (ImageView) convertView.findViewById(R.id.close);
            viewHolder.home = (ImageView) convertView.findViewById(R.id.home);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Re-read on every bind, so a change of home channel shows once the grid is redrawn.
        String shouye_name = (String) SharePreferences.getUserInfo(context,
                "shouye_name", "main");

        if (!shouye_name.equals(channels.get(position).getName())) {
            if (ZhanDianfragment.isShow) {
                viewHolder.close.setVisibility(View.VISIBLE);
                // While mStartShake is true, bound tiles show the close icon but no new swing is
                // started.
                if (!ZhanDianfragment.mStartShake) {
                    shakeAnimation(viewHolder.lin_item);// 抖动开始
                }
            } else {
                viewHolder.close.setVisibility(View.GONE);
            }

        } else {
            viewHolder.close.setVisibility(View.GONE);
            // Clearing a swing would fire its end callback, which starts the next swing, so the
            // swing is dropped without being ended.
            viewHolder.lin_item.setAnimation(null);
        }
        // Holds whenever position comes from getCount, which never exceeds channels.size().
        if (position < channels.size()) {
            viewHolder.share_item_tv.setText(channels.get(position).getName());

            if (shouye_name.equals(channels.get(position).getName())) {

                viewHolder.home.setVisibility(View.VISIBLE);

            } else {

                viewHolder.home.setVisibility(View.GONE);
            }

            // Off the main thread no Glide request is made, and the ImageView keeps whatever it
            // showed before.
            if (Util.isOnMainThread()) {

                glideRequest
                        .load(channels.get(position).getPicture())
                        .transform(
                                new GlideRoundTransform(context, 7))
                        .into(viewHolder.mImg);
            }


        }

        return convertView;
    }

    private class ViewHolder {

        ImageView mImg, close, home;
        TextView share_item_tv;
        LinearLayout lin_item;
        FrameLayout item_img_frame;
    }

    private void shakeAnimation(final View v) {
        float rotate;
        // Successive calls take amplitudes 1.8, -2, 2, -1.5 and 1.5, and the sixth call returns to
        // 1.8.
        int c = mCount++ % 5;
        if (c == 0) {
            rotate = DEGREE_0;
        } else if (c == 1) {
            rotate = DEGREE_1;
        } else if (c == 2) {
            rotate = DEGREE_2;
        } else if (c == 3) {
            rotate = DEGREE_3;
        } else {
            rotate = DEGREE_4;
        }
        // The pivot is the icon's centre in pixels: at density 2 it is (80, 94).
        final RotateAnimation mra = new RotateAnimation(rotate, -rotate,
                mDensity * ICON_WIDTH / 2, mDensity * ICON_HEIGHT / 2);
        final RotateAnimation mrb = new RotateAnimation(-rotate, rotate,
                mDensity * ICON_WIDTH / 2, mDensity * ICON_HEIGHT / 2);

        mra.setDuration(ANIMATION_DURATION);
        mrb.setDuration(ANIMATION_DURATION);
        // The two halves alternate, each end starting the other, for as long as
        // ZhanDianfragment.isShow holds. Once it turns false, the swing stops after the current 80
        // ms half. reset() rewinds the finished half before it is started again.
        mra.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                if (ZhanDianfragment.isShow) {
                    mra.reset();
                    v.startAnimation(mrb);

                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        mrb.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (ZhanDianfragment.isShow) {
                    mrb.reset();
                    v.startAnimation(mra);

                }
            }
        });

        v.startAnimation(mra);

    }

}

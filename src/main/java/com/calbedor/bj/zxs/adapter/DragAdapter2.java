/*
 * A grid adapter that shows subscribed channels, at most six by default or at most the count given
 * to setmCount. Each cell shows the channel's logo and its simplified or traditional name, and a
 * home badge on the channel whose name equals the saved "shouye_name" preference. Edit mode comes
 * from the static ZhanDianfragment.isShow. When it is set, every cell shows its close icon and,
 * unless ZhanDianfragment.mStartShake is set, rocks back and forth until isShow turns false.
 * exchange reorders the list and sets flags that getView and isListChanged read afterwards.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.util.Log;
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

import com.api.entity.SubscribeEntity;
import com.bumptech.glide.util.Util;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.fragment.ZhanDianfragment;
import com.calbedor.bj.zxs.glide.GlideApp;
import com.calbedor.bj.zxs.glide.GlideRoundTransform;
import com.calbedor.bj.zxs.utils.SharePreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道Item适配器
 *
 */
public class DragAdapter2 extends BaseAdapter {
    /**
     * TAG
     */
    private final static String TAG = "DragAdapter";
    /**
     * 是否显示底部的ITEM
     */
    private boolean isItemShow = false;
    /**
     * Used both to inflate cells and to read preferences, so it must stay valid for as long as the
     * adapter is.
     */
    private Context context;
    /**
     * 控制动画
     */
    private boolean isChanged = false;
    /**
     * 列表是否有变动
     */
    private boolean isListChanged = false;
    /**
     * 是否可见
     */
    boolean isVisible = true;
    /**
     * 要删除的position
     */
    public int remove_position = 0;
    /**
     * 频道列表
     */
    public List<SubscribeEntity> channelList;
    /**
     * 控制的postion
     */
    private int holdPosition;
    /**
     * 屏幕密度，用于计算旋转中心
     */
    float mDensity;
    /**
     * getView overwrites these six view fields on every call, so they point only to the most
     * recently built cell.
     */
    private LinearLayout lin_item;
    private FrameLayout item_img_frame;
    private ImageView item_img;
    private TextView item_text;
    private ImageView close;
    private ImageView home;

    // 最多显示的数量，为0时最多显示6个
    private int list_count;

    /**
     * Increases by one on every shakeAnimation call and is never reset. Only its value modulo 5
     * matters.
     */
    private int mCount = 0;

    /**
     * 初始化数据适配器
     *
     * @param context
     * @param channelList
     */
    public DragAdapter2(Context context, List<SubscribeEntity> channelList, float x) {
        this.context = context;
        this.channelList = channelList;
        this.mDensity = x;
    }

    @Override
    public int getCount() {
        // With list_count 0, a 9-item list gives 6 cells and a 4-item list gives 4. With
        // list_count 3, a 9-item list gives 3. A null list gives 0.
        if (list_count == 0) {
            return (channelList != null && channelList.size() >= 6) ? 6 : (channelList != null ? channelList.size() : 0);
        } else {
            return (channelList != null && channelList.size() >= list_count) ? list_count : (channelList != null ? channelList.size() : 0);
        }
    }

    @Override
    public SubscribeEntity getItem(int position) {
        // Returns null for a null or empty list and for any out-of-range position, instead of
        // throwing.
        if (channelList != null && channelList.size() != 0 && position>=0&&position < channelList.size()) {
            return channelList.get(position);
        }
        return null;
    }

    public void setmCount(int count) {
        // Only changes what getCount returns next. It does not call notifyDataSetChanged, so the
        // caller must refresh the grid itself.
        list_count = count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A fresh cell is inflated on every call and convertView is ignored, so no text,
        // visibility or animation carries over from a recycled cell.
        View view = LayoutInflater.from(context).inflate(R.layout.zhandian_diyue_item_new, null);
        item_img_frame = (FrameLayout) view.findViewById(R.id.item_img_frame);
        lin_item = (LinearLayout) view.findViewById(R.id.lin_item);
        item_text = (TextView) view.findViewById(R.id.share_item_tv);
        item_img = (ImageView) view.findViewById(R.id.id_index_gallery_item_image);
        close = (ImageView) view.findViewById(R.id.close);
        home = (ImageView) view.findViewById(com.facebook.react.R.id.home);
        // Unlike getItem, this throws when position is outside channelList.
        SubscribeEntity label = channelList.get(position);
        // The cast assumes the stored preference is a String. With no stored value, the channel
        // named "main" gets the home badge.
        String name = (String) SharePreferences.getUserInfo(context, "shouye_name", "main");
        //设置布局显示
        if (ZhanDianfragment.isShow) {
            close.setVisibility(View.VISIBLE);
            if (!ZhanDianfragment.mStartShake) {
                //判断是否允许抖动
                if (channelList.get(position) != null && !name.equals(channelList.get(position).getName())) {
                    // After exchange, the cell at the drop position enables its text once and
                    // clears isChanged. This happens only while the dropped item is not being
                    // shown separately.
                    if (isChanged && (position == holdPosition) && !isItemShow) {
                        item_text.setEnabled(true);
                        isChanged = false;
                    }
                    // When the list has been marked not visible, the last cell is shown selected
                    // and enabled.
                    if (!isVisible && (position == channelList.size() - 1)) {
                        item_text.setSelected(true);
                        item_text.setEnabled(true);
                    }
                    if (remove_position == position) {
                    }
                }
                //添加抖动效果
                shakeAnimation(lin_item);
            }
        } else {
            close.setVisibility(View.GONE);
        }
        if (position < channelList.size() && channelList.get(position) != null) {
            if (label != null && label.getName() != null) {
                // If mTextFont matches neither JIAN nor FAN, the cell keeps the text set in its
                // layout.
                if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                    item_text.setText(label.getName());
                } else if (AppConstant.FAN.equals(AppApplication.mTextFont)){
                    item_text.setText(label.getFname());
                }
            }
            // The logo is requested only when getView runs on the main thread, with corners
            // rounded by GlideRoundTransform(context, 7). Otherwise the image view keeps its
            // layout default.
            if (Util.isOnMainThread()) {
                if (position >= 0)
                    GlideApp.with(context).load(channelList.get(position).getLogo()).transforms(new GlideRoundTransform(context, 7)).into(item_img);
            }
            if (name.equals(channelList.get(position).getName())) {
                //首页标记
                home.setVisibility(View.VISIBLE);
            } else {
                home.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * 交换频道位置
     */
    public void exchange(int dragPostion, int dropPostion) {
        // The item is copied to its new place before the old entry is removed. Dragging 1 onto 3
        // in [A,B,C,D] gives [A,B,C,D,B] and then [A,C,D,B]. Dragging 3 onto 1 gives [A,D,B,C,D]
        // and then [A,D,B,C]. In both cases the dragged item ends at the drop position.
        holdPosition = dropPostion;
        SubscribeEntity dragItem = getItem(dragPostion);
        Log.d(TAG, "startPostion=" + dragPostion + ";endPosition=" + dropPostion);
        if (dragPostion < dropPostion) {
            channelList.add(dropPostion + 1, dragItem);
            channelList.remove(dragPostion);
        } else {
            channelList.add(dropPostion, dragItem);
            channelList.remove(dragPostion + 1);
        }
        isChanged = true;
        // Stays true from then on, so isListChanged reports whether any exchange has happened
        // since the adapter was created.
        isListChanged = true;
        notifyDataSetChanged();
    }

    /**
     * 获取频道列表
     *
     * @return
     */
    public List<SubscribeEntity> getChannnelLst() {
        return channelList;
    }

    /**
     * 设置频道列表
     *
     * @param channnelLst
     */
    public void setListDate(ArrayList<SubscribeEntity> channnelLst) {
        // Replaces the list reference without refreshing. Use notifyDataSetChanged(List) when the
        // grid must redraw.
        channelList = channnelLst;
    }

    /**
     * 获取频道列表是否可见
     *
     * @return
     */
    public boolean isVisible() {
        return isVisible;
    }

    public boolean isListChanged() {
        return isListChanged;
    }

    /**
     * 设置频道列表是否可见
     *
     * @param visible
     */
    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    /**
     * 显示放下的ITEM
     *
     * @param show
     */
    public void setShowDropItem(boolean show) {
        isItemShow = show;
    }

    private static final float DEGREE_0 = 1.8f;    //按次序设置不同的旋转角度
    private static final float DEGREE_1 = -2.0f;
    private static final float DEGREE_2 = 2.0f;
    private static final float DEGREE_3 = -1.5f;
    private static final float DEGREE_4 = 1.5f;

    private static final int ANIMATION_DURATION = 80;
    private static final int ICON_WIDTH = 80;       //图标的宽度和高度
    private static final int ICON_HEIGHT = 94;

    private void shakeAnimation(final View view) {
        float degrees;
        //mCount%5是为了相邻图标有不同的旋转角度
        int choice = (mCount++) % 5;
        if (choice == 0) {
            degrees = DEGREE_0;
        } else if (choice == 1) {
            degrees = DEGREE_1;
        } else if (choice == 2) {
            degrees = DEGREE_2;
        } else if (choice == 3) {
            degrees = DEGREE_3;
        } else {
            degrees = DEGREE_4;
        }
        // The pivot is the centre of an 80 by 94 icon scaled by density. For example, density 2.0
        // puts the pivot at (80, 94) pixels. mra swings from +degrees to -degrees in 80 ms, and
        // mrb swings back.
        final RotateAnimation mra = new RotateAnimation(degrees, -degrees,
                mDensity * ICON_WIDTH / 2, mDensity * ICON_HEIGHT / 2);      //以图标的中心进行旋转
        final RotateAnimation mrb = new RotateAnimation(-degrees, degrees,
                mDensity * ICON_WIDTH / 2, mDensity * ICON_HEIGHT / 2);

        mra.setDuration(ANIMATION_DURATION);
        mrb.setDuration(ANIMATION_DURATION);

        mra.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (ZhanDianfragment.isShow) {
                    // Each animation resets itself and starts the other one, which gives an
                    // endless rock. Once isShow turns false, the current half swing finishes and
                    // nothing further starts.
                    mra.reset();
                    view.startAnimation(mrb);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mrb.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (ZhanDianfragment.isShow) {
                    mrb.reset();
                    view.startAnimation(mra);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.startAnimation(mra);
    }

    public void notifyDataSetChanged(List<SubscribeEntity> datasource) {
        // Swaps in the new list and redraws in one call, unlike setListDate.
        this.channelList = datasource;
        this.notifyDataSetChanged();
    }
}

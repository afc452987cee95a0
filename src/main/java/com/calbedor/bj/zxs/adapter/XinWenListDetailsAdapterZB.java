/*
 * Binds live-broadcast items (ZBListBean) to list rows. Each row shows a title, a formatted
 * publish time, a picture loaded by Glide, and one of three badge/label sets chosen from the
 * item's status string. The adapter is also the list's scroll listener: it passes the first
 * visible position to a HeadListView so the list can place its header, shifted by one after
 * setCityChannel(true). A PopupWindow is built once in the constructor, and popAction click
 * handlers open it at the clicked view's screen position through showPop. Section lookups read
 * section start positions from mPositions.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.bean.ZBListBean;
import com.calbedor.bj.zxs.nightmode.SkinnableBaseActivity;
import com.calbedor.bj.zxs.utils.Optionsutil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.view.HeadListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 直播
 *
 */
public class XinWenListDetailsAdapterZB extends BaseAdapter implements SectionIndexer,
        AbsListView.OnScrollListener {
    /**
     * Stays null when the constructor gets a null Context, and initPopWindow then builds no popup.
     */
    LayoutInflater inflater = null;
    DisplayImageOptions options;
    Context activity;
    ArrayList<ZBListBean> myNewsList;
    /**
     * When true, onScroll shifts the header position by one and keeps isfirst up to date.
     */
    public boolean isCityChannel = false;
    private String type;

    public XinWenListDetailsAdapterZB(Context activity, ArrayList<ZBListBean> mydatas) {
        super();
        myNewsList = mydatas;
        this.activity = activity;
        if (activity != null) {
            inflater = LayoutInflater.from(activity);
        }
        options = Optionsutil.getListOptions();
        // Builds the popup here so that showPop finds popupWindow and btn_pop_close ready, which
        // needs a non-null inflater.
        initPopWindow();
    }

    public int getCount() {
        if (myNewsList == null) {
            return 0;
        }
        return myNewsList.size();
    }


    @Override
    public ZBListBean getItem(int position) {
        // Returns null for a null or empty list. Otherwise position must lie within 0..size-1, or
        // ArrayList.get throws IndexOutOfBoundsException.
        return myNewsList == null || myNewsList.size() == 0 ? null : myNewsList.get(position);
    }


    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder mHolder = null;
        // A row is inflated only when there is no recycled view to reuse, and its holder travels
        // with it as the view tag.
        if (view == null) {
            view = inflater.inflate(
                    R.layout.xinwen_item_list_zb_new, null);
            mHolder = new ViewHolder();
            mHolder.item_large_layout = (LinearLayout) view
                    .findViewById(R.id.item_large_image_layout);//大图模式背影
            mHolder.zb_biaoshi_now = (ImageView) view.findViewById(R.id.zb_biaoshi_now);
            mHolder.zb_biaoshi_history = (ImageView) view.findViewById(R.id.zb_biaoshi_history);
            mHolder.zb_history = (TextView) view.findViewById(R.id.zb_history);
            mHolder.zb_image = (ImageView) view.findViewById(R.id.zb_image);
            mHolder.zb_now = (TextView) view.findViewById(R.id.zb_now);
            mHolder.zb_wait = (TextView) view.findViewById(R.id.zb_wait);
            mHolder.zb_title = (TextView) view.findViewById(R.id.zb_title);
            mHolder.zb_time = (TextView) view.findViewById(R.id.zb_time);
            // The image size is fixed once, at inflation, from SkinnableBaseActivity's static
            // dimensions. Recycled rows keep the size they were given, so later changes to those
            // values reach only newly inflated rows.
            ViewGroup.LayoutParams zb_image_param = mHolder.zb_image.getLayoutParams();
            zb_image_param.width = SkinnableBaseActivity.zb_list_width;
            zb_image_param.height = SkinnableBaseActivity.zb_list_height;
            mHolder.zb_image.setLayoutParams(zb_image_param);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }
        ZBListBean news = getItem(position);


        //设置标题
        mHolder.zb_title.setText(news.getTitle());
        // Read items take the item-time colour, and unread titles follow night mode: white at
        // night, black by day.
        if (news.isReading()) {
            mHolder.zb_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
        } else {
            if (AppApplication.getApp().isNightMode()) {
                mHolder.zb_title.setTextColor(Color.WHITE);
            } else {
                mHolder.zb_title.setTextColor(Color.BLACK);
            }
        }
        //设置发布时间
        String time = news.getPubtime();
        // Null, empty and the literal text "null" all count as no time. The view is hidden in that
        // case so a recycled row does not keep the previous item's time.
        if (time != null && !"".equals(time) && !"null".equals(time)) {
            String time_str = TimeUtil.getTime(time);
            mHolder.zb_time.setText(time_str);
            mHolder.zb_time.setVisibility(View.VISIBLE);
        } else {
            mHolder.zb_time.setVisibility(View.GONE);
        }
        // The placeholder shows until the picture arrives. A new load into a recycled ImageView
        // replaces the request made earlier for that view.
        Glide.with(activity).load(news.getPicture()).placeholder(R.drawable.placehold16_5).into(mHolder.zb_image);

        // The status is compared case-insensitively. Each branch sets all five views, because a
        // recycled row may carry another status's visibility, and any other value, null included,
        // hides all five.
        String status = news.getStatus();
        if ("yg".equalsIgnoreCase(status)) {// 预告
            mHolder.zb_biaoshi_now.setVisibility(View.GONE);
            mHolder.zb_biaoshi_history.setVisibility(View.GONE);
            mHolder.zb_wait.setVisibility(View.VISIBLE);
            mHolder.zb_now.setVisibility(View.GONE);
            mHolder.zb_history.setVisibility(View.GONE);
        } else if ("cydarex".equalsIgnoreCase(status)) {// 正在
            mHolder.zb_biaoshi_now.setVisibility(View.VISIBLE);
            mHolder.zb_biaoshi_history.setVisibility(View.GONE);
            mHolder.zb_wait.setVisibility(View.GONE);
            mHolder.zb_now.setVisibility(View.VISIBLE);
            mHolder.zb_history.setVisibility(View.GONE);
        } else if ("js".equalsIgnoreCase(status)) {// 结束
            mHolder.zb_biaoshi_now.setVisibility(View.GONE);
            mHolder.zb_biaoshi_history.setVisibility(View.VISIBLE);
            mHolder.zb_wait.setVisibility(View.GONE);
            mHolder.zb_now.setVisibility(View.GONE);
            mHolder.zb_history.setVisibility(View.VISIBLE);
        } else {
            mHolder.zb_biaoshi_now.setVisibility(View.GONE);
            mHolder.zb_biaoshi_history.setVisibility(View.GONE);
            mHolder.zb_wait.setVisibility(View.GONE);
            mHolder.zb_now.setVisibility(View.GONE);
            mHolder.zb_history.setVisibility(View.GONE);
        }


        return view;
    }

    /**
     * Caches the row's child views so that recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        ImageView zb_image, zb_biaoshi_now, zb_biaoshi_history;
        TextView zb_wait, zb_now, zb_history, zb_title, zb_time;
        LinearLayout item_large_layout;
    }


    private PopupWindow popupWindow;

    private ImageView btn_pop_close;

    private void initPopWindow() {
        if (inflater != null) {
            View popView = inflater.inflate(
                    R.layout.xinwen_item_list_pop, null);
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow
                    .setBackgroundDrawable(new ColorDrawable(
                            Color.TRANSPARENT));
            popupWindow.setAnimationStyle(R.style.PopMenuAnimation);
            btn_pop_close = (ImageView) popView.findViewById(R.id.btn_pop_close);
        }
    }


    @NBSInstrumented
    public class popAction implements View.OnClickListener {
        int position;

        public popAction(int position) {
            this.position = position;
        }

        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            int[] location = new int[2];
            // Fills location with the view's top-left corner in screen pixels, and the popup is
            // placed there.
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            showPop(v, x, y, position);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * With NO_GRAVITY, x and y are the popup's top-left screen coordinates. Focusability and
     * outside touch are set after the window is shown, so update() is what applies them to the
     * open window. Each call installs a new close-button listener that dismisses the popup.
     */
    public void showPop(View parent, int x, int y, final int postion) {
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        if (popupWindow.isShowing()) {

        }


        btn_pop_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                popupWindow.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    public void setCityChannel(boolean iscity) {
        isCityChannel = iscity;
    }

    /**
     * True while the list's first visible position is 0. It changes only when isCityChannel is
     * set.
     */
    public boolean isfirst = true;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Scroll events from any other list type are ignored.
        if (view instanceof HeadListView) {
            Log.d("first", "first:" + view.getFirstVisiblePosition());
            if (isCityChannel) {
                if (view.getFirstVisiblePosition() == 0) {
                    isfirst = true;
                } else {
                    isfirst = false;
                }
                ((HeadListView) view).configureHeaderView(firstVisibleItem - 1);
            } else {
                ((HeadListView) view).configureHeaderView(firstVisibleItem);

            }

        }
    }


    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // An index outside mPositions returns -1 rather than throwing.
        if (sectionIndex < 0 || sectionIndex >= mPositions.size()) {
            return -1;
        }
        return mPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= getCount()) {
            return -1;
        }
        // binarySearch returns -(insertion point)-1 when the position is not a section start, so
        // -index-2 gives the last section starting before it. For example, with starts [0,5,9] and
        // position 7 the insertion point is 2, index is -3, and the result is section 1.
        int index = Arrays.binarySearch(mPositions.toArray(), position);
        return index >= 0 ? index : -index - 2;
    }

    /**
     * Holds section start positions, which must be in ascending order for the binary search in
     * getSectionForPosition.
     */
    private List<Integer> mPositions = new ArrayList<Integer>();
}

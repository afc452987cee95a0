/*
 * Binds a list of DataRlvc items to list rows that all use one row layout, and shows exactly one
 * of six containers per row: left image, three images, two images, large image, large picture or
 * text. The container is chosen from the item's classify value and then its showType. getView
 * inflates a row once, caches its children in a ViewHolder and sizes images from BaseActivity's
 * static fields. Each later bind only toggles visibility and fills in text and images, and it
 * resets every container it does not use because rows are recycled. The adapter also builds a
 * popup that popAction opens at a clicked view, drives a HeadListView header from onScroll, and
 * answers section lookups from mPositions.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.bean.DataRlvc;
import com.calbedor.bj.zxs.utils.Optionsutil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.UniversalImageLoadTool;
import com.calbedor.bj.zxs.view.HeadListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the list's data adapter, its scroll listener and its SectionIndexer at once. onScroll
 * only runs if the list view also registers this same instance as its OnScrollListener.
 */
public class XinWenRlvcListAdapter extends BaseAdapter implements SectionIndexer,
        OnScrollListener {
    /**
     * Used as the context argument of every UniversalImageLoadTool.disPlay call in getView.
     */
    Activity activity;
    /**
     * Held by reference, not copied. getCount reads its size directly, so it must be non-null.
     * Changes to it appear on screen only after the list is told to bind its rows again.
     */
    ArrayList<DataRlvc> myNewsList;
    /**
     * Set in the constructor from the activity. It inflates both the rows and the popup content.
     */
    LayoutInflater inflater = null;
    DisplayImageOptions options;
    // 标记是否为城市频道
    public boolean isCityChannel = false;
    /**
     * Starts true and is written only by onScroll while isCityChannel is set. It is true exactly
     * when row 0 is the first visible row.
     */
    public boolean isfirst = true;
    private String type;
    /**
     * Created once by initPopWindow and reused by every showPop call, so the adapter has a single
     * popup.
     */
    private PopupWindow popupWindow;
    /**
     * The popup's close button; showPop attaches a dismiss listener to it on each show.
     */
    private ImageView btn_pop_close;
    /**
     * First row position of each section, one entry per section, in ascending order.
     * getSectionForPosition binary-searches it, which is only correct if it is ascending, and both
     * SectionIndexer lookups need it set before they are called.
     */
    private List<Integer> mPositions;

    /**
     * The order of steps matters: the inflater is assigned before initPopWindow runs, because
     * initPopWindow inflates the popup layout with it.
     */
    public XinWenRlvcListAdapter(Activity activity, ArrayList<DataRlvc> myNewsList) {
        super();
        this.activity = activity;
        this.myNewsList = myNewsList;
        this.inflater = LayoutInflater.from(activity);
        options = Optionsutil.getListOptions();
        initPopWindow();
    }

    @Override
    public int getCount() {
        return myNewsList.size();
    }

    @Override
    public DataRlvc getItem(int position) {
        if (myNewsList == null || myNewsList.size() == 0) {
            return null;
        }
        return myNewsList.get(position);
    }

    /**
     * The row index doubles as the id, so an item's id changes whenever items are inserted or
     * removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Builds or reuses one row. With no convertView, it inflates the row layout, looks up the
     * children of all six containers plus toupiao_lin, and fixes the image sizes; a recycled row
     * instead yields its holder from the tag. The classify value then picks a family (pic, sp,
     * zt/zy, zb, zw/zwsp, anything else), showType picks the container within it, and only that
     * container is filled. For example, classify "sp" with showType "m1" shows the large container
     * with its play icon.
     */
    @SuppressWarnings("deprecation")
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder mHolder = null;
        View item_view = null;

        // Inflating with a null root means the XML layout params of the row's top-level view are
        // not applied to it here.
        if (convertView == null) {
            item_view = inflater.inflate(R.layout.xinwen_item_list_sh, null);
            mHolder = new ViewHolder();

            mHolder.item_left_layout = (LinearLayout) item_view
                    .findViewById(R.id.item_left_image_layout);
            mHolder.left_title = (TextView) item_view.findViewById(R.id.left_title);
            mHolder.left_source = (TextView) item_view.findViewById(R.id.left_source);
            mHolder.left_comment_count = (TextView) item_view.findViewById(R.id.left_comment_count);
            mHolder.left_image = (ImageView) item_view.findViewById(R.id.left_image);
            mHolder.left_time = (TextView) item_view.findViewById(R.id.left_time);
            mHolder.left_titleStyle = (ImageView) item_view.findViewById(R.id.left_titleStyle);
            mHolder.left_videoplay = (ImageView) item_view.findViewById(R.id.button_play);
            mHolder.left_zhibo = (ImageView) item_view.findViewById(R.id.left_zhibo);

            mHolder.left_picCount = (TextView) item_view.findViewById(R.id.left_picCount);
            // Each image size comes from a pair of static width and height fields on BaseActivity
            // and is set only at inflation. A recycled row keeps those sizes, so the fields must
            // hold their values before the first row is built.
            LayoutParams left_param = mHolder.left_image.getLayoutParams();
            left_param.width = BaseActivity.left_image_width;
            left_param.height = BaseActivity.left_image_height;
            mHolder.left_image.setLayoutParams(left_param);

            mHolder.item_images_layout = (LinearLayout) item_view.findViewById(R.id.item_images_layout);
            mHolder.images_title = (TextView) item_view.findViewById(R.id.images_title);
            mHolder.images_source = (TextView) item_view.findViewById(R.id.images_source);
            mHolder.images_comment_count = (TextView) item_view.findViewById(R.id.images_comment_count);
            mHolder.item_image_0 = (ImageView) item_view.findViewById(R.id.item_image_0);
            mHolder.item_image_1 = (ImageView) item_view.findViewById(R.id.item_image_1);
            mHolder.item_image_2 = (ImageView) item_view.findViewById(R.id.item_image_2);
            mHolder.images_time = (TextView) item_view.findViewById(R.id.images_time);
            mHolder.images_picCount = (TextView) item_view.findViewById(R.id.imgs_picCount);
            mHolder.images_titleStyle = (ImageView) item_view.findViewById(R.id.images_titleStylr);

            mHolder.imgs_jg0 = (View) item_view.findViewById(R.id.imgs_jg0);
            mHolder.imgs_jg1 = (View) item_view.findViewById(R.id.imgs_jg1);

            // The two imgs_jg views use their own BaseActivity size pair, separate from the one
            // shared by the three images below.
            LayoutParams image_jg0_param = mHolder.imgs_jg0.getLayoutParams();
            image_jg0_param.width = BaseActivity.images_jg_image_width;
            image_jg0_param.height = BaseActivity.images_jg_image_height;
            mHolder.imgs_jg0.setLayoutParams(image_jg0_param);

            LayoutParams image_jg1_param = mHolder.imgs_jg1.getLayoutParams();
            image_jg1_param.width = BaseActivity.images_jg_image_width;
            image_jg1_param.height = BaseActivity.images_jg_image_height;
            mHolder.imgs_jg1.setLayoutParams(image_jg1_param);

            // All three images of the three-image container get the same width and height pair.
            LayoutParams image0_param = mHolder.item_image_0.getLayoutParams();
            image0_param.width = BaseActivity.images_image_width;
            image0_param.height = BaseActivity.images_image_height;
            mHolder.item_image_0.setLayoutParams(image0_param);

            LayoutParams image1_param = mHolder.item_image_1.getLayoutParams();
            image1_param.width = BaseActivity.images_image_width;
            image1_param.height = BaseActivity.images_image_height;
            mHolder.item_image_1.setLayoutParams(image1_param);

            LayoutParams image2_param = mHolder.item_image_2.getLayoutParams();
            image2_param.width = BaseActivity.images_image_width;
            image2_param.height = BaseActivity.images_image_height;
            mHolder.item_image_2.setLayoutParams(image2_param);

            mHolder.item_two_images_layout = (LinearLayout) item_view.findViewById(R.id.item_two_images_layout);
            mHolder.two_images_title = (TextView) item_view.findViewById(R.id.two_images_title);
            mHolder.two_images_source = (TextView) item_view.findViewById(R.id.two_images_source);
            mHolder.two_images_comment_count = (TextView) item_view.findViewById(R.id.two_images_comment_count);
            mHolder.two_item_image_0 = (ImageView) item_view.findViewById(R.id.two_item_image_0);
            mHolder.two_item_image_1 = (ImageView) item_view.findViewById(R.id.two_item_image_1);
            mHolder.two_images_time = (TextView) item_view.findViewById(R.id.two_images_time);
            mHolder.two_images_titleStyle = (ImageView) item_view.findViewById(R.id.two_images_titlestyle);
            mHolder.two_img_picCount = (TextView) item_view.findViewById(R.id.two_img_picCount);

            mHolder.two_image_jg = (View) item_view.findViewById(R.id.two_image_jg);

            // two_image_jg has its own size pair; the two images of the two-image container then
            // share two_image_width and two_image_height.
            LayoutParams two_image_jg_param = mHolder.two_image_jg.getLayoutParams();
            two_image_jg_param.width = BaseActivity.two_image_jg_image_width;
            two_image_jg_param.height = BaseActivity.two_image_jg_image_height;
            mHolder.two_image_jg.setLayoutParams(two_image_jg_param);
            LayoutParams two_image1_param = mHolder.two_item_image_0.getLayoutParams();
            two_image1_param.width = BaseActivity.two_image_width;
            two_image1_param.height = BaseActivity.two_image_height;
            mHolder.two_item_image_0.setLayoutParams(two_image1_param);

            LayoutParams two_image2_param = mHolder.two_item_image_1.getLayoutParams();
            two_image2_param.width = BaseActivity.two_image_width;
            two_image2_param.height = BaseActivity.two_image_height;
            mHolder.two_item_image_1.setLayoutParams(two_image2_param);

            mHolder.item_large_layout = (LinearLayout) item_view.findViewById(R.id.item_large_image_layout);
            mHolder.large_title = (TextView) item_view.findViewById(R.id.large_title);
            mHolder.large_source = (TextView) item_view.findViewById(R.id.large_source);
            mHolder.large_comment_count = (TextView) item_view.findViewById(R.id.large_comment_count);
            mHolder.large_image = (ImageView) item_view.findViewById(R.id.large_image);
            mHolder.large_time = (TextView) item_view.findViewById(R.id.large_time);
            mHolder.large_titleStyle = (ImageView) item_view.findViewById(R.id.large_titleStylr);
            mHolder.large_picCount = (TextView) item_view.findViewById(R.id.picCount);
            mHolder.large_zhibo = (ImageView) item_view.findViewById(R.id.large_zhibo);
            mHolder.large_button_play = (ImageView) item_view.findViewById(R.id.large_button_play);
            // The large container's image and the large-picture container's image are sized from
            // different BaseActivity fields, so the two big containers can differ in shape.
            LayoutParams large_image_param = mHolder.large_image.getLayoutParams();
            large_image_param.width = BaseActivity.large_image_width;
            large_image_param.height = BaseActivity.large_image_height;
            mHolder.large_image.setLayoutParams(large_image_param);

            mHolder.item_large_pic_layout = (LinearLayout) item_view.findViewById(R.id.item_large_pic_layout);
            mHolder.large_pic_title = (TextView) item_view.findViewById(R.id.large_pic_title);
            mHolder.large_pic_source = (TextView) item_view.findViewById(R.id.large_pic_source);
            mHolder.large_pic_comment_count = (TextView) item_view.findViewById(R.id.large_pic_comment_count);
            mHolder.large_pic_image = (ImageView) item_view.findViewById(R.id.large_pic_image);
            mHolder.large_pic_time = (TextView) item_view.findViewById(R.id.large_pic_time);
            mHolder.large_pic_titleStyle = (ImageView) item_view.findViewById(R.id.large_pic_titleStylr);
            mHolder.large_pic_picCount = (TextView) item_view.findViewById(R.id.pic_picCount);
            LayoutParams large_pic_param = mHolder.large_pic_image.getLayoutParams();
            large_pic_param.width = BaseActivity.large_pic_width;
            large_pic_param.height = BaseActivity.large_pic_height;
            mHolder.large_pic_image.setLayoutParams(large_pic_param);
            // The text container has no image to size; its views are only looked up.
            mHolder.item_text_layout = (LinearLayout) item_view.findViewById(R.id.item_text_layout);
            mHolder.text_title = (TextView) item_view.findViewById(R.id.text_title);
            mHolder.text_source = (TextView) item_view.findViewById(R.id.text_source);
            mHolder.text_comment_count = (TextView) item_view.findViewById(R.id.text_comment_count);
            mHolder.text_desc = (TextView) item_view.findViewById(R.id.text_desc);
            mHolder.text_time = (TextView) item_view.findViewById(R.id.text_time);
            mHolder.text_titleStyle = (ImageView) item_view.findViewById(R.id.text_source_titlestyle);

            //投票栏目
            mHolder.toupiao_lin = (LinearLayout) item_view.findViewById(R.id.toupiao_lin);

            // The holder is stored as the view's tag so the else branch can read it back when the
            // list passes this row in again as convertView.
            item_view.setTag(mHolder);

        } else {
            // Recycled row: its children are already looked up and sized. It may still show
            // another item's container, which the branch below resets.
            item_view = convertView;
            mHolder = (ViewHolder) item_view.getTag();
        }

        // 绑定数据
        DataRlvc news = getItem(position);
        String title = news.getTitle();
        String showType = news.getShowType();
        String newsType = news.getClassify();
        // Both comparisons are written as constant.equals(value), so a null classify or null
        // showType matches no branch instead of throwing. A null classify ends in the final
        // branch, which hides everything.
        if ("pic".equals(newsType)) {
            // pic with m0 uses the left container with the picCount view and no play or zhibo
            // icon.
            if ("m0".equals(showType)) {

                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_left_layout.setVisibility(View.VISIBLE);
                mHolder.item_images_layout.setVisibility(View.GONE);
                mHolder.item_large_pic_layout.setVisibility(View.GONE);
                mHolder.item_two_images_layout.setVisibility(View.GONE);
                mHolder.item_large_layout.setVisibility(View.GONE);
                mHolder.left_videoplay.setVisibility(View.GONE);
                mHolder.left_zhibo.setVisibility(View.GONE);

                mHolder.toupiao_lin.setVisibility(View.GONE);
                mHolder.left_title.setText(news.getTitle());
                mHolder.left_zhibo.setVisibility(View.GONE);
                mHolder.left_videoplay.setVisibility(View.GONE);
                // The picCount view is made visible first; the count test just below then settles
                // whether it stays visible.
                mHolder.left_picCount.setVisibility(View.VISIBLE);
                // Rule for the picCount view in every pic row. A null, empty or "0" count hides
                // it. Any other count is parsed, and a value below 10 gets one leading space, so
                // "7" shows as " 7" and "12" as "12". A count that is not an integer, such as
                // "7+", makes parseInt throw NumberFormatException out of getView.
                if (news.getPicCount() != null && !"".equals(news.getPicCount()) && !"0".equals(news.getPicCount())) {
                    if (Integer.parseInt(news.getPicCount()) >= 10) {
                        mHolder.left_picCount.setText(news.getPicCount());
                    } else {
                        mHolder.left_picCount.setText(" " + news.getPicCount());
                    }
                    mHolder.left_picCount.setVisibility(View.VISIBLE);
                } else {
                    mHolder.left_picCount.setVisibility(View.GONE);
                }

                // The title colour is chosen from the app-wide night-mode flag on every bind, so a
                // mode change shows in a row once it is bound again.
                if (AppApplication.getApp().isNightMode()) {
                    mHolder.left_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.left_title.setTextColor(Color.BLACK);
                }

                // The left container shows the source only when it is non-null, non-empty and not
                // the text "null". It is followed by a " | " separator; otherwise the source view
                // is hidden.
                if (news.getSource() != null && !"".equals(news.getSource()) && !"null".equals(news.getSource())) {
                    mHolder.left_source.setVisibility(View.VISIBLE);
                    mHolder.left_source.setText(news.getSource() + " | "); // 来源单独显示
                } else {
                    mHolder.left_source.setVisibility(View.GONE);
                }

                // TimeUtil does the formatting; six spaces are put in front of the result before
                // it goes into the comment-count view.
                String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                mHolder.left_comment_count.setText("      " + readCount_str);

                // TimeUtil.getTime turns the publish time into the text shown in the time view.
                String time_str = TimeUtil.getTime(news.getPubtime());

                mHolder.left_time.setText(time_str);
                // The item's picture, not appPic1, fills the left image, with a placeholder
                // resource passed to the loader.
                UniversalImageLoadTool.disPlay(news.getPicture(), mHolder.left_image, activity, R.drawable.placehold3_2);
                // The title-style image is loaded only when the value is non-null, non-empty and
                // not "null". Otherwise the view is hidden, so a recycled row does not keep
                // showing the previous item's style image.
                if (news.getTitleStyle() != null && !"".equals(news.getTitleStyle()) && !"null".equals(news.getTitleStyle())) {

                    UniversalImageLoadTool.disPlay(news.getTitleStyle(), mHolder.left_titleStyle, activity);
                    mHolder.left_titleStyle.setVisibility(View.VISIBLE);
                } else {
                    mHolder.left_titleStyle.setVisibility(View.GONE);
                }
            } else if ("m1".equals(showType)) {
                //文章大图,比例为2.1的文章大图

                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_left_layout.setVisibility(View.GONE);
                mHolder.item_images_layout.setVisibility(View.GONE);
                mHolder.item_two_images_layout.setVisibility(View.GONE);
                mHolder.item_large_layout.setVisibility(View.GONE);
                // pic with m1 is the only case that uses the large-picture container; sp, zt/zy,
                // zb and zw/zwsp use the large container for m1.
                mHolder.item_large_pic_layout.setVisibility(View.VISIBLE);

                // large_picCount and the play and zhibo icons belong to the large container, which
                // is hidden in this row. The count here goes to large_pic_picCount below.
                mHolder.large_picCount.setVisibility(View.VISIBLE);
                mHolder.large_button_play.setVisibility(View.GONE);
                mHolder.large_zhibo.setVisibility(View.GONE);
                mHolder.toupiao_lin.setVisibility(View.GONE);

                mHolder.large_pic_title.setText(news.getTitle());
                // The same picCount rule as the left row, applied to the large-picture container's
                // own view.
                if (news.getPicCount() != null && !"".equals(news.getPicCount()) && !"0".equals(news.getPicCount())) {
                    if (Integer.parseInt(news.getPicCount()) >= 10) {
                        mHolder.large_pic_picCount.setText(news.getPicCount());
                    } else {
                        mHolder.large_pic_picCount.setText(" " + news.getPicCount());
                    }
                    mHolder.large_pic_picCount.setVisibility(View.VISIBLE);
                } else {
                    mHolder.large_pic_picCount.setVisibility(View.GONE);
                }

                if (AppApplication.getApp().isNightMode()) {
                    mHolder.large_pic_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.large_pic_title.setTextColor(Color.BLACK);
                }

                // The large-picture container hides the source when it is null or empty and
                // otherwise appends " | ".
                if (news.getSource() != null && !"".equals(news.getSource())) {
                    mHolder.large_pic_source.setVisibility(View.VISIBLE);
                    mHolder.large_pic_source.setText(news.getSource() + " | ");
                } else {
                    mHolder.large_pic_source.setVisibility(View.GONE);
                }
                String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                mHolder.large_pic_comment_count.setText("      " + readCount_str);

                String time_str = TimeUtil.getTime(news.getPubtime());
                mHolder.large_pic_time.setText(time_str);
                // The large picture uses a different placeholder resource from the one the left,
                // two-image and three-image rows use.
                UniversalImageLoadTool.disPlay(news.getPicture(), mHolder.large_pic_image, activity, R.drawable.placehold2_1);
                if (news.getTitleStyle() != null && !"".equals(news.getTitleStyle()) && !"null".equals(news.getTitleStyle())) {

                    UniversalImageLoadTool.disPlay(news.getTitleStyle(), mHolder.large_pic_titleStyle, activity);

                    mHolder.large_pic_titleStyle.setVisibility(View.VISIBLE);
                } else {
                    mHolder.large_pic_titleStyle.setVisibility(View.GONE);
                }
            } else if ("m2".equals(showType)) {
                // 两张图片

                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_left_layout.setVisibility(View.GONE);
                mHolder.item_images_layout.setVisibility(View.GONE);
                // pic with m2 uses the two-image container; its picCount view is set visible and
                // then decided by the count.
                mHolder.item_two_images_layout.setVisibility(View.VISIBLE);
                mHolder.item_large_layout.setVisibility(View.GONE);
                mHolder.item_large_pic_layout.setVisibility(View.GONE);

                mHolder.two_img_picCount.setVisibility(View.VISIBLE);
                mHolder.toupiao_lin.setVisibility(View.GONE);



                mHolder.two_images_title.setText(news.getTitle());
                // The same picCount rule again, this time for two_img_picCount.
                if (news.getPicCount() != null && !"".equals(news.getPicCount()) && !"0".equals(news.getPicCount())) {
                    if (Integer.parseInt(news.getPicCount()) >= 10) {
                        mHolder.two_img_picCount.setText(news.getPicCount());
                    } else {
                        mHolder.two_img_picCount.setText(" " + news.getPicCount());
                    }
                    mHolder.two_img_picCount.setVisibility(View.VISIBLE);
                } else {
                    mHolder.two_img_picCount.setVisibility(View.GONE);
                }

                if (AppApplication.getApp().isNightMode()) {
                    mHolder.two_images_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.two_images_title.setTextColor(Color.BLACK);
                }



                // The two-image container shows the source when it is non-null and non-empty,
                // followed by " | ".
                if (news.getSource() != null && !"".equals(news.getSource())) {
                    mHolder.two_images_source.setVisibility(View.VISIBLE);
                    mHolder.two_images_source.setText(news.getSource() + " | ");
                } else {
                    mHolder.two_images_source.setVisibility(View.GONE);
                }

                String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                mHolder.two_images_comment_count.setText("      " + readCount_str);

                String time_str = TimeUtil.getTime(news.getPubtime());
                mHolder.two_images_time.setText(time_str);
                // The two images come from appPic1 and appPic2, not from the picture used by the
                // left and large rows.
                UniversalImageLoadTool.disPlay(news.getAppPic1(), mHolder.two_item_image_0, activity, R.drawable.placehold3_2);
                UniversalImageLoadTool.disPlay(news.getAppPic2(), mHolder.two_item_image_1, activity, R.drawable.placehold3_2);

                if (news.getTitleStyle() != null && !"".equals(news.getTitleStyle()) && !"null".equals(news.getTitleStyle())) {

                    UniversalImageLoadTool.disPlay(news.getTitleStyle(), mHolder.two_images_titleStyle, activity);

                    mHolder.two_images_titleStyle.setVisibility(View.VISIBLE);
                } else {
                    mHolder.two_images_titleStyle.setVisibility(View.GONE);
                }

            } else if ("m3".equals(showType)) {
                // 三张图片


                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_left_layout.setVisibility(View.GONE);
                // pic with m3 uses the three-image container. Its source, read count and time are
                // filled before the picCount view, but each goes to a different view, so the order
                // does not change the result.
                mHolder.item_images_layout.setVisibility(View.VISIBLE);
                mHolder.item_two_images_layout.setVisibility(View.GONE);
                mHolder.item_large_layout.setVisibility(View.GONE);
                mHolder.item_large_pic_layout.setVisibility(View.GONE);

                // Set visible here and then decided by the count test further down, the same way
                // as in the other pic rows.
                mHolder.images_picCount.setVisibility(View.VISIBLE);//数量显示

                mHolder.toupiao_lin.setVisibility(View.GONE);
                mHolder.images_title.setText(news.getTitle());

                if (AppApplication.getApp().isNightMode()) {
                    mHolder.images_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.images_title.setTextColor(Color.BLACK);
                }




                if (news.getSource() != null && !"".equals(news.getSource())) {
                    mHolder.images_source.setVisibility(View.VISIBLE);
                    mHolder.images_source.setText(news.getSource() + " | ");
                } else {
                    mHolder.images_source.setVisibility(View.GONE);
                }

                String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                mHolder.images_comment_count.setText("      " + readCount_str);

                String time_str = TimeUtil.getTime(news.getPubtime());
                mHolder.images_time.setText(time_str);
                // The same picCount rule as the other pic rows, written to images_picCount.
                if (news.getPicCount() != null && !"".equals(news.getPicCount()) && !"0".equals(news.getPicCount())) {
                    if (Integer.parseInt(news.getPicCount()) >= 10) {
                        mHolder.images_picCount.setText(news.getPicCount());
                    } else {
                        mHolder.images_picCount.setText(" " + news.getPicCount());
                    }
                    mHolder.images_picCount.setVisibility(View.VISIBLE);
                } else {
                    mHolder.images_picCount.setVisibility(View.GONE);
                }
                // appPic1, appPic2 and appPic3 fill the three images in that order, each with the
                // same placeholder.
                UniversalImageLoadTool.disPlay(news.getAppPic1(), mHolder.item_image_0, activity, R.drawable.placehold3_2);
                UniversalImageLoadTool.disPlay(news.getAppPic2(), mHolder.item_image_1, activity, R.drawable.placehold3_2);
                UniversalImageLoadTool.disPlay(news.getAppPic3(), mHolder.item_image_2, activity, R.drawable.placehold3_2);

                if (news.getTitleStyle() != null && !"".equals(news.getTitleStyle()) && !"null".equals(news.getTitleStyle())) {

                    UniversalImageLoadTool.disPlay(news.getTitleStyle(), mHolder.images_titleStyle, activity);

                    mHolder.images_titleStyle.setVisibility(View.VISIBLE);
                } else {
                    mHolder.images_titleStyle.setVisibility(View.GONE);
                }
            } else {
                // Any other showType under pic falls back to the left container and gives the same
                // row as m0; only the step where the picCount view is decided comes later.
                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_left_layout.setVisibility(View.VISIBLE);
                mHolder.item_images_layout.setVisibility(View.GONE);
                mHolder.item_two_images_layout.setVisibility(View.GONE);
                mHolder.item_large_layout.setVisibility(View.GONE);
                mHolder.left_videoplay.setVisibility(View.GONE);
                mHolder.item_large_pic_layout.setVisibility(View.GONE);
                mHolder.left_zhibo.setVisibility(View.GONE);

                mHolder.toupiao_lin.setVisibility(View.GONE);
                mHolder.left_title.setText(news.getTitle());
                mHolder.left_zhibo.setVisibility(View.GONE);
                mHolder.left_videoplay.setVisibility(View.GONE);
                mHolder.left_picCount.setVisibility(View.VISIBLE);

                if (AppApplication.getApp().isNightMode()) {
                    mHolder.left_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.left_title.setTextColor(Color.BLACK);
                }


                if (news.getSource() != null && !"".equals(news.getSource()) && !"null".equals(news.getSource())) {
                    mHolder.left_source.setVisibility(View.VISIBLE);
                    mHolder.left_source.setText(news.getSource() + " | "); // 来源单独显示
                } else {
                    mHolder.left_source.setVisibility(View.GONE);
                }

                String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                mHolder.left_comment_count.setText("      " + readCount_str);

                String time_str = TimeUtil.getTime(news.getPubtime());

                mHolder.left_time.setText(time_str);
                // The same picCount rule as in pic with m0, applied to the fallback left row.
                if (news.getPicCount() != null && !"".equals(news.getPicCount()) && !"0".equals(news.getPicCount())) {
                    if (Integer.parseInt(news.getPicCount()) >= 10) {
                        mHolder.left_picCount.setText(news.getPicCount());
                    } else {
                        mHolder.left_picCount.setText(" " + news.getPicCount());
                    }
                    mHolder.left_picCount.setVisibility(View.VISIBLE);
                } else {
                    mHolder.left_picCount.setVisibility(View.GONE);
                }
                UniversalImageLoadTool.disPlay(news.getPicture(), mHolder.left_image, activity, R.drawable.placehold3_2);
                if (news.getTitleStyle() != null && !"".equals(news.getTitleStyle()) && !"null".equals(news.getTitleStyle())) {

                    UniversalImageLoadTool.disPlay(news.getTitleStyle(), mHolder.left_titleStyle, activity);

                    mHolder.left_titleStyle.setVisibility(View.VISIBLE);
                } else {
                    mHolder.left_titleStyle.setVisibility(View.GONE);
                }
            }

        } else if ("sp".equals(newsType)) {

            // sp with m0 uses the left container with the play icon shown and the picCount view
            // hidden.
            if ("m0".equals(showType)) {

                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_left_layout.setVisibility(View.VISIBLE);
                mHolder.item_images_layout.setVisibility(View.GONE);
                mHolder.item_two_images_layout.setVisibility(View.GONE);
                mHolder.item_large_layout.setVisibility(View.GONE);

                mHolder.left_videoplay.setVisibility(View.GONE);

                mHolder.item_large_pic_layout.setVisibility(View.GONE);
                mHolder.left_zhibo.setVisibility(View.GONE);

                mHolder.toupiao_lin.setVisibility(View.GONE);
                mHolder.left_title.setText(news.getTitle());
                mHolder.left_zhibo.setVisibility(View.GONE);
                // The play icon was hidden a few steps earlier; this later call wins, so the row
                // ends with it visible.
                mHolder.left_videoplay.setVisibility(View.VISIBLE);
                mHolder.left_picCount.setVisibility(View.GONE);

                if (AppApplication.getApp().isNightMode()) {
                    mHolder.left_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.left_title.setTextColor(Color.BLACK);
                }

                if (news.getSource() != null && !"".equals(news.getSource()) && !"null".equals(news.getSource())) {
                    mHolder.left_source.setVisibility(View.VISIBLE);
                    mHolder.left_source.setText(news.getSource() + " | "); // 来源单独显示
                } else {
                    mHolder.left_source.setVisibility(View.GONE);
                }

                String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                mHolder.left_comment_count.setText("      " + readCount_str);

                String time_str = TimeUtil.getTime(news.getPubtime());

                mHolder.left_time.setText(time_str);
                UniversalImageLoadTool.disPlay(news.getPicture(), mHolder.left_image, activity, R.drawable.placehold3_2);
                if (news.getTitleStyle() != null && !"".equals(news.getTitleStyle()) && !"null".equals(news.getTitleStyle())) {

                    UniversalImageLoadTool.disPlay(news.getTitleStyle(), mHolder.left_titleStyle, activity);
                    mHolder.left_titleStyle.setVisibility(View.VISIBLE);
                } else {
                    mHolder.left_titleStyle.setVisibility(View.GONE);
                }
            } else if ("m1".equals(showType)) {
                //文章大图,比例为2.1的文章大图

                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_left_layout.setVisibility(View.GONE);
                mHolder.item_large_pic_layout.setVisibility(View.GONE);
                mHolder.item_images_layout.setVisibility(View.GONE);
                mHolder.item_two_images_layout.setVisibility(View.GONE);
                // sp with m1 uses the large container with its play icon shown and its picCount
                // view and zhibo icon hidden.
                mHolder.item_large_layout.setVisibility(View.VISIBLE);

                mHolder.large_picCount.setVisibility(View.GONE);
                mHolder.large_button_play.setVisibility(View.VISIBLE);
                mHolder.large_zhibo.setVisibility(View.GONE);

                mHolder.toupiao_lin.setVisibility(View.GONE);


                mHolder.large_title.setText(news.getTitle());

                if (AppApplication.getApp().isNightMode()) {
                    mHolder.large_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.large_title.setTextColor(Color.BLACK);
                }



                // The large container hides the source when it is null or empty and otherwise
                // appends " | ".
                if (news.getSource() != null && !"".equals(news.getSource())) {
                    mHolder.large_source.setVisibility(View.VISIBLE);
                    mHolder.large_source.setText(news.getSource() + " | ");
                } else {
                    mHolder.large_source.setVisibility(View.GONE);
                }
                String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                mHolder.large_comment_count.setText("      " + readCount_str);

                String time_str = TimeUtil.getTime(news.getPubtime());
                mHolder.large_time.setText(time_str);
                // The large image is loaded from the item's picture with the large placeholder
                // resource.
                UniversalImageLoadTool.disPlay(news.getPicture(), mHolder.large_image, activity, R.drawable.placehold2_1);
                if (news.getTitleStyle() != null && !"".equals(news.getTitleStyle()) && !"null".equals(news.getTitleStyle())) {

                    UniversalImageLoadTool.disPlay(news.getTitleStyle(), mHolder.large_titleStyle, activity);
                    mHolder.large_titleStyle.setVisibility(View.VISIBLE);
                } else {
                    mHolder.large_titleStyle.setVisibility(View.GONE);
                }
            } else {
                // Any other showType under sp uses the same left row as sp with m0, with the play
                // icon shown.
                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_left_layout.setVisibility(View.VISIBLE);
                mHolder.item_images_layout.setVisibility(View.GONE);
                mHolder.item_two_images_layout.setVisibility(View.GONE);
                mHolder.item_large_layout.setVisibility(View.GONE);
                mHolder.left_videoplay.setVisibility(View.GONE);
                mHolder.left_zhibo.setVisibility(View.GONE);

                mHolder.item_large_pic_layout.setVisibility(View.GONE);

                mHolder.toupiao_lin.setVisibility(View.GONE);
                mHolder.left_title.setText(news.getTitle());
                mHolder.left_zhibo.setVisibility(View.GONE);
                // The last write to the play icon makes it visible, overriding the earlier GONE.
                mHolder.left_videoplay.setVisibility(View.VISIBLE);
                mHolder.left_picCount.setVisibility(View.GONE);

                if (AppApplication.getApp().isNightMode()) {
                    mHolder.left_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.left_title.setTextColor(Color.BLACK);
                }

                if (news.getSource() != null && !"".equals(news.getSource()) && !"null".equals(news.getSource())) {
                    mHolder.left_source.setVisibility(View.VISIBLE);
                    mHolder.left_source.setText(news.getSource() + " | "); // 来源单独显示
                } else {
                    mHolder.left_source.setVisibility(View.GONE);
                }

                String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                mHolder.left_comment_count.setText("      " + readCount_str);

                String time_str = TimeUtil.getTime(news.getPubtime());

                mHolder.left_time.setText(time_str);
                UniversalImageLoadTool.disPlay(news.getPicture(), mHolder.left_image, activity, R.drawable.placehold3_2);
                if (news.getTitleStyle() != null && !"".equals(news.getTitleStyle()) && !"null".equals(news.getTitleStyle())) {

                    UniversalImageLoadTool.disPlay(news.getTitleStyle(), mHolder.left_titleStyle, activity);
                    mHolder.left_titleStyle.setVisibility(View.VISIBLE);
                } else {
                    mHolder.left_titleStyle.setVisibility(View.GONE);
                }
            }

        } else if ("zt".equals(newsType) || "zy".equals(newsType)) {

            // zt and zy share every branch. showType "-1" selects the text container, whose only
            // image is the title-style icon.
            if ("-1".equals(showType)) {
                // 纯文字样式
                mHolder.item_text_layout.setVisibility(View.VISIBLE);
                mHolder.item_left_layout.setVisibility(View.GONE);
                mHolder.item_images_layout.setVisibility(View.GONE);
                mHolder.item_large_pic_layout.setVisibility(View.GONE);
                mHolder.item_two_images_layout.setVisibility(View.GONE);
                mHolder.item_large_layout.setVisibility(View.GONE);

                // Every branch hides toupiao_lin, so a recycled row never shows it.
                mHolder.toupiao_lin.setVisibility(View.GONE);
                mHolder.text_title.setText(news.getTitle());


                if (AppApplication.getApp().isNightMode()) {
                    mHolder.text_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.text_title.setTextColor(Color.BLACK);
                }


                if (news.getSource() != null && !"".equals(news.getSource()) && !"null".equals(news.getSource())) {
                    mHolder.text_source.setVisibility(View.VISIBLE);
                    mHolder.text_source.setText(news.getSource() + " | "); // 来源单独显示
                } else {
                    mHolder.text_source.setVisibility(View.GONE);
                }

                // In the text row the time is filled before the title-style check and the read
                // count after it. They go to separate views, so the order has no effect.
                String time_str = TimeUtil.getTime(news.getPubtime());

                mHolder.text_time.setText(time_str);


                if (news.getTitleStyle() != null && !"".equals(news.getTitleStyle()) && !"null".equals(news.getTitleStyle())) {

                    UniversalImageLoadTool.disPlay(news.getTitleStyle(), mHolder.text_titleStyle, activity);
                    mHolder.text_titleStyle.setVisibility(View.VISIBLE);
                } else {
                    mHolder.text_titleStyle.setVisibility(View.GONE);
                }
                // The read count fills text_comment_count with the same six-space prefix as the
                // other containers.
                String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                mHolder.text_comment_count.setText("      " + readCount_str);

            } else if ("m0".equals(showType)) {

                // zt/zy with m0 uses the left container with no picCount view, play icon or zhibo
                // icon.
                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_left_layout.setVisibility(View.VISIBLE);
                mHolder.item_images_layout.setVisibility(View.GONE);
                mHolder.item_large_pic_layout.setVisibility(View.GONE);
                mHolder.item_two_images_layout.setVisibility(View.GONE);
                mHolder.item_large_layout.setVisibility(View.GONE);
                mHolder.left_videoplay.setVisibility(View.GONE);
                mHolder.left_zhibo.setVisibility(View.GONE);

                mHolder.toupiao_lin.setVisibility(View.GONE);
                mHolder.left_title.setText(news.getTitle());
                mHolder.left_zhibo.setVisibility(View.GONE);
                mHolder.left_videoplay.setVisibility(View.GONE);
                mHolder.left_picCount.setVisibility(View.GONE);

                if (AppApplication.getApp().isNightMode()) {
                    mHolder.left_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.left_title.setTextColor(Color.BLACK);
                }


                if (news.getSource() != null && !"".equals(news.getSource()) && !"null".equals(news.getSource())) {
                    mHolder.left_source.setVisibility(View.VISIBLE);
                    mHolder.left_source.setText(news.getSource() + " | "); // 来源单独显示
                } else {
                    mHolder.left_source.setVisibility(View.GONE);
                }

                String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                mHolder.left_comment_count.setText("      " + readCount_str);

                String time_str = TimeUtil.getTime(news.getPubtime());

                mHolder.left_time.setText(time_str);
                // The left image loads the item's picture, as in every left row.
                UniversalImageLoadTool.disPlay(news.getPicture(), mHolder.left_image, activity, R.drawable.placehold3_2);
                if (news.getTitleStyle() != null && !"".equals(news.getTitleStyle()) && !"null".equals(news.getTitleStyle())) {

                    UniversalImageLoadTool.disPlay(news.getTitleStyle(), mHolder.left_titleStyle, activity);
                    mHolder.left_titleStyle.setVisibility(View.VISIBLE);
                } else {
                    mHolder.left_titleStyle.setVisibility(View.GONE);
                }
            } else if ("m1".equals(showType)) {
                //文章大图,比例为2.1的文章大图

                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_left_layout.setVisibility(View.GONE);
                mHolder.item_large_pic_layout.setVisibility(View.GONE);
                mHolder.item_images_layout.setVisibility(View.GONE);
                mHolder.item_two_images_layout.setVisibility(View.GONE);
                // zt/zy with m1 uses the large container with all three extras hidden: picCount
                // view, play icon and zhibo icon.
                mHolder.item_large_layout.setVisibility(View.VISIBLE);
                mHolder.large_picCount.setVisibility(View.GONE);
                mHolder.large_button_play.setVisibility(View.GONE);
                mHolder.large_zhibo.setVisibility(View.GONE);

                mHolder.toupiao_lin.setVisibility(View.GONE);
                mHolder.large_title.setText(news.getTitle());


                if (AppApplication.getApp().isNightMode()) {
                    mHolder.large_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.large_title.setTextColor(Color.BLACK);
                }


                if (news.getSource() != null && !"".equals(news.getSource())) {
                    mHolder.large_source.setVisibility(View.VISIBLE);
                    mHolder.large_source.setText(news.getSource() + " | ");
                } else {
                    mHolder.large_source.setVisibility(View.GONE);
                }
                String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                mHolder.large_comment_count.setText("      " + readCount_str);

                String time_str = TimeUtil.getTime(news.getPubtime());
                mHolder.large_time.setText(time_str);
                UniversalImageLoadTool.disPlay(news.getPicture(), mHolder.large_image, activity, R.drawable.placehold2_1);
                if (news.getTitleStyle() != null && !"".equals(news.getTitleStyle()) && !"null".equals(news.getTitleStyle())) {

                    UniversalImageLoadTool.disPlay(news.getTitleStyle(), mHolder.large_titleStyle, activity);

                    mHolder.large_titleStyle.setVisibility(View.VISIBLE);
                } else {
                    mHolder.large_titleStyle.setVisibility(View.GONE);
                }
            } else {
                // Any other showType under zt/zy, m2 and m3 included, falls back to the left
                // container with no icons. Only pic and zw/zwsp have two-image and three-image
                // branches.
                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_left_layout.setVisibility(View.VISIBLE);
                mHolder.item_images_layout.setVisibility(View.GONE);
                mHolder.item_two_images_layout.setVisibility(View.GONE);
                mHolder.item_large_layout.setVisibility(View.GONE);
                mHolder.left_videoplay.setVisibility(View.GONE);
                mHolder.item_large_pic_layout.setVisibility(View.GONE);
                mHolder.left_zhibo.setVisibility(View.GONE);

                mHolder.toupiao_lin.setVisibility(View.GONE);
                mHolder.left_title.setText(news.getTitle());
                mHolder.left_zhibo.setVisibility(View.GONE);
                mHolder.left_videoplay.setVisibility(View.GONE);
                mHolder.left_picCount.setVisibility(View.GONE);

                if (AppApplication.getApp().isNightMode()) {
                    mHolder.left_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.left_title.setTextColor(Color.BLACK);
                }

                if (news.getSource() != null && !"".equals(news.getSource()) && !"null".equals(news.getSource())) {
                    mHolder.left_source.setVisibility(View.VISIBLE);
                    mHolder.left_source.setText(news.getSource() + " | "); // 来源单独显示
                } else {
                    mHolder.left_source.setVisibility(View.GONE);
                }

                String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                mHolder.left_comment_count.setText("      " + readCount_str);

                String time_str = TimeUtil.getTime(news.getPubtime());

                mHolder.left_time.setText(time_str);
                UniversalImageLoadTool.disPlay(news.getPicture(), mHolder.left_image, activity, R.drawable.placehold3_2);
                if (news.getTitleStyle() != null && !"".equals(news.getTitleStyle()) && !"null".equals(news.getTitleStyle())) {

                    UniversalImageLoadTool.disPlay(news.getTitleStyle(), mHolder.left_titleStyle, activity);

                    mHolder.left_titleStyle.setVisibility(View.VISIBLE);
                } else {
                    mHolder.left_titleStyle.setVisibility(View.GONE);
                }
            }

        } else if ("zb".equals(newsType)) {
            //zhibo
            if ("m0".equals(showType)) {

                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_text_layout.setVisibility(View.GONE);
                // zb with m0 uses the left container. The zhibo icon is hidden first and then
                // shown a few steps below, so it ends visible.
                mHolder.item_left_layout.setVisibility(View.VISIBLE);
                mHolder.item_images_layout.setVisibility(View.GONE);
                mHolder.item_two_images_layout.setVisibility(View.GONE);
                mHolder.item_large_layout.setVisibility(View.GONE);
                mHolder.left_videoplay.setVisibility(View.GONE);
                mHolder.item_large_pic_layout.setVisibility(View.GONE);
                mHolder.left_zhibo.setVisibility(View.GONE);

                mHolder.toupiao_lin.setVisibility(View.GONE);
                mHolder.left_title.setText(news.getTitle());
                // This later write decides the zhibo icon, so every zb left row shows it.
                mHolder.left_zhibo.setVisibility(View.VISIBLE);

                mHolder.left_videoplay.setVisibility(View.GONE);


                mHolder.left_picCount.setVisibility(View.GONE);

                if (AppApplication.getApp().isNightMode()) {
                    mHolder.left_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.left_title.setTextColor(Color.BLACK);
                }


                if (news.getSource() != null && !"".equals(news.getSource()) && !"null".equals(news.getSource())) {
                    mHolder.left_source.setVisibility(View.VISIBLE);
                    mHolder.left_source.setText(news.getSource() + " | "); // 来源单独显示
                } else {
                    mHolder.left_source.setVisibility(View.GONE);
                }

                String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                mHolder.left_comment_count.setText("      " + readCount_str);

                String time_str = TimeUtil.getTime(news.getPubtime());

                mHolder.left_time.setText(time_str);
                UniversalImageLoadTool.disPlay(news.getPicture(), mHolder.left_image, activity, R.drawable.placehold3_2);
                if (news.getTitleStyle() != null && !"".equals(news.getTitleStyle()) && !"null".equals(news.getTitleStyle())) {

                    UniversalImageLoadTool.disPlay(news.getTitleStyle(), mHolder.left_titleStyle, activity);
                    mHolder.left_titleStyle.setVisibility(View.VISIBLE);
                } else {
                    mHolder.left_titleStyle.setVisibility(View.GONE);
                }
            } else if ("m1".equals(showType)) {
                //文章大图

                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_left_layout.setVisibility(View.GONE);
                mHolder.item_images_layout.setVisibility(View.GONE);
                mHolder.item_two_images_layout.setVisibility(View.GONE);
                // zb with m1 uses the large container with its zhibo icon shown and its picCount
                // view and play icon hidden.
                mHolder.item_large_layout.setVisibility(View.VISIBLE);
                mHolder.large_picCount.setVisibility(View.GONE);
                mHolder.large_button_play.setVisibility(View.GONE);
                mHolder.item_large_pic_layout.setVisibility(View.GONE);
                // The zhibo icon is only shown for zb; every other m1 row hides it.
                mHolder.large_zhibo.setVisibility(View.VISIBLE);

                mHolder.toupiao_lin.setVisibility(View.GONE);
                mHolder.large_title.setText(news.getTitle());


                if (AppApplication.getApp().isNightMode()) {
                    mHolder.large_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.large_title.setTextColor(Color.BLACK);
                }


                if (news.getSource() != null && !"".equals(news.getSource())) {
                    mHolder.large_source.setVisibility(View.VISIBLE);
                    mHolder.large_source.setText(news.getSource() + " | ");
                } else {
                    mHolder.large_source.setVisibility(View.GONE);
                }
                String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                mHolder.large_comment_count.setText("      " + readCount_str);

                String time_str = TimeUtil.getTime(news.getPubtime());
                mHolder.large_time.setText(time_str);
                UniversalImageLoadTool.disPlay(news.getPicture(), mHolder.large_image, activity, R.drawable.placehold2_1);
                if (news.getTitleStyle() != null && !"".equals(news.getTitleStyle()) && !"null".equals(news.getTitleStyle())) {

                    UniversalImageLoadTool.disPlay(news.getTitleStyle(), mHolder.large_titleStyle, activity);

                    mHolder.large_titleStyle.setVisibility(View.VISIBLE);
                } else {
                    mHolder.large_titleStyle.setVisibility(View.GONE);
                }
            } else {
                // Any other showType under zb also uses the left container, with the zhibo icon
                // shown by the later write below.
                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_left_layout.setVisibility(View.VISIBLE);
                mHolder.item_images_layout.setVisibility(View.GONE);
                mHolder.item_two_images_layout.setVisibility(View.GONE);
                mHolder.item_large_layout.setVisibility(View.GONE);
                mHolder.left_videoplay.setVisibility(View.GONE);

                mHolder.left_zhibo.setVisibility(View.GONE);
                mHolder.item_large_pic_layout.setVisibility(View.GONE);

                mHolder.toupiao_lin.setVisibility(View.GONE);
                mHolder.left_title.setText(news.getTitle());
                mHolder.left_zhibo.setVisibility(View.VISIBLE);
                mHolder.left_videoplay.setVisibility(View.GONE);


                mHolder.left_picCount.setVisibility(View.GONE);

                if (AppApplication.getApp().isNightMode()) {
                    mHolder.left_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.left_title.setTextColor(Color.BLACK);
                }


                if (news.getSource() != null && !"".equals(news.getSource()) && !"null".equals(news.getSource())) {
                    mHolder.left_source.setVisibility(View.VISIBLE);
                    mHolder.left_source.setText(news.getSource() + " | "); // 来源单独显示
                } else {
                    mHolder.left_source.setVisibility(View.GONE);
                }

                String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                mHolder.left_comment_count.setText("      " + readCount_str);

                String time_str = TimeUtil.getTime(news.getPubtime());

                mHolder.left_time.setText(time_str);
                UniversalImageLoadTool.disPlay(news.getPicture(), mHolder.left_image, activity, R.drawable.placehold3_2);
                if (news.getTitleStyle() != null && !"".equals(news.getTitleStyle()) && !"null".equals(news.getTitleStyle())) {

                    UniversalImageLoadTool.disPlay(news.getTitleStyle(), mHolder.left_titleStyle, activity);
                    mHolder.left_titleStyle.setVisibility(View.VISIBLE);
                } else {
                    mHolder.left_titleStyle.setVisibility(View.GONE);
                }
            }
        } else if ("zw".equals(newsType) || "zwsp".equals(newsType)) {
            // zw and zwsp have the widest choice of containers: -1 for text, m0 for left, m1 for
            // large, m2 for two images, m3 for three images, and the left container for any other
            // showType.
            if ("-1".equals(showType)) {
                // 纯文字样式
                mHolder.item_text_layout.setVisibility(View.VISIBLE);
                mHolder.item_left_layout.setVisibility(View.GONE);
                mHolder.item_images_layout.setVisibility(View.GONE);
                mHolder.item_large_pic_layout.setVisibility(View.GONE);
                mHolder.item_two_images_layout.setVisibility(View.GONE);
                mHolder.item_large_layout.setVisibility(View.GONE);

                mHolder.toupiao_lin.setVisibility(View.GONE);
                mHolder.text_title.setText(news.getTitle());


                if (AppApplication.getApp().isNightMode()) {
                    mHolder.text_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.text_title.setTextColor(Color.BLACK);
                }


                // The text container uses the same source filter as the left container: null,
                // empty and "null" all hide it.
                if (news.getSource() != null && !"".equals(news.getSource()) && !"null".equals(news.getSource())) {
                    mHolder.text_source.setVisibility(View.VISIBLE);
                    mHolder.text_source.setText(news.getSource() + " | "); // 来源单独显示
                } else {
                    mHolder.text_source.setVisibility(View.GONE);
                }

                String time_str = TimeUtil.getTime(news.getPubtime());

                mHolder.text_time.setText(time_str);


                if (news.getTitleStyle() != null && !"".equals(news.getTitleStyle()) && !"null".equals(news.getTitleStyle())) {

                    UniversalImageLoadTool.disPlay(news.getTitleStyle(), mHolder.text_titleStyle, activity);
                    mHolder.text_titleStyle.setVisibility(View.VISIBLE);
                } else {
                    mHolder.text_titleStyle.setVisibility(View.GONE);
                }
                String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                mHolder.text_comment_count.setText("      " + readCount_str);

            } else if ("m0".equals(showType)) {

                // zw/zwsp with m0 uses the left container with no picCount view, play icon or
                // zhibo icon.
                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_left_layout.setVisibility(View.VISIBLE);
                mHolder.item_images_layout.setVisibility(View.GONE);
                mHolder.item_two_images_layout.setVisibility(View.GONE);
                mHolder.item_large_layout.setVisibility(View.GONE);
                mHolder.left_videoplay.setVisibility(View.GONE);
                mHolder.item_large_pic_layout.setVisibility(View.GONE);
                mHolder.left_zhibo.setVisibility(View.GONE);

                mHolder.toupiao_lin.setVisibility(View.GONE);
                mHolder.left_title.setText(news.getTitle());
                mHolder.left_zhibo.setVisibility(View.GONE);
                mHolder.left_videoplay.setVisibility(View.GONE);


                mHolder.left_picCount.setVisibility(View.GONE);

                if (AppApplication.getApp().isNightMode()) {
                    mHolder.left_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.left_title.setTextColor(Color.BLACK);
                }


                if (news.getSource() != null && !"".equals(news.getSource()) && !"null".equals(news.getSource())) {
                    mHolder.left_source.setVisibility(View.VISIBLE);
                    mHolder.left_source.setText(news.getSource() + " | "); // 来源单独显示
                } else {
                    mHolder.left_source.setVisibility(View.GONE);
                }

                String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                mHolder.left_comment_count.setText("      " + readCount_str);

                String time_str = TimeUtil.getTime(news.getPubtime());

                mHolder.left_time.setText(time_str);
                UniversalImageLoadTool.disPlay(news.getPicture(), mHolder.left_image, activity, R.drawable.placehold3_2);
                if (news.getTitleStyle() != null && !"".equals(news.getTitleStyle()) && !"null".equals(news.getTitleStyle())) {

                    UniversalImageLoadTool.disPlay(news.getTitleStyle(), mHolder.left_titleStyle, activity);
                    mHolder.left_titleStyle.setVisibility(View.VISIBLE);
                } else {
                    mHolder.left_titleStyle.setVisibility(View.GONE);
                }
            } else if ("m1".equals(showType)) {
                //文章大图


                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_left_layout.setVisibility(View.GONE);
                mHolder.item_large_pic_layout.setVisibility(View.GONE);
                mHolder.item_images_layout.setVisibility(View.GONE);
                mHolder.item_two_images_layout.setVisibility(View.GONE);
                // zw/zwsp with m1 uses the large container with no picCount view, play icon or
                // zhibo icon.
                mHolder.item_large_layout.setVisibility(View.VISIBLE);
                mHolder.large_picCount.setVisibility(View.GONE);
                mHolder.large_button_play.setVisibility(View.GONE);
                mHolder.large_zhibo.setVisibility(View.GONE);

                mHolder.toupiao_lin.setVisibility(View.GONE);
                mHolder.large_title.setText(news.getTitle());


                if (AppApplication.getApp().isNightMode()) {
                    mHolder.large_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.large_title.setTextColor(Color.BLACK);
                }


                if (news.getSource() != null && !"".equals(news.getSource())) {
                    mHolder.large_source.setVisibility(View.VISIBLE);
                    mHolder.large_source.setText(news.getSource() + " | ");
                } else {
                    mHolder.large_source.setVisibility(View.GONE);
                }
                String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                mHolder.large_comment_count.setText("      " + readCount_str);

                String time_str = TimeUtil.getTime(news.getPubtime());
                mHolder.large_time.setText(time_str);
                UniversalImageLoadTool.disPlay(news.getPicture(), mHolder.large_image, activity, R.drawable.placehold2_1);
                if (news.getTitleStyle() != null && !"".equals(news.getTitleStyle()) && !"null".equals(news.getTitleStyle())) {

                    UniversalImageLoadTool.disPlay(news.getTitleStyle(), mHolder.large_titleStyle, activity);
                    mHolder.large_titleStyle.setVisibility(View.VISIBLE);
                } else {
                    mHolder.large_titleStyle.setVisibility(View.GONE);
                }
            } else if ("m2".equals(showType)) {
                // 两张图片

                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_left_layout.setVisibility(View.GONE);
                mHolder.item_images_layout.setVisibility(View.GONE);
                // zw/zwsp with m2 uses the two-image container.
                mHolder.item_two_images_layout.setVisibility(View.VISIBLE);
                mHolder.item_large_layout.setVisibility(View.GONE);
                // Unlike pic with m2, the count is never read here; two_img_picCount is always
                // hidden.
                mHolder.two_img_picCount.setVisibility(View.GONE);
                mHolder.toupiao_lin.setVisibility(View.GONE);
                mHolder.item_large_pic_layout.setVisibility(View.GONE);

                mHolder.two_images_title.setText(news.getTitle());


                if (AppApplication.getApp().isNightMode()) {
                    mHolder.two_images_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.two_images_title.setTextColor(Color.BLACK);
                }


                if (news.getSource() != null && !"".equals(news.getSource())) {
                    mHolder.two_images_source.setVisibility(View.VISIBLE);
                    mHolder.two_images_source.setText(news.getSource() + " | ");
                } else {
                    mHolder.two_images_source.setVisibility(View.GONE);
                }
                String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                mHolder.two_images_comment_count.setText("      " + readCount_str);

                String time_str = TimeUtil.getTime(news.getPubtime());
                mHolder.two_images_time.setText(time_str);
                // appPic1 and appPic2 fill the two images, as in pic with m2.
                UniversalImageLoadTool.disPlay(news.getAppPic1(), mHolder.two_item_image_0, activity, R.drawable.placehold3_2);
                UniversalImageLoadTool.disPlay(news.getAppPic2(), mHolder.two_item_image_1, activity, R.drawable.placehold3_2);

                if (news.getTitleStyle() != null && !"".equals(news.getTitleStyle()) && !"null".equals(news.getTitleStyle())) {

                    UniversalImageLoadTool.disPlay(news.getTitleStyle(), mHolder.two_images_titleStyle, activity);

                    mHolder.two_images_titleStyle.setVisibility(View.VISIBLE);
                } else {
                    mHolder.two_images_titleStyle.setVisibility(View.GONE);
                }
            } else if ("m3".equals(showType)) {
                // 三张图片


                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_left_layout.setVisibility(View.GONE);
                // zw/zwsp with m3 uses the three-image container.
                mHolder.item_images_layout.setVisibility(View.VISIBLE);
                mHolder.item_two_images_layout.setVisibility(View.GONE);
                mHolder.item_large_layout.setVisibility(View.GONE);
                // images_picCount is hidden whatever the item's count, unlike pic with m3.
                mHolder.images_picCount.setVisibility(View.GONE);
                mHolder.item_large_pic_layout.setVisibility(View.GONE);

                mHolder.toupiao_lin.setVisibility(View.GONE);
                mHolder.images_title.setText(news.getTitle());


                if (AppApplication.getApp().isNightMode()) {
                    mHolder.images_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.images_title.setTextColor(Color.BLACK);
                }


                if (news.getSource() != null && !"".equals(news.getSource())) {
                    mHolder.images_source.setVisibility(View.VISIBLE);
                    mHolder.images_source.setText(news.getSource() + " | ");
                } else {
                    mHolder.images_source.setVisibility(View.GONE);
                }
                String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                mHolder.images_comment_count.setText("      " + readCount_str);

                String time_str = TimeUtil.getTime(news.getPubtime());
                mHolder.images_time.setText(time_str);
                // The three images come from appPic1 to appPic3, each with the same placeholder.
                UniversalImageLoadTool.disPlay(news.getAppPic1(), mHolder.item_image_0, activity, R.drawable.placehold3_2);
                UniversalImageLoadTool.disPlay(news.getAppPic2(), mHolder.item_image_1, activity, R.drawable.placehold3_2);
                UniversalImageLoadTool.disPlay(news.getAppPic3(), mHolder.item_image_2, activity, R.drawable.placehold3_2);

                if (news.getTitleStyle() != null && !"".equals(news.getTitleStyle()) && !"null".equals(news.getTitleStyle())) {

                    UniversalImageLoadTool.disPlay(news.getTitleStyle(), mHolder.images_titleStyle, activity);

                    mHolder.images_titleStyle.setVisibility(View.VISIBLE);
                } else {
                    mHolder.images_titleStyle.setVisibility(View.GONE);
                }
            } else {
                // Any other showType under zw/zwsp falls back to the left container with no icons.
                mHolder.item_text_layout.setVisibility(View.GONE);
                mHolder.item_left_layout.setVisibility(View.VISIBLE);
                mHolder.item_images_layout.setVisibility(View.GONE);
                mHolder.item_two_images_layout.setVisibility(View.GONE);
                mHolder.item_large_layout.setVisibility(View.GONE);
                mHolder.left_videoplay.setVisibility(View.GONE);

                mHolder.left_zhibo.setVisibility(View.GONE);
                mHolder.item_large_pic_layout.setVisibility(View.GONE);

                mHolder.toupiao_lin.setVisibility(View.GONE);
                mHolder.left_title.setText(news.getTitle());
                mHolder.left_zhibo.setVisibility(View.GONE);
                mHolder.left_videoplay.setVisibility(View.GONE);

                mHolder.left_picCount.setVisibility(View.GONE);

                if (AppApplication.getApp().isNightMode()) {
                    mHolder.left_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.left_title.setTextColor(Color.BLACK);
                }


                if (news.getSource() != null && !"".equals(news.getSource()) && !"null".equals(news.getSource())) {
                    mHolder.left_source.setVisibility(View.VISIBLE);
                    mHolder.left_source.setText(news.getSource() + " | "); // 来源单独显示
                } else {
                    mHolder.left_source.setVisibility(View.GONE);
                }

                String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                mHolder.left_comment_count.setText("      " + readCount_str);

                String time_str = TimeUtil.getTime(news.getPubtime());

                mHolder.left_time.setText(time_str);
                UniversalImageLoadTool.disPlay(news.getPicture(), mHolder.left_image, activity, R.drawable.placehold3_2);
                if (news.getTitleStyle() != null && !"".equals(news.getTitleStyle()) && !"null".equals(news.getTitleStyle())) {

                    UniversalImageLoadTool.disPlay(news.getTitleStyle(), mHolder.left_titleStyle, activity);
                    mHolder.left_titleStyle.setVisibility(View.VISIBLE);
                } else {
                    mHolder.left_titleStyle.setVisibility(View.GONE);
                }
            }

        } else {
            // 默认都隐藏掉
            mHolder.item_text_layout.setVisibility(View.GONE);
            mHolder.item_text_layout.setVisibility(View.GONE);
            // An unknown or null classify leaves every container hidden. The row is still returned
            // and shows none of the item's data.
            mHolder.item_left_layout.setVisibility(View.GONE);
            mHolder.item_images_layout.setVisibility(View.GONE);
            mHolder.item_two_images_layout.setVisibility(View.GONE);
            mHolder.item_large_layout.setVisibility(View.GONE);
            mHolder.item_large_pic_layout.setVisibility(View.GONE);

            mHolder.left_videoplay.setVisibility(View.GONE);
            mHolder.left_zhibo.setVisibility(View.GONE);

            mHolder.toupiao_lin.setVisibility(View.GONE);
        }

        // The same view goes back whether it was inflated or recycled; its holder tag stays on it
        // for the next reuse.
        return item_view;
    }


    /**
     * Builds the single popup from its own layout, sized to wrap its content, with a background
     * drawable and the PopMenuAnimation style, and keeps the close button for showPop. It runs
     * from the constructor, so the inflater must already be set.
     */
    private void initPopWindow() {
        View popView = inflater.inflate(R.layout.xinwen_item_list_pop, null);
        popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        //设置背景
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        //设置弹出窗口进入和退出的动画效果
        popupWindow.setAnimationStyle(R.style.PopMenuAnimation);


        // Only the close button is looked up; its listener is attached later, in showPop.
        btn_pop_close = (ImageView) popView.findViewById(R.id.btn_pop_close);

    }

    /**
     * Shows the shared popup at (x, y) relative to the parent's window, with no gravity applied,
     * then makes it focusable and closable by outside touches.
     */
    public void showPop(View parent, int x, int y, final int postion) {
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
        // These flags change after the popup is already showing, so update() is called to apply
        // them to the visible window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        if (popupWindow.isShowing()) {

        }
        // Each call sets a new close listener, replacing the one from the previous show. The click
        // dismisses the popup, with the trace-engine enter and exit calls around it.
        btn_pop_close.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                popupWindow.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });


    }

    /**
     * Click listener bound to one row position. It opens the popup at the clicked view's top-left
     * corner on screen and passes the stored position to showPop.
     */
    @NBSInstrumented
    public class popAction implements OnClickListener {

        int position;

        public popAction(int location) {
            this.position = location;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // getLocationOnScreen fills the two-slot array with x, then y. For example, a view
            // whose corner is at (24, 610) on screen opens the popup at (24, 610).
            int location[] = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            showPop(v, x, y, position);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Takes effect on the next onScroll call, which reads the flag each time.
     */
    public void setCityChannel(boolean iscity) {
        isCityChannel = iscity;
    }

    /**
     * Required by OnScrollListener; changes of scroll state trigger nothing.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Called on every scroll. It acts only when the list is a HeadListView: it logs the first
     * visible position and passes a row position to configureHeaderView.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (view instanceof HeadListView) {
            Log.d("first", "first:" + view.getFirstVisiblePosition());
            // In city mode the position given to the header is one less. For example,
            // firstVisibleItem 5 becomes 4, and 0 at the top becomes -1. isfirst records whether
            // row 0 is the first visible row.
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

    /**
     * Maps a section index to the first row of that section. With mPositions [0, 5, 12], section 1
     * gives 5 and any index outside 0 to 2 gives -1.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sectionIndex < 0 || sectionIndex >= mPositions.size()) {
            return -1;
        }
        return mPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        // A position outside the adapter's rows returns -1 before the table is searched.
        if (position < 0 || position >= getCount()) {
            return -1;
        }
        // binarySearch compares the boxed Integers by natural order. With mPositions [0, 5, 12],
        // position 12 is found at index 2. Position 7 is missing: its insertion point is 2,
        // binarySearch returns -3, and -(-3) - 2 gives section 1, which starts at 5. With [2, 5]
        // and position 0, the same formula gives -1.
        int index = Arrays.binarySearch(mPositions.toArray(), position);
        // 未命中时取插入点前一个分组
        return index >= 0 ? index : -index - 2;
    }

    /**
     * No section objects are supplied; callers receive null, not an array.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Caches the child views of one inflated row, grouped by the six containers plus toupiao_lin,
     * so getView looks each child up only when the row is inflated.
     */
    static class ViewHolder {

        /**
         * Left container: title, source, count, time and picCount texts, and the image with its
         * play, zhibo and title-style icons.
         */
        TextView left_title, left_source, left_comment_count, left_time, left_picCount;
        ImageView left_image, left_videoplay, left_zhibo, left_titleStyle;
        LinearLayout item_left_layout;


        TextView images_title;
        TextView images_source, images_comment_count;
        TextView images_time;
        ImageView item_image_0, item_image_1, item_image_2;
        LinearLayout item_images_layout;
        /**
         * imgs_jg0 and imgs_jg1 are held as plain Views so their size can be set at inflation.
         */
        View imgs_jg0, imgs_jg1;
        TextView images_picCount;
        ImageView images_titleStyle;

        TextView two_images_title;
        TextView two_images_source, two_images_comment_count;
        TextView two_images_time;
        ImageView two_item_image_0, two_item_image_1;
        LinearLayout item_two_images_layout;
        TextView two_img_picCount;
        ImageView two_images_titleStyle;
        /**
         * Held so getView can size it at inflation from its own BaseActivity width and height.
         */
        View two_image_jg;

        TextView large_title;
        TextView large_source, large_comment_count;
        TextView large_time;
        ImageView large_image;
        LinearLayout item_large_layout;
        /**
         * large_picCount, large_zhibo and large_button_play are switched per classify in each m1
         * branch that uses the large container.
         */
        TextView large_picCount;
        ImageView large_zhibo;

        ImageView large_button_play;
        ImageView large_titleStyle;

        LinearLayout item_large_pic_layout;
        TextView large_pic_title;
        TextView large_pic_source, large_pic_comment_count;
        TextView large_pic_time;
        ImageView large_pic_image;

        /**
         * Text container: title, source, count, desc and time texts plus the title-style icon.
         */
        TextView text_title;
        TextView text_source, text_comment_count, text_desc;
        TextView text_time;
        ImageView text_titleStyle;
        LinearLayout item_text_layout;

        /**
         * The large-picture container's picCount view and title-style icon, listed apart from its
         * other fields.
         */
        TextView large_pic_picCount;
        ImageView large_pic_titleStyle;

        /**
         * Every branch of getView hides it, whatever the classify.
         */
        LinearLayout toupiao_lin;//投票栏目
    }


}

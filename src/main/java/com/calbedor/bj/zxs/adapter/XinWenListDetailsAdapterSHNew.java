/*
 * Binds a list of news beans to rows of one inflated layout that holds every row style at once.
 * getView reads each bean's classify and showType values, makes one container visible (text only,
 * left image, two images, three images, or one of several large-image forms), hides the others,
 * and fills in the title, time, source, read count, badge and images. The first match of the
 * search word in each title is coloured red, and the title colour follows read state and night
 * mode. The same object also passes the first visible position to a HeadListView header while
 * scrolling. It also maps sections to positions through a sorted list, and opens a shared popup at
 * a clicked view.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.calbedor.bj.zxs.bean.XinWenListViewBean;
import com.calbedor.bj.zxs.nightmode.SkinnableBaseActivity;
import com.calbedor.bj.zxs.utils.Optionsutil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.UniversalImageLoadTool;
import com.calbedor.bj.zxs.view.HeadListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One instance is at once adapter, scroll listener and section indexer, so it must also be
 * registered as the list's OnScrollListener for onScroll to reach the header. Rows are built only
 * in getView. The other callbacks work on the shared fields isCityChannel, isfirst, mPositions and
 * popupWindow.
 */
public class XinWenListDetailsAdapterSHNew extends BaseAdapter implements SectionIndexer, AbsListView.OnScrollListener {

    private String channel;
    /**
     * Stays null when the constructor gets a null activity. getView inflates every new row through
     * it and initPopWindow builds the popup through it, so both need a non-null activity.
     */
    LayoutInflater inflater = null;
    // 定义一个PopupWindow
    private PopupWindow popupWindow;
    // PopupWindow上面的关闭按钮
    private ImageView btn_pop_close;

    /**
     * Adapter positions at which each section starts, indexed by section number.
     * getSectionForPosition binary-searches this list, so entries must stay in ascending order for
     * the lookup to give a defined section.
     */
    private List<Integer> mPositions = new ArrayList<Integer>();
    /**
     * Set through setCityChannel. When true, onScroll shifts the header position back by one and
     * updates isfirst.
     */
    public boolean isCityChannel = false;
    /**
     * In this class only onScroll writes it, and only while isCityChannel is true: true when the
     * list's first visible position is 0, false otherwise. It starts true before any scroll event
     * arrives.
     */
    public boolean isfirst = true;

    /**
     * The first occurrence of this text in each title is coloured red by getView. It must not be
     * null, because String.indexOf throws NullPointerException for a null argument on every bind.
     */
    private String searchWord;
    private String type;

    private String textfont;

    /**
     * Supplies resources, SharedPreferences access and the image-loader context for every row, and
     * is the source of the inflater.
     */
    Activity activity;
    /**
     * Held by reference, not copied, so later changes the caller makes to this list reach getCount
     * and getItem. The list view only asks again once the adapter has been notified of the change.
     */
    ArrayList<XinWenListViewBean> myNewsList;
    DisplayImageOptions options;

    /**
     * Stores the inputs, creates the inflater when an activity is given, loads the list display
     * options and then builds the popup window. channel is kept exactly as passed in.
     */
    public XinWenListDetailsAdapterSHNew(Activity activity, ArrayList<XinWenListViewBean> myNewsList, String searchWord,
                                         String channel) {
        this.activity = activity;
        this.myNewsList = myNewsList;
        // This guard lets construction finish with a null activity, but the inflater then stays
        // null for both getView and initPopWindow.
        if (activity != null) {
            inflater = LayoutInflater.from(activity);
        }
        options = Optionsutil.getListOptions();
        this.searchWord = searchWord;
        this.channel = channel;
        // Must run after the inflater is assigned above. initPopWindow does nothing while the
        // inflater is null, and showPop would then have no window to show.
        initPopWindow();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view draws no rows instead of failing.
        return myNewsList == null ? 0 : myNewsList.size();
    }

    @Override
    public XinWenListViewBean getItem(int position) {
        // Gives null for a null or empty list. Otherwise it goes straight to the list, which
        // throws IndexOutOfBoundsException outside 0 to size minus one. getView dereferences the
        // result, so it depends on being asked only for positions below getCount.
        return myNewsList == null || myNewsList.size() == 0 ? null
                : myNewsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item that moves to another index after a data
        // change reports a different id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Filled either from a newly inflated row or from the tag of a recycled one. Every later
        // step writes through it.
        ViewHolder mHolder = null;

        // A null convertView means the list has no recycled row to offer. The full layout with
        // every container is then inflated, and each child view is looked up once.
        if (convertView == null) {
            // With a null root, layout attributes on the XML root element are not applied here.
            // The list view supplies the row's layout params when it adds the view.
            convertView = inflater.inflate(R.layout.xinwen_item_list_sh_new,
                    null);
            // The holder keeps references to every child view, so binding a recycled row needs no
            // findViewById calls.
            mHolder = new ViewHolder();
            //更改左侧中图样式
            mHolder.item_left_layout = (LinearLayout) convertView
                    .findViewById(R.id.item_left_image_layout);
            mHolder.left_title = (TextView) convertView
                    .findViewById(R.id.left_title);
            mHolder.left_source = (TextView) convertView
                    .findViewById(R.id.left_source);
            mHolder.left_comment_count = (TextView) convertView
                    .findViewById(R.id.left_comment_count);
            mHolder.left_image = (ImageView) convertView
                    .findViewById(R.id.left_image);
            mHolder.left_time = (TextView) convertView
                    .findViewById(R.id.left_time);
            mHolder.left_titleStyle = (ImageView) convertView
                    .findViewById(R.id.left_titleStyle);
            mHolder.left_videoplay = (ImageView) convertView
                    .findViewById(R.id.button_play);
            mHolder.left_zhibo = (ImageView) convertView.findViewById(R.id.left_zhibo);
            mHolder.left_picCount = (TextView) convertView.findViewById(R.id.left_picCount);

            // Image sizes come from static width and height fields on SkinnableBaseActivity, which
            // must hold their values before the first row is inflated. This sizing runs only for
            // new rows; recycled rows keep the size set here.
            ViewGroup.LayoutParams left_param = mHolder.left_image.getLayoutParams();
            left_param.width = SkinnableBaseActivity.left_image_width;
            left_param.height = SkinnableBaseActivity.left_image_height;
            mHolder.left_image.setLayoutParams(left_param);

            //更改三图的样式
            mHolder.item_images_layout = (LinearLayout) convertView
                    .findViewById(R.id.item_images_layout);
            mHolder.images_title = (TextView) convertView
                    .findViewById(R.id.images_title);
            mHolder.images_source = (TextView) convertView
                    .findViewById(R.id.images_source);
            mHolder.images_comment_count = (TextView) convertView
                    .findViewById(R.id.images_comment_count);
            mHolder.item_image_0 = (ImageView) convertView
                    .findViewById(R.id.item_image_0);
            mHolder.item_image_1 = (ImageView) convertView
                    .findViewById(R.id.item_image_1);
            mHolder.item_image_2 = (ImageView) convertView
                    .findViewById(R.id.item_image_2);
            mHolder.img_bottom_lin = (LinearLayout) convertView
                    .findViewById(R.id.img_bottom_lin);
            mHolder.images_time = (TextView) convertView
                    .findViewById(R.id.images_time);
            mHolder.images_picCount = (TextView) convertView
                    .findViewById(R.id.imgs_picCount);
            mHolder.images_titleStyle = (ImageView) convertView
                    .findViewById(R.id.images_titleStylr);
            mHolder.images_zb = (ImageView) convertView.findViewById(R.id.images_zb);
            mHolder.imgs_jg0 = convertView.findViewById(R.id.imgs_jg0);
            mHolder.imgs_jg1 = convertView.findViewById(R.id.imgs_jg1);

            // imgs_jg0 and imgs_jg1 in the three-image container get their own images_jg width and
            // height, separate from the image views.
            ViewGroup.LayoutParams image_jg0_param = mHolder.imgs_jg0.getLayoutParams();
            image_jg0_param.width = SkinnableBaseActivity.images_jg_image_width;
            image_jg0_param.height = SkinnableBaseActivity.images_jg_image_height;

            mHolder.imgs_jg0.setLayoutParams(image_jg0_param);

            ViewGroup.LayoutParams image_jg1_param = mHolder.imgs_jg1.getLayoutParams();
            image_jg1_param.width = SkinnableBaseActivity.images_jg_image_width;
            image_jg1_param.height = SkinnableBaseActivity.images_jg_image_height;

            mHolder.imgs_jg1.setLayoutParams(image_jg1_param);

            // All three image views of the three-image container share one size,
            // images_image_width by images_image_height. The next two blocks repeat this for
            // images 1 and 2.
            ViewGroup.LayoutParams image0_param = mHolder.item_image_0.getLayoutParams();
            image0_param.width = SkinnableBaseActivity.images_image_width;
            image0_param.height = SkinnableBaseActivity.images_image_height;

            mHolder.item_image_0.setLayoutParams(image0_param);

            ViewGroup.LayoutParams image1_param = mHolder.item_image_1.getLayoutParams();
            image1_param.width = SkinnableBaseActivity.images_image_width;
            image1_param.height = SkinnableBaseActivity.images_image_height;

            mHolder.item_image_1.setLayoutParams(image1_param);

            ViewGroup.LayoutParams image2_param = mHolder.item_image_2.getLayoutParams();
            image2_param.width = SkinnableBaseActivity.images_image_width;
            image2_param.height = SkinnableBaseActivity.images_image_height;

            mHolder.item_image_2.setLayoutParams(image2_param);

            //更改两图的样式
            mHolder.item_two_images_layout = (LinearLayout) convertView
                    .findViewById(R.id.item_two_images_layout);
            mHolder.two_images_title = (TextView) convertView
                    .findViewById(R.id.two_images_title);
            mHolder.two_images_source = (TextView) convertView
                    .findViewById(R.id.two_images_source);
            mHolder.two_images_comment_count = (TextView) convertView
                    .findViewById(R.id.two_images_comment_count);
            mHolder.two_item_image_0 = (ImageView) convertView
                    .findViewById(R.id.two_item_image_0);
            mHolder.two_item_image_1 = (ImageView) convertView
                    .findViewById(R.id.two_item_image_1);
            mHolder.two_images_time = (TextView) convertView
                    .findViewById(R.id.two_images_time);
            mHolder.two_images_titleStyle = (ImageView) convertView
                    .findViewById(R.id.two_images_titlestyle);
            mHolder.two_images_zb = (ImageView) convertView.findViewById(R.id.two_images_zb);
            mHolder.two_img_picCount = (TextView) convertView.findViewById(R.id.two_img_picCount);
            mHolder.two_image_jg = convertView.findViewById(R.id.two_image_jg);
            // two_image_jg is sized from the two_image_jg dimensions before the two image views
            // are sized.
            ViewGroup.LayoutParams two_image_jg_param = mHolder.two_image_jg.getLayoutParams();
            two_image_jg_param.width = SkinnableBaseActivity.two_image_jg_image_width;
            two_image_jg_param.height = SkinnableBaseActivity.two_image_jg_image_height;

            mHolder.two_image_jg.setLayoutParams(two_image_jg_param);

            // Both image views of the two-image container get the same size, two_image_width by
            // two_image_height.
            ViewGroup.LayoutParams two_image1_param = mHolder.two_item_image_0.getLayoutParams();
            two_image1_param.width = SkinnableBaseActivity.two_image_width;
            two_image1_param.height = SkinnableBaseActivity.two_image_height;

            mHolder.two_item_image_0.setLayoutParams(two_image1_param);

            ViewGroup.LayoutParams two_image2_param = mHolder.two_item_image_1.getLayoutParams();
            two_image2_param.width = SkinnableBaseActivity.two_image_width;
            two_image2_param.height = SkinnableBaseActivity.two_image_height;

            mHolder.two_item_image_1.setLayoutParams(two_image2_param);

            //更换大图的样式
            mHolder.item_large_layout = (LinearLayout) convertView
                    .findViewById(R.id.item_large_image_layout);
            mHolder.large_title = (TextView) convertView
                    .findViewById(R.id.large_title);
            mHolder.large_source = (TextView) convertView
                    .findViewById(R.id.large_source);
            mHolder.large_comment_count = (TextView) convertView
                    .findViewById(R.id.large_comment_count);
            mHolder.large_image = (ImageView) convertView.findViewById(R.id.large_image);
            mHolder.large_time = (TextView) convertView
                    .findViewById(R.id.large_time);
            mHolder.large_titleStyle = (ImageView) convertView
                    .findViewById(R.id.large_titleStylr);
            mHolder.large_picCount = (TextView) convertView.findViewById(R.id.picCount);
            mHolder.large_zhibo = (ImageView) convertView.findViewById(R.id.large_zhibo);
            mHolder.large_button_play = (ImageView) convertView.findViewById(R.id.large_button_play);

            // The large image uses large_image_width by large_image_height. The picture-set image
            // below reuses these same two values.
            ViewGroup.LayoutParams large_image_param = mHolder.large_image.getLayoutParams();
            large_image_param.width = SkinnableBaseActivity.large_image_width;
            large_image_param.height = SkinnableBaseActivity.large_image_height;

            mHolder.large_image.setLayoutParams(large_image_param);

            //更换大图组图样式
            mHolder.item_large_pic_layout = (LinearLayout) convertView
                    .findViewById(R.id.item_large_pic_layout);
            mHolder.large_pic_title = (TextView) convertView
                    .findViewById(R.id.large_pic_title);
            mHolder.large_pic_source = (TextView) convertView
                    .findViewById(R.id.large_pic_source);
            mHolder.large_pic_comment_count = (TextView) convertView
                    .findViewById(R.id.large_pic_comment_count);
            mHolder.large_pic_image = (ImageView) convertView.findViewById(R.id.large_pic_image);
            mHolder.large_pic_time = (TextView) convertView
                    .findViewById(R.id.large_pic_time);
            mHolder.large_pic_titleStyle = (ImageView) convertView
                    .findViewById(R.id.large_pic_titleStylr);
            mHolder.large_pic_picCount = (TextView) convertView.findViewById(R.id.pic_picCount);

            // Same dimensions as large_image, so the plain large form and the picture-set form
            // draw their main image at one size.
            ViewGroup.LayoutParams large_pic_param = mHolder.large_pic_image.getLayoutParams();
            large_pic_param.width = SkinnableBaseActivity.large_image_width;
            large_pic_param.height = SkinnableBaseActivity.large_image_height;

            mHolder.large_pic_image.setLayoutParams(large_pic_param);

            //更换广告的样式
            mHolder.item_large_ad_layout = (LinearLayout) convertView
                    .findViewById(R.id.item_large_ad_layout);
            mHolder.large_ad_title = (TextView) convertView
                    .findViewById(R.id.large_ad_title);
            mHolder.large_ad_source = (TextView) convertView
                    .findViewById(R.id.large_ad_source);
            mHolder.large_ad_comment_count = (TextView) convertView
                    .findViewById(R.id.large_ad_comment_count);
            mHolder.large_ad_image = (ImageView) convertView.findViewById(R.id.large_ad_image);
            mHolder.large_ad_time = (TextView) convertView
                    .findViewById(R.id.large_ad_time);
            mHolder.large_ad_titleStyle = (ImageView) convertView
                    .findViewById(R.id.large_ad_titleStylr);

            // The ad-style large image has its own large_ad width and height, rather than the
            // shared large-image size.
            ViewGroup.LayoutParams large_ad_param = mHolder.large_ad_image.getLayoutParams();
            large_ad_param.width = SkinnableBaseActivity.large_ad_image_width;
            large_ad_param.height = SkinnableBaseActivity.large_ad_image_height;

            mHolder.large_ad_image.setLayoutParams(large_ad_param);

            //更换文字的样式
            mHolder.item_text_layout = (LinearLayout) convertView
                    .findViewById(R.id.item_text_layout);
            mHolder.text_title = (TextView) convertView
                    .findViewById(R.id.text_title);
            mHolder.text_source = (TextView) convertView
                    .findViewById(R.id.text_source);
            mHolder.text_comment_count = (TextView) convertView
                    .findViewById(R.id.text_comment_count);
            mHolder.text_desc = (TextView) convertView
                    .findViewById(R.id.text_desc);
            mHolder.text_time = (TextView) convertView
                    .findViewById(R.id.text_time);
            mHolder.text_titleStyle = (ImageView) convertView
                    .findViewById(R.id.text_source_titlestyle);

            // Looks up the views of the zb large-image container: title, source, image, badge and
            // time, plus zb_wait, zb_now, zb_history and the two biaoshi images.
            mHolder.item_large_zb_layout = (LinearLayout) convertView.findViewById(R.id.item_large_zb_layout);
            mHolder.large_zb_title = (TextView) convertView.findViewById(R.id.large_zb_title);
            mHolder.large_zb_source = (TextView) convertView.findViewById(R.id.large_zb_source);
            mHolder.large_zb_image = (ImageView) convertView.findViewById(R.id.large_zb_image);
            mHolder.large_zb_time = (TextView) convertView.findViewById(R.id.large_zb_time);
            mHolder.large_zb_titleStyle = (ImageView) convertView.findViewById(R.id.large_zb_titlestyle);
            mHolder.zb_biaoshi_now = (ImageView) convertView.findViewById(R.id.zb_biaoshi_now);
            mHolder.zb_biaoshi_history = (ImageView) convertView.findViewById(R.id.zb_biaoshi_history);
            mHolder.zb_history = (TextView) convertView.findViewById(R.id.zb_history);
            mHolder.zb_now = (TextView) convertView.findViewById(R.id.zb_now);
            mHolder.zb_wait = (TextView) convertView.findViewById(R.id.zb_wait);

            // The zb large image is sized zb_image_width by zb_image_height.
            ViewGroup.LayoutParams zb_image_param = mHolder.large_zb_image.getLayoutParams();
            zb_image_param.width = SkinnableBaseActivity.zb_image_width;
            zb_image_param.height = SkinnableBaseActivity.zb_image_height;

            mHolder.large_zb_image.setLayoutParams(zb_image_param);

            mHolder.item_large_zy_layout = (LinearLayout) convertView.findViewById(R.id.item_large_zy_layout);
            mHolder.large_zy_title = (TextView) convertView.findViewById(R.id.large_zy_title);
            mHolder.large_zy_source = (TextView) convertView.findViewById(R.id.large_zy_source);
            mHolder.large_zy_image = (ImageView) convertView.findViewById(R.id.large_zy_image);
            mHolder.large_zy_titlestyle = (ImageView) convertView.findViewById(R.id
                    .large_zy_titlestyle);
            mHolder.large_zy_time = (TextView) convertView.findViewById(R.id.large_zy_time);

            // The zy large image reuses the zb dimensions, so these two containers show their main
            // image at the same size.
            ViewGroup.LayoutParams zy_image_param = mHolder.large_zy_image.getLayoutParams();
            zy_image_param.width = SkinnableBaseActivity.zb_image_width;
            zy_image_param.height = SkinnableBaseActivity.zb_image_height;

            mHolder.large_zy_image.setLayoutParams(zy_image_param);

            // toupiao_lin is kept in the holder so that each branch of getView can set it to GONE.
            mHolder.toupiao_lin = (LinearLayout) convertView.findViewById(R.id.toupiao_lin);

            // Storing the holder as the tag is what lets the else branch get it back when the list
            // hands this row over for reuse.
            convertView.setTag(mHolder);

        } else {
            // A recycled row keeps the visibility, text and colours the previous item left behind.
            // That is why each branch below sets visibility on every container before writing
            // data.
            mHolder = (ViewHolder) convertView.getTag();

        }

        // The bean for this position. Only positions below getCount are drawn, so the list is
        // non-empty here and getItem does not take its null path.
        final XinWenListViewBean news = getItem(position);

        // Builds the highlighted title. indexOf finds the first occurrence of searchWord, and the
        // end is that start plus the word's length. Example: title abcXYZdef with search word XYZ
        // gives start 3 and end 6, so characters 3 to 5 turn red. When the word is absent, start
        // is -1 and end is the length minus one, and the check below rejects it.
        String str = news.getTitle();
        // 利用indexOf函数得到从什么位置开始是需要改变颜色的
        int fstart = str.indexOf(searchWord);

        // 利用fstart+定义的字符串的长度即可得到结束位置
        int fend = fstart + searchWord.length();

        // Wraps the plain title. With no match no span is added, and the builder shows the same
        // text as the raw title.
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        // 设置需要变色的字符串的改变的颜色
        if (fend >= fstart && fstart >= 0) {
            // Applies an opaque red foreground from start to end. The start >= 0 test is what
            // filters out a missing word; end is never below start, since a length cannot be
            // negative. indexOf runs once, so only the first occurrence is coloured.
            style.setSpan(new ForegroundColorSpan(0xffff0000), fstart, fend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        }

        // showType picks the container within a group: -1 for text only, m0 for the left image, m1
        // for a large-image form, m2 for two images and m3 for three images. Any other value falls
        // to a text-only branch.
        String showType = news.getShowType();
        // classify picks the group of branches. In the two -1 branches that read SharedPreferences
        // it is also the prefix of the read-state key.
        final String newsType = news.getClassify();
        // zw and zwsp skip the classify dispatch and go straight to the showType branches at the
        // end of the method. Every other classify, null included, enters this block, because the
        // equals calls are made on the literals.
        if (!"zw".equals(newsType) && !"zwsp".equals(newsType)) {
            // pic rows. Here m0, m1, m2 and m3 each show a picture count label when the bean has a
            // count; the other groups hide or never reveal it.
            if ("pic".equals(newsType)) {
                if ("-1".equals(showType)) {
                    // 标题样式（无图）
                    mHolder.item_text_layout.setVisibility(View.VISIBLE);
                    // Text-only container for a pic item with showType -1. No image is loaded, and
                    // the text container is the only one left visible.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);

                    // The highlighted builder goes in, so the red span from above appears on this
                    // row.
                    mHolder.text_title.setText(style);
                    // Read state here comes from a string stored in SharedPreferences under
                    // isReading, empty by default, not from the bean's isReading flag that every
                    // other branch except the zw and zwsp -1 branch uses. The cast expects
                    // getUserInfo to return a String for this key.
                    String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                    // A plain substring test on classify joined with the id. Example: classify pic
                    // with id 123 looks for pic123 anywhere in the stored string. A match gives
                    // the read colour below.
                    if (isReading.contains(newsType + news.getId())) {
                        // Read titles take the zxs_fragment_item_time colour. Unread ones get a
                        // white or black title depending on night mode.
                        mHolder.text_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        // Night mode is read from the application object on every bind, so a
                        // change of mode shows up as rows are bound again.
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.text_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.text_title.setTextColor(Color.BLACK);
                        }
                    }

                    // A null time, an empty string or the literal text null hides the time view.
                    // Anything else is formatted by TimeUtil.getTime, and the view is made visible
                    // again, which a recycled row may need.
                    String time = news.getPubtime();
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.text_time.setVisibility(View.GONE);

                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.text_time.setText(time_str);
                        mHolder.text_time.setVisibility(View.VISIBLE);
                    }

                    // Shows or hides the badge next to the title. setTitleStyleImg decides between
                    // a bundled drawable and a downloaded image.
                    setTitleStyleImg(mHolder.text_titleStyle, news.getTitleStyle());

                    // The source is hidden when it is null, empty or the literal text null.
                    // Otherwise three trailing spaces separate it from the next label.
                    if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                        mHolder.text_source.setVisibility(View.GONE);
                    } else {
                        mHolder.text_source.setVisibility(View.VISIBLE);
                        mHolder.text_source.setText(news.getSource() + "   ");
                    }

                    // TimeUtil.formatReadCount turns the raw read count into display text. Six
                    // leading spaces separate it from the label before it.
                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.text_comment_count.setText("      " + readCount_str);
                } else if ("m0".equals(showType)) {
                    // 标题 带一张左图
                    mHolder.item_text_layout.setVisibility(View.GONE);
                    // Left-image container for pic items. The video and live icons are hidden, and
                    // the picture count label is shown when a count exists.
                    mHolder.item_left_layout.setVisibility(View.VISIBLE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.left_videoplay.setVisibility(View.GONE);
                    mHolder.left_zhibo.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.left_title.setText(
                            style);
                    mHolder.left_zhibo.setVisibility(View.GONE);
                    mHolder.left_videoplay.setVisibility(View.GONE);
                    // The icons are hidden a second time and the count label is made visible by
                    // default. The count check below may hide it again.
                    mHolder.left_picCount.setVisibility(View.VISIBLE);

                    // From here on, every branch except the zw and zwsp -1 branch takes read state
                    // from the bean's own isReading flag.
                    if (news.isReading()) {
                        mHolder.left_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.left_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.left_title.setTextColor(Color.BLACK);
                        }
                    }

                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.left_comment_count.setText("      " + readCount_str);

                    String time = news.getPubtime();
                    // 显示时间
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.left_time.setVisibility(View.GONE);
                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.left_time.setText(time_str);
                        mHolder.left_time.setVisibility(View.VISIBLE);
                    }

                    // The count label stays visible only when picCount is not null, not empty and
                    // not the text 0.
                    if (news.getPicCount() == null || "".equals(news.getPicCount()) || "0".equals(news.getPicCount())) {
                        mHolder.left_picCount.setVisibility(View.GONE);
                    } else {
                        // Integer.parseInt throws NumberFormatException for text that is not a
                        // whole number, so picCount must be numeric here. Counts of 10 or more
                        // show as they are; smaller ones get one leading space. Example: 7 shows
                        // as a space then 7, while 12 shows as 12.
                        if (Integer.parseInt(news.getPicCount()) >= 10) {
                            mHolder.left_picCount.setText(news.getPicCount());
                        } else {
                            mHolder.left_picCount.setText(" " + news.getPicCount());
                        }
                        mHolder.left_picCount.setVisibility(View.VISIBLE);
                    }

                    // Glide gets the application context, so the request follows the application's
                    // lifetime rather than this activity's. Loading into the ImageView replaces
                    // any earlier request on a recycled view, and the placeholder shows until the
                    // main picture arrives.
                    Glide.with(AppApplication.getApp()).load(news.getPicture()).placeholder(R.drawable.placehold3_2).into(mHolder.left_image);
                    setTitleStyleImg(mHolder.left_titleStyle, news.getTitleStyle());

                    if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                        mHolder.left_source.setVisibility(View.GONE);
                    } else {
                        mHolder.left_source.setVisibility(View.VISIBLE);
                        mHolder.left_source.setText(news.getSource() + "   ");
                    }

                } else if ("m1".equals(showType)) {
                    // 标题 带一张大图（组图）
                    mHolder.item_text_layout.setVisibility(View.GONE);
                    // pic with m1 uses the picture-set container item_large_pic_layout, not
                    // item_large_layout. This is the only branch that shows that container.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.large_picCount.setVisibility(View.VISIBLE);
                    mHolder.large_button_play.setVisibility(View.GONE);
                    mHolder.large_zhibo.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.VISIBLE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    // The title goes into the picture-set container's own title view. It is
                    // coloured below by read state and night mode.
                    mHolder.large_pic_title.setText(style);

                    if (news.isReading()) {
                        mHolder.large_pic_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.large_pic_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.large_pic_title.setTextColor(Color.BLACK);
                        }
                    }

                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.large_pic_comment_count.setText("      " + readCount_str);

                    String time = news.getPubtime();
                    // 显示时间
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.large_pic_time.setVisibility(View.GONE);
                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.large_pic_time.setText(time_str);
                        mHolder.large_pic_time.setVisibility(View.VISIBLE);
                    }

                    // Same count rule as the pic left-image row: hidden for null, empty or 0, and
                    // one leading space before a single digit.
                    if (news.getPicCount() == null || "".equals(news.getPicCount()) || "0".equals(news.getPicCount())) {
                        mHolder.large_pic_picCount.setVisibility(View.GONE);
                    } else {
                        if (Integer.parseInt(news.getPicCount()) >= 10) {
                            mHolder.large_pic_picCount.setText(news.getPicCount());
                        } else {
                            mHolder.large_pic_picCount.setText(" " + news.getPicCount());
                        }
                        mHolder.large_pic_picCount.setVisibility(View.VISIBLE);
                    }

                    // The picture-set image loads the bean's main picture, like the left and large
                    // forms. Only the m2 and m3 branches use the appPic fields.
                    Glide.with(AppApplication.getApp()).load(news.getPicture()).placeholder(R.drawable.placehold3_2).into(mHolder.large_pic_image);
                    setTitleStyleImg(mHolder.large_pic_titleStyle, news.getTitleStyle());
                    // Here only null or empty hides the source. The large and multi-image branches
                    // use this two-way test, while the text and left-image branches also treat the
                    // text null as missing.
                    if (news.getSource() == null || "".equals(news.getSource())) {
                        mHolder.large_pic_source.setVisibility(View.GONE);
                    } else {
                        mHolder.large_pic_source.setVisibility(View.VISIBLE);
                        mHolder.large_pic_source.setText(news.getSource() + "   ");
                    }

                } else if ("m2".equals(showType)) {
                    // 标题 带两张图
                    mHolder.item_text_layout.setVisibility(View.GONE);
                    // pic with m2. The two-image container shows its count label and hides its
                    // live icon. The two images come from appPic1 and appPic2.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.VISIBLE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.two_img_picCount.setVisibility(View.VISIBLE);
                    mHolder.two_images_zb.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.two_images_title.setText(style);


                    if (news.isReading()) {
                        mHolder.two_images_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.two_images_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.two_images_title.setTextColor(Color.BLACK);
                        }
                    }

                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.two_images_comment_count.setText("      " + readCount_str);
                    String time = news.getPubtime();
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.two_images_time.setVisibility(View.GONE);

                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.two_images_time.setText(time_str);
                        mHolder.two_images_time.setVisibility(View.VISIBLE);
                    }

                    // The two-image count follows the same rule: hidden for null, empty or 0,
                    // otherwise shown with a space before a single digit.
                    if (news.getPicCount() == null || "".equals(news.getPicCount()) || "0".equals(news.getPicCount())) {
                        mHolder.two_img_picCount.setVisibility(View.GONE);

                    } else {
                        if (Integer.parseInt(news.getPicCount()) >= 10) {
                            mHolder.two_img_picCount.setText(news.getPicCount());
                        } else {
                            mHolder.two_img_picCount.setText(" " + news.getPicCount());
                        }
                        mHolder.two_img_picCount.setVisibility(View.VISIBLE);
                    }

                    // Each image view gets its own Glide request with the shared placeholder,
                    // first from appPic1 and then from appPic2.
                    Glide.with(AppApplication.getApp()).load(news.getAppPic1()).placeholder(R.drawable.placehold3_2).into(mHolder.two_item_image_0);
                    Glide.with(AppApplication.getApp()).load(news.getAppPic2()).placeholder(R.drawable.placehold3_2).into(mHolder.two_item_image_1);
                    setTitleStyleImg(mHolder.two_images_titleStyle, news.getTitleStyle());
                    if (news.getSource() == null || "".equals(news.getSource())) {
                        mHolder.two_images_source.setVisibility(View.GONE);
                    } else {
                        mHolder.two_images_source.setVisibility(View.VISIBLE);
                        mHolder.two_images_source.setText(news.getSource() + "   ");

                    }

                } else if ("m3".equals(showType)) {
                    // 标题+下方三张图

                    mHolder.item_text_layout.setVisibility(View.GONE);
                    // pic with m3. The three-image container shows its count label and hides its
                    // live icon.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.VISIBLE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.images_picCount.setVisibility(View.VISIBLE);
                    mHolder.images_zb.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.images_title.setText(style);

                    if (news.isReading()) {
                        mHolder.images_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.images_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.images_title.setTextColor(Color.BLACK);
                        }
                    }

                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.images_comment_count.setText("      " + readCount_str);
                    String time = news.getPubtime();
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.images_time.setVisibility(View.GONE);

                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.images_time.setText(time_str);
                        mHolder.images_time.setVisibility(View.VISIBLE);
                    }

                    if (news.getPicCount() == null || "".equals(news.getPicCount()) || "0".equals(news.getPicCount())) {
                        mHolder.images_picCount.setVisibility(View.GONE);

                    } else {
                        if (Integer.parseInt(news.getPicCount()) >= 10) {
                            mHolder.images_picCount.setText(news.getPicCount());
                        } else {
                            mHolder.images_picCount.setText(" " + news.getPicCount());
                        }
                        mHolder.images_picCount.setVisibility(View.VISIBLE);
                    }

                    // Three separate requests fill images 0, 1 and 2 from appPic1, appPic2 and
                    // appPic3 in that order.
                    Glide.with(AppApplication.getApp()).load(news.getAppPic1()).placeholder(R.drawable.placehold3_2).into(mHolder.item_image_0);
                    Glide.with(AppApplication.getApp()).load(news.getAppPic2()).placeholder(R.drawable.placehold3_2).into(mHolder.item_image_1);
                    Glide.with(AppApplication.getApp()).load(news.getAppPic3()).placeholder(R.drawable.placehold3_2).into(mHolder.item_image_2);
                    setTitleStyleImg(mHolder.images_titleStyle, news.getTitleStyle());
                    if (news.getSource() == null || "".equals(news.getSource())) {
                        mHolder.images_source.setVisibility(View.GONE);
                    } else {
                        mHolder.images_source.setVisibility(View.VISIBLE);
                        mHolder.images_source.setText(news.getSource() + "   ");
                    }

                } else {
                    // 标题：（其他）
                    mHolder.item_text_layout.setVisibility(View.VISIBLE);
                    // Any other pic showType falls back to the text-only container. The left-image
                    // icons and count label are also set here, although their container stays
                    // hidden.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.left_videoplay.setVisibility(View.GONE);
                    mHolder.left_zhibo.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.text_title.setText(style);
                    mHolder.left_zhibo.setVisibility(View.GONE);
                    mHolder.left_videoplay.setVisibility(View.GONE);
                    mHolder.left_picCount.setVisibility(View.VISIBLE);

                    if (news.isReading()) {
                        mHolder.text_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.text_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.text_title.setTextColor(Color.BLACK);
                        }
                    }

                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.text_comment_count.setText("      " + readCount_str);
                    String time = news.getPubtime();
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.text_time.setVisibility(View.GONE);

                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.text_time.setText(time_str);
                        mHolder.text_time.setVisibility(View.VISIBLE);
                    }

                    setTitleStyleImg(mHolder.text_titleStyle, news.getTitleStyle());

                    if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                        mHolder.text_source.setVisibility(View.GONE);
                    } else {
                        mHolder.text_source.setVisibility(View.VISIBLE);
                        mHolder.text_source.setText(news.getSource() + "   ");
                    }

                }
            } else if ("sp".equals(newsType)) {
                // sp rows. The image branches show playback markers instead of counts:
                // left_videoplay for m0, and large_button_play inside item_large_layout for m1.
                if ("-1".equals(showType)) {
                    // 标题样式（无图）
                    mHolder.item_text_layout.setVisibility(View.VISIBLE);
                    // Text-only container for an sp item. Read state comes from the bean flag, not
                    // from SharedPreferences.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.text_title.setText(style);

                    if (news.isReading()) {
                        mHolder.text_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.text_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.text_title.setTextColor(Color.BLACK);
                        }
                    }

                    String time = news.getPubtime();
                    // 显示时间
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.text_time.setVisibility(View.GONE);

                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.text_time.setText(time_str);
                        mHolder.text_time.setVisibility(View.VISIBLE);
                    }

                    setTitleStyleImg(mHolder.text_titleStyle, news.getTitleStyle());

                    if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                        mHolder.text_source.setVisibility(View.GONE);
                    } else {
                        mHolder.text_source.setVisibility(View.VISIBLE);
                        mHolder.text_source.setText(news.getSource() + "   ");
                    }
                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.text_comment_count.setText("      " + readCount_str);

                } else if ("m0".equals(showType)) {
                    // 标题 带一张左图
                    mHolder.item_text_layout.setVisibility(View.GONE);
                    mHolder.item_text_layout.setVisibility(View.GONE);
                    // Left-image container for sp. The video play icon is shown and the picture
                    // count label is hidden.
                    mHolder.item_left_layout.setVisibility(View.VISIBLE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.left_videoplay.setVisibility(View.VISIBLE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.left_zhibo.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.left_title.setText(style);
                    mHolder.left_zhibo.setVisibility(View.GONE);
                    mHolder.left_videoplay.setVisibility(View.VISIBLE);
                    mHolder.left_picCount.setVisibility(View.GONE);
                    if (news.isReading()) {
                        mHolder.left_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.left_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.left_title.setTextColor(Color.BLACK);
                        }
                    }

                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.left_comment_count.setText("      " + readCount_str);
                    String time = news.getPubtime();
                    // 显示时间
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.left_time.setVisibility(View.GONE);
                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.left_time.setText(time_str);
                        mHolder.left_time.setVisibility(View.VISIBLE);
                    }

                    // The main picture goes into the left image with the shared placeholder.
                    Glide.with(AppApplication.getApp()).load(news.getPicture()).placeholder(R.drawable.placehold3_2).into(mHolder.left_image);
                    setTitleStyleImg(mHolder.left_titleStyle, news.getTitleStyle());
                    if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                        mHolder.left_source.setVisibility(View.GONE);
                    } else {
                        mHolder.left_source.setVisibility(View.VISIBLE);
                        mHolder.left_source.setText(news.getSource() + "   ");
                    }

                } else if ("m1".equals(showType)) {
                    // 标题 带一张大图
                    mHolder.item_text_layout.setVisibility(View.GONE);
                    // sp with m1 is the only branch that makes large_button_play visible. It uses
                    // item_large_layout with the picture count and live icon hidden.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.VISIBLE);
                    mHolder.large_picCount.setVisibility(View.GONE);
                    mHolder.large_button_play.setVisibility(View.VISIBLE);
                    mHolder.large_zhibo.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    // The title goes into the large container's title view. Time, badge, source
                    // and image follow for the same container.
                    mHolder.large_title.setText(style);
                    if (news.isReading()) {
                        mHolder.large_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.large_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.large_title.setTextColor(Color.BLACK);
                        }
                    }

                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.large_comment_count.setText("      " + readCount_str);
                    String time = news.getPubtime();
                    // 显示时间
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.large_time.setVisibility(View.GONE);
                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.large_time.setText(time_str);
                        mHolder.large_time.setVisibility(View.VISIBLE);
                    }

                    // The large image shows the bean's main picture, with the shared placeholder
                    // until it loads.
                    Glide.with(AppApplication.getApp()).load(news.getPicture()).placeholder(R.drawable.placehold3_2).into(mHolder.large_image);

                    setTitleStyleImg(mHolder.large_titleStyle, news.getTitleStyle());
                    if (news.getSource() == null || "".equals(news.getSource())) {
                        mHolder.large_source.setVisibility(View.GONE);
                    } else {
                        mHolder.large_source.setVisibility(View.VISIBLE);
                        mHolder.large_source.setText(news.getSource() + "   ");
                    }

                } else if ("m2".equals(showType)) {
                    // 标题 带两张图
                    mHolder.item_text_layout.setVisibility(View.GONE);
                    // Two-image container for sp with both the count label and the live icon
                    // hidden, so only the title, time, source, read count and images show.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.VISIBLE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.two_img_picCount.setVisibility(View.GONE);
                    mHolder.two_images_zb.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.two_images_title.setText(style);


                    if (news.isReading()) {
                        mHolder.two_images_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.two_images_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.two_images_title.setTextColor(Color.BLACK);
                        }
                    }

                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.two_images_comment_count.setText("      " + readCount_str);
                    String time = news.getPubtime();
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.two_images_time.setVisibility(View.GONE);
                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.two_images_time.setText(time_str);
                        mHolder.two_images_time.setVisibility(View.VISIBLE);
                    }

                    // Two requests, from appPic1 and appPic2, fill the two image views.
                    Glide.with(AppApplication.getApp()).load(news.getAppPic1()).placeholder(R.drawable.placehold3_2).into(mHolder.two_item_image_0);
                    Glide.with(AppApplication.getApp()).load(news.getAppPic2()).placeholder(R.drawable.placehold3_2).into(mHolder.two_item_image_1);
                    setTitleStyleImg(mHolder.two_images_titleStyle, news.getTitleStyle());
                    if (news.getSource() == null || "".equals(news.getSource())) {
                        mHolder.two_images_source.setVisibility(View.GONE);
                    } else {
                        mHolder.two_images_source.setVisibility(View.VISIBLE);
                        mHolder.two_images_source.setText(news.getSource() + "   ");

                    }

                } else if ("m3".equals(showType)) {
                    // 标题+下方三张图
                    mHolder.item_text_layout.setVisibility(View.GONE);
                    // Three-image container for sp. The count label and the live icon are both
                    // hidden.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.VISIBLE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.images_picCount.setVisibility(View.GONE);
                    mHolder.images_zb.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.images_title.setText(style);

                    if (news.isReading()) {
                        mHolder.images_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.images_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.images_title.setTextColor(Color.BLACK);
                        }
                    }

                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.images_comment_count.setText("      " + readCount_str);
                    String time = news.getPubtime();
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.images_time.setVisibility(View.GONE);
                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.images_time.setText(time_str);
                        mHolder.images_time.setVisibility(View.VISIBLE);
                    }

                    // Images 0 to 2 load from appPic1 to appPic3, one request each.
                    Glide.with(AppApplication.getApp()).load(news.getAppPic1()).placeholder(R.drawable.placehold3_2).into(mHolder.item_image_0);
                    Glide.with(AppApplication.getApp()).load(news.getAppPic2()).placeholder(R.drawable.placehold3_2).into(mHolder.item_image_1);
                    Glide.with(AppApplication.getApp()).load(news.getAppPic3()).placeholder(R.drawable.placehold3_2).into(mHolder.item_image_2);

                    setTitleStyleImg(mHolder.images_titleStyle, news.getTitleStyle());
                    if (news.getSource() == null || "".equals(news.getSource())) {
                        mHolder.images_source.setVisibility(View.GONE);
                    } else {
                        mHolder.images_source.setVisibility(View.VISIBLE);
                        mHolder.images_source.setText(news.getSource() + "   ");
                    }

                } else {
                    // 标题：（其他）
                    mHolder.item_text_layout.setVisibility(View.VISIBLE);
                    // Any other sp showType uses the text-only container. left_videoplay is set
                    // visible here while its container stays hidden.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.left_videoplay.setVisibility(View.GONE);
                    mHolder.left_zhibo.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.text_title.setText(style);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.left_zhibo.setVisibility(View.GONE);
                    mHolder.left_videoplay.setVisibility(View.VISIBLE);
                    mHolder.left_picCount.setVisibility(View.GONE);
                    if (news.isReading()) {
                        mHolder.text_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.text_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.text_title.setTextColor(Color.BLACK);
                        }
                    }

                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.text_comment_count.setText("      " + readCount_str);
                    String time = news.getPubtime();
                    // 显示时间
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.text_time.setVisibility(View.GONE);
                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.text_time.setText(time_str);
                        mHolder.text_time.setVisibility(View.VISIBLE);
                    }

                    setTitleStyleImg(mHolder.text_titleStyle, news.getTitleStyle());
                    if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                        mHolder.text_source.setVisibility(View.GONE);
                    } else {
                        mHolder.text_source.setVisibility(View.VISIBLE);
                        mHolder.text_source.setText(news.getSource() + "   ");
                    }

                }
            } else if ("zb".equals(newsType)) {
                // zb rows. The image branches mark live content with the live icons left_zhibo,
                // two_images_zb and images_zb, or with the separate item_large_zb_layout for m1.
                if ("-1".equals(showType)) {
                    // 标题样式（无图）
                    mHolder.item_text_layout.setVisibility(View.VISIBLE);
                    // Text-only container for a zb item. It carries no live marker.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.text_title.setText(style);

                    if (news.isReading()) {
                        mHolder.text_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.text_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.text_title.setTextColor(Color.BLACK);
                        }
                    }

                    String time = news.getPubtime();
                    // 显示时间
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.text_time.setVisibility(View.GONE);

                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.text_time.setText(time_str);
                        mHolder.text_time.setVisibility(View.VISIBLE);
                    }

                    setTitleStyleImg(mHolder.text_titleStyle, news.getTitleStyle());

                    if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                        mHolder.text_source.setVisibility(View.GONE);
                    } else {
                        mHolder.text_source.setVisibility(View.VISIBLE);
                        mHolder.text_source.setText(news.getSource() + "   ");
                    }
                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.text_comment_count.setText("      " + readCount_str);

                } else if ("m0".equals(showType)) {
                    // 标题 带一张左图
                    mHolder.item_text_layout.setVisibility(View.GONE);
                    // Left-image container for zb. The live icon left_zhibo is shown, and the play
                    // icon and picture count are hidden.
                    mHolder.item_left_layout.setVisibility(View.VISIBLE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.left_videoplay.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.left_zhibo.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.left_title.setText(style);
                    // The live icon is set visible after the earlier GONE on the same view, so it
                    // ends up visible.
                    mHolder.left_zhibo.setVisibility(View.VISIBLE);
                    mHolder.left_videoplay.setVisibility(View.GONE);
                    mHolder.left_picCount.setVisibility(View.GONE);
                    if (news.isReading()) {
                        mHolder.left_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.left_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.left_title.setTextColor(Color.BLACK);
                        }
                    }

                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.left_comment_count.setText("      " + readCount_str);
                    String time = news.getPubtime();
                    // 显示时间
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.left_time.setVisibility(View.GONE);

                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.left_time.setText(time_str);
                        mHolder.left_time.setVisibility(View.VISIBLE);
                    }

                    Glide.with(AppApplication.getApp()).load(news.getPicture()).placeholder(R.drawable.placehold3_2).into(mHolder.left_image);
                    setTitleStyleImg(mHolder.left_titleStyle, news.getTitleStyle());
                    if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                        mHolder.left_source.setVisibility(View.GONE);
                    } else {
                        mHolder.left_source.setVisibility(View.VISIBLE);
                        mHolder.left_source.setText(news.getSource() + "   ");
                    }

                } else if ("m1".equals(showType)) {
                    // 标题 带一张大图（直播）
                    mHolder.item_text_layout.setVisibility(View.GONE);
                    // zb with m1 shows item_large_zb_layout. That container has no read count view
                    // in the holder, so this branch writes no read count.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.large_picCount.setVisibility(View.GONE);
                    mHolder.large_button_play.setVisibility(View.GONE);
                    mHolder.large_zhibo.setVisibility(View.VISIBLE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    // The only branch that makes item_large_zb_layout visible. Every other
                    // container, item_large_layout included, is set to GONE.
                    mHolder.item_large_zb_layout.setVisibility(View.VISIBLE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    // The highlighted title goes into the zb container's own title view.
                    mHolder.large_zb_title.setText(style);
                    if (news.isReading()) {
                        mHolder.large_zb_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.large_zb_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.large_zb_title.setTextColor(Color.BLACK);
                        }
                    }
                    // Time, badge, source and image all use the zb container's own views, with the
                    // same null, empty and null-text rules as the other branches.
                    String time = news.getPubtime();
                    // 显示时间
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.large_zb_time.setVisibility(View.GONE);
                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.large_zb_time.setText(time_str);
                        mHolder.large_zb_time.setVisibility(View.VISIBLE);
                    }

                    // The bean's main picture loads into the zb image, which was sized from
                    // zb_image_width and zb_image_height when the row was created.
                    Glide.with(AppApplication.getApp()).load(news.getPicture()).placeholder(R.drawable.placehold3_2).into(mHolder.large_zb_image);

                    setTitleStyleImg(mHolder.large_zb_titleStyle, news.getTitleStyle());
                    if (news.getSource() == null || "".equals(news.getSource())) {
                        mHolder.large_zb_source.setVisibility(View.GONE);
                    } else {
                        mHolder.large_zb_source.setVisibility(View.VISIBLE);
                        mHolder.large_zb_source.setText(news.getSource() + "   ");
                    }

                } else if ("m2".equals(showType)) {
                    // 标题 带两张图
                    mHolder.item_text_layout.setVisibility(View.GONE);
                    // Two-image container for zb. The live icon two_images_zb is shown and the
                    // count label is hidden.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.VISIBLE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.two_img_picCount.setVisibility(View.GONE);
                    // The live icon is what sets a zb two-image row apart from the sp, zt and zy
                    // ones.
                    mHolder.two_images_zb.setVisibility(View.VISIBLE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.two_images_title.setText(style);
                    if (news.isReading()) {
                        mHolder.two_images_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.two_images_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.two_images_title.setTextColor(Color.BLACK);
                        }
                    }
                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.two_images_comment_count.setText("      " + readCount_str);
                    String time = news.getPubtime();
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.two_images_time.setVisibility(View.GONE);

                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.two_images_time.setText(time_str);
                        mHolder.two_images_time.setVisibility(View.VISIBLE);
                    }

                    Glide.with(AppApplication.getApp()).load(news.getAppPic1()).placeholder(R.drawable.placehold3_2).into(mHolder.two_item_image_0);
                    Glide.with(AppApplication.getApp()).load(news.getAppPic2()).placeholder(R.drawable.placehold3_2).into(mHolder.two_item_image_1);
                    setTitleStyleImg(mHolder.two_images_titleStyle, news.getTitleStyle());
                    if (news.getSource() == null || "".equals(news.getSource())) {
                        mHolder.two_images_source.setVisibility(View.GONE);
                    } else {
                        mHolder.two_images_source.setVisibility(View.VISIBLE);
                        mHolder.two_images_source.setText(news.getSource() + "   ");

                    }

                } else if ("m3".equals(showType)) {
                    // 标题+下方三张图
                    mHolder.item_text_layout.setVisibility(View.GONE);
                    // Three-image container for zb. The live icon images_zb is shown and the count
                    // label is hidden.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.VISIBLE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.images_picCount.setVisibility(View.GONE);
                    // images_zb is set visible only in this branch.
                    mHolder.images_zb.setVisibility(View.VISIBLE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.images_title.setText(style);

                    if (news.isReading()) {
                        mHolder.images_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.images_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.images_title.setTextColor(Color.BLACK);
                        }
                    }
                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.images_comment_count.setText("      " + readCount_str);
                    String time = news.getPubtime();
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.images_time.setVisibility(View.GONE);

                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.images_time.setText(time_str);
                        mHolder.images_time.setVisibility(View.VISIBLE);
                    }

                    Glide.with(AppApplication.getApp()).load(news.getAppPic1()).placeholder(R.drawable.placehold3_2).into(mHolder.item_image_0);
                    Glide.with(AppApplication.getApp()).load(news.getAppPic2()).placeholder(R.drawable.placehold3_2).into(mHolder.item_image_1);
                    Glide.with(AppApplication.getApp()).load(news.getAppPic3()).placeholder(R.drawable.placehold3_2).into(mHolder.item_image_2);
                    setTitleStyleImg(mHolder.images_titleStyle, news.getTitleStyle());
                    if (news.getSource() == null || "".equals(news.getSource())) {
                        mHolder.images_source.setVisibility(View.GONE);
                    } else {
                        mHolder.images_source.setVisibility(View.VISIBLE);
                        mHolder.images_source.setText(news.getSource() + "   ");
                    }

                } else {
                    // 标题：（其他）
                    mHolder.item_text_layout.setVisibility(View.VISIBLE);
                    // Any other zb showType falls back to the text-only container.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);

                    mHolder.text_title.setText(style);
                    if (news.isReading()) {
                        mHolder.text_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.text_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.text_title.setTextColor(Color.BLACK);
                        }
                    }
                    String time = news.getPubtime();
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.text_time.setVisibility(View.GONE);

                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.text_time.setText(time_str);
                        mHolder.text_time.setVisibility(View.VISIBLE);
                    }

                    setTitleStyleImg(mHolder.text_titleStyle, news.getTitleStyle());

                    if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                        mHolder.text_source.setVisibility(View.GONE);
                    } else {
                        mHolder.text_source.setVisibility(View.VISIBLE);
                        mHolder.text_source.setText(news.getSource() + "   ");
                    }
                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.text_comment_count.setText("      " + readCount_str);
                }
            } else if ("zt".equals(newsType)) {
                // zt rows. m1 uses the ad-style container item_large_ad_layout, and in m2 and m3
                // the count text is written but the label stays hidden.
                if ("-1".equals(showType)) {
                    // 标题样式（无图）
                    mHolder.item_text_layout.setVisibility(View.VISIBLE);
                    // Text-only container for a zt item.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.text_title.setText(style);
                    if (news.isReading()) {
                        mHolder.text_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.text_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.text_title.setTextColor(Color.BLACK);
                        }
                    }
                    String time = news.getPubtime();
                    // 显示时间
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.text_time.setVisibility(View.GONE);

                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.text_time.setText(time_str);
                        mHolder.text_time.setVisibility(View.VISIBLE);
                    }

                    setTitleStyleImg(mHolder.text_titleStyle, news.getTitleStyle());

                    if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                        mHolder.text_source.setVisibility(View.GONE);
                    } else {
                        mHolder.text_source.setVisibility(View.VISIBLE);
                        mHolder.text_source.setText(news.getSource() + "   ");
                    }
                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.text_comment_count.setText("      " + readCount_str);

                } else if ("m0".equals(showType)) {
                    // 标题 带一张左图
                    news.getClassify();
                    // The count label is hidden first, and nothing later in this branch shows it
                    // again.
                    mHolder.left_picCount.setVisibility(View.GONE);
                    mHolder.item_text_layout.setVisibility(View.GONE);
                    // Left-image container for zt. The play and live icons are both hidden.
                    mHolder.item_left_layout.setVisibility(View.VISIBLE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.left_videoplay.setVisibility(View.GONE);
                    mHolder.left_zhibo.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.left_title.setText(style);
                    mHolder.left_zhibo.setVisibility(View.GONE);
                    mHolder.left_videoplay.setVisibility(View.GONE);
                    if (news.isReading()) {
                        mHolder.left_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.left_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.left_title.setTextColor(Color.BLACK);
                        }
                    }


                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.left_comment_count.setText("      " + readCount_str);

                    String time = news.getPubtime();
                    // 显示时间
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.left_time.setVisibility(View.GONE);

                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.left_time.setText(time_str);
                        mHolder.left_time.setVisibility(View.VISIBLE);
                    }

                    Glide.with(AppApplication.getApp()).load(news.getPicture()).placeholder(R.drawable.placehold3_2).into(mHolder.left_image);
                    setTitleStyleImg(mHolder.left_titleStyle, news.getTitleStyle());
                    if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                        mHolder.left_source.setVisibility(View.GONE);
                    } else {
                        mHolder.left_source.setVisibility(View.VISIBLE);
                        mHolder.left_source.setText(news.getSource() + "   ");
                    }


                } else if ("m1".equals(showType)) {
                    // 标题 带一张大图
                    mHolder.item_text_layout.setVisibility(View.GONE);
                    // zt with m1 is the only branch that shows the ad-style large container. Its
                    // title, time, image, badge and source are filled in.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.large_picCount.setVisibility(View.GONE);
                    mHolder.large_button_play.setVisibility(View.GONE);
                    mHolder.large_zhibo.setVisibility(View.GONE);
                    // The ad container becomes visible while the large-form markers above are
                    // hidden together with item_large_layout.
                    mHolder.item_large_ad_layout.setVisibility(View.VISIBLE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.large_ad_title.setText(style);
                    if (news.isReading()) {
                        mHolder.large_ad_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.large_ad_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.large_ad_title.setTextColor(Color.BLACK);
                        }
                    }
                    String time = news.getPubtime();
                    // 显示时间
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.large_ad_time.setVisibility(View.GONE);
                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.large_ad_time.setText(time_str);
                        mHolder.large_ad_time.setVisibility(View.VISIBLE);
                    }

                    // The main picture loads into the ad image, which has its own large_ad size.
                    Glide.with(AppApplication.getApp()).load(news.getPicture()).placeholder(R.drawable.placehold3_2).into(mHolder.large_ad_image);

                    setTitleStyleImg(mHolder.large_ad_titleStyle, news.getTitleStyle());
                    if (news.getSource() == null || "".equals(news.getSource())) {
                        mHolder.large_ad_source.setVisibility(View.GONE);
                    } else {
                        mHolder.large_ad_source.setVisibility(View.VISIBLE);
                        mHolder.large_ad_source.setText(news.getSource() + "   ");
                    }

                } else if ("m2".equals(showType)) {
                    // 标题 带两张图
                    mHolder.item_text_layout.setVisibility(View.GONE);
                    // Two-image container for zt, with the count label and live icon hidden.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.VISIBLE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.two_img_picCount.setVisibility(View.GONE);
                    mHolder.two_images_zb.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.two_images_zb.setVisibility(View.GONE);
                    mHolder.two_images_title.setText(style);
                    if (news.isReading()) {
                        mHolder.two_images_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.two_images_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.two_images_title.setTextColor(Color.BLACK);
                        }
                    }
                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.two_images_comment_count.setText("      " + readCount_str);
                    String time = news.getPubtime();
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.two_images_time.setVisibility(View.GONE);

                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.two_images_time.setText(time_str);
                        mHolder.two_images_time.setVisibility(View.VISIBLE);
                    }

                    // Here the count text is written whenever picCount is non-null and non-empty,
                    // 0 included. Visibility is not changed, so the label stays hidden from the
                    // GONE set at the top of this branch.
                    if (news.getPicCount() != null && !"".equals(news.getPicCount())) {
                        // The text follows the same padding rule as elsewhere: one leading space
                        // before a count below 10.
                        if (Integer.parseInt(news.getPicCount()) >= 10) {
                            mHolder.two_img_picCount.setText(news.getPicCount());
                        } else {
                            mHolder.two_img_picCount.setText(" " + news.getPicCount());
                        }
                    }

                    Glide.with(AppApplication.getApp()).load(news.getAppPic1()).placeholder(R.drawable.placehold3_2).into(mHolder.two_item_image_0);
                    Glide.with(AppApplication.getApp()).load(news.getAppPic2()).placeholder(R.drawable.placehold3_2).into(mHolder.two_item_image_1);
                    setTitleStyleImg(mHolder.two_images_titleStyle, news.getTitleStyle());
                    if (news.getSource() == null || "".equals(news.getSource())) {
                        mHolder.two_images_source.setVisibility(View.GONE);
                    } else {
                        mHolder.two_images_source.setVisibility(View.VISIBLE);
                        mHolder.two_images_source.setText(news.getSource() + "   ");
                    }

                } else if ("m3".equals(showType)) {
                    // 标题+下方三张图

                    mHolder.item_text_layout.setVisibility(View.GONE);
                    // Three-image container for zt, with the count label and live icon hidden.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.VISIBLE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.images_picCount.setVisibility(View.GONE);
                    mHolder.images_zb.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.images_title.setText(style);
                    if (news.isReading()) {
                        mHolder.images_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.images_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.images_title.setTextColor(Color.BLACK);
                        }
                    }

                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.images_comment_count.setText("      " + readCount_str);
                    String time = news.getPubtime();
                    // 显示时间
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.images_time.setVisibility(View.GONE);
                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.images_time.setText(time_str);
                        mHolder.images_time.setVisibility(View.VISIBLE);
                    }

                    // As in the zt two-image branch, the count text is filled in, but the label
                    // was set to GONE above and is not shown again.
                    if (news.getPicCount() != null && !"".equals(news.getPicCount())) {
                        if (Integer.parseInt(news.getPicCount()) >= 10) {
                            mHolder.images_picCount.setText(news.getPicCount());
                        } else {
                            mHolder.images_picCount.setText(" " + news.getPicCount());
                        }
                    }

                    Glide.with(AppApplication.getApp()).load(news.getAppPic1()).placeholder(R.drawable.placehold3_2).into(mHolder.item_image_0);
                    Glide.with(AppApplication.getApp()).load(news.getAppPic2()).placeholder(R.drawable.placehold3_2).into(mHolder.item_image_1);
                    Glide.with(AppApplication.getApp()).load(news.getAppPic3()).placeholder(R.drawable.placehold3_2).into(mHolder.item_image_2);

                    setTitleStyleImg(mHolder.images_titleStyle, news.getTitleStyle());
                    if (news.getSource() == null || "".equals(news.getSource())) {
                        mHolder.images_source.setVisibility(View.GONE);
                    } else {
                        mHolder.images_source.setVisibility(View.VISIBLE);
                        mHolder.images_source.setText(news.getSource() + "   ");
                    }

                } else {
                    // 标题：（其他）
                    mHolder.item_text_layout.setVisibility(View.VISIBLE);
                    // Any other zt showType uses the text-only container.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);

                    mHolder.text_title.setText(style);
                    if (news.isReading()) {
                        mHolder.text_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.text_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.text_title.setTextColor(Color.BLACK);
                        }
                    }

                    String time = news.getPubtime();
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.text_time.setVisibility(View.GONE);

                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.text_time.setText(time_str);
                        mHolder.text_time.setVisibility(View.VISIBLE);
                    }

                    setTitleStyleImg(mHolder.text_titleStyle, news.getTitleStyle());

                    if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                        mHolder.text_source.setVisibility(View.GONE);
                    } else {
                        mHolder.text_source.setVisibility(View.VISIBLE);
                        mHolder.text_source.setText(news.getSource() + "   ");
                    }
                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.text_comment_count.setText("      " + readCount_str);
                }

            } else if ("zy".equals(newsType)) {
                // zy rows. m1 uses the separate item_large_zy_layout; the other showTypes use the
                // shared containers with icons and counts hidden.
                if ("-1".equals(showType)) {
                    // 标题样式（无图）
                    mHolder.item_text_layout.setVisibility(View.VISIBLE);
                    // Text-only container for a zy item.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.text_title.setText(style);
                    if (news.isReading()) {
                        mHolder.text_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.text_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.text_title.setTextColor(Color.BLACK);
                        }
                    }
                    String time = news.getPubtime();
                    // 显示时间
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.text_time.setVisibility(View.GONE);

                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.text_time.setText(time_str);
                        mHolder.text_time.setVisibility(View.VISIBLE);
                    }

                    setTitleStyleImg(mHolder.text_titleStyle, news.getTitleStyle());

                    if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                        mHolder.text_source.setVisibility(View.GONE);
                    } else {
                        mHolder.text_source.setVisibility(View.VISIBLE);
                        mHolder.text_source.setText(news.getSource() + "   ");
                    }
                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.text_comment_count.setText("      " + readCount_str);

                } else if ("m0".equals(showType)) {
                    // 标题 带一张左图
                    news.getClassify();
                    // Left-image container for zy. The count label is hidden first, then both
                    // icons.
                    mHolder.left_picCount.setVisibility(View.GONE);
                    mHolder.item_text_layout.setVisibility(View.GONE);
                    mHolder.item_left_layout.setVisibility(View.VISIBLE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.left_videoplay.setVisibility(View.GONE);
                    mHolder.left_zhibo.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.left_title.setText(style);
                    mHolder.left_zhibo.setVisibility(View.GONE);
                    mHolder.left_videoplay.setVisibility(View.GONE);
                    if (news.isReading()) {
                        mHolder.left_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.left_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.left_title.setTextColor(Color.BLACK);
                        }
                    }

                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.left_comment_count.setText("      " + readCount_str);

                    String time = news.getPubtime();
                    // 显示时间
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.left_time.setVisibility(View.GONE);

                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.left_time.setText(time_str);
                        mHolder.left_time.setVisibility(View.VISIBLE);
                    }

                    Glide.with(AppApplication.getApp()).load(news.getPicture()).placeholder(R.drawable.placehold3_2).into(mHolder.left_image);
                    setTitleStyleImg(mHolder.left_titleStyle, news.getTitleStyle());
                    if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                        mHolder.left_source.setVisibility(View.GONE);
                    } else {
                        mHolder.left_source.setVisibility(View.VISIBLE);
                        mHolder.left_source.setText(news.getSource() + "   ");
                    }


                } else if ("m1".equals(showType)) {
                    // 标题 带一张大图
                    mHolder.item_text_layout.setVisibility(View.GONE);
                    // zy with m1 shows item_large_zy_layout. Like the zb large form, it has no
                    // read count view in the holder, so none is written.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.large_picCount.setVisibility(View.GONE);
                    mHolder.large_button_play.setVisibility(View.GONE);
                    mHolder.large_zhibo.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    // The only branch that makes item_large_zy_layout visible.
                    mHolder.item_large_zy_layout.setVisibility(View.VISIBLE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.large_zy_title.setText(style);
                    if (news.isReading()) {
                        mHolder.large_zy_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.large_zy_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.large_zy_title.setTextColor(Color.BLACK);
                        }
                    }
                    String time = news.getPubtime();
                    // 显示时间
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.large_zy_time.setVisibility(View.GONE);
                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.large_zy_time.setText(time_str);
                        mHolder.large_zy_time.setVisibility(View.VISIBLE);
                    }

                    // The main picture loads into the zy image, which shares its size with the zb
                    // image.
                    Glide.with(AppApplication.getApp()).load(news.getPicture()).placeholder(R.drawable.placehold3_2).into(mHolder.large_zy_image);

                    setTitleStyleImg(mHolder.large_zy_titlestyle, news.getTitleStyle());
                    if (news.getSource() == null || "".equals(news.getSource())) {
                        mHolder.large_zy_source.setVisibility(View.GONE);
                    } else {
                        mHolder.large_zy_source.setVisibility(View.VISIBLE);
                        mHolder.large_zy_source.setText(news.getSource() + "   ");
                    }

                } else if ("m2".equals(showType)) {
                    // 标题 带两张图
                    mHolder.item_text_layout.setVisibility(View.GONE);
                    // Two-image container for zy, with the count label and live icon hidden.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.VISIBLE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.two_img_picCount.setVisibility(View.GONE);
                    mHolder.two_images_zb.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    // The title is set in the middle of the visibility changes. Order does not
                    // matter here, because every container's visibility is settled before the
                    // method returns.
                    mHolder.two_images_title.setText(style);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    if (news.isReading()) {
                        mHolder.two_images_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.two_images_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.two_images_title.setTextColor(Color.BLACK);
                        }
                    }
                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.two_images_comment_count.setText("      " + readCount_str);
                    String time = news.getPubtime();
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.two_images_time.setVisibility(View.GONE);

                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.two_images_time.setText(time_str);
                        mHolder.two_images_time.setVisibility(View.VISIBLE);
                    }


                    Glide.with(AppApplication.getApp()).load(news.getAppPic1()).placeholder(R.drawable.placehold3_2).into(mHolder.two_item_image_0);
                    Glide.with(AppApplication.getApp()).load(news.getAppPic2()).placeholder(R.drawable.placehold3_2).into(mHolder.two_item_image_1);
                    setTitleStyleImg(mHolder.two_images_titleStyle, news.getTitleStyle());
                    if (news.getSource() == null || "".equals(news.getSource())) {
                        mHolder.two_images_source.setVisibility(View.GONE);
                    } else {
                        mHolder.two_images_source.setVisibility(View.VISIBLE);
                        mHolder.two_images_source.setText(news.getSource() + "   ");
                    }

                } else if ("m3".equals(showType)) {
                    // 标题+下方三张图
                    mHolder.item_text_layout.setVisibility(View.GONE);
                    // Three-image container for zy, with the live icon and count label hidden.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.VISIBLE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.images_zb.setVisibility(View.GONE);
                    mHolder.images_picCount.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.images_title.setText(style);
                    if (news.isReading()) {
                        mHolder.images_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.images_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.images_title.setTextColor(Color.BLACK);
                        }
                    }

                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.images_comment_count.setText("      " + readCount_str);
                    String time = news.getPubtime();
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.images_time.setVisibility(View.GONE);
                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.images_time.setText(time_str);
                        mHolder.images_time.setVisibility(View.VISIBLE);
                    }

                    Glide.with(AppApplication.getApp()).load(news.getAppPic1()).placeholder(R.drawable.placehold3_2).into(mHolder.item_image_0);
                    Glide.with(AppApplication.getApp()).load(news.getAppPic2()).placeholder(R.drawable.placehold3_2).into(mHolder.item_image_1);
                    Glide.with(AppApplication.getApp()).load(news.getAppPic3()).placeholder(R.drawable.placehold3_2).into(mHolder.item_image_2);
                    setTitleStyleImg(mHolder.images_titleStyle, news.getTitleStyle());
                    if (news.getSource() == null || "".equals(news.getSource())) {
                        mHolder.images_source.setVisibility(View.GONE);
                    } else {
                        mHolder.images_source.setVisibility(View.VISIBLE);
                        mHolder.images_source.setText(news.getSource() + "   ");
                    }

                } else {
                    // 标题：（其他）
                    mHolder.item_text_layout.setVisibility(View.VISIBLE);
                    // Any other zy showType uses the text-only container.
                    mHolder.item_left_layout.setVisibility(View.GONE);
                    mHolder.item_images_layout.setVisibility(View.GONE);
                    mHolder.item_two_images_layout.setVisibility(View.GONE);
                    mHolder.item_large_layout.setVisibility(View.GONE);
                    mHolder.item_large_ad_layout.setVisibility(View.GONE);
                    mHolder.toupiao_lin.setVisibility(View.GONE);
                    mHolder.item_large_pic_layout.setVisibility(View.GONE);
                    mHolder.item_large_zy_layout.setVisibility(View.GONE);
                    mHolder.item_large_zb_layout.setVisibility(View.GONE);
                    mHolder.text_title.setText(style);
                    if (news.isReading()) {
                        mHolder.text_title.setTextColor(activity.getResources()
                                .getColor(R.color.zxs_fragment_item_time));
                    } else {
                        if (AppApplication.getApp().isNightMode()) {
                            mHolder.text_title.setTextColor(Color.WHITE);
                        } else {
                            mHolder.text_title.setTextColor(Color.BLACK);
                        }
                    }

                    String time = news.getPubtime();
                    if (time == null || "".equals(time) || "null".equals(time)) {
                        mHolder.text_time.setVisibility(View.GONE);

                    } else {
                        String time_str = TimeUtil.getTime(news.getPubtime());
                        mHolder.text_time.setText(time_str);
                        mHolder.text_time.setVisibility(View.VISIBLE);
                    }

                    setTitleStyleImg(mHolder.text_titleStyle, news.getTitleStyle());

                    if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                        mHolder.text_source.setVisibility(View.GONE);
                    } else {
                        mHolder.text_source.setVisibility(View.VISIBLE);
                        mHolder.text_source.setText(news.getSource() + "   ");
                    }
                    String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                    mHolder.text_comment_count.setText("      " + readCount_str);

                }

            } else {
                // 标题：（其他）
                mHolder.item_text_layout.setVisibility(View.VISIBLE);
                // Any classify other than the five handled values, null included, lands here. It
                // gets the text-only container whatever its showType.
                mHolder.item_left_layout.setVisibility(View.GONE);
                mHolder.item_images_layout.setVisibility(View.GONE);
                mHolder.item_two_images_layout.setVisibility(View.GONE);
                mHolder.item_large_layout.setVisibility(View.GONE);
                mHolder.item_large_ad_layout.setVisibility(View.GONE);
                mHolder.toupiao_lin.setVisibility(View.GONE);
                mHolder.item_large_pic_layout.setVisibility(View.GONE);
                mHolder.item_large_zy_layout.setVisibility(View.GONE);
                mHolder.item_large_zb_layout.setVisibility(View.GONE);
                mHolder.text_title.setText(style);
                if (news.isReading()) {
                    mHolder.text_title.setTextColor(activity.getResources()
                            .getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (AppApplication.getApp().isNightMode()) {
                        mHolder.text_title.setTextColor(Color.WHITE);
                    } else {
                        mHolder.text_title.setTextColor(Color.BLACK);
                    }
                }

                String time = news.getPubtime();
                if (time == null || "".equals(time) || "null".equals(time)) {
                    mHolder.text_time.setVisibility(View.GONE);

                } else {
                    String time_str = TimeUtil.getTime(news.getPubtime());
                    mHolder.text_time.setText(time_str);
                    mHolder.text_time.setVisibility(View.VISIBLE);
                }

                setTitleStyleImg(mHolder.text_titleStyle, news.getTitleStyle());
                if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                    mHolder.text_source.setVisibility(View.GONE);
                } else {
                    mHolder.text_source.setVisibility(View.VISIBLE);
                    mHolder.text_source.setText(news.getSource() + "   ");
                }
                String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
                mHolder.text_comment_count.setText("      " + readCount_str);
            }
        } else if ("-1".equals(showType)) {
            // 标题样式（无图）
            mHolder.item_text_layout.setVisibility(View.VISIBLE);
            // Start of the showType-only dispatch used for zw and zwsp rows. The -1 case is the
            // text-only container.
            mHolder.item_left_layout.setVisibility(View.GONE);
            mHolder.item_images_layout.setVisibility(View.GONE);
            mHolder.item_two_images_layout.setVisibility(View.GONE);
            mHolder.item_large_layout.setVisibility(View.GONE);
            mHolder.item_large_pic_layout.setVisibility(View.GONE);
            mHolder.toupiao_lin.setVisibility(View.GONE);
            mHolder.item_large_ad_layout.setVisibility(View.GONE);
            mHolder.item_large_zb_layout.setVisibility(View.GONE);
            mHolder.item_large_zy_layout.setVisibility(View.GONE);

            mHolder.text_title.setText(style);
            // As in the pic -1 branch, read state comes from the SharedPreferences string. Here
            // the key starts with zw or zwsp; for example, classify zw with id 8 looks for zw8.
            String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
            if (isReading.contains(newsType + news.getId())) {
                mHolder.text_title.setTextColor(activity.getResources()
                        .getColor(R.color.zxs_fragment_item_time));
            } else {
                if (AppApplication.getApp().isNightMode()) {
                    mHolder.text_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.text_title.setTextColor(Color.BLACK);
                }
            }

            String time = news.getPubtime();
            if (time == null || "".equals(time) || "null".equals(time)) {
                mHolder.text_time.setVisibility(View.GONE);

            } else {
                String time_str = TimeUtil.getTime(news.getPubtime());
                mHolder.text_time.setText(time_str);
                mHolder.text_time.setVisibility(View.VISIBLE);
            }

            setTitleStyleImg(mHolder.text_titleStyle, news.getTitleStyle());

            if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                mHolder.text_source.setVisibility(View.GONE);
            } else {
                mHolder.text_source.setVisibility(View.VISIBLE);
                mHolder.text_source.setText(news.getSource() + "   ");
            }

            String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
            mHolder.text_comment_count.setText("      " + readCount_str);
        } else if ("m0".equals(showType)) {
            // 标题 带一张左图
            mHolder.item_text_layout.setVisibility(View.GONE);
            // Left-image container for zw and zwsp. All icons and the count label are hidden.
            mHolder.item_left_layout.setVisibility(View.VISIBLE);
            mHolder.item_images_layout.setVisibility(View.GONE);
            mHolder.item_two_images_layout.setVisibility(View.GONE);
            mHolder.item_large_layout.setVisibility(View.GONE);
            mHolder.item_large_ad_layout.setVisibility(View.GONE);
            mHolder.item_large_pic_layout.setVisibility(View.GONE);
            mHolder.left_videoplay.setVisibility(View.GONE);
            mHolder.left_zhibo.setVisibility(View.GONE);
            mHolder.toupiao_lin.setVisibility(View.GONE);
            mHolder.item_large_zb_layout.setVisibility(View.GONE);
            mHolder.item_large_zy_layout.setVisibility(View.GONE);
            mHolder.left_title.setText(style);
            mHolder.left_zhibo.setVisibility(View.GONE);
            mHolder.left_videoplay.setVisibility(View.GONE);
            // The count label is hidden outright, since this branch never reads picCount.
            mHolder.left_picCount.setVisibility(View.GONE);

            if (news.isReading()) {
                mHolder.left_title.setTextColor(activity.getResources()
                        .getColor(R.color.zxs_fragment_item_time));
            } else {
                if (AppApplication.getApp().isNightMode()) {
                    mHolder.left_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.left_title.setTextColor(Color.BLACK);
                }
            }

            String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
            mHolder.left_comment_count.setText("      " + readCount_str);

            String time = news.getPubtime();
            // 显示时间
            if (time == null || "".equals(time) || "null".equals(time)) {
                mHolder.left_time.setVisibility(View.GONE);
            } else {
                String time_str = TimeUtil.getTime(news.getPubtime());
                mHolder.left_time.setText(time_str);
                mHolder.left_time.setVisibility(View.VISIBLE);
            }

            Glide.with(AppApplication.getApp()).load(news.getPicture()).placeholder(R.drawable.placehold3_2).into(mHolder.left_image);
            setTitleStyleImg(mHolder.left_titleStyle, news.getTitleStyle());

            if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                mHolder.left_source.setVisibility(View.GONE);
            } else {
                mHolder.left_source.setVisibility(View.VISIBLE);
                mHolder.left_source.setText(news.getSource() + "   ");
            }

        } else if ("m1".equals(showType)) {
            // 标题 带一张大图
            mHolder.item_text_layout.setVisibility(View.GONE);
            // zw and zwsp with m1 use item_large_layout with the count, play and live markers all
            // hidden: the plain large-image form.
            mHolder.item_left_layout.setVisibility(View.GONE);
            mHolder.item_images_layout.setVisibility(View.GONE);
            mHolder.item_two_images_layout.setVisibility(View.GONE);
            mHolder.item_large_layout.setVisibility(View.VISIBLE);
            mHolder.item_large_ad_layout.setVisibility(View.GONE);
            mHolder.item_large_pic_layout.setVisibility(View.GONE);
            mHolder.large_picCount.setVisibility(View.GONE);
            // Unlike sp with m1, the play button stays hidden for zw and zwsp.
            mHolder.large_button_play.setVisibility(View.GONE);
            mHolder.large_zhibo.setVisibility(View.GONE);
            mHolder.toupiao_lin.setVisibility(View.GONE);
            mHolder.item_large_zb_layout.setVisibility(View.GONE);
            mHolder.item_large_zy_layout.setVisibility(View.GONE);

            mHolder.large_title.setText(style);
            if (news.isReading()) {
                mHolder.large_title.setTextColor(activity.getResources()
                        .getColor(R.color.zxs_fragment_item_time));
            } else {
                if (AppApplication.getApp().isNightMode()) {
                    mHolder.large_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.large_title.setTextColor(Color.BLACK);
                }
            }

            String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
            mHolder.large_comment_count.setText("      " + readCount_str);

            String time = news.getPubtime();
            // 显示时间
            if (time == null || "".equals(time) || "null".equals(time)) {
                mHolder.large_time.setVisibility(View.GONE);
            } else {
                String time_str = TimeUtil.getTime(news.getPubtime());
                mHolder.large_time.setText(time_str);

                mHolder.large_time.setVisibility(View.VISIBLE);
            }

            Glide.with(AppApplication.getApp()).load(news.getPicture()).placeholder(R.drawable.placehold3_2).into(mHolder.large_image);
            setTitleStyleImg(mHolder.large_titleStyle, news.getTitleStyle());
            if (news.getSource() == null || "".equals(news.getSource())) {
                mHolder.large_source.setVisibility(View.GONE);
            } else {
                mHolder.large_source.setVisibility(View.VISIBLE);
                mHolder.large_source.setText(news.getSource() + "   ");
            }

        } else if ("m2".equals(showType)) {
            // 标题 带两张图
            mHolder.item_text_layout.setVisibility(View.GONE);
            // Two-image container for zw and zwsp, with the count label and live icon hidden.
            mHolder.item_left_layout.setVisibility(View.GONE);
            mHolder.item_images_layout.setVisibility(View.GONE);
            mHolder.item_two_images_layout.setVisibility(View.VISIBLE);
            mHolder.item_large_layout.setVisibility(View.GONE);
            mHolder.two_img_picCount.setVisibility(View.GONE);
            mHolder.two_images_zb.setVisibility(View.GONE);
            mHolder.toupiao_lin.setVisibility(View.GONE);
            mHolder.item_large_pic_layout.setVisibility(View.GONE);
            mHolder.item_large_ad_layout.setVisibility(View.GONE);
            mHolder.two_images_title.setText(style);
            mHolder.item_large_zy_layout.setVisibility(View.GONE);
            mHolder.item_large_zb_layout.setVisibility(View.GONE);
            if (news.isReading()) {
                mHolder.two_images_title.setTextColor(activity.getResources()
                        .getColor(R.color.zxs_fragment_item_time));
            } else {
                if (AppApplication.getApp().isNightMode()) {
                    mHolder.two_images_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.two_images_title.setTextColor(Color.BLACK);
                }
            }
            String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
            mHolder.two_images_comment_count.setText("      " + readCount_str);
            String time = news.getPubtime();
            if (time == null || "".equals(time) || "null".equals(time)) {
                mHolder.two_images_time.setVisibility(View.GONE);

            } else {
                String time_str = TimeUtil.getTime(news.getPubtime());
                mHolder.two_images_time.setText(time_str);
                mHolder.two_images_time.setVisibility(View.VISIBLE);
            }

            Glide.with(AppApplication.getApp()).load(news.getAppPic1()).placeholder(R.drawable.placehold3_2).into(mHolder.two_item_image_0);
            Glide.with(AppApplication.getApp()).load(news.getAppPic2()).placeholder(R.drawable.placehold3_2).into(mHolder.two_item_image_1);
            setTitleStyleImg(mHolder.two_images_titleStyle, news.getTitleStyle());
            if (news.getSource() == null || "".equals(news.getSource())) {
                mHolder.two_images_source.setVisibility(View.GONE);
            } else {
                mHolder.two_images_source.setVisibility(View.VISIBLE);
                mHolder.two_images_source.setText(news.getSource() + "   ");
            }

        } else if ("m3".equals(showType)) {
            // 标题+下方三张图
            mHolder.item_text_layout.setVisibility(View.GONE);
            // Three-image container for zw and zwsp, with the live icon and count label hidden.
            mHolder.item_left_layout.setVisibility(View.GONE);
            mHolder.item_images_layout.setVisibility(View.VISIBLE);
            mHolder.item_two_images_layout.setVisibility(View.GONE);
            mHolder.item_large_layout.setVisibility(View.GONE);
            mHolder.item_large_pic_layout.setVisibility(View.GONE);
            mHolder.images_zb.setVisibility(View.GONE);
            mHolder.images_picCount.setVisibility(View.GONE);
            mHolder.item_large_ad_layout.setVisibility(View.GONE);
            mHolder.toupiao_lin.setVisibility(View.GONE);
            mHolder.item_large_zy_layout.setVisibility(View.GONE);
            mHolder.item_large_zb_layout.setVisibility(View.GONE);
            mHolder.images_title.setText(style);
            if (news.isReading()) {
                mHolder.images_title.setTextColor(activity.getResources()
                        .getColor(R.color.zxs_fragment_item_time));
            } else {
                if (AppApplication.getApp().isNightMode()) {
                    mHolder.images_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.images_title.setTextColor(Color.BLACK);
                }
            }

            String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
            mHolder.images_comment_count.setText("      " + readCount_str);
            String time = news.getPubtime();
            if (time == null || "".equals(time) || "null".equals(time)) {
                mHolder.images_time.setVisibility(View.GONE);
            } else {
                String time_str = TimeUtil.getTime(news.getPubtime());
                mHolder.images_time.setText(time_str);
                mHolder.images_time.setVisibility(View.VISIBLE);
            }

            Glide.with(AppApplication.getApp()).load(news.getAppPic1()).placeholder(R.drawable.placehold3_2).into(mHolder.item_image_0);
            Glide.with(AppApplication.getApp()).load(news.getAppPic2()).placeholder(R.drawable.placehold3_2).into(mHolder.item_image_1);
            Glide.with(AppApplication.getApp()).load(news.getAppPic3()).placeholder(R.drawable.placehold3_2).into(mHolder.item_image_2);
            setTitleStyleImg(mHolder.images_titleStyle, news.getTitleStyle());
            if (news.getSource() == null || "".equals(news.getSource())) {
                mHolder.images_source.setVisibility(View.GONE);
            } else {
                mHolder.images_source.setVisibility(View.VISIBLE);
                mHolder.images_source.setText(news.getSource() + "   ");
            }

        } else {
            // 标题：（其他）
            mHolder.item_text_layout.setVisibility(View.VISIBLE);
            // Any other showType for zw or zwsp uses the text-only container.
            mHolder.item_left_layout.setVisibility(View.GONE);
            mHolder.item_images_layout.setVisibility(View.GONE);
            mHolder.item_two_images_layout.setVisibility(View.GONE);
            mHolder.item_large_layout.setVisibility(View.GONE);
            mHolder.left_videoplay.setVisibility(View.GONE);
            mHolder.left_zhibo.setVisibility(View.GONE);
            mHolder.toupiao_lin.setVisibility(View.GONE);
            mHolder.item_large_pic_layout.setVisibility(View.GONE);
            mHolder.item_large_ad_layout.setVisibility(View.GONE);
            mHolder.text_title.setText(style);
            mHolder.item_large_zb_layout.setVisibility(View.GONE);
            mHolder.item_large_zy_layout.setVisibility(View.GONE);
            mHolder.left_zhibo.setVisibility(View.GONE);
            mHolder.left_videoplay.setVisibility(View.GONE);
            // The left-image markers are reset here even though the left container stays hidden
            // for this row.
            mHolder.left_picCount.setVisibility(View.GONE);

            if (news.isReading()) {
                mHolder.text_title.setTextColor(activity.getResources()
                        .getColor(R.color.zxs_fragment_item_time));
            } else {
                if (AppApplication.getApp().isNightMode()) {
                    mHolder.text_title.setTextColor(Color.WHITE);
                } else {
                    mHolder.text_title.setTextColor(Color.BLACK);
                }
            }

            String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
            mHolder.text_comment_count.setText("      " + readCount_str);
            String time = news.getPubtime();
            if (time == null || "".equals(time) || "null".equals(time)) {
                mHolder.text_time.setVisibility(View.GONE);

            } else {
                String time_str = TimeUtil.getTime(news.getPubtime());
                mHolder.text_time.setText(time_str);
                mHolder.text_time.setVisibility(View.VISIBLE);
            }

            setTitleStyleImg(mHolder.text_titleStyle, news.getTitleStyle());

            if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                mHolder.text_source.setVisibility(View.GONE);
            } else {
                mHolder.text_source.setVisibility(View.VISIBLE);
                mHolder.text_source.setText(news.getSource() + "   ");
            }

        }

        // The same view object goes back whether it was new or recycled, with its holder still
        // attached as the tag.
        return convertView;
    }

    private void initPopWindow() {
        // 自定义的弹出view
        if (inflater != null) {
            // Builds the popup once from xinwen_item_list_pop. When the inflater is null nothing
            // is built, and popupWindow and btn_pop_close stay null.
            View popView = inflater.inflate(R.layout.xinwen_item_list_pop, null);
            // The window wraps its content in both directions. The background set next is a fully
            // transparent colour, value 0.
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 要为popWindow设置一个背景不然点击屏幕其他地方弹出框不消失
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            // 设置动画效果
            popupWindow.setAnimationStyle(R.style.PopMenuAnimation);
            // The close button is kept in a field because showPop, not this method, attaches its
            // click listener.
            btn_pop_close = (ImageView) popView.findViewById(R.id.btn_pop_close);
        }

    }

    // 显示PopupWindow窗口
    public void showPop(View parent, int x, int y, final int postion) {
        // 参数为View,X轴偏移量,Y轴偏移量 ,第一个参数是popview显示的地点
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
        // Focus and outside touch are turned on after the window is shown, and update() applies
        // these changed settings to the window already on screen. Calling showPop needs
        // initPopWindow to have built the window, which happens only when the adapter got a
        // non-null activity.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        if (popupWindow.isShowing()) {
        }
        // Each call installs a new listener that replaces the previous one. Either way, the close
        // button dismisses the one shared popup.
        btn_pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trace enter and exit calls bracket the dismiss, so the click is reported to
                // the instrumentation engine.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                popupWindow.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public void setCityChannel(boolean iscity) {
        // Switches onScroll between the city-channel header offset and the default one. It does
        // not refresh the list by itself.
        isCityChannel = iscity;
    }

    /**
     * Changes of scroll state need no handling; all header work happens in onScroll.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Runs on every scroll callback. Only a HeadListView gets header updates; any other
     * AbsListView passes through without effect.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        if (view instanceof HeadListView) {
            // Logs the first visible position under the tag first, once per scroll callback.
            Log.d("first", "first:" + view.getFirstVisiblePosition());
            // In a city channel the header is configured with firstVisibleItem minus one, and
            // isfirst records whether the list is at its top. Example: firstVisibleItem 3
            // configures position 2; at the top, firstVisibleItem 0 passes -1 and isfirst becomes
            // true.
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
     * Click listener that carries a row position. On click it opens the shared popup at the
     * clicked view's screen coordinates.
     */
    @NBSInstrumented
    public class popAction implements View.OnClickListener {
        int position;

        public popAction(int position) {
            // The position is kept and handed on to showPop with each click.
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // getLocationOnScreen fills the two-element array with the view's left and top on
            // screen. showPop passes them to showAtLocation with no gravity, so the popup's
            // top-left corner is placed at those coordinates.
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            showPop(v, x, y, position);
            NBSEventTraceEngine.onClickEventExit();
        }

    }


    @Override
    public int getPositionForSection(int sectionIndex) {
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
        // toArray gives Integer objects, which are compared in natural order. An exact hit returns
        // the section index directly; a miss returns minus the insertion point, minus one.
        int index = Arrays.binarySearch(mPositions.toArray(), position);
        // For a miss, -index - 2 gives the section whose start comes just before the position.
        // Example: with mPositions 0, 5, 9, position 7 has insertion point 2, binarySearch returns
        // -3, and -(-3) - 2 gives section 1. Position 5 is an exact hit and also returns 1. A
        // position before the first start gives -1.
        return index >= 0 ? index : -index - 2;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Sets a title badge from a style string. Null, empty or the literal text null hides the
     * badge. Known file-name endings map to bundled drawables, and one fixed full address maps to
     * a live-on drawable. Anything else is loaded as an image address through
     * UniversalImageLoadTool. The view is made visible before matching, so a badge hidden for an
     * earlier row comes back.
     */
    public void setTitleStyleImg(ImageView img, String url) {

        if (url == null || "".equals(url) || "null".equals(url)) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            // The checks run in order, the first match wins, and endsWith is case-sensitive. Names
            // starting with home- also end in the plain name, so either test catches them. Top.png
            // matches only that exact capitalisation, so top.png falls through to the image
            // loader.
            if (url.endsWith("home-special.png")
                    || url.endsWith("special.png")) {
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_special));
                return;
            } else if (url.endsWith("home-activity.png")
                    || url.endsWith("activity.png")) {
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_activity));
                return;
            } else if (url.endsWith("home-live.png")) {
                // 标题直播图片
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_live));

                return;
            } else if (url.endsWith("home-picture.png")
                    || url.endsWith("picture.png")) {
                // 标题组图
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_picture));
                return;
            } else if (url.endsWith("home-video.png")
                    || url.endsWith("video.png")) {
                // 标题视频图片
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_video));
                return;
            } else if (url.endsWith("home-spread.png")
                    || url.endsWith("Extension.png")) {
                // 标题推广图片
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_extension));
                return;
            } else if (url.endsWith("tufa.png")
                    || url.endsWith("Burst.png")) {
                // 标题突发图片
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_burst));
                return;
            } else if (url.endsWith("redian.png")
                    || url.endsWith("hot.png")) {
                // 标题热点图片
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_hot));
                return;
            } else if (url.endsWith("shendu.png")
                    || url.endsWith("depth.png")) {
                // 标题深度图片
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_depth));
                return;
            } else if (url.endsWith("diaocha.png")
                    || url.endsWith("investigation.png")) {
                // 标题调查图片
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_investigation));
                return;
            } else if (url.endsWith("Top.png")) {
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_top));
                return;
            } else if (url.endsWith("Sole.png")) {
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_sole));
                return;
            } else if (url.endsWith("Plan.png")) {
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_plan));
                return;
            } else if (url.endsWith("Recommend.png")) {
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_recommend));
                return;
            } else if (url.endsWith("AD.png")) {
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_ad));
                return;
            } else if (url.endsWith("GIF.png")) {
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_gif));
                return;
            } else if (url.endsWith("graphic.png")) {
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_graphic));
                return;
            } else if (url.endsWith("H5.png")) {
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_h5));
                return;
            } else if (url.endsWith("Cartoon.png")) {
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_cartoon));
                return;
            } else if (url.endsWith("animation.png")) {
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_animation));
                return;
            } else if ("http://img.cdn.example/cnsapp/icon/live.png".trim().equals(url.trim())) {
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_live_on));
                return;
            } else if (url.endsWith("prevue.png")) {
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_prevue));
                return;
            } else if (url.endsWith("playback.png")) {
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_playback));
                return;
            } else if (url.endsWith("Trailer.png")) {
                img.setImageDrawable(activity.getResources().getDrawable(R.drawable.list_item_trailer));
                return;
            } else {
                // An unmatched style string is treated as an image address and loaded into the
                // badge, with placehold3_2 as placeholder; each branch above returns as soon as it
                // sets its drawable.
                UniversalImageLoadTool.disPlay(url, img, activity, R.drawable.placehold3_2);
                return;
            }
        }


    }

    /**
     * Holds every child view of one inflated row. Views are grouped by container, and getView
     * switches between containers only by visibility.
     */
    static class ViewHolder {
        // 左图
        LinearLayout item_left_layout;
        /**
         * The left-image container serves showType m0 in each classify group and for zw and zwsp.
         * left_picCount, left_videoplay and left_zhibo mark pic, sp and zb rows respectively.
         */
        TextView left_title;
        ImageView left_image;
        TextView left_source;
        ImageView left_titleStyle;
        TextView left_time;
        TextView left_comment_count;
        ImageView left_videoplay;
        ImageView left_zhibo;
        TextView left_picCount;

        // 三图
        LinearLayout item_images_layout;
        /**
         * The three-image container serves showType m3. images_zb is shown only for zb rows, and
         * images_picCount only for pic rows that have a count.
         */
        ImageView item_image_0;
        ImageView item_image_1;
        ImageView item_image_2;
        ImageView images_zb;
        ImageView images_titleStyle;// 标题样式
        TextView images_comment_count;
        TextView images_source;
        TextView images_title;
        TextView images_time;
        TextView images_picCount;
        LinearLayout img_bottom_lin;
        /**
         * imgs_jg0, imgs_jg1 and two_image_jg are plain Views sized in getView from
         * SkinnableBaseActivity dimensions. two_image_jg is declared among the three-image fields
         * but sized with the two_image_jg values.
         */
        View imgs_jg0;
        View two_image_jg;
        View imgs_jg1;

        // 两图
        LinearLayout item_two_images_layout;
        /**
         * The two-image container serves showType m2. two_images_zb is shown only for zb rows, and
         * two_img_picCount only for pic rows that have a count.
         */
        ImageView two_item_image_0;// 第一张图片
        ImageView two_item_image_1;// 第二张图片
        ImageView two_images_titleStyle;
        TextView two_images_comment_count;
        TextView two_images_source;
        TextView two_images_title;
        TextView two_images_time;
        ImageView two_images_zb;
        TextView two_img_picCount;

        // 大图
        LinearLayout item_large_layout;
        /**
         * item_large_layout is shown for sp with m1 and for zw or zwsp with m1. large_button_play
         * is visible only in the sp case.
         */
        ImageView large_image;
        ImageView large_titleStyle;// 标题样式
        ImageView large_button_play;
        TextView large_title;
        TextView large_source;
        TextView large_comment_count;
        TextView large_time;
        TextView large_picCount;
        ImageView large_zhibo;

        // 大图组图
        LinearLayout item_large_pic_layout;
        /**
         * The picture-set container is shown only for classify pic with showType m1. That branch
         * also shows large_pic_picCount when a count exists.
         */
        TextView large_pic_title;
        ImageView large_pic_image;
        ImageView large_pic_titleStyle;// 标题样式
        TextView large_pic_source;
        TextView large_pic_time;
        TextView large_pic_comment_count;
        TextView large_pic_picCount;

        // 大图广告
        LinearLayout item_large_ad_layout;
        /**
         * The ad-style container is shown only for classify zt with showType m1.
         */
        TextView large_ad_title;
        ImageView large_ad_image;
        ImageView large_ad_titleStyle;// 标题样式
        TextView large_ad_source;
        TextView large_ad_time;
        TextView large_ad_comment_count;

        // 文字
        LinearLayout item_text_layout;
        /**
         * The text-only container is the fallback for showType -1, for unknown showTypes and for
         * unknown classify values.
         */
        ImageView text_titleStyle;
        TextView text_title;
        TextView text_source;
        TextView text_desc;
        TextView text_time;
        TextView text_comment_count;

        // 大图直播
        LinearLayout item_large_zb_layout;
        /**
         * The zb container is shown only for classify zb with showType m1, which fills its title,
         * source, image, badge and time.
         */
        TextView large_zb_title;
        TextView large_zb_source;
        ImageView large_zb_image;
        ImageView large_zb_titleStyle;// 标题样式
        TextView large_zb_time;
        TextView zb_wait;
        TextView zb_now;
        TextView zb_history;
        ImageView zb_biaoshi_now;
        ImageView zb_biaoshi_history;

        /**
         * Views of the zy large-image container, shown only for classify zy with showType m1.
         */
        LinearLayout item_large_zy_layout;
        TextView large_zy_title;
        TextView large_zy_source;
        ImageView large_zy_image;
        ImageView large_zy_titlestyle;
        TextView large_zy_time;

        /**
         * Every branch of getView sets this container to GONE, so rows bound by this adapter never
         * show it.
         */
        LinearLayout toupiao_lin;

    }
}

/*
 * Adapts a list of XinWenZhuanTiListItemBean news entries into ListView rows. Each row inflates
 * one layout that holds several alternative containers, and getView shows the one chosen by the
 * item's classify and showType, or none of them for an unrecognised classify. For the chosen
 * container it fills in the title with the first match of the search word coloured red, plus the
 * source, publish time, read count, title-style icon, picture-count or video/live overlays and
 * images loaded through GlideHelper, and a tap on the row goes to RouterUtils.openEntity. Rows are
 * recycled through a ViewHolder kept in the view tag, so each bind resets the visibility of the
 * containers it touches. The same object is also a scroll listener that forwards the first visible
 * position to a HeadListView header (shifted by one when isCityChannel is set), and a
 * SectionIndexer that resolves sections from the sorted positions in mPositions.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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

import com.api.entity.XinWenZhuanTiListItemBean;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.LogoUtils;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.view.HeadListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the ListView's adapter, scroll listener and SectionIndexer at once. onScroll only runs
 * if this same instance is also passed to setOnScrollListener, and the two section lookups depend
 * on mPositions being filled before the list asks for sections.
 */
public class XinWenZT_MoreListAdapter extends BaseAdapter implements
        SectionIndexer, AbsListView.OnScrollListener {

    /**
     * The term highlighted in every title. getView calls indexOf and length on it for every bind,
     * so it must not be null. It is private and assigned only in the constructor, so one adapter
     * highlights one term for its whole lifetime.
     */
    private String searchWord;
    /**
     * Built once by initPopWindow while the constructor runs and kept, together with
     * btn_pop_close, for the adapter's lifetime.
     */
    private PopupWindow popupWindow;
    /**
     * Backing list read by getCount and getItem. The adapter keeps the caller's list reference
     * rather than a copy, so changes the caller makes to that list appear after the next
     * notifyDataSetChanged.
     */
    ArrayList<XinWenZhuanTiListItemBean> myNewsList;
    /**
     * Created in the constructor from the host activity and used both for row layouts in getView
     * and for the popup layout in initPopWindow.
     */
    LayoutInflater inflater = null;

    /**
     * Start positions of each section in ascending order, read by getPositionForSection and
     * getSectionForPosition. Both methods dereference it, and the binary search needs it sorted,
     * so it must be non-null and ascending before sections are queried.
     */
    private List<Integer> mPositions;

    /**
     * Host activity, used for resources and colors, as the context for every GlideHelper load, and
     * for the drawable lookup in setTitleStyleImg.
     */
    Activity activity;
    /**
     * When true, onScroll passes firstVisibleItem minus one to the header and updates isfirst. It
     * can be changed through setCityChannel or directly, because the field is public.
     */
    public boolean isCityChannel = false;
    /**
     * Updated only in city-channel mode: true while the first visible position is 0 and false
     * otherwise. Outside that mode it keeps its last value, starting at true.
     */
    public boolean isfirst = true;
    /**
     * Looked up from the popup's content view in initPopWindow; the lookup is only valid after
     * that method has inflated the popup layout.
     */
    private ImageView btn_pop_close;// 关闭pop按钮

    /**
     * Stores the activity, the list reference and the search word, then builds the inflater and
     * the popup. The list may be null, and getCount then reports 0 until upDatalist supplies one.
     * searchWord has no such fallback and must be non-null.
     */
    public XinWenZT_MoreListAdapter(Activity context, ArrayList<XinWenZhuanTiListItemBean> contents, String searchWord) {
        this.activity = context;
        this.myNewsList = contents;
        // The inflater has to exist before initPopWindow runs, because that method inflates the
        // popup layout through this field. Swapping the two calls would dereference a null
        // inflater.
        inflater = LayoutInflater.from(context);
        this.searchWord = searchWord;
        initPopWindow();
    }

    /**
     * A null list is treated as empty, so the ListView requests no rows and getView is not reached
     * without an item to bind.
     */
    @Override
    public int getCount() {
        return myNewsList == null ? 0 : myNewsList.size();
    }

    @Override
    public XinWenZhuanTiListItemBean getItem(int position) {
        // Returns null for a null or empty list. Otherwise position goes straight to
        // ArrayList.get, so an index outside 0 to size-1 throws IndexOutOfBoundsException. getView
        // dereferences the result at once and relies on the ListView asking only for positions
        // below getCount.
        return myNewsList == null || myNewsList.size() == 0 ? null : myNewsList
                .get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so after upDatalist the same id can name a different item.
        // Nothing here reports the ids as stable.
        return position;
    }

    public void upDatalist(ArrayList<XinWenZhuanTiListItemBean> list) {
        // Keeps the passed reference instead of copying it. The notify that follows makes the
        // ListView call getCount and getView again for the visible rows. Passing null makes the
        // list appear empty.
        this.myNewsList = list;
        notifyDataSetChanged();
    }

    /**
     * Builds or reuses a row and then fills it in four steps. On first use it inflates the row and
     * caches its views. It then highlights the search word in the title and hides the live
     * container. Next it branches on classify and then showType to show one container and fill it.
     * Finally it attaches a click listener that opens the item through RouterUtils.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the XML root's layout attributes are not turned
            // into LayoutParams; the ListView supplies its own when it adds the row. The single
            // row layout contains every alternative container, and the branches below choose which
            // ones are visible.
            convertView = inflater.inflate(R.layout.xinwen_item_list_sh, null);
            holder = new ViewHolder();
            // Each findViewById runs only once per inflated row. The holder keeps the references,
            // so later binds of the same view reach its children without another tree search.
            holder.item_left_layout = (LinearLayout) convertView
                    .findViewById(R.id.item_left_image_layout);
            holder.left_title = (TextView) convertView
                    .findViewById(R.id.left_title);
            holder.left_source = (TextView) convertView
                    .findViewById(R.id.left_source);
            holder.left_comment_count = (TextView) convertView
                    .findViewById(R.id.left_comment_count);
            holder.left_image = (ImageView) convertView
                    .findViewById(R.id.left_image);
            holder.left_time = (TextView) convertView
                    .findViewById(R.id.left_time);
            holder.left_titleStyle = (ImageView) convertView
                    .findViewById(R.id.left_titleStyle);
            holder.left_videoplay = (ImageView) convertView
                    .findViewById(R.id.button_play);
            holder.left_zhibo = (ImageView) convertView
                    .findViewById(R.id.left_zhibo);
            holder.left_picCount = (TextView) convertView
                    .findViewById(R.id.left_picCount);

            // Image sizes come from ScreenUtil and are applied only here, when the row is first
            // inflated. A recycled row keeps the size it was given, so a change in the ScreenUtil
            // values reaches only rows inflated after it.
            ViewGroup.LayoutParams params = holder.left_image.getLayoutParams();
            params.width = ScreenUtil.getLeft_image_width();
            params.height = ScreenUtil.getLeft_image_height();
            holder.left_image.setLayoutParams(params);

            // Views of the three-image container, which is shown for showType m3 in every family.
            holder.item_images_layout = (LinearLayout) convertView
                    .findViewById(R.id.item_images_layout);
            holder.images_title = (TextView) convertView
                    .findViewById(R.id.images_title);
            holder.images_source = (TextView) convertView
                    .findViewById(R.id.images_source);
            holder.images_comment_count = (TextView) convertView
                    .findViewById(R.id.images_comment_count);
            holder.item_image_0 = (ImageView) convertView
                    .findViewById(R.id.item_image_0);
            holder.item_image_1 = (ImageView) convertView
                    .findViewById(R.id.item_image_1);
            holder.item_image_2 = (ImageView) convertView
                    .findViewById(R.id.item_image_2);
            holder.images_time = (TextView) convertView
                    .findViewById(R.id.images_time);
            holder.images_picCount = (TextView) convertView
                    .findViewById(R.id.imgs_picCount);
            holder.images_zb = (ImageView) convertView
                    .findViewById(R.id.images_zb);
            holder.images_titleStyle = (ImageView) convertView
                    .findViewById(R.id.images_titleStylr);
            holder.imgs_jg0 = convertView.findViewById(R.id.imgs_jg0);
            holder.imgs_jg1 = convertView.findViewById(R.id.imgs_jg1);

            // imgs_jg0 and imgs_jg1 are plain Views sized from ScreenUtil's images_jg width and
            // height. getView does nothing else with them after this, so their size is the only
            // thing the adapter sets on them.
            ViewGroup.LayoutParams imgs_jg0_params = holder.imgs_jg0.getLayoutParams();
            imgs_jg0_params.width = ScreenUtil.getImages_jg_image_width();
            imgs_jg0_params.height = ScreenUtil.getImages_jg_image_height();
            holder.imgs_jg0.setLayoutParams(imgs_jg0_params);

            ViewGroup.LayoutParams imgs_jg1_params = holder.imgs_jg1.getLayoutParams();
            imgs_jg1_params.width = ScreenUtil.getImages_jg_image_width();
            imgs_jg1_params.height = ScreenUtil.getImages_jg_image_height();
            holder.imgs_jg1.setLayoutParams(imgs_jg1_params);

            // All three cells of the three-image container get the same ScreenUtil width and
            // height, so they render at one size whatever the dimensions of the loaded images.
            ViewGroup.LayoutParams item_image_0_params = holder.item_image_0.getLayoutParams();
            item_image_0_params.width = ScreenUtil.getImages_image_width();
            item_image_0_params.height = ScreenUtil.getImages_image_height();
            holder.item_image_0.setLayoutParams(item_image_0_params);

            ViewGroup.LayoutParams item_image_1_params = holder.item_image_1.getLayoutParams();
            item_image_1_params.width = ScreenUtil.getImages_image_width();
            item_image_1_params.height = ScreenUtil.getImages_image_height();
            holder.item_image_1.setLayoutParams(item_image_1_params);

            ViewGroup.LayoutParams item_image_2_params = holder.item_image_2.getLayoutParams();
            item_image_2_params.width = ScreenUtil.getImages_image_width();
            item_image_2_params.height = ScreenUtil.getImages_image_height();
            holder.item_image_2.setLayoutParams(item_image_2_params);

            // Views of the two-image container, shown for showType m2.
            holder.item_two_images_layout = (LinearLayout) convertView
                    .findViewById(R.id.item_two_images_layout);
            holder.two_images_title = (TextView) convertView
                    .findViewById(R.id.two_images_title);
            holder.two_images_source = (TextView) convertView
                    .findViewById(R.id.two_images_source);
            holder.two_images_comment_count = (TextView) convertView
                    .findViewById(R.id.two_images_comment_count);
            holder.two_item_image_0 = (ImageView) convertView
                    .findViewById(R.id.two_item_image_0);
            holder.two_item_image_1 = (ImageView) convertView
                    .findViewById(R.id.two_item_image_1);
            holder.two_images_time = (TextView) convertView
                    .findViewById(R.id.two_images_time);
            holder.two_images_titleStyle = (ImageView) convertView
                    .findViewById(R.id.two_images_titlestyle);
            holder.two_img_picCount = (TextView) convertView
                    .findViewById(R.id.two_img_picCount);
            holder.two_images_zb = (ImageView) convertView
                    .findViewById(R.id.two_images_zb);
            holder.two_image_jg = convertView.findViewById(R.id.two_image_jg);

            // two_image_jg gets its own ScreenUtil size pair, separate from the pair used for the
            // three-image container's views.
            ViewGroup.LayoutParams two_image_jg_params = holder.two_image_jg.getLayoutParams();
            two_image_jg_params.width = ScreenUtil.getTwo_image_jg_image_width();
            two_image_jg_params.height = ScreenUtil.getTwo_image_jg_image_height();
            holder.two_image_jg.setLayoutParams(two_image_jg_params);

            // Both images of the two-image container use the same ScreenUtil two-image size.
            ViewGroup.LayoutParams two_item_image_0_params = holder.two_item_image_0.getLayoutParams();
            two_item_image_0_params.width = ScreenUtil.getTwo_image_width();
            two_item_image_0_params.height = ScreenUtil.getTwo_image_height();
            holder.two_item_image_0.setLayoutParams(two_item_image_0_params);

            ViewGroup.LayoutParams two_item_image_1_params = holder.two_item_image_1.getLayoutParams();
            two_item_image_1_params.width = ScreenUtil.getTwo_image_width();
            two_item_image_1_params.height = ScreenUtil.getTwo_image_height();
            holder.two_item_image_1.setLayoutParams(two_item_image_1_params);

            // Views of the large-image container, used for showType m1 by every family except pic
            // and zb, which have their own m1 containers.
            holder.item_large_layout = (LinearLayout) convertView
                    .findViewById(R.id.item_large_image_layout);
            holder.large_title = (TextView) convertView
                    .findViewById(R.id.large_title);
            holder.large_source = (TextView) convertView
                    .findViewById(R.id.large_source);
            holder.large_comment_count = (TextView) convertView
                    .findViewById(R.id.large_comment_count);
            holder.large_image = (ImageView) convertView
                    .findViewById(R.id.large_image);
            holder.large_time = (TextView) convertView
                    .findViewById(R.id.large_time);
            holder.large_titleStyle = (ImageView) convertView
                    .findViewById(R.id.large_titleStylr);
            holder.large_picCount = (TextView) convertView
                    .findViewById(R.id.picCount);
            holder.large_zhibo = (ImageView) convertView
                    .findViewById(R.id.large_zhibo);
            holder.large_button_play = (ImageView) convertView
                    .findViewById(R.id.large_button_play);
            // Sized from ScreenUtil's large-image width and height, the same pair later given to
            // large_pic_image.
            ViewGroup.LayoutParams large_image_params = holder.large_image.getLayoutParams();
            large_image_params.width = ScreenUtil.getLarge_image_width();
            large_image_params.height = ScreenUtil.getLarge_image_height();
            holder.large_image.setLayoutParams(large_image_params);

            // Views of the group-picture large container, shown only for classify pic with
            // showType m1.
            holder.item_large_pic_layout = (LinearLayout) convertView
                    .findViewById(R.id.item_large_pic_layout);
            holder.large_pic_title = (TextView) convertView
                    .findViewById(R.id.large_pic_title);
            holder.large_pic_source = (TextView) convertView
                    .findViewById(R.id.large_pic_source);
            holder.large_pic_comment_count = (TextView) convertView
                    .findViewById(R.id.large_pic_comment_count);
            holder.large_pic_image = (ImageView) convertView
                    .findViewById(R.id.large_pic_image);
            holder.large_pic_time = (TextView) convertView
                    .findViewById(R.id.large_pic_time);
            holder.large_pic_titleStyle = (ImageView) convertView
                    .findViewById(R.id.large_pic_titleStylr);
            holder.large_pic_picCount = (TextView) convertView
                    .findViewById(R.id.pic_picCount);
            // Uses the same large-image size as large_image, so both large containers give their
            // images identical dimensions.
            ViewGroup.LayoutParams large_pic_image_params = holder.large_pic_image
                    .getLayoutParams();
            large_pic_image_params.width = ScreenUtil.getLarge_image_width();
            large_pic_image_params.height = ScreenUtil.getLarge_image_height();
            holder.large_pic_image.setLayoutParams(large_pic_image_params);

            // Views of the text-only container, used for showType -1 and as the fallback for
            // unlisted showType values in every family.
            holder.item_text_layout = (LinearLayout) convertView
                    .findViewById(R.id.item_text_layout);
            holder.text_title = (TextView) convertView
                    .findViewById(R.id.text_title);
            holder.text_source = (TextView) convertView
                    .findViewById(R.id.text_source);
            holder.text_comment_count = (TextView) convertView
                    .findViewById(R.id.text_comment_count);
            holder.text_desc = (TextView) convertView
                    .findViewById(R.id.text_desc);
            holder.text_time = (TextView) convertView
                    .findViewById(R.id.text_time);
            holder.text_titleStyle = (ImageView) convertView.findViewById(R.id.text_source_titlestyle);

            // Views of the live container, shown only for classify zb with showType m1, including
            // the three status texts and two marker images.
            holder.item_large_zb_layout = (LinearLayout) convertView
                    .findViewById(R.id.item_large_zb_layout);
            holder.large_zb_title = (TextView) convertView
                    .findViewById(R.id.large_zb_title);
            holder.large_zb_source = (TextView) convertView
                    .findViewById(R.id.large_zb_source);
            holder.large_zb_image = (ImageView) convertView
                    .findViewById(R.id.large_zb_image);
            holder.large_zb_time = (TextView) convertView
                    .findViewById(R.id.large_zb_time);
            holder.large_zb_titleStyle = (ImageView) convertView
                    .findViewById(R.id.large_zb_titlestyle);
            holder.zb_biaoshi_now = (ImageView) convertView
                    .findViewById(R.id.zb_biaoshi_now);
            holder.zb_biaoshi_history = (ImageView) convertView
                    .findViewById(R.id.zb_biaoshi_history);
            holder.zb_history = (TextView) convertView.findViewById(R.id.zb_history);
            holder.zb_now = (TextView) convertView.findViewById(R.id.zb_now);
            holder.zb_wait = (TextView) convertView.findViewById(R.id.zb_wait);
            // The live image is sized from ScreenUtil's zb pair instead of the large-image pair.
            ViewGroup.LayoutParams large_zb_image_params = holder.large_zb_image
                    .getLayoutParams();
            large_zb_image_params.width = ScreenUtil.getZb_image_width();
            large_zb_image_params.height = ScreenUtil.getZb_image_height();
            holder.large_zb_image.setLayoutParams(large_zb_image_params);

            holder.toupiao_lin = (LinearLayout) convertView.findViewById(R.id.toupiao_lin);

            convertView.setTag(holder);// 通过setTag将ViewHolder和convertView绑定
        } else {
            // On reuse the tag must be a ViewHolder. The cast assumes this method inflated the
            // view, so a convertView from some other source would throw ClassCastException here.
            holder = (ViewHolder) convertView.getTag();
        }
        // news is final so that the click listener created at the end of this method captures the
        // item for this position. A recycled view gets a fresh listener with its new item on each
        // bind.
        final XinWenZhuanTiListItemBean news = getItem(position);
        String title = news.getTitle();
        // Only the first case-sensitive occurrence is found. For the title "news about news" and
        // the searchWord "news", start is 0 and end is 4, so characters 0 to 3 are coloured and
        // the second "news" stays plain. "News" would not match at all.
        int start = title.indexOf(searchWord);
        int end = start + searchWord.length();
        SpannableStringBuilder styledTitle = new SpannableStringBuilder(title);
        // end is start plus a non-negative length, so end >= start always holds, and the test
        // reduces to start >= 0, meaning indexOf found a match. An empty searchWord gives start 0
        // and end 0, a zero-length span that colours nothing.
        if (end >= start && start >= 0) {
            // 搜索词标红
            ForegroundColorSpan fcs_link = new ForegroundColorSpan(Color.RED);
            // SPAN_EXCLUSIVE_INCLUSIVE would let the span grow over text inserted at its end but
            // not at its start. The title is not edited afterwards, so only the range from start
            // to end matters.
            styledTitle.setSpan(fcs_link, start, end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // Both values are compared as "literal".equals(value), which treats null as a non-match
        // instead of throwing. A null classify therefore reaches the final else, and a null
        // showType reaches its family's fallback.
        String showType = news.getShowType();
        String classify = news.getClassify();
        // The live container is hidden before branching because only zb with m1 turns it on and no
        // other branch touches it. Without this line, a recycled live row would keep that
        // container visible under a different item.
        holder.item_large_zb_layout.setVisibility(View.GONE);

        // classify picks the content family and showType picks the container within it. "-1" gives
        // the text container, m0 the left thumbnail, m1 a large image, m2 two images and m3 three
        // images. Any other showType falls back to the text container. For example, classify "zw"
        // with showType "m2" shows item_two_images_layout and hides the rest.
        if ("zw".equals(classify)) { // 文章类型
            if ("-1".equals(showType)) {
                // Each branch sets the visibility of every container because convertView may
                // arrive from a row bound to another type. For example, a view last bound as m3
                // still has item_images_layout visible; without the GONE calls it would show
                // beside the text container.
                holder.item_text_layout.setVisibility(View.VISIBLE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);



                // The text container receives the span-styled title, so a search match shows in
                // red. The setTextColor calls below change only the default colour, and the red
                // span stays on top of it.
                holder.text_title.setText(styledTitle);

                // A read item is shown in the zxs_fragment_item_time colour from resources. An
                // unread one is white in night mode and black otherwise. The colour is set on each
                // bind that reaches this branch, so a recycled view does not keep the previous
                // item's read colour.
                if (news.isReading()) {
                    holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        // 0xffffffff is ARGB with full alpha, which is opaque white; 0xff000000
                        // below is opaque black. SkinCompatManager is asked on each bind, so
                        // switching night mode takes effect on the next bind of each row.
                        holder.text_title.setTextColor(0xffffffff);
                    } else {
                        holder.text_title.setTextColor(0xff000000);
                    }
                }


                // Three values hide the source: null, the empty string and the literal text
                // "null". Anything else is shown. Visibility is set in both arms so that a
                // recycled row does not keep the previous item's state.
                if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                    holder.text_source.setVisibility(View.GONE);
                } else {
                    holder.text_source.setVisibility(View.VISIBLE);
                    // The source is padded with three trailing spaces before it is shown.
                    holder.text_source.setText(news.getSource() + "   ");
                }

                // TimeUtil turns the pubtime string into the displayed time text.
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.text_time.setText(sj);

                // setTitleStyleImg sets the icon's visibility in both outcomes, so calling it on
                // each bind clears the previous item's icon from a recycled row.
                setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());

                // formatReadCount converts the raw read count, and six leading spaces are
                // prepended before it is displayed.
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.text_comment_count.setText("      "+readCount);

            } else if ("m0".equals(showType)) {
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.VISIBLE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.GONE);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);


                holder.left_title.setText(styledTitle);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.GONE);
                holder.left_picCount.setVisibility(View.GONE);

                if (news.isReading()) {
                    holder.left_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.left_title.setTextColor(0xffffffff);
                    } else {
                        holder.left_title.setTextColor(0xff000000);
                    }
                }

                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.left_comment_count.setText("      "+readCount);

                String pubtime = news.getPubtime();
                String sj = TimeUtil.getTime(pubtime);
                holder.left_time.setText(sj);
                // The thumbnail comes from getPicture, and placehold3_2 is passed to GlideHelper
                // as the placeholder drawable. The activity is passed as the load context.
                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold3_2, holder.left_image);

                setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
                // Same hiding rule as the text container: null, empty or the literal "null"
                // removes the source view from the row.
                if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                    holder.left_source.setVisibility(View.GONE);
                } else {
                    holder.left_source.setVisibility(View.VISIBLE);
                    holder.left_source.setText(news.getSource() + "   ");
                }


            } else if ("m1".equals(showType)) {
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.VISIBLE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.large_picCount.setVisibility(View.GONE);
                holder.large_button_play.setVisibility(View.GONE);
                holder.large_zhibo.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.large_title.setText(styledTitle);

                if (news.isReading()) {
                    holder.large_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.large_title.setTextColor(0xffffffff);
                    } else {
                        holder.large_title.setTextColor(0xff000000);
                    }
                }

                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.large_comment_count.setText("      "+readCount);
                String pubtime = news.getPubtime();
                String sj = TimeUtil.getTime(pubtime);
                holder.large_time.setText(sj);

                // Large images for articles use placehold3_2, while the large images for pic, sp,
                // zwsp and zt/zy use placehold2_1.
                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold3_2, holder.large_image);

                setTitleStyleImg(holder.large_titleStyle, news.getTitleStyle());

                // In the m1, m2 and m3 branches only null and the empty string hide the source.
                // The literal "null" test made by the text and thumbnail branches is absent here,
                // so a source of "null" is shown as text.
                if (news.getSource() == null || "".equals(news.getSource())) {
                    holder.large_source.setVisibility(View.GONE);
                } else {
                    holder.large_source.setVisibility(View.VISIBLE);
                    holder.large_source.setText(news.getSource() + "   ");
                }

            } else if ("m2".equals(showType)) {
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.VISIBLE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.two_img_picCount.setVisibility(View.GONE);
                holder.two_images_zb.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.two_images_title.setText(styledTitle);

                if (news.isReading()) {
                    holder.two_images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.two_images_title.setTextColor(0xffffffff);
                    } else {
                        holder.two_images_title.setTextColor(0xff000000);
                    }
                }
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.two_images_comment_count.setText("      "+readCount);
                String pubtime = news.getPubtime();
                String sj = TimeUtil.getTime(pubtime);
                holder.two_images_time.setText(sj);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);

                setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());

                if (news.getSource() == null || "".equals(news.getSource())) {
                    holder.two_images_source.setVisibility(View.GONE);
                } else {
                    holder.two_images_source.setVisibility(View.VISIBLE);
                    holder.two_images_source.setText(news.getSource() + "   ");
                }

            } else if ("m3".equals(showType)) {
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.VISIBLE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.images_picCount.setVisibility(View.GONE);
                holder.images_zb.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.images_title.setText(styledTitle);
                String pubtime = news.getPubtime();
                String sj = TimeUtil.getTime(pubtime);
                holder.images_time.setText(sj);


                if (news.isReading()) {
                    holder.images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.images_title.setTextColor(0xffffffff);
                    } else {
                        holder.images_title.setTextColor(0xff000000);
                    }
                }

                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.images_comment_count.setText("      "+readCount);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);

                setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
                if (news.getSource() == null || "".equals(news.getSource())) {
                    holder.images_source.setVisibility(View.GONE);
                } else {
                    holder.images_source.setVisibility(View.VISIBLE);
                    holder.images_source.setText(news.getSource() + "   ");
                }

            } else {
                holder.item_text_layout.setVisibility(View.VISIBLE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.text_title.setText(styledTitle);
                if (news.isReading()) {
                    holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.text_title.setTextColor(0xffffffff);
                    } else {
                        holder.text_title.setTextColor(0xff000000);
                    }
                }

                if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                    holder.text_source.setVisibility(View.GONE);
                } else {
                    holder.text_source.setVisibility(View.VISIBLE);
                    holder.text_source.setText(news.getSource() + "   ");
                }

                String sj = TimeUtil.getTime(news.getPubtime());
                holder.text_time.setText(sj);

                setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());

                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.text_comment_count.setText("      "+readCount);
            }
        } else if ("pic".equals(classify)) {  //组图
            if ("-1".equals(showType)) {
                holder.item_text_layout.setVisibility(View.VISIBLE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.text_title.setText(styledTitle);

                if (news.isReading()) {
                    holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.text_title.setTextColor(0xffffffff);
                    } else {
                        holder.text_title.setTextColor(0xff000000);
                    }
                }

                if (news.getSource() == null || "".equals(news.getSource()) || "null".equals( news.getSource())) {
                    holder.text_source.setVisibility(View.GONE);
                } else {
                    holder.text_source.setVisibility(View.VISIBLE);
                    holder.text_source.setText(news.getSource() + "   ");
                }

                String sj = TimeUtil.getTime(news.getPubtime());
                holder.text_time.setText(sj);

                setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());

                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.text_comment_count.setText("      "+readCount);

            } else if ("m0".equals(showType)) {
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.VISIBLE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.GONE);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.left_title.setText(styledTitle);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.GONE);
                holder.left_picCount.setVisibility(View.VISIBLE);

                if (news.isReading()) {
                    holder.left_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.left_title.setTextColor(0xffffffff);
                    } else {
                        holder.left_title.setTextColor(0xff000000);
                    }
                }
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.left_comment_count.setText("      "+readCount);
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.left_time.setText(sj);

                // picCount is held as a string. When it is null or empty, this bind clears the
                // count text.
                if (news.getPicCount() != null && !"".equals(news.getPicCount())) {
                    // Counts below 10 get one leading space so that one-digit and two-digit counts
                    // take the same width: "7" is shown as " 7" and "12" as "12". A value parseInt
                    // cannot read, such as "12p", throws NumberFormatException, which nothing in
                    // getView catches.
                    if (Integer.parseInt(news.getPicCount()) >= 10) {
                        holder.left_picCount.setText(news.getPicCount());
                    } else {
                        holder.left_picCount.setText(" " + news.getPicCount());
                    }
                } else {
                    holder.left_picCount.setText("");
                }
                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold3_2, holder.left_image);

                setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
                if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                    holder.left_source.setVisibility(View.GONE);
                } else {
                    holder.left_source.setVisibility(View.VISIBLE);
                    holder.left_source.setText(news.getSource() + "   ");
                }

            } else if ("m1".equals(showType)) {
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.large_picCount.setVisibility(View.VISIBLE);
                holder.large_button_play.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.VISIBLE);
                holder.large_zhibo.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.large_pic_title.setText(styledTitle);

                if (news.isReading()) {
                    holder.large_pic_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.large_pic_title.setTextColor(0xffffffff);
                    } else {
                        holder.large_pic_title.setTextColor(0xff000000);
                    }
                }
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.large_pic_comment_count.setText("      "+readCount);
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.large_pic_time.setText(sj);

                // Same padding rule as the thumbnail count: "5" is shown as " 5" and "24" as "24".
                // The text is written only when the count is non-null and non-empty.
                if (news.getPicCount() != null && !"".equals(news.getPicCount())) {
                    if (Integer.parseInt(news.getPicCount()) >= 10) {
                        holder.large_pic_picCount.setText(news.getPicCount());
                    } else {
                        holder.large_pic_picCount.setText(" " + news.getPicCount());
                    }
                }
                // The large group picture comes from getPicture with placehold2_1 as its
                // placeholder, into the view sized with the large-image pair at inflation.
                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold2_1, holder.large_pic_image);

                setTitleStyleImg(holder.large_pic_titleStyle, news.getTitleStyle());
                if (news.getSource() == null || "".equals(news.getSource())) {
                    holder.large_pic_source.setVisibility(View.GONE);
                } else {
                    holder.large_pic_source.setVisibility(View.VISIBLE);
                    holder.large_pic_source.setText(news.getSource() + "   ");
                }

            } else if ("m2".equals(showType)) {
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.VISIBLE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.two_img_picCount.setVisibility(View.VISIBLE);
                holder.two_images_zb.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.two_images_title.setText(styledTitle);

                if (news.isReading()) {
                    holder.two_images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.two_images_title.setTextColor(0xffffffff);
                    } else {
                        holder.two_images_title.setTextColor(0xff000000);
                    }
                }
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.two_images_comment_count.setText("      "+readCount);
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.two_images_time.setText(sj);
                if (news.getPicCount() != null && !"".equals(news.getPicCount())) {
                    if (Integer.parseInt(news.getPicCount()) >= 10) {
                        holder.two_img_picCount.setText(news.getPicCount());
                    } else {
                        holder.two_img_picCount.setText(" " + news.getPicCount());
                    }
                }
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);

                setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());
                if (news.getSource() == null || "".equals(news.getSource())) {
                    holder.two_images_source.setVisibility(View.GONE);
                } else {
                    holder.two_images_source.setVisibility(View.VISIBLE);
                    holder.two_images_source.setText(news.getSource() + "   ");
                }

            } else if ("m3".equals(showType)) {
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.VISIBLE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.images_picCount.setVisibility(View.VISIBLE);
                holder.images_zb.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.images_title.setText(styledTitle);

                if (news.isReading()) {
                    holder.images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.images_title.setTextColor(0xffffffff);
                    } else {
                        holder.images_title.setTextColor(0xff000000);
                    }
                }
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.images_comment_count.setText("      "+readCount);
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.images_time.setText(sj);

                if (news.getPicCount() != null && !"".equals(news.getPicCount())) {
                    if (Integer.parseInt(news.getPicCount()) >= 10) {
                        holder.images_picCount.setText(news.getPicCount());
                    } else {
                        holder.images_picCount.setText(" " + news.getPicCount());
                    }
                }
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);

                setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
                if (news.getSource() == null || "".equals(news.getSource())) {
                    holder.images_source.setVisibility(View.GONE);
                } else {
                    holder.images_source.setVisibility(View.VISIBLE);
                    holder.images_source.setText(news.getSource() + "   ");
                }

            } else {
                holder.item_text_layout.setVisibility(View.VISIBLE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.text_title.setText(styledTitle);
                if (news.isReading()) {
                    holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.text_title.setTextColor(0xffffffff);
                    } else {
                        holder.text_title.setTextColor(0xff000000);
                    }
                }

                if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                    holder.text_source.setVisibility(View.GONE);
                } else {
                    holder.text_source.setVisibility(View.VISIBLE);
                    holder.text_source.setText(news.getSource() + "   ");
                }

                String sj = TimeUtil.getTime(news.getPubtime());
                holder.text_time.setText(sj);

                setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());

                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.text_comment_count.setText("      "+readCount);
            }
        } else if ("sp".equals(classify)) {    //视频

            if ("-1".equals(showType)) {
                holder.item_text_layout.setVisibility(View.VISIBLE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.text_title.setText(styledTitle);
                if (news.isReading()) {
                    holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.text_title.setTextColor(0xffffffff);
                    } else {
                        holder.text_title.setTextColor(0xff000000);
                    }
                }

                if (news.getSource() == null || "".equals(news.getSource()) || "null".equals( news.getSource())) {
                    holder.text_source.setVisibility(View.GONE);
                } else {
                    holder.text_source.setVisibility(View.VISIBLE);
                    holder.text_source.setText(news.getSource() + "   ");
                }

                String sj = TimeUtil.getTime(news.getPubtime());
                holder.text_time.setText(sj);

                setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.text_comment_count.setText("      "+readCount);

            } else if ("m0".equals(showType)) {
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.VISIBLE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.VISIBLE);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);

                holder.left_title.setText(styledTitle);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.VISIBLE);
                holder.left_picCount.setVisibility(View.GONE);

                if (news.isReading()) {
                    holder.left_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.left_title.setTextColor(0xffffffff);
                    } else {
                        holder.left_title.setTextColor(0xff000000);
                    }
                }
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.left_comment_count.setText("      "+readCount);
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.left_time.setText(sj);
                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold3_2, holder.left_image);

                setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
                if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                    holder.left_source.setVisibility(View.GONE);
                } else {
                    holder.left_source.setVisibility(View.VISIBLE);
                    holder.left_source.setText(news.getSource() + "   ");
                }

            } else if ("m1".equals(showType)) {
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.VISIBLE);
                holder.large_picCount.setVisibility(View.GONE);
                holder.large_button_play.setVisibility(View.VISIBLE);
                holder.large_zhibo.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.large_title.setText(styledTitle);

                if (news.isReading()) {
                    holder.large_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.large_title.setTextColor(0xffffffff);
                    } else {
                        holder.large_title.setTextColor(0xff000000);
                    }
                }
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.large_comment_count.setText("      "+readCount);
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.large_time.setText(sj);
                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold2_1, holder.large_image);

                setTitleStyleImg(holder.large_titleStyle, news.getTitleStyle());
                if (news.getSource() == null || "".equals(news.getSource())) {
                    holder.large_source.setVisibility(View.GONE);
                } else {
                    holder.large_source.setVisibility(View.VISIBLE);
                    holder.large_source.setText(news.getSource() + "   ");
                }

            } else if ("m2".equals(showType)) {
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.VISIBLE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.two_img_picCount.setVisibility(View.GONE);
                holder.two_images_zb.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.two_images_title.setText(styledTitle);

                if (news.isReading()) {
                    holder.two_images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.two_images_title.setTextColor(0xffffffff);
                    } else {
                        holder.two_images_title.setTextColor(0xff000000);
                    }
                }
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.two_images_comment_count.setText("      "+readCount);
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.two_images_time.setText(sj);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);

                setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());
                if (news.getSource() == null || "".equals(news.getSource())) {
                    holder.two_images_source.setVisibility(View.GONE);
                } else {
                    holder.two_images_source.setVisibility(View.VISIBLE);
                    holder.two_images_source.setText(news.getSource() + "   ");
                }

            } else if ("m3".equals(showType)) {
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.VISIBLE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.images_picCount.setVisibility(View.GONE);
                holder.images_zb.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.images_title.setText(styledTitle);
                if (news.isReading()) {
                    holder.images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.images_title.setTextColor(0xffffffff);
                    } else {
                        holder.images_title.setTextColor(0xff000000);
                    }
                }
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.images_comment_count.setText("      "+readCount);
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.images_time.setText(sj);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);

                setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
                if (news.getSource() == null || "".equals(news.getSource())) {
                    holder.images_source.setVisibility(View.GONE);
                } else {
                    holder.images_source.setVisibility(View.VISIBLE);
                    holder.images_source.setText(news.getSource() + "   ");
                }

            } else {
                holder.item_text_layout.setVisibility(View.VISIBLE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.text_title.setText(styledTitle);
                if (news.isReading()) {
                    holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.text_title.setTextColor(0xffffffff);
                    } else {
                        holder.text_title.setTextColor(0xff000000);
                    }
                }

                if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                    holder.text_source.setVisibility(View.GONE);
                } else {
                    holder.text_source.setVisibility(View.VISIBLE);
                    holder.text_source.setText(news.getSource() + "   ");
                }
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.text_time.setText(sj);
                setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.text_comment_count.setText("      "+readCount);
            }
        } else if ("zwsp".equals(classify)) {  // 图文
            if ("m0".equals(showType)) {
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.VISIBLE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.GONE);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.left_title.setText(styledTitle);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.GONE);
                holder.left_picCount.setVisibility(View.GONE);

                if (news.isReading()) {
                    holder.left_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.left_title.setTextColor(0xffffffff);
                    } else {
                        holder.left_title.setTextColor(0xff000000);
                    }
                }
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.left_comment_count.setText("      "+readCount);
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.left_time.setText(sj);
                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold3_2, holder.left_image);

                setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
                if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                    holder.left_source.setVisibility(View.GONE);
                } else {
                    holder.left_source.setVisibility(View.VISIBLE);
                    holder.left_source.setText(news.getSource() + "   ");
                }

            } else if ("m1".equals(showType)) {
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.VISIBLE);
                holder.large_picCount.setVisibility(View.GONE);
                holder.large_button_play.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.large_zhibo.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.large_title.setText(styledTitle);

                if (news.isReading()) {
                    holder.large_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.large_title.setTextColor(0xffffffff);
                    } else {
                        holder.large_title.setTextColor(0xff000000);
                    }
                }

                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.large_comment_count.setText("      "+readCount);
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.large_time.setText(sj);
                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold2_1, holder.large_image);

                setTitleStyleImg(holder.large_titleStyle, news.getTitleStyle());
                if (news.getSource() == null || "".equals(news.getSource())) {
                    holder.large_source.setVisibility(View.GONE);
                } else {
                    holder.large_source.setVisibility(View.VISIBLE);
                    holder.large_source.setText(news.getSource() + "   ");
                }

            } else if ("m2".equals(showType)) {
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.VISIBLE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.two_img_picCount.setVisibility(View.GONE);
                holder.two_images_zb.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.two_images_title.setText(styledTitle);

                if (news.isReading()) {
                    holder.two_images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.two_images_title.setTextColor(0xffffffff);
                    } else {
                        holder.two_images_title.setTextColor(0xff000000);
                    }
                }
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.two_images_comment_count.setText("      "+readCount);
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.two_images_time.setText(sj);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);

                setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());
                if (news.getSource() == null || "".equals(news.getSource())) {
                    holder.two_images_source.setVisibility(View.GONE);
                } else {
                    holder.two_images_source.setVisibility(View.VISIBLE);
                    holder.two_images_source.setText(news.getSource() + "   ");
                }

            } else if ("m3".equals(showType)) {
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.VISIBLE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.images_picCount.setVisibility(View.GONE);
                holder.images_zb.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.images_title.setText(styledTitle);
                if (news.isReading()) {
                    holder.images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.images_title.setTextColor(0xffffffff);
                    } else {
                        holder.images_title.setTextColor(0xff000000);
                    }
                }
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.images_comment_count.setText("      "+readCount);
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.images_time.setText(sj);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);

                setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
                if (news.getSource() == null || "".equals(news.getSource())) {
                    holder.images_source.setVisibility(View.GONE);
                } else {
                    holder.images_source.setVisibility(View.VISIBLE);
                    holder.images_source.setText(news.getSource() + "   ");
                }

            } else {
                holder.item_text_layout.setVisibility(View.VISIBLE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.text_title.setText(styledTitle);
                if (news.isReading()) {
                    holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.text_title.setTextColor(0xffffffff);
                    } else {
                        holder.text_title.setTextColor(0xff000000);
                    }
                }

                if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                    holder.text_source.setVisibility(View.GONE);
                } else {
                    holder.text_source.setVisibility(View.VISIBLE);
                    holder.text_source.setText(news.getSource() + "   ");
                }

                String sj = TimeUtil.getTime(news.getPubtime());
                holder.text_time.setText(sj);

                setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.text_comment_count.setText("      "+readCount);
            }
        } else if ("zb".equals(classify)) { //直播
            if ("m0".equals(showType)) {
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.VISIBLE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.GONE);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.left_title.setText(styledTitle);
                // left_zhibo was set to GONE a few lines above and is turned on here. The later
                // call wins, so the live thumbnail shows its marker.
                holder.left_zhibo.setVisibility(View.VISIBLE);
                holder.left_videoplay.setVisibility(View.GONE);
                holder.left_picCount.setVisibility(View.GONE);
                if (news.isReading()) {
                    holder.left_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.left_title.setTextColor(0xffffffff);
                    } else {
                        holder.left_title.setTextColor(0xff000000);
                    }
                }
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.left_comment_count.setText("      "+readCount);
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.left_time.setText(sj);
                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold3_2, holder.left_image);

                setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
                if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                    holder.left_source.setVisibility(View.GONE);
                } else {
                    holder.left_source.setVisibility(View.VISIBLE);
                    holder.left_source.setText(news.getSource() + "   ");
                }

            } else if ("m1".equals(showType)) {
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.large_picCount.setVisibility(View.GONE);
                holder.large_button_play.setVisibility(View.GONE);
                holder.large_zhibo.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.VISIBLE);

                // The live title uses the raw title instead of styledTitle, so the search word is
                // not highlighted in this container.
                holder.large_zb_title.setText(news.getTitle());

                if (news.isReading()) {
                    holder.large_zb_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.large_zb_title.setTextColor(0xffffffff);
                    } else {
                        holder.large_zb_title.setTextColor(0xff000000);
                    }
                }
                // The live container's title-style icon and time are filled in the same way as in
                // the other containers. Unlike those containers, it gets no read count.
                setTitleStyleImg(holder.large_zb_titleStyle, news.getTitleStyle());
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.large_zb_time.setText(sj);
                // A null or empty source is replaced by a fixed default string rather than hidden,
                // and large_zb_source is never set to GONE. A literal "null" source is shown as it
                // is.
                String source = "示例资讯";
                if (news.getSource() != null && !"".equals(news.getSource())) {
                    source = news.getSource();
                }
                holder.large_zb_source.setText(source + "   ");
                // The live image comes from getPicture with placehold3_2, into the view sized from
                // ScreenUtil's zb pair.
                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold3_2, holder.large_zb_image);

                // The status is compared case-insensitively with three literal values, so "YG"
                // matches the first test just as "yg" does. Each match shows zb_wait alone, or one
                // marker image with its text, and hides the other views. A null status matches
                // none of the three.
                if ("yg".equalsIgnoreCase(news.getStatus())) {//预告
                    holder.zb_biaoshi_now.setVisibility(View.GONE);
                    holder.zb_biaoshi_history.setVisibility(View.GONE);
                    holder.zb_wait.setVisibility(View.VISIBLE);
                    holder.zb_now.setVisibility(View.GONE);
                    holder.zb_history.setVisibility(View.GONE);
                } else if ("cydarex".equalsIgnoreCase(news.getStatus())) {//直播中
                    holder.zb_biaoshi_now.setVisibility(View.VISIBLE);
                    holder.zb_biaoshi_history.setVisibility(View.GONE);
                    holder.zb_wait.setVisibility(View.GONE);
                    holder.zb_now.setVisibility(View.VISIBLE);
                    holder.zb_history.setVisibility(View.GONE);
                } else if ("js".equalsIgnoreCase(news.getStatus())) {//直播结束
                    holder.zb_biaoshi_now.setVisibility(View.GONE);
                    holder.zb_biaoshi_history.setVisibility(View.VISIBLE);
                    holder.zb_wait.setVisibility(View.GONE);
                    holder.zb_now.setVisibility(View.GONE);
                    holder.zb_history.setVisibility(View.VISIBLE);
                } else {
                    holder.zb_biaoshi_now.setVisibility(View.GONE);
                    holder.zb_biaoshi_history.setVisibility(View.GONE);
                    holder.zb_wait.setVisibility(View.GONE);
                    holder.zb_now.setVisibility(View.GONE);
                    holder.zb_history.setVisibility(View.GONE);
                }

            } else if ("m2".equals(showType)) {
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.VISIBLE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.two_img_picCount.setVisibility(View.GONE);
                // m2 for live items turns two_images_zb on and keeps the count overlay hidden.
                holder.two_images_zb.setVisibility(View.VISIBLE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.two_images_title.setText(styledTitle);

                if (news.isReading()) {
                    holder.two_images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.two_images_title.setTextColor(0xffffffff);
                    } else {
                        holder.two_images_title.setTextColor(0xff000000);
                    }
                }
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.two_images_comment_count.setText("      "+readCount);
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.two_images_time.setText(sj);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);

                setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());
                if (news.getSource() == null || "".equals(news.getSource())) {
                    holder.two_images_source.setVisibility(View.GONE);
                } else {
                    holder.two_images_source.setVisibility(View.VISIBLE);
                    holder.two_images_source.setText(news.getSource() + "   ");
                }

            } else if ("m3".equals(showType)) {
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.VISIBLE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.images_picCount.setVisibility(View.GONE);
                // m3 for live items turns images_zb on and keeps images_picCount hidden.
                holder.images_zb.setVisibility(View.VISIBLE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.images_title.setText(styledTitle);
                if (news.isReading()) {
                    holder.images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.images_title.setTextColor(0xffffffff);
                    } else {
                        holder.images_title.setTextColor(0xff000000);
                    }
                }
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.images_comment_count.setText("      "+readCount);
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.images_time.setText(sj);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);

                setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
                if (news.getSource() == null || "".equals(news.getSource())) {
                    holder.images_source.setVisibility(View.GONE);
                } else {
                    holder.images_source.setVisibility(View.VISIBLE);
                    holder.images_source.setText(news.getSource() + "   ");
                }

            } else {
                holder.item_text_layout.setVisibility(View.VISIBLE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.text_title.setText(styledTitle);
                if (news.isReading()) {
                    holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.text_title.setTextColor(0xffffffff);
                    } else {
                        holder.text_title.setTextColor(0xff000000);
                    }
                }

                if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                    holder.text_source.setVisibility(View.GONE);
                } else {
                    holder.text_source.setVisibility(View.VISIBLE);
                    holder.text_source.setText(news.getSource() + "   ");
                }

                String sj = TimeUtil.getTime(news.getPubtime());
                holder.text_time.setText(sj);
                setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.text_comment_count.setText("      "+readCount);
            }
        } else if ("zt".equals(classify) || "zy".equals(classify)) { //专题
            if ("-1".equals(showType)) {
                holder.item_text_layout.setVisibility(View.VISIBLE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.text_title.setText(styledTitle);
                if (news.isReading()) {
                    holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.text_title.setTextColor(0xffffffff);
                    } else {
                        holder.text_title.setTextColor(0xff000000);
                    }
                }
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.text_time.setText(sj);

                setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());
                if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                    holder.text_source.setVisibility(View.GONE);
                } else {
                    holder.text_source.setVisibility(View.VISIBLE);
                    holder.text_source.setText(news.getSource() + "   ");
                }
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.text_comment_count.setText("      "+readCount);

            } else if ("m0".equals(showType)) {
                news.getClassify();

                // m0 for zt/zy shows the left thumbnail with the video and live overlays hidden
                // and the title styled for the search match.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.VISIBLE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.GONE);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.left_title.setText(styledTitle);

                if (news.isReading()) {
                    holder.left_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.left_title.setTextColor(0xffffffff);
                    } else {
                        holder.left_title.setTextColor(0xff000000);
                    }
                }
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.left_comment_count.setText("      "+readCount);
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.left_time.setText(sj);

                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold3_2, holder.left_image);

                setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
                if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                    holder.left_source.setVisibility(View.GONE);
                } else {
                    holder.left_source.setVisibility(View.VISIBLE);
                    holder.left_source.setText(news.getSource() + "   ");
                }


            } else if ("m1".equals(showType)) {
                // m1 for zt/zy uses the large container with placehold2_1 and every overlay off.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.VISIBLE);
                holder.large_picCount.setVisibility(View.GONE);
                holder.large_button_play.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.large_zhibo.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.large_title.setText(styledTitle);

                if (news.isReading()) {
                    holder.large_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.large_title.setTextColor(0xffffffff);
                    } else {
                        holder.large_title.setTextColor(0xff000000);
                    }
                }
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.large_comment_count.setText("      "+readCount);
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.large_time.setText(sj);
                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold2_1, holder.large_image);

                setTitleStyleImg(holder.large_titleStyle, news.getTitleStyle());
                if (news.getSource() == null || "".equals(news.getSource())) {
                    holder.large_source.setVisibility(View.GONE);
                } else {
                    holder.large_source.setVisibility(View.VISIBLE);
                    holder.large_source.setText(news.getSource() + "   ");
                }

            } else if ("m2".equals(showType)) {
                // m2 for zt/zy shows appPic1 and appPic2 with the two-image container's overlays
                // hidden.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.VISIBLE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.two_img_picCount.setVisibility(View.GONE);
                holder.two_images_zb.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.two_images_title.setText(styledTitle);

                if (news.isReading()) {
                    holder.two_images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.two_images_title.setTextColor(0xffffffff);
                    } else {
                        holder.two_images_title.setTextColor(0xff000000);
                    }
                }
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.two_images_comment_count.setText("      "+readCount);
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.two_images_time.setText(sj);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);

                setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());
                if (news.getSource() == null || "".equals(news.getSource())) {
                    holder.two_images_source.setVisibility(View.GONE);
                } else {
                    holder.two_images_source.setVisibility(View.VISIBLE);
                    holder.two_images_source.setText(news.getSource() + "   ");
                }

            } else if ("m3".equals(showType)) {
                // m3 for zt/zy shows appPic1 to appPic3 with the count and live overlays hidden.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.VISIBLE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.images_picCount.setVisibility(View.GONE);
                holder.images_zb.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.images_title.setText(styledTitle);

                if (news.isReading()) {
                    holder.images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.images_title.setTextColor(0xffffffff);
                    } else {
                        holder.images_title.setTextColor(0xff000000);
                    }
                }
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.images_comment_count.setText("      "+readCount);
                String sj = TimeUtil.getTime(news.getPubtime());
                holder.images_time.setText(sj);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);

                setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
                if (news.getSource() == null || "".equals(news.getSource())) {
                    holder.images_source.setVisibility(View.GONE);
                } else {
                    holder.images_source.setVisibility(View.VISIBLE);
                    holder.images_source.setText(news.getSource() + "   ");
                }

            } else {
                // The text fallback for zt/zy, used for any showType other than -1 and m0 to m3.
                holder.item_text_layout.setVisibility(View.VISIBLE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);

                holder.text_title.setText(styledTitle);
                if (news.isReading()) {
                    holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        holder.text_title.setTextColor(0xffffffff);
                    } else {
                        holder.text_title.setTextColor(0xff000000);
                    }
                }

                if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
                    holder.text_source.setVisibility(View.GONE);
                } else {
                    holder.text_source.setVisibility(View.VISIBLE);
                    holder.text_source.setText(news.getSource() + "   ");
                }

                String sj = TimeUtil.getTime(news.getPubtime());
                holder.text_time.setText(sj);
                setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());
                String readCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.text_comment_count.setText("      "+readCount);
            }
        } else {
            holder.item_text_layout.setVisibility(View.GONE);
            holder.item_text_layout.setVisibility(View.GONE);
            holder.item_left_layout.setVisibility(View.GONE);
            holder.item_images_layout.setVisibility(View.GONE);
            holder.item_two_images_layout.setVisibility(View.GONE);
            holder.item_large_layout.setVisibility(View.GONE);
            holder.left_videoplay.setVisibility(View.GONE);
            holder.left_zhibo.setVisibility(View.GONE);
            holder.item_large_pic_layout.setVisibility(View.GONE);
            holder.toupiao_lin.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind and replaces the one from the view's previous
        // item, so a recycled row opens the item it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The NBSActionInstrumentation enter and exit calls bracket the routing call, so
                // exit runs after openEntity returns.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                RouterUtils.openEntity(news);
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        // The same view object that came in as convertView, or the newly inflated one, is returned
        // with its holder still in the tag for the next reuse.
        return convertView;// item view
    }

    // 添加setTag 避免重复findViewById，对ListViews的一个优化
    static class ViewHolder {
        // 左侧图片布局
        LinearLayout item_left_layout;
        /**
         * Receives styledTitle in every branch that shows the left-thumbnail container.
         */
        TextView left_title;
        TextView left_source;
        TextView left_comment_count;
        ImageView left_image;
        TextView left_time;
        ImageView left_titleStyle;
        /**
         * Visible only for video m0 rows; every other m0 branch and the final else set it to GONE.
         */
        ImageView left_videoplay;
        /**
         * Visible only for live m0 rows; the other m0 branches hide it.
         */
        ImageView left_zhibo;
        /**
         * Shown only in the picture m0 row, where it gets the padded count or is cleared when the
         * count is missing.
         */
        TextView left_picCount;// 图片数目

        // 多图布局
        LinearLayout item_images_layout;
        TextView images_title;
        TextView images_source;
        TextView images_comment_count;
        ImageView item_image_0;
        ImageView item_image_1;
        ImageView item_image_2;
        TextView images_time;
        /**
         * Visible only in the picture m3 row.
         */
        TextView images_picCount;
        /**
         * Visible only in the live m3 row.
         */
        ImageView images_zb;
        ImageView images_titleStyle;
        /**
         * These two Views are only sized at inflation from ScreenUtil's images_jg pair.
         */
        View imgs_jg0;
        View imgs_jg1;

        //两图布局
        LinearLayout item_two_images_layout;
        TextView two_images_title;
        TextView two_images_source;
        TextView two_images_comment_count;
        ImageView two_item_image_0;
        ImageView two_item_image_1;
        TextView two_images_time;
        ImageView two_images_titleStyle;
        /**
         * Visible only in the picture m2 row.
         */
        TextView two_img_picCount;
        /**
         * Visible only in the live m2 row.
         */
        ImageView two_images_zb;
        View two_image_jg;

        //大图布局
        LinearLayout item_large_layout;
        TextView large_title;
        TextView large_source;
        TextView large_comment_count;
        ImageView large_image;
        TextView large_time;
        ImageView large_titleStyle;
        // 图片数目
        TextView large_picCount;
        ImageView large_zhibo;
        /**
         * Visible only in the video m1 row.
         */
        ImageView large_button_play;

        // 组图大图布局
        LinearLayout item_large_pic_layout;
        TextView large_pic_title;
        TextView large_pic_source;
        TextView large_pic_comment_count;
        /**
         * Filled only by the picture m1 row, with placehold2_1 as its placeholder.
         */
        ImageView large_pic_image;
        TextView large_pic_time;
        ImageView large_pic_titleStyle;
        // 图片数目
        TextView large_pic_picCount;

        // 文字布局
        LinearLayout item_text_layout;
        TextView text_title;
        TextView text_source;
        TextView text_comment_count;
        TextView text_desc;
        TextView text_time;
        ImageView text_titleStyle;

        // 直播布局
        LinearLayout item_large_zb_layout;
        TextView large_zb_title;
        TextView large_zb_source;
        ImageView large_zb_image;
        TextView large_zb_time;
        ImageView large_zb_titleStyle;
        /**
         * Shown together with zb_now when the status matches the second literal in the live m1
         * row.
         */
        ImageView zb_biaoshi_now;
        /**
         * Shown together with zb_history when the status matches the third literal.
         */
        ImageView zb_biaoshi_history;
        TextView zb_history;
        TextView zb_now;
        /**
         * Shown alone when the status matches the first literal. All five status views are hidden
         * for any other status.
         */
        TextView zb_wait;
        LinearLayout toupiao_lin;//新闻列表投票布局
    }

    /**
     * 初始化pop
     */
    private void initPopWindow() {
        // Inflated with a null root and attachToRoot false, so the content view's own root layout
        // attributes are not applied. The PopupWindow below gets WRAP_CONTENT for both dimensions
        // instead.
        View popupWindow_view = inflater.inflate(
                R.layout.xinwen_item_list_pop, null, false);
        // The window measures itself around its content, because both width and height are
        // WRAP_CONTENT.
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT); // 宽高
        // A fully transparent ColorDrawable gives the popup a background drawable without any
        // visible colour. On older Android releases a PopupWindow needs a background drawable to
        // react to outside touches and the back key.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));// 透明背景
        // Show and hide animations come from the PopMenuAnimation style resource.
        popupWindow.setAnimationStyle(R.style.PopMenuAnimation);

        // The close button is looked up in the popup content and kept in a field. This method
        // attaches no click listener to it.
        btn_pop_close = (ImageView) popupWindow_view.findViewById(R.id.btn_pop_close);

    }

    /**
     * Scroll state changes are ignored; only onScroll does any work.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * The new value takes effect at the next onScroll callback, which then shifts the header index
     * and updates isfirst.
     */
    public void setCityChannel(boolean isCityChannel) {
        this.isCityChannel = isCityChannel;

    }

    /**
     * Called by the list on every scroll step. The work depends on the view's type and on
     * isCityChannel.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Only a HeadListView gets header updates; for any other AbsListView the callback does
        // nothing.
        if (view instanceof HeadListView) {
            // Logs the first visible position at debug level under the tag "first" on every call
            // for a HeadListView, so it fires often during a fling.
            Log.d("first", "first:" + view.getFirstVisiblePosition());

            // In city-channel mode the header index is shifted down by one, and isfirst records
            // whether the top row is visible. For example, with firstVisibleItem 3,
            // configureHeaderView gets 2 and isfirst becomes false. With 0, it gets -1 and isfirst
            // becomes true. Outside this mode firstVisibleItem is passed unchanged.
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
     * Returns null, so the indexer supplies no section objects; only the two position lookups
     * below carry data.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Maps a section index to the list position where that section starts.
     */
    @Override
    public int getPositionForSection(int section) {
        // Sections are indices into mPositions, and one outside 0 to size-1 gives -1. With
        // mPositions [0, 5, 9], section 1 returns 5 and section 3 returns -1.
        if (section >= 0 && section < mPositions.size()) {
            return (Integer) mPositions.get(section);
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // A position outside the adapter's range gives -1 before mPositions is read.
        if (position < 0 || position >= getCount()) {
            return -1;
        }
        // toArray produces an Object array of Integers, so Arrays.binarySearch compares them by
        // natural order and needs them ascending. A hit returns the index of a section that starts
        // exactly at position. A miss returns -(insertionPoint) - 1.
        int index = Arrays.binarySearch(mPositions.toArray(), position);
        // For a miss, -index - 2 equals insertionPoint - 1, the last section starting before
        // position. With [0, 5, 9] and position 7, binarySearch gives -3, and -(-3) - 2 = 1, which
        // is section 1 starting at 5. Position 9 is a hit at index 2. If the first entry is above
        // position, the insertion point is 0 and the result is -1.
        return index >= 0 ? index : -index - 2;
    }

    /**
     * 设置标题图标
     */
    public void setTitleStyleImg(final ImageView imageView, String titleStyle) {
        // Null, the empty string and the literal "null" hide the icon. Visibility is set in both
        // arms because the ImageView belongs to a recycled row.
        if (titleStyle == null || "".equals(titleStyle) || ("null").equals(titleStyle)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);

            // LogoUtils is asked first for a drawable matching the style string, and a non-null
            // result is shown directly without any image load.
            Drawable mLogoDrawable = LogoUtils.getListItemDrawable(activity, titleStyle);
            if (mLogoDrawable != null) {
                imageView.setImageDrawable(mLogoDrawable);
            } else {
                // When LogoUtils returns null, the style string itself goes to GlideHelper as the
                // image source, with placehold3_2 as the placeholder. A titleStyle can therefore
                // be either a value LogoUtils maps to a drawable or something GlideHelper can
                // load.
                GlideHelper.loadImageWithPlaceholder(activity, titleStyle, R.drawable.placehold3_2, imageView);
            }
        }
    }

}

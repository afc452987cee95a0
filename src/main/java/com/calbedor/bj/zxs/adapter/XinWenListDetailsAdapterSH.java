/*
 * Binds a list of NewsListEntity items to ListView rows. Each row is inflated from one layout that
 * holds a block per display style: text only, left image, two images, three images, and several
 * large-image variants. getView reads each item's classify and showType, shows the matching block
 * and hides the others, then fills in the title, time, source, read count, picture count, badges
 * and images; words from searchWord are drawn in red in the title. A row click passes the item,
 * with the titlename and titleFname given to the constructor, to RouterUtils. The same object also
 * serves as the list's scroll listener, which drives a HeadListView header, and as a
 * SectionIndexer over the ascending row positions in mPositions, while popAction shows a popup
 * built once in the constructor.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

import com.api.entity.NewsListEntity;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.LogoUtils;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.view.HeadListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页标题列表 适配器
 *
 */
@Deprecated
public class XinWenListDetailsAdapterSH extends BaseAdapter implements
        SectionIndexer, OnScrollListener {

    /**
     * Rows come from this list. It is held by reference, not copied, so edits made by the caller
     * appear once notifyDataSetChanged runs. A null list gives zero rows in getCount and a null
     * item in getItem.
     */
    ArrayList<NewsListEntity> myNewsList;
    /**
     * Built only when the constructor receives a non-null activity. getView inflates every new row
     * with it and initPopWindow builds the popup with it, so both depend on an activity having
     * been supplied.
     */
    LayoutInflater inflater = null;
    /**
     * Context for row inflation, color resources, GlideHelper image loads, the title-style
     * drawable lookup in LogoUtils and the route opened on a row click.
     */
    Activity activity;
    /**
     * Words to highlight, separated by whitespace. getView writes back a copy with every
     * whitespace run collapsed to one space, so after the first bind the field holds that
     * normalized form. setOnUpdateList replaces it together with the list.
     */
    private String searchWord;
    /**
     * Created once by initPopWindow and reused by every showPop call. It stays null when the
     * adapter was built without an activity, because initPopWindow then has no inflater.
     */
    private PopupWindow popupWindow;
    /**
     * Close button inside the popup's own layout. showPop attaches the listener that dismisses the
     * popup each time it is shown.
     */
    private ImageView btn_pop_close;
    /**
     * Start row of each section, in ascending order, read by getPositionForSection and
     * getSectionForPosition. The ascending order is required because getSectionForPosition runs a
     * binary search over these values.
     */
    private List<Integer> mPositions;
    /**
     * Chooses how onScroll maps the first visible row to the HeadListView header. When true, the
     * index is lowered by one before it reaches configureHeaderView. Set through setCityChannel or
     * directly, since the field is public.
     */
    public boolean isCityChannel = false;
    /**
     * Written by onScroll only while isCityChannel is true. It is true when row 0 is the first
     * visible row and false once that row has scrolled out. Starts as true.
     */
    public boolean isfirst = true;
    /**
     * Carried unchanged from the constructor into RouterUtils.openNewsListWithTitles whenever a
     * row is clicked.
     */
    private String titlename,titleFname;

    /**
     * Stores the activity, list, keywords and the two titles, then builds the popup.
     * setOnUpdateList can later swap the list and keywords, but the activity and titles stay fixed
     * for the adapter's lifetime.
     */
    public XinWenListDetailsAdapterSH(Activity activity,
                                      ArrayList<NewsListEntity> myNewsList, String searchWord, String titlename,String titleFname) {
        this.activity = activity;
        this.myNewsList = myNewsList;
        // With no activity no inflater exists, so initPopWindow builds nothing. getView also
        // inflates with this inflater, so rows can only be produced when an activity was supplied.
        if (activity != null) {
            inflater = LayoutInflater.from(activity);
        }
        this.searchWord = searchWord;
        this.titlename = titlename;
        this.titleFname = titleFname;
        // Must come after the inflater is assigned, because initPopWindow checks inflater and
        // skips creating the popup when it is still null.
        initPopWindow();
    }

    /**
     * Row count seen by the ListView. A null list counts as zero rows, so an adapter created
     * before any data arrives shows an empty list instead of failing.
     */
    public int getCount() {
        return myNewsList == null ? 0 : myNewsList.size();
    }

    public NewsListEntity getItem(int position) {
        // Null for a null or empty list. Otherwise it returns the entry at position; an index
        // outside 0 to size-1 makes ArrayList.get throw IndexOutOfBoundsException.
        return (myNewsList == null || myNewsList.size() == 0) ? null : myNewsList.get(position);
    }

    /**
     * Replaces the backing list and the highlight keywords together. notifyDataSetChanged then
     * makes the ListView call getCount and getView again, so every visible row is rebound with the
     * new items and the new red highlights.
     */
    public void setOnUpdateList(ArrayList<NewsListEntity> myNewsList,
                                String searchWord) {
        this.myNewsList = myNewsList;
        this.searchWord = searchWord;
        notifyDataSetChanged();
    }

    /**
     * The position doubles as the id, so an id names a slot rather than an item and changes
     * meaning when the list is replaced or reordered.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds or reuses one row. A new row is inflated once, its child views cached in a ViewHolder
     * and sized from ScreenUtil; a recycled row gets its holder back from the view tag. The title
     * is highlighted, then a choice on classify (pic, zw or zwsp, sp, zb, zt, zy, anything else)
     * and then on showType (-1, m0, m1, m2, m3, anything else) decides which block is shown and
     * how it is filled. Finally a click listener bound to this item is attached.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means the ListView has no row to recycle, so one is inflated and
        // every child view is looked up and sized once. Recycled rows skip all of this and reuse
        // the cached references and sizes.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.xinwen_item_list_sh, null);
            holder = new ViewHolder();
            // Left-image block: title, source, read count, time, title-style icon and picture
            // count, plus the play and live badges that sit with the left image.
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
            // left_picCount is the left row's picture-count label; only pic items ever make it
            // visible in a shown block.
            holder.left_picCount = (TextView) convertView.findViewById(R.id.left_picCount);
            // The left image takes its width and height from ScreenUtil once, at inflation.
            // Recycled rows keep these sizes, so the image size never depends on which item is
            // bound.
            LayoutParams left_image_params = holder.left_image.getLayoutParams();
            left_image_params.width = ScreenUtil.getLeft_image_width();
            left_image_params.height = ScreenUtil.getLeft_image_height();
            holder.left_image.setLayoutParams(left_image_params);

            // Three-image block: title, source, read count, time, count and live badge, three
            // image views and the two imgs_jg views sized below.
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
            holder.img_bottom_lin = (LinearLayout) convertView
                    .findViewById(R.id.img_bottom_lin);
            holder.images_time = (TextView) convertView
                    .findViewById(R.id.images_time);
            holder.images_picCount = (TextView) convertView.findViewById(R.id.imgs_picCount);
            holder.images_titleStyle = (ImageView) convertView
                    .findViewById(R.id.images_titleStylr);
            holder.images_zb = (ImageView) convertView
                    .findViewById(R.id.images_zb);
            // imgs_jg0 and imgs_jg1 are plain Views; they only receive a size here and are never
            // written by any branch.
            holder.imgs_jg0 = (View) convertView.findViewById(R.id.imgs_jg0);
            holder.imgs_jg1 = (View) convertView.findViewById(R.id.imgs_jg1);

            // Both imgs_jg views take the Images_jg sizes from ScreenUtil, applied once per
            // inflated row.
            LayoutParams imgs_jg0_params = holder.imgs_jg0.getLayoutParams();
            imgs_jg0_params.width = ScreenUtil.getImages_jg_image_width();
            imgs_jg0_params.height = ScreenUtil.getImages_jg_image_height();
            holder.imgs_jg0.setLayoutParams(imgs_jg0_params);

            LayoutParams imgs_jg1_params = holder.imgs_jg1.getLayoutParams();
            imgs_jg1_params.width = ScreenUtil.getImages_jg_image_width();
            imgs_jg1_params.height = ScreenUtil.getImages_jg_image_height();
            holder.imgs_jg1.setLayoutParams(imgs_jg1_params);

            // All three images share the Images_image width and height, so they render at one
            // common size whatever pictures are loaded into them.
            LayoutParams item_image_0_params = holder.item_image_0.getLayoutParams();
            item_image_0_params.width = ScreenUtil.getImages_image_width();
            item_image_0_params.height = ScreenUtil.getImages_image_height();
            holder.item_image_0.setLayoutParams(item_image_0_params);

            LayoutParams item_image_1_params = holder.item_image_1.getLayoutParams();
            item_image_1_params.width = ScreenUtil.getImages_image_width();
            item_image_1_params.height = ScreenUtil.getImages_image_height();
            holder.item_image_1.setLayoutParams(item_image_1_params);

            LayoutParams item_image_2_params = holder.item_image_2.getLayoutParams();
            item_image_2_params.width = ScreenUtil.getImages_image_width();
            item_image_2_params.height = ScreenUtil.getImages_image_height();
            holder.item_image_2.setLayoutParams(item_image_2_params);

            // Two-image block with its own title, source, read count, time, picture count, live
            // badge and one two_image_jg view.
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
            holder.two_images_zb = (ImageView) convertView
                    .findViewById(R.id.two_images_zb);
            holder.two_img_picCount = (TextView) convertView.findViewById(R.id.two_img_picCount);
            holder.two_image_jg = (View) convertView
                    .findViewById(R.id.two_image_jg);

            // two_image_jg takes the Two_image_jg sizes, and both images below share the Two_image
            // sizes.
            LayoutParams two_image_jg_params = holder.two_image_jg.getLayoutParams();
            two_image_jg_params.width = ScreenUtil.getTwo_image_jg_image_width();
            two_image_jg_params.height = ScreenUtil.getTwo_image_jg_image_height();
            holder.two_image_jg.setLayoutParams(two_image_jg_params);

            LayoutParams two_item_image_0_params = holder.two_item_image_0.getLayoutParams();
            two_item_image_0_params.width = ScreenUtil.getTwo_image_width();
            two_item_image_0_params.height = ScreenUtil.getTwo_image_height();
            holder.two_item_image_0.setLayoutParams(two_item_image_0_params);

            LayoutParams two_item_image_1_params = holder.two_item_image_1.getLayoutParams();
            two_item_image_1_params.width = ScreenUtil.getTwo_image_width();
            two_item_image_1_params.height = ScreenUtil.getTwo_image_height();
            holder.two_item_image_1.setLayoutParams(two_item_image_1_params);

            // Plain large-image block with a picture count, play button and live badge. It is the
            // large block shown for zw, zwsp and sp items whose showType is m1.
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
            // Note the view id here is picCount, not large_picCount; the holder field still uses
            // the large_ prefix.
            holder.large_picCount = (TextView) convertView.findViewById(R.id.picCount);
            holder.large_zhibo = (ImageView) convertView
                    .findViewById(R.id.large_zhibo);
            holder.large_button_play = (ImageView) convertView
                    .findViewById(R.id.large_button_play);
            // The plain large image uses the Large_image sizes, shared with the large picture
            // block below.
            LayoutParams large_image_params = holder.large_image.getLayoutParams();
            large_image_params.width = ScreenUtil.getLarge_image_width();
            large_image_params.height = ScreenUtil.getLarge_image_height();
            holder.large_image.setLayoutParams(large_image_params);

            // Large picture block with its own count label; only pic items with showType m1 show
            // it.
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
            holder.large_pic_picCount = (TextView) convertView.findViewById(R.id.pic_picCount);
            // Sized with the same Large_image getters as the plain large image, so both large
            // blocks draw their picture at one size.
            LayoutParams pic_image_params = holder.large_pic_image.getLayoutParams();
            pic_image_params.width = ScreenUtil.getLarge_image_width();
            pic_image_params.height = ScreenUtil.getLarge_image_height();
            holder.large_pic_image.setLayoutParams(pic_image_params);

            // Large block sized from the Large_ad getters instead of the Large_image ones; only zt
            // items with showType m1 show it.
            holder.item_large_ad_layout = (LinearLayout) convertView
                    .findViewById(R.id.item_large_ad_layout);
            holder.large_ad_title = (TextView) convertView
                    .findViewById(R.id.large_ad_title);
            holder.large_ad_source = (TextView) convertView
                    .findViewById(R.id.large_ad_source);
            holder.large_ad_comment_count = (TextView) convertView
                    .findViewById(R.id.large_ad_comment_count);
            holder.large_ad_image = (ImageView) convertView
                    .findViewById(R.id.large_ad_image);
            holder.large_ad_time = (TextView) convertView
                    .findViewById(R.id.large_ad_time);
            holder.large_ad_titleStyle = (ImageView) convertView
                    .findViewById(R.id.large_ad_titleStylr);
            LayoutParams ad_image_params = holder.large_ad_image.getLayoutParams();
            ad_image_params.width = ScreenUtil.getLarge_ad_image_width();
            ad_image_params.height = ScreenUtil.getLarge_ad_image_height();
            holder.large_ad_image.setLayoutParams(ad_image_params);

            // Text-only block, used for showType -1, for any unknown showType and for any unknown
            // classify value.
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
            holder.text_titleStyle = (ImageView) convertView
                    .findViewById(R.id.text_source_titlestyle);


            // Live large-image block, shown only for zb items with showType m1. Its fields have no
            // read-count view, so live rows in this block show none.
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
            holder.zb_biaoshi_now = (ImageView) convertView.findViewById(R.id.zb_biaoshi_now);
            holder.zb_biaoshi_history = (ImageView) convertView.findViewById(R.id.zb_biaoshi_history);
            holder.zb_history = (TextView) convertView.findViewById(R.id.zb_history);
            holder.zb_now = (TextView) convertView.findViewById(R.id.zb_now);
            holder.zb_wait = (TextView) convertView.findViewById(R.id.zb_wait);

            // The live image takes the Zb sizes, which the zy block below also uses.
            LayoutParams zb_image_params = holder.large_zb_image.getLayoutParams();
            zb_image_params.width = ScreenUtil.getZb_image_width();
            zb_image_params.height = ScreenUtil.getZb_image_height();
            holder.large_zb_image.setLayoutParams(zb_image_params);

            // zy large-image block, shown only for zy items with showType m1.
            holder.item_large_zy_layout = (LinearLayout) convertView
                    .findViewById(R.id.item_large_zy_layout);
            holder.large_zy_title = (TextView) convertView.findViewById(R.id.large_zy_title);
            holder.large_zy_source = (TextView) convertView.findViewById(R.id.large_zy_source);
            holder.large_zy_image = (ImageView) convertView.findViewById(R.id.large_zy_image);
            holder.large_zy_titlestyle = (ImageView) convertView.findViewById(R.id.large_zy_titlestyle);
            holder.large_zy_time = (TextView) convertView.findViewById(R.id.large_zy_time);
            // Reuses the Zb image size, so the zy image renders at the same size as the live
            // block's image.
            LayoutParams zy_image_params = holder.large_zy_image.getLayoutParams();
            zy_image_params.width = ScreenUtil.getZb_image_width();
            zy_image_params.height = ScreenUtil.getZb_image_height();
            holder.large_zy_image.setLayoutParams(zy_image_params);

            // The voting container is cached so that each branch below can set it GONE; no branch
            // in getView makes it visible.
            holder.toupiao_lin = (LinearLayout) convertView
                    .findViewById(R.id.toupiao_lin);
            // Storing the holder as the row's tag lets the recycled-row path reach the cached
            // views without repeating any lookup.
            convertView.setTag(holder);
        } else {
            // The cast holds because every row this adapter creates is tagged with a ViewHolder
            // before being returned.
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listener created at the end of this method captures this
        // row's item. Each rebind replaces the listener, so a recycled row opens the item it now
        // shows.
        final NewsListEntity news = getItem(position);

        String title = news.getTitle();
        // Each run of one or more whitespace characters becomes a single space before splitting;
        // "news  today" with two spaces becomes "news today" and yields two words instead of a
        // word, an empty string and a word. The normalized string is stored back in the field.
        searchWord = searchWord.replaceAll("\\s{1,}", " ");
        // A leading space still yields an empty first word, e.g. " news" splits to an empty string
        // and "news"; the isEmpty check below skips such entries.
        String searchWords[] = searchWord.split(" ");
        // Red spans are added to this builder, and every branch sets it as the title text, so the
        // highlight reaches whichever title view ends up visible.
        SpannableStringBuilder style = new SpannableStringBuilder(title);
        for (String search : searchWords) {
            if (!TextUtils.isEmpty(search)) {
                // right holds the start and left the end of the first match only. For title "city
                // news update" and word "news", right is 5 and left is 9; a later repeat of the
                // word stays unmarked.
                int right = title.indexOf(search);
                int left = title.indexOf(search) + search.length();
                // indexOf returns -1 for an absent word, so right < 0 leaves the title unmarked
                // for that word and the loop moves on.
                if (left < right || right < 0) {// 没有找到相应的关键字
                } else {
                    // Marks [right, left) in red. With several words each match gets its own span,
                    // so overlapping matches simply stay red together.
                    style.setSpan(new ForegroundColorSpan(Color.RED), right,
                            left, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);// 需要红色标识的文字
                }
            }
        }
        // showType picks the visual block (-1 text, m0 left image, m1 large image, m2 two images,
        // m3 three images) and classify picks the badges and which large block applies. Both are
        // compared as constant.equals(value), so a null value falls through to the text fallback
        // instead of throwing.
        String showType = news.getShowType();
        String classify = news.getClassify();
        // Picture-set items. Their left, large, two-image and three-image rows are the only ones
        // that display the picture count, and only when it is positive.
        if ("pic".equals(classify)) {// 图集
            // No image. Only the text block stays visible; every other block, the voting container
            // included, is set GONE because a recycled row may still show whatever block its
            // previous item used.
            if ("-1".equals(showType)) {// 文章无图
                holder.item_text_layout.setVisibility(View.VISIBLE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.text_title.setText(style);
                // An item already recorded as read gets the muted item-time color. An unread one
                // gets white in the skin manager's night mode and black otherwise. A color is set
                // on every bind, so a recycled row never keeps the previous item's read state.
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.text_title.setTextColor(Color.WHITE);
                    }else {
                        holder.text_title.setTextColor(Color.BLACK);
                    }
                }
                // When StringUtil.isNull reports no publish time, the time view is hidden;
                // otherwise TimeUtil.getTime turns the raw value into display text. Visibility is
                // set in both cases because a recycled row may have hidden the view earlier.
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.text_time.setText(time);
                    holder.text_time.setVisibility(View.VISIBLE);
                } else {
                    holder.text_time.setVisibility(View.GONE);
                }
                // Shows or hides the title-style icon for this item; see setTitleStyleImg for how
                // the value is resolved.
                setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());
                // The source gets three trailing spaces as a gap before the next label. An empty
                // source hides the view instead of leaving a blank gap in the bottom line.
                if (!StringUtil.isNull(news.getSource())) {
                    holder.text_source.setVisibility(View.VISIBLE);
                    holder.text_source.setText(news.getSource()+"   ");
                } else {
                    holder.text_source.setVisibility(View.GONE);
                }
                // TimeUtil formats the read count, and six leading spaces set it apart from the
                // source text before it.
                String newReadCount = TimeUtil.formatReadCount(news.getReadCount());
                holder.text_comment_count.setText("      " + newReadCount);
            } else if ("m0".equals(showType)) {// 左图一行字
                // pic with m0: left-image block with the play and live badges hidden and the
                // picture count able to show.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.VISIBLE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.GONE);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.left_title.setText(style);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.GONE);
                // Made visible first, then settled by the count check below, which hides it again
                // for a missing, empty or "0" count.
                holder.left_picCount.setVisibility(View.VISIBLE);
                if (ReadRecordUtil.isRead(news.getId())) {
                    // Same read-color rule as the text row, applied here to the left title.
                    holder.left_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.left_title.setTextColor(Color.WHITE);
                    }else {
                        holder.left_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.left_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.left_time.setText(time);
                    holder.left_time.setVisibility(View.VISIBLE);
                } else {
                    holder.left_time.setVisibility(View.GONE);
                }
                // The count is shown only when present, non-empty and not "0", and parseInt needs
                // it to be a decimal integer string. Counts of 10 or more are shown as is and
                // smaller ones get a leading space: "7" becomes " 7", "12" stays "12", so a single
                // digit takes two characters like two digits do.
                if (news.getPicCount() != null && !"".equals(news.getPicCount()) && !"0".equals(news.getPicCount())) {
                    if (Integer.parseInt(news.getPicCount()) >= 10) {
                        holder.left_picCount.setText(news.getPicCount());
                    } else {
                        holder.left_picCount.setText(" " + news.getPicCount());
                    }
                    holder.left_picCount.setVisibility(View.VISIBLE);
                } else {
                    holder.left_picCount.setVisibility(View.GONE);
                }
                // Loads the item's main picture into the left image through GlideHelper, showing
                // the placehold3_2 drawable until the image arrives.
                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold3_2, holder.left_image);
                setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.left_source.setVisibility(View.VISIBLE);
                    holder.left_source.setText(news.getSource()+"   ");
                } else {
                    holder.left_source.setVisibility(View.GONE);
                }
            } else if ("m1".equals(showType)) {// 大图  显示图片数量
                // pic with m1: uses the dedicated large picture block with its own count label,
                // not the plain large block that other classify values use for m1.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.large_picCount.setVisibility(View.VISIBLE);
                holder.large_button_play.setVisibility(View.GONE);
                holder.large_zhibo.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.VISIBLE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.large_pic_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    // Read-color rule applied to the large picture title.
                    holder.large_pic_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.large_pic_title.setTextColor(Color.WHITE);
                    }else {
                        holder.large_pic_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.large_pic_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.large_pic_time.setText(time);
                    holder.large_pic_time.setVisibility(View.VISIBLE);
                } else {
                    holder.large_pic_time.setVisibility(View.GONE);
                }

                // Same count rule as the left row, written to the large picture block's count
                // label.
                if (news.getPicCount() != null && !"".equals(news.getPicCount()) && !"0".equals(news.getPicCount())) {
                    if (Integer.parseInt(news.getPicCount()) >= 10) {
                        holder.large_pic_picCount.setText(news.getPicCount());
                    } else {
                        holder.large_pic_picCount.setText(" " + news.getPicCount());
                    }
                    holder.large_pic_picCount.setVisibility(View.VISIBLE);
                } else {
                    holder.large_pic_picCount.setVisibility(View.GONE);
                }

                // The large picture block shows the item's main picture, not the appPic fields
                // used by the two- and three-image rows.
                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold3_2,holder.large_pic_image);
                setTitleStyleImg(holder.large_pic_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.large_pic_source.setVisibility(View.VISIBLE);
                    holder.large_pic_source.setText(news.getSource()+"   ");
                } else {
                    holder.large_pic_source.setVisibility(View.GONE);
                }
            } else if ("m2".equals(showType)) {// 两张小图
                // pic with m2: two-image block with the live badge hidden and the picture count
                // able to show.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.VISIBLE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.two_img_picCount.setVisibility(View.VISIBLE);
                holder.two_images_zb.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.two_images_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    // Read-color rule applied to the two-image title.
                    holder.two_images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.two_images_title.setTextColor(Color.WHITE);
                    }else {
                        holder.two_images_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.two_images_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.two_images_time.setText(time);
                    holder.two_images_time.setVisibility(View.VISIBLE);
                } else {
                    holder.two_images_time.setVisibility(View.GONE);
                }

                // Same count rule, here for the two-image row's count label.
                if (news.getPicCount() != null && !"".equals(news.getPicCount()) && !"0".equals(news.getPicCount())) {
                    if (Integer.parseInt(news.getPicCount()) >= 10) {
                        holder.two_img_picCount.setText(news.getPicCount());
                    } else {
                        holder.two_img_picCount.setText(" " + news.getPicCount());
                    }
                    holder.two_img_picCount.setVisibility(View.VISIBLE);
                } else {
                    holder.two_img_picCount.setVisibility(View.GONE);
                }

                // The two images come from appPic1 and appPic2, in that order; each view shows the
                // placeholder while its image loads.
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);
                setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.two_images_source.setVisibility(View.VISIBLE);
                    holder.two_images_source.setText(news.getSource()+"   ");
                } else {
                    holder.two_images_source.setVisibility(View.GONE);
                }
            } else if ("m3".equals(showType)) {// 三图的样式

                // pic with m3: three-image block with the live badge hidden and the picture count
                // able to show.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.VISIBLE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.images_picCount.setVisibility(View.VISIBLE);
                holder.images_zb.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.images_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    // Read-color rule applied to the three-image title.
                    holder.images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.images_title.setTextColor(Color.WHITE);
                    }else {
                        holder.images_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.images_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.images_time.setText(time);
                    holder.images_time.setVisibility(View.VISIBLE);
                } else {
                    holder.images_time.setVisibility(View.GONE);
                }

                // Same count rule, for the three-image row's count label.
                if (news.getPicCount() != null && !"".equals(news.getPicCount()) && !"0".equals(news.getPicCount())) {
                    if (Integer.parseInt(news.getPicCount()) >= 10) {
                        holder.images_picCount.setText(news.getPicCount());
                    } else {
                        holder.images_picCount.setText(" " + news.getPicCount());
                    }
                    holder.images_picCount.setVisibility(View.VISIBLE);
                } else {
                    holder.images_picCount.setVisibility(View.GONE);
                }

                // appPic1, appPic2 and appPic3 go to item_image_0, item_image_1 and item_image_2
                // respectively.
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic2(), R.drawable.placehold3_2,holder.item_image_1);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);
                setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.images_source.setVisibility(View.VISIBLE);
                    holder.images_source.setText(news.getSource()+"   ");
                } else {
                    holder.images_source.setVisibility(View.GONE);
                }
            } else {// 其他样式按文字布局显示
                // Any other showType for a pic item falls back to the text block, filled with the
                // same fields as the -1 case.
                holder.item_text_layout.setVisibility(View.VISIBLE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.GONE);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.text_title.setText(style);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.GONE);
                holder.left_picCount.setVisibility(View.VISIBLE);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.text_title.setTextColor(Color.WHITE);
                    }else {
                        holder.text_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.text_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.text_time.setText(time);
                    holder.text_time.setVisibility(View.VISIBLE);
                } else {
                    holder.text_time.setVisibility(View.GONE);
                }
                setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.text_source.setVisibility(View.VISIBLE);
                    holder.text_source.setText(news.getSource()+"   ");
                } else {
                    holder.text_source.setVisibility(View.GONE);
                }
            }
        } else if ("zw".equals(classify) || "zwsp".equals(classify)) {
            // zw and zwsp share one set of branches; none of their rows shows a picture count or
            // any badge.
            if ("-1".equals(showType)) {// 文章无图
                holder.item_text_layout.setVisibility(View.VISIBLE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.text_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.text_title.setTextColor(Color.WHITE);
                    }else {
                        holder.text_title.setTextColor(Color.BLACK);
                    }
                }
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.text_time.setText(time);
                    holder.text_time.setVisibility(View.VISIBLE);
                } else {
                    holder.text_time.setVisibility(View.GONE);
                }
                setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.text_source.setVisibility(View.VISIBLE);
                    holder.text_source.setText(news.getSource()+"   ");
                } else {
                    holder.text_source.setVisibility(View.GONE);
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.text_comment_count.setText("      " + newReadCounts);
            } else if ("m0".equals(showType)) {// 左图一行字
                // zw/zwsp with m0: left-image block with the picture count, play button and live
                // badge all hidden.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.VISIBLE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.GONE);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.left_title.setText(style);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.GONE);
                holder.left_picCount.setVisibility(View.GONE);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.left_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.left_title.setTextColor(Color.WHITE);
                    }else {
                        holder.left_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.left_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.left_time.setText(time);
                    holder.left_time.setVisibility(View.VISIBLE);
                } else {
                    holder.left_time.setVisibility(View.GONE);
                }
                // The left image shows the item's main picture, as in every classify's m0 row.
                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold3_2, holder.left_image);
                setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.left_source.setVisibility(View.VISIBLE);
                    holder.left_source.setText(news.getSource()+"   ");
                } else {
                    holder.left_source.setVisibility(View.GONE);
                }
            } else if ("m1".equals(showType)) {// 大图
                // zw/zwsp with m1: the plain large block, with its count, play button and live
                // badge all hidden.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.VISIBLE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.large_picCount.setVisibility(View.GONE);
                holder.large_button_play.setVisibility(View.GONE);
                holder.large_zhibo.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                // Read-color rule applied to the plain large title.
                holder.large_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.large_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.large_title.setTextColor(Color.WHITE);
                    }else {
                        holder.large_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.large_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.large_time.setText(time);
                    holder.large_time.setVisibility(View.VISIBLE);
                } else {
                    holder.large_time.setVisibility(View.GONE);
                }

                // The plain large block loads the item's main picture.
                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold3_2, holder.large_image);
                setTitleStyleImg(holder.large_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.large_source.setVisibility(View.VISIBLE);
                    holder.large_source.setText(news.getSource()+"   ");
                } else {
                    holder.large_source.setVisibility(View.GONE);
                }
            } else if ("m2".equals(showType)) {// 两张小图
                // zw/zwsp with m2: two images with the count label and live badge hidden.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.VISIBLE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.two_img_picCount.setVisibility(View.GONE);
                holder.two_images_zb.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.two_images_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.two_images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.two_images_title.setTextColor(Color.WHITE);
                    }else {
                        holder.two_images_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.two_images_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.two_images_time.setText(time);
                    holder.two_images_time.setVisibility(View.VISIBLE);
                } else {
                    holder.two_images_time.setVisibility(View.GONE);
                }

                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);
                setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.two_images_source.setVisibility(View.VISIBLE);
                    holder.two_images_source.setText(news.getSource()+"   ");
                } else {
                    holder.two_images_source.setVisibility(View.GONE);
                }
            } else if ("m3".equals(showType)) {// 三图的样式

                // zw/zwsp with m3: three images with the count label and live badge hidden.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.VISIBLE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.images_picCount.setVisibility(View.GONE);
                holder.images_zb.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.images_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.images_title.setTextColor(Color.WHITE);
                    }else {
                        holder.images_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.images_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.images_time.setText(time);
                    holder.images_time.setVisibility(View.VISIBLE);
                } else {
                    holder.images_time.setVisibility(View.GONE);
                }

                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);

                setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.images_source.setVisibility(View.VISIBLE);
                    holder.images_source.setText(news.getSource()+"   ");
                } else {
                    holder.images_source.setVisibility(View.GONE);
                }
            } else {// 其他样式按文字布局显示
                // Any other showType for zw/zwsp falls back to the text block.
                holder.item_text_layout.setVisibility(View.VISIBLE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.GONE);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.text_title.setText(style);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.GONE);
                holder.left_picCount.setVisibility(View.GONE);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.text_title.setTextColor(Color.WHITE);
                    }else {
                        holder.text_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.text_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.text_time.setText(time);
                    holder.text_time.setVisibility(View.VISIBLE);
                } else {
                    holder.text_time.setVisibility(View.GONE);
                }
                setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.text_source.setVisibility(View.VISIBLE);
                    holder.text_source.setText(news.getSource()+"   ");
                } else {
                    holder.text_source.setVisibility(View.GONE);
                }
            }
        }
        else if ("sp".equals(classify)) {// 视频
            // sp items: the m0 and m1 rows add a play button to the image, while the text,
            // two-image and three-image rows look the same as for zw.
            if ("-1".equals(showType)) {         // 文章无图
                holder.item_text_layout.setVisibility(View.VISIBLE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.text_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.text_title.setTextColor(Color.WHITE);
                    }else {
                        holder.text_title.setTextColor(Color.BLACK);
                    }
                }
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.text_time.setText(time);
                    holder.text_time.setVisibility(View.VISIBLE);
                } else {
                    holder.text_time.setVisibility(View.GONE);
                }
                setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.text_source.setVisibility(View.VISIBLE);
                    holder.text_source.setText(news.getSource()+"   ");
                } else {
                    holder.text_source.setVisibility(View.GONE);
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.text_comment_count.setText("      " + newReadCounts);
            } else if ("m0".equals(showType)) {// 左图一行字  左图有播放键
                // sp with m0: left-image block with the play button shown and the live badge and
                // count hidden.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.VISIBLE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.VISIBLE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.left_title.setText(style);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.VISIBLE);
                holder.left_picCount.setVisibility(View.GONE);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.left_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.left_title.setTextColor(Color.WHITE);
                    }else {
                        holder.left_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.left_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.left_time.setText(time);
                    holder.left_time.setVisibility(View.VISIBLE);
                } else {
                    holder.left_time.setVisibility(View.GONE);
                }
                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold3_2, holder.left_image);
                setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.left_source.setVisibility(View.VISIBLE);
                    holder.left_source.setText(news.getSource()+"   ");
                } else {
                    holder.left_source.setVisibility(View.GONE);
                }
            } else if ("m1".equals(showType)) {// 大图  视频大图有播放键
                // sp with m1: plain large block with its play button shown and its count and live
                // badge hidden.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.VISIBLE);
                holder.large_picCount.setVisibility(View.GONE);
                holder.large_button_play.setVisibility(View.VISIBLE);
                holder.large_zhibo.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.large_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.large_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.large_title.setTextColor(Color.WHITE);
                    }else {
                        holder.large_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.large_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.large_time.setText(time);
                    holder.large_time.setVisibility(View.VISIBLE);
                } else {
                    holder.large_time.setVisibility(View.GONE);
                }

                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold3_2, holder.large_image);
                setTitleStyleImg(holder.large_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.large_source.setVisibility(View.VISIBLE);
                    holder.large_source.setText(news.getSource()+"   ");
                } else {
                    holder.large_source.setVisibility(View.GONE);
                }
            } else if ("m2".equals(showType)) {// 两张小图
                // sp with m2: two images with the count label and live badge hidden; this block
                // has no play button.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.VISIBLE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.two_img_picCount.setVisibility(View.GONE);
                holder.two_images_zb.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.two_images_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.two_images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.two_images_title.setTextColor(Color.WHITE);
                    }else {
                        holder.two_images_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.two_images_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.two_images_time.setText(time);
                    holder.two_images_time.setVisibility(View.VISIBLE);
                } else {
                    holder.two_images_time.setVisibility(View.GONE);
                }
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);
                setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.two_images_source.setVisibility(View.VISIBLE);
                    holder.two_images_source.setText(news.getSource()+"   ");
                } else {
                    holder.two_images_source.setVisibility(View.GONE);
                }
            } else if ("m3".equals(showType)) {// 三图的样式

                // sp with m3: three images with the count label and live badge hidden.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.VISIBLE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.images_picCount.setVisibility(View.GONE);
                holder.images_zb.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.images_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.images_title.setTextColor(Color.WHITE);
                    }else {
                        holder.images_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.images_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.images_time.setText(time);
                    holder.images_time.setVisibility(View.VISIBLE);
                } else {
                    holder.images_time.setVisibility(View.GONE);
                }

                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);

                setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.images_source.setVisibility(View.VISIBLE);
                    holder.images_source.setText(news.getSource()+"   ");
                } else {
                    holder.images_source.setVisibility(View.GONE);
                }
            } else {// 其他样式按文字布局显示
                // Any other showType for sp falls back to the text block.
                holder.item_text_layout.setVisibility(View.VISIBLE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.GONE);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.text_title.setText(style);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.VISIBLE);
                holder.left_picCount.setVisibility(View.GONE);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.text_title.setTextColor(Color.WHITE);
                    }else {
                        holder.text_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.text_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.text_time.setText(time);
                    holder.text_time.setVisibility(View.VISIBLE);
                } else {
                    holder.text_time.setVisibility(View.GONE);
                }
                setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.text_source.setVisibility(View.VISIBLE);
                    holder.text_source.setText(news.getSource()+"   ");
                } else {
                    holder.text_source.setVisibility(View.GONE);
                }
            }
        } else if ("zb".equals(classify)) {    //直播
            // zb items: the m0, m2 and m3 rows show a live badge, and m1 uses the separate live
            // large block.
            if ("-1".equals(showType)) {         // 文章无图
                holder.item_text_layout.setVisibility(View.VISIBLE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.text_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.text_title.setTextColor(Color.WHITE);
                    }else {
                        holder.text_title.setTextColor(Color.BLACK);
                    }
                }
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.text_time.setText(time);
                    holder.text_time.setVisibility(View.VISIBLE);
                } else {
                    holder.text_time.setVisibility(View.GONE);
                }
                setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.text_source.setVisibility(View.VISIBLE);
                    holder.text_source.setText(news.getSource()+"   ");
                } else {
                    holder.text_source.setVisibility(View.GONE);
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.text_comment_count.setText("      " + newReadCounts);
            } else if ("m0".equals(showType)) {// 左图一行字  显示直播标识
                // zb with m0: the live badge is first hidden along with the other badges and then
                // shown again below; the last setVisibility call on a view is the one that counts.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.VISIBLE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.GONE);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.left_title.setText(style);
                holder.left_zhibo.setVisibility(View.VISIBLE);
                holder.left_videoplay.setVisibility(View.GONE);
                holder.left_picCount.setVisibility(View.GONE);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.left_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.left_title.setTextColor(Color.WHITE);
                    }else {
                        holder.left_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.left_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.left_time.setText(time);
                    holder.left_time.setVisibility(View.VISIBLE);
                } else {
                    holder.left_time.setVisibility(View.GONE);
                }
                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold3_2, holder.left_image);
                setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.left_source.setVisibility(View.VISIBLE);
                    holder.left_source.setText(news.getSource()+"   ");
                } else {
                    holder.left_source.setVisibility(View.GONE);
                }
            } else if ("m1".equals(showType)) {// 直播大图

                // zb with m1: the live large block replaces the plain large block. That block has
                // no read-count view, so no count is written for this row.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.large_picCount.setVisibility(View.GONE);
                holder.large_button_play.setVisibility(View.GONE);
                holder.large_zhibo.setVisibility(View.VISIBLE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.VISIBLE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                // Read-color rule applied to the live block's title.
                holder.large_zb_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.large_zb_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.large_zb_title.setTextColor(Color.WHITE);
                    }else {
                        holder.large_zb_title.setTextColor(Color.BLACK);
                    }
                }
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.large_zb_time.setText(time);
                    holder.large_zb_time.setVisibility(View.VISIBLE);
                } else {
                    holder.large_zb_time.setVisibility(View.GONE);
                }

                // The live block loads the item's main picture.
                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold3_2, holder.large_zb_image);
                setTitleStyleImg(holder.large_zb_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.large_zb_source.setVisibility(View.VISIBLE);
                    holder.large_zb_source.setText(news.getSource()+"   ");
                } else {
                    holder.large_zb_source.setVisibility(View.GONE);
                }

            } else if ("m2".equals(showType)) {// 两张小图  显示直播标识

                // zb with m2: two images with the live badge shown and the count label hidden.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.VISIBLE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.two_img_picCount.setVisibility(View.GONE);
                holder.two_images_zb.setVisibility(View.VISIBLE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.two_images_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.two_images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.two_images_title.setTextColor(Color.WHITE);
                    }else {
                        holder.two_images_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.two_images_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.two_images_time.setText(time);
                    holder.two_images_time.setVisibility(View.VISIBLE);
                } else {
                    holder.two_images_time.setVisibility(View.GONE);
                }

                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);
                setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.two_images_source.setVisibility(View.VISIBLE);
                    holder.two_images_source.setText(news.getSource()+"   ");
                } else {
                    holder.two_images_source.setVisibility(View.GONE);
                }

            } else if ("m3".equals(showType)) {// 三图的样式  显示直播标识

                // zb with m3: three images with the live badge shown and the count label hidden.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.VISIBLE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.images_picCount.setVisibility(View.GONE);
                holder.images_zb.setVisibility(View.VISIBLE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.images_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.images_title.setTextColor(Color.WHITE);
                    }else {
                        holder.images_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.images_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.images_time.setText(time);
                    holder.images_time.setVisibility(View.VISIBLE);
                } else {
                    holder.images_time.setVisibility(View.GONE);
                }

                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);
                setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.images_source.setVisibility(View.VISIBLE);
                    holder.images_source.setText(news.getSource()+"   ");
                } else {
                    holder.images_source.setVisibility(View.GONE);
                }

            } else {// 其他样式按文字布局显示
                // Any other showType for zb falls back to the text block.
                holder.item_text_layout.setVisibility(View.VISIBLE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.text_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.text_title.setTextColor(Color.WHITE);
                    }else {
                        holder.text_title.setTextColor(Color.BLACK);
                    }
                }
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.text_time.setText(time);
                    holder.text_time.setVisibility(View.VISIBLE);
                } else {
                    holder.text_time.setVisibility(View.GONE);
                }
                setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.text_source.setVisibility(View.VISIBLE);
                    holder.text_source.setText(news.getSource()+"   ");
                } else {
                    holder.text_source.setVisibility(View.GONE);
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.text_comment_count.setText("      " + newReadCounts);
            }
        }

        else if ("zt".equals(classify)) {// 专题
            // zt items: m1 shows the block sized from the Large_ad getters, and the other rows
            // carry no badges.
            if ("-1".equals(showType)) {         // 文章无图
                holder.item_text_layout.setVisibility(View.VISIBLE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.text_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.text_title.setTextColor(Color.WHITE);
                    }else {
                        holder.text_title.setTextColor(Color.BLACK);
                    }
                }
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.text_time.setText(time);
                    holder.text_time.setVisibility(View.VISIBLE);
                } else {
                    holder.text_time.setVisibility(View.GONE);
                }
                setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.text_source.setVisibility(View.VISIBLE);
                    holder.text_source.setText(news.getSource()+"   ");
                } else {
                    holder.text_source.setVisibility(View.GONE);
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.text_comment_count.setText("      " + newReadCounts);
            } else if ("m0".equals(showType)) {// 左图一行字
                // zt with m0: left-image block with the count, play button and live badge hidden.
                // stype only holds the item's classify a second time.
                String stype = news.getClassify();
                holder.left_picCount.setVisibility(View.GONE);
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.VISIBLE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.GONE);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.left_title.setText(style);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.GONE);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.left_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.left_title.setTextColor(Color.WHITE);
                    }else {
                        holder.left_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.left_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.left_time.setText(time);
                    holder.left_time.setVisibility(View.VISIBLE);
                } else {
                    holder.left_time.setVisibility(View.GONE);
                }

                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold3_2, holder.left_image);
                setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.left_source.setVisibility(View.VISIBLE);
                    holder.left_source.setText(news.getSource()+"   ");
                } else {
                    holder.left_source.setVisibility(View.GONE);
                }
            } else if ("m1".equals(showType)) {// 大图
                // zt with m1: the Large_ad-sized block with its own title, time, source and
                // title-style views; no read count is written for this row.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.large_picCount.setVisibility(View.GONE);
                holder.large_button_play.setVisibility(View.GONE);
                holder.large_zhibo.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.VISIBLE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                // Read-color rule applied to this block's title.
                holder.large_ad_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.large_ad_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.large_ad_title.setTextColor(Color.WHITE);
                    }else {
                        holder.large_ad_title.setTextColor(Color.BLACK);
                    }
                }
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.large_ad_time.setText(time);
                    holder.large_ad_time.setVisibility(View.VISIBLE);
                } else {
                    holder.large_ad_time.setVisibility(View.GONE);
                }

                // Loads the item's main picture into this block's image.
                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold3_2, holder.large_ad_image);
                setTitleStyleImg(holder.large_ad_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.large_ad_source.setVisibility(View.VISIBLE);
                    holder.large_ad_source.setText(news.getSource()+"   ");
                } else {
                    holder.large_ad_source.setVisibility(View.GONE);
                }

            } else if ("m2".equals(showType)) {// 两张小图

                // zt with m2: two images with the count label and live badge hidden.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.VISIBLE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.two_img_picCount.setVisibility(View.GONE);
                holder.two_images_zb.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.two_images_title.setText(style);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.two_images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.two_images_title.setTextColor(Color.WHITE);
                    }else {
                        holder.two_images_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.two_images_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.two_images_time.setText(time);
                    holder.two_images_time.setVisibility(View.VISIBLE);
                } else {
                    holder.two_images_time.setVisibility(View.GONE);
                }

                // Only the label's text changes here, using the 10-or-more rule of the pic rows;
                // its visibility stays as set at the start of this branch.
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
                if (!StringUtil.isNull(news.getSource())) {
                    holder.two_images_source.setVisibility(View.VISIBLE);
                    holder.two_images_source.setText(news.getSource()+"   ");
                } else {
                    holder.two_images_source.setVisibility(View.GONE);
                }
            } else if ("m3".equals(showType)) {// 三图的样式

                // zt with m3: three images with the count label and live badge hidden.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.VISIBLE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.images_picCount.setVisibility(View.GONE);
                holder.images_zb.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.images_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.images_title.setTextColor(Color.WHITE);
                    }else {
                        holder.images_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.images_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.images_time.setText(time);
                    holder.images_time.setVisibility(View.VISIBLE);
                } else {
                    holder.images_time.setVisibility(View.GONE);
                }

                // Text-only update of the count label, as in the zt two-image row.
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
                if (!StringUtil.isNull(news.getSource())) {
                    holder.images_source.setVisibility(View.VISIBLE);
                    holder.images_source.setText(news.getSource()+"   ");
                } else {
                    holder.images_source.setVisibility(View.GONE);
                }

            } else {// 其他样式按文字布局显示
                // Any other showType for zt falls back to the text block.
                holder.item_text_layout.setVisibility(View.VISIBLE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.text_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.text_title.setTextColor(Color.WHITE);
                    }else {
                        holder.text_title.setTextColor(Color.BLACK);
                    }
                }
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.text_time.setText(time);
                    holder.text_time.setVisibility(View.VISIBLE);
                } else {
                    holder.text_time.setVisibility(View.GONE);
                }
                setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.text_source.setVisibility(View.VISIBLE);
                    holder.text_source.setText(news.getSource()+"   ");
                } else {
                    holder.text_source.setVisibility(View.GONE);
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.text_comment_count.setText("      " + newReadCounts);
            }
        } else if ("zy".equals(classify)) {

            // zy items: like zt, except that m1 shows the zy large block, which is sized like the
            // live block.
            if ("-1".equals(showType)) {         // 文章无图
                holder.item_text_layout.setVisibility(View.VISIBLE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.text_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.text_title.setTextColor(Color.WHITE);
                    }else {
                        holder.text_title.setTextColor(Color.BLACK);
                    }
                }
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.text_time.setText(time);
                    holder.text_time.setVisibility(View.VISIBLE);
                } else {
                    holder.text_time.setVisibility(View.GONE);
                }
                setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.text_source.setVisibility(View.VISIBLE);
                    holder.text_source.setText(news.getSource()+"   ");
                } else {
                    holder.text_source.setVisibility(View.GONE);
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.text_comment_count.setText("      " + newReadCounts);
            } else if ("m0".equals(showType)) {// 左图一行字
                // zy with m0: left-image block with the count, play button and live badge hidden.
                String stype = news.getClassify();
                holder.left_picCount.setVisibility(View.GONE);
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.VISIBLE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.GONE);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.left_title.setText(style);
                holder.left_zhibo.setVisibility(View.GONE);
                holder.left_videoplay.setVisibility(View.GONE);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.left_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.left_title.setTextColor(Color.WHITE);
                    }else {
                        holder.left_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.left_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.left_time.setText(time);
                    holder.left_time.setVisibility(View.VISIBLE);
                } else {
                    holder.left_time.setVisibility(View.GONE);
                }

                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold3_2, holder.left_image);
                setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.left_source.setVisibility(View.VISIBLE);
                    holder.left_source.setText(news.getSource()+"   ");
                } else {
                    holder.left_source.setVisibility(View.GONE);
                }
            } else if ("m1".equals(showType)) {// 大图
                // zy with m1: zy large block. Like the live block it has no read-count view, so no
                // count is written.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.large_picCount.setVisibility(View.GONE);
                holder.large_button_play.setVisibility(View.GONE);
                holder.large_zhibo.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.VISIBLE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                // Read-color rule applied to the zy block's title.
                holder.large_zy_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.large_zy_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.large_zy_title.setTextColor(Color.WHITE);
                    }else {
                        holder.large_zy_title.setTextColor(Color.BLACK);
                    }
                }
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.large_zy_time.setText(time);
                    holder.large_zy_time.setVisibility(View.VISIBLE);
                } else {
                    holder.large_zy_time.setVisibility(View.GONE);
                }

                // The zy block loads the item's main picture.
                GlideHelper.loadImageWithPlaceholder(activity, news.getPicture(), R.drawable.placehold3_2, holder.large_zy_image);
                setTitleStyleImg(holder.large_zy_titlestyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.large_zy_source.setVisibility(View.VISIBLE);
                    holder.large_zy_source.setText(news.getSource()+"   ");
                } else {
                    holder.large_zy_source.setVisibility(View.GONE);
                }

            } else if ("m2".equals(showType)) {// 两张小图
                // zy with m2: two images with the count label and live badge hidden.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.VISIBLE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.two_img_picCount.setVisibility(View.GONE);
                holder.two_images_zb.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.two_images_title.setText(style);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.two_images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.two_images_title.setTextColor(Color.WHITE);
                    }else {
                        holder.two_images_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.two_images_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.two_images_time.setText(time);
                    holder.two_images_time.setVisibility(View.VISIBLE);
                } else {
                    holder.two_images_time.setVisibility(View.GONE);
                }
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);
                setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.two_images_source.setVisibility(View.VISIBLE);
                    holder.two_images_source.setText(news.getSource()+"   ");
                } else {
                    holder.two_images_source.setVisibility(View.GONE);
                }
            } else if ("m3".equals(showType)) {// 三图的样式

                // zy with m3: three images with the count label and live badge hidden.
                holder.item_text_layout.setVisibility(View.GONE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.VISIBLE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.images_zb.setVisibility(View.GONE);
                holder.images_picCount.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.images_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.images_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.images_title.setTextColor(Color.WHITE);
                    }else {
                        holder.images_title.setTextColor(Color.BLACK);
                    }
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.images_comment_count.setText("      " + newReadCounts);
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.images_time.setText(time);
                    holder.images_time.setVisibility(View.VISIBLE);
                } else {
                    holder.images_time.setVisibility(View.GONE);
                }

                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
                GlideHelper.loadImageWithPlaceholder(activity, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);

                setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.images_source.setVisibility(View.VISIBLE);
                    holder.images_source.setText(news.getSource()+"   ");
                } else {
                    holder.images_source.setVisibility(View.GONE);
                }
            } else {// 其他样式按文字布局显示
                // Any other showType for zy falls back to the text block.
                holder.item_text_layout.setVisibility(View.VISIBLE);
                holder.item_left_layout.setVisibility(View.GONE);
                holder.item_images_layout.setVisibility(View.GONE);
                holder.item_two_images_layout.setVisibility(View.GONE);
                holder.item_large_layout.setVisibility(View.GONE);
                holder.item_large_ad_layout.setVisibility(View.GONE);
                holder.toupiao_lin.setVisibility(View.GONE);
                holder.item_large_pic_layout.setVisibility(View.GONE);
                holder.item_large_zy_layout.setVisibility(View.GONE);
                holder.item_large_zb_layout.setVisibility(View.GONE);
                holder.text_title.setText(style);
                if (ReadRecordUtil.isRead(news.getId())) {
                    holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
                } else {
                    if(SkinCompatManager.getInstance().isInNightMode()) {
                        holder.text_title.setTextColor(Color.WHITE);
                    }else {
                        holder.text_title.setTextColor(Color.BLACK);
                    }
                }
                if (!StringUtil.isNull(news.getPubtime())) {
                    String time = TimeUtil.getTime(news.getPubtime());
                    holder.text_time.setText(time);
                    holder.text_time.setVisibility(View.VISIBLE);
                } else {
                    holder.text_time.setVisibility(View.GONE);
                }
                setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());
                if (!StringUtil.isNull(news.getSource())) {
                    holder.text_source.setVisibility(View.VISIBLE);
                    holder.text_source.setText(news.getSource()+"   ");
                } else {
                    holder.text_source.setVisibility(View.GONE);
                }
                String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
                holder.text_comment_count.setText("      " + newReadCounts);
            }
        } else {// 其他类型按文字布局显示
            // Any other classify, a null one included since each test above calls equals on the
            // constant, gets the text block regardless of showType.
            holder.item_text_layout.setVisibility(View.VISIBLE);
            holder.item_left_layout.setVisibility(View.GONE);
            holder.item_images_layout.setVisibility(View.GONE);
            holder.item_two_images_layout.setVisibility(View.GONE);
            holder.item_large_layout.setVisibility(View.GONE);
            holder.item_large_ad_layout.setVisibility(View.GONE);
            holder.toupiao_lin.setVisibility(View.GONE);
            holder.item_large_pic_layout.setVisibility(View.GONE);
            holder.item_large_zy_layout.setVisibility(View.GONE);
            holder.item_large_zb_layout.setVisibility(View.GONE);
            holder.text_title.setText(style);
            if (ReadRecordUtil.isRead(news.getId())) {
                holder.text_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
            } else {
                if(SkinCompatManager.getInstance().isInNightMode()) {
                    holder.text_title.setTextColor(Color.WHITE);
                }else {
                    holder.text_title.setTextColor(Color.BLACK);
                }
            }
            if (!StringUtil.isNull(news.getPubtime())) {
                String time = TimeUtil.getTime(news.getPubtime());
                holder.text_time.setText(time);
                holder.text_time.setVisibility(View.VISIBLE);
            } else {
                holder.text_time.setVisibility(View.GONE);
            }
            setTitleStyleImg(holder.text_titleStyle, news.getTitleStyle());
            if (!StringUtil.isNull(news.getSource())) {
                holder.text_source.setVisibility(View.VISIBLE);
                holder.text_source.setText(news.getSource()+"   ");
            } else {
                holder.text_source.setVisibility(View.GONE);
            }
            String newReadCounts = TimeUtil.formatReadCount(news.getReadCount());
            holder.text_comment_count.setText("      " + newReadCounts);
        }

        // A new listener is attached on every bind and replaces the previous one, so the captured
        // news is always the item now shown in this row.
        convertView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The NBS instrumentation enter and exit calls wrap the handler, with the routing
                // call between them.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Opens the item through RouterUtils, passing along the two titles given to the
                // constructor.
                RouterUtils.openNewsListWithTitles(activity,news,titlename,titleFname);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The returned view is the recycled row when one was passed in, now rebound to this
        // position.
        return convertView;
    }

    /**
     * Caches the child views of one inflated row so getView can rebind without findViewById calls.
     * There is one instance per row, stored as the row's tag, with fields grouped by the block
     * they belong to.
     */
    static class ViewHolder {
        /********************一张左图的布局*********************************/
        LinearLayout item_left_layout;
        /**
         * Labels of the left-image block; left_picCount only becomes visible for pic items.
         */
        TextView left_title, left_source, left_comment_count, left_time,left_picCount;
        /**
         * left_zhibo and left_videoplay are the live and play badges of the left row; sp shows the
         * play badge and zb the live badge.
         */
        ImageView left_image, left_titleStyle, left_zhibo, left_videoplay;

        /********************三张小图的布局*********************************/
        LinearLayout item_images_layout, img_bottom_lin;
        /**
         * Labels of the three-image block, including its picture count.
         */
        TextView images_title, images_source, images_comment_count, images_time, images_picCount;
        /**
         * images_zb is the three-image row's live badge, shown only for zb items.
         */
        ImageView item_image_0, item_image_1, item_image_2, images_titleStyle, images_zb;
        /**
         * Views sized at inflation and never written afterwards.
         */
        View imgs_jg0, imgs_jg1;

        /********************两张小图的布局************************************/
        LinearLayout item_two_images_layout;
        /**
         * Labels of the two-image block, including its picture count.
         */
        TextView two_images_title, two_images_source, two_images_comment_count, two_images_time,two_img_picCount;
        /**
         * two_images_zb is the two-image row's live badge, shown only for zb items.
         */
        ImageView two_item_image_0, two_item_image_1, two_images_titleStyle, two_images_zb;
        View two_image_jg;

        /********************一张大图的布局************************************/
        LinearLayout item_large_layout;
        /**
         * Plain large block labels; shown for zw, zwsp and sp with m1.
         */
        TextView large_title, large_source, large_comment_count, large_time,large_picCount;
        /**
         * large_button_play is shown only for sp items with m1.
         */
        ImageView large_image, large_titleStyle, large_zhibo, large_button_play;

        /********************一张大图的布局*********************************/
        LinearLayout item_large_pic_layout;
        /**
         * Large picture block, shown only for pic items with m1.
         */
        TextView large_pic_title, large_pic_source, large_pic_comment_count, large_pic_time,large_pic_picCount;
        ImageView large_pic_image, large_pic_titleStyle;//图片组

        /********************一张大图的布局*********************************/
        LinearLayout item_large_ad_layout;
        /**
         * Block sized from the Large_ad getters, shown only for zt items with m1.
         */
        TextView large_ad_title, large_ad_source, large_ad_comment_count, large_ad_time;
        ImageView large_ad_image, large_ad_titleStyle;

        /********************文字布局******************************************/
        LinearLayout item_text_layout;
        /**
         * Text-only block used by every fallback path.
         */
        TextView text_title, text_source, text_comment_count, text_time, text_desc;
        ImageView text_titleStyle;
        /****************投票*********************************************/
        LinearLayout toupiao_lin;
        /***************直播***********************************************/
        TextView large_zb_title, large_zb_source, large_zb_time, zb_history,
                zb_now, zb_wait;
        /**
         * Live block images; the zb_biaoshi views are cached with the labels above.
         */
        ImageView large_zb_titleStyle, large_zb_image, zb_biaoshi_now,
                zb_biaoshi_history;
        LinearLayout item_large_zb_layout;
        /**************zy大图***************************************************/
        TextView large_zy_title, large_zy_source, large_zy_time;
        /**
         * zy block image and title-style icon.
         */
        ImageView large_zy_image, large_zy_titlestyle;
        LinearLayout item_large_zy_layout;
    }

    /**
     * Builds the popup once from its own layout, sized to its content. Nothing is built when there
     * is no inflater, which leaves popupWindow and btn_pop_close null.
     */
    private void initPopWindow() {
        if (inflater != null) {
            View view = inflater.inflate(R.layout.xinwen_item_list_pop, null);
            popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // A transparent drawable gives the popup no visible frame, so only the inflated
            // content is drawn.
            popupWindow.setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            // Showing and dismissing use the PopMenuAnimation style.
            popupWindow.setAnimationStyle(R.style.PopMenuAnimation);
            btn_pop_close = (ImageView) view.findViewById(R.id.btn_pop_close);
        }
    }

    /**
     * Shows the popup at x and y with NO_GRAVITY, so the coordinates set its top-left corner, then
     * makes it focusable and lets outside touches reach it. It needs popupWindow to exist, which
     * requires the adapter to have been built with an activity.
     */
    public void showPop(View parent, int x, int y, int postion) {
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
        popupWindow.setFocusable(true);// 使popupwindow可获取焦点
        popupWindow.setOutsideTouchable(true);// 设置popupwindow以外的部分可点击
        // Focus and outside-touch settings changed after showAtLocation only reach the window
        // already on screen once update() runs.
        popupWindow.update();// 显示的时候更新状态
        boolean isShowing = popupWindow.isShowing();
        // The close listener is attached again on every show. It only dismisses, so the same popup
        // can be shown again later.
        btn_pop_close.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Click handler that opens the popup at the clicked view's screen position; the stored row
     * position is forwarded to showPop.
     */
    @NBSInstrumented
    public class popAction implements OnClickListener {
        int position;

        public popAction(int position) {
            this.position = position;
        }

        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // getLocationOnScreen fills index 0 with x and index 1 with y, which showPop uses as
            // the popup's top-left corner.
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            showPop(v, x, y, position);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * 是否是城市频道
     *
     * @param isCityChannel
     */
    public void setCityChannel(boolean isCityChannel) {
        // Changes onScroll's header mapping, which takes effect on the next scroll event.
        this.isCityChannel = isCityChannel;
    }

    /**
     * Runs on every scroll event and handles only a HeadListView, since configureHeaderView
     * belongs to that class. In a city channel the header gets firstVisibleItem minus one, so
     * first row 3 gives 2 and row 0 gives -1; otherwise firstVisibleItem is passed unchanged.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view instanceof HeadListView) {
            // Logs the first visible position on each scroll callback.
            Log.d("first", "first:" + view.getFirstVisiblePosition());
            if (isCityChannel) {
                // isfirst follows the ListView's own first visible position, not the
                // firstVisibleItem argument.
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
     * Scroll state changes need no handling; the header is driven entirely from onScroll.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * No section objects are provided, only the two position mappings below.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Start row of a section, or -1 for a section index outside mPositions. With mPositions [0, 5,
     * 9], section 1 gives 5 and section 3 gives -1.
     */
    @Override
    public int getPositionForSection(int section) {
        if (section < 0 || section >= mPositions.size()) {
            return -1;
        }
        return mPositions.get(section);
    }

    /**
     * Section holding a row, or -1 for a row outside 0 to getCount()-1. The binary search finds
     * either the section's exact start row or the insertion point, and the answer is the section
     * that starts just before it.
     */
    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= getCount()) {
            return -1;
        }
        // toArray yields Integer objects compared by natural order, so mPositions must be
        // ascending. A miss returns -(insertion point) - 1.
        int index = Arrays.binarySearch(mPositions.toArray(), position);
        // For a miss, -index - 2 equals insertion point - 1, the last section starting before the
        // row. With [0, 5, 9]: row 5 is found at 1 and gives 1; row 7 returns -3, and -(-3) - 2 =
        // 1; row 12 returns -4 and gives 2.
        return index >= 0 ? index : -index - 2;
    }

    /**
     * Shows a title-style marker, or hides the view when StringUtil.isNull reports no titleStyle.
     * A value LogoUtils recognises becomes a local drawable; any other value is loaded through
     * GlideHelper as an image address, with the placeholder while it loads. Hiding in the empty
     * case matters because rows are recycled.
     */
    public void setTitleStyleImg(ImageView view, String titleStyle) {
        if (!StringUtil.isNull(titleStyle)) {
            view.setVisibility(View.VISIBLE);
            // The local drawable is tried first, so a known style appears at once without an image
            // load.
            Drawable logo = LogoUtils.getListItemDrawable(activity, titleStyle);
            if (logo != null) {
                view.setImageDrawable(logo);
            } else {
                // A value LogoUtils does not map is handed to GlideHelper as the image to load
                // into the marker view.
                GlideHelper.loadImageWithPlaceholder(activity, titleStyle,
                        R.drawable.placehold3_2, view);
            }
        } else {
            // A missing style hides the marker, so a recycled row never keeps the previous item's
            // icon.
            view.setVisibility(View.GONE);
        }
    }
}

/*
 * Binds one list row made of an optional header and a horizontally scrolling strip of child news
 * entries. convert hands each row to bindGroupHorizontalItem. That method first chooses among an
 * image header, no header, or a text header with a logo, a date block or a colored label. It then
 * fills the inner RecyclerView from the item's horizontal list. Child taps open the tapped child
 * through RouterUtils, and the optional more button opens the group item's own link.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.api.entity.NewsListEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.adapter.GroupHorizontalNewsItemAdapter;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.LogoUtils;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.view.DlfRightItemDecoration;
import com.calbedor.bj.zxs.view.HorizontalRecyclerView;
import com.calbedor.bj.zxs.view.RoundBackgroundColorSpan;

import java.util.List;

public class GroupHorizontalNewsItemProvider extends BaseNewsItemProvider {
    public GroupHorizontalNewsItemProvider(Activity activity, String type) {
        super(activity, type);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity item, int position) {
        bindGroupHorizontalItem(helper, (NewsListEntity) item, position);
    }

    /**
     * Shared by every bind of this provider; caps remote logo loads at 54 by 54 pixels through
     * Glide's override.
     */
    private RequestOptions requestOptions = new RequestOptions().apply(RequestOptions.overrideOf(54, 54));

    @Override
    public int viewType() {
        // Keep this at 14: HeaderMoreNewsItemProvider hides its top divider when the row above it
        // reports this type.
        return 14;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_horizontal;
    }

    public void bindGroupHorizontalItem(BaseViewHolder helper, NewsListEntity item, int position) {

        // A non-empty title image takes priority over every other header setting: the text header
        // is hidden and only the image is shown.
        if(!TextUtils.isEmpty(item.getDlfTitleImg())){
            helper.setGone(R.id.view_content,false);
            helper.setGone(R.id.iv_title_logo,true);
            ImageView ivLogo = (ImageView) helper.getView(R.id.iv_title_logo);
            GlideHelper.loadUrlImage(activity, item.getDlfTitleImg(), ivLogo);
        }else if("no".equals(item.getDlfShowTitle())&&TextUtils.isEmpty(item.getDlfBgImg())){
            //为空不显示标题
            helper.setGone(R.id.view_content,false);
            helper.setGone(R.id.iv_title_logo,false);
        }else {
            String pubTime = item.getPubtime();
            String titleTxt = item.getDlfLogoTxt();
            // With no logo text, the left side shows a date block, a remote logo or a local
            // drawable chosen by dlfLogo, and the title is plain or search-highlighted.
            if (StringUtil.isEmpty(titleTxt)) {
                if ("tnews".equals(item.getDlfLogo())) {
                    // For "tnews" the logo image is replaced by a month and day block that
                    // TimeUtil derives from pubtime.
                    String month = TimeUtil.monthToChinese(pubTime);//月份
                    String day = TimeUtil.extractDayOfMonth(pubTime);//日
                    helper.setGone(R.id.iv_logo, false).setGone(R.id.ll_data, true).setText(R.id.tv_month, month).setText(R.id.tv_day, day);//显示
                } else if (!StringUtil.isEmpty(item.getDlfLogo()) && item.getDlfLogo().startsWith("http")) {
                    // Only dlfLogo values starting with "http" are treated as image URLs.
                    helper.setGone(R.id.iv_logo, true).setGone(R.id.ll_data, false);
                    GlideHelper.loadImage(activity, item.getDlfLogo(), requestOptions, (ImageView) helper.getView(R.id.iv_logo));
                } else {
                    // Cancels any Glide request still attached to the recycled iv_logo, so a late
                    // remote logo cannot overwrite the local drawable set below.
                    Glide.with(activity).clear((View) helper.getView(R.id.iv_logo));
                    Drawable logoDd = LogoUtils.getTypeDrawable(item.getDlfLogo(), activity);
                    // The logo and date views are changed only when LogoUtils returns a drawable
                    // for this dlfLogo value.
                    if (logoDd != null) {
                        helper.setGone(R.id.iv_logo, true).setGone(R.id.ll_data, false).setImageDrawable(R.id.iv_logo, logoDd);
                    }
                }
                if (TextUtils.isEmpty(item.getSearchTxt())) {
                    helper.setText(R.id.tv_title, item.getDlfTitle());
                } else {
                    setHighlightedTitle(helper, item, item.getDlfTitle(), R.id.tv_title);
                }
            } else {
                // A logo text replaces both the logo image and the date block, and is drawn as a
                // rounded label in front of the title.
                helper.setGone(R.id.iv_logo, false).setGone(R.id.ll_data, false);
                if (TextUtils.isEmpty(item.getSearchTxt())) {
                    if(titleTxt.contains("_")){
                        // The -1 limit keeps trailing empty parts, so "ab_" still yields two
                        // elements and split[1] exists; for "ab_红色" the label is "ab" and the
                        // color key "红色". Only the first two parts are read.
                        String[] split = titleTxt.split("_", -1);
                        String title = split[0];
                        String color = split[1];
                        // A space separates label and title; the label spans run from 0 to
                        // title.length(), e.g. 0 to 2 for "ab".
                        SpannableString ss = new SpannableString(title + " " + item.getDlfTitle());
                        RoundBackgroundColorSpan span = null;
                        // The two color keys each pick a background and a text color for the
                        // rounded label.
                        if(color.equals("红色")){
                            span = new RoundBackgroundColorSpan(Color.parseColor("#FFDDDC"), Color.parseColor("#D8413A"));
                        }else if(color.equals("灰色")){
                            span = new RoundBackgroundColorSpan(Color.parseColor("#A8A9AB"), Color.WHITE);
                        }
                        ss.setSpan(span, 0, title.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        // The label text is set to 12; the true flag makes the size
                        // density-independent.
                        ss.setSpan(new AbsoluteSizeSpan(12,true), 0, title.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        TextView textView = (TextView) helper.getView(R.id.tv_title);
                        textView.setText(ss);
                    }else{

                        // Without an underscore the whole logo text is the label, with a fixed red
                        // background and white text taken from resources.
                        RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(
                                activity.getResources().getColor(cn.jzvd.R.color.color_d8413a), activity.getResources()
                                .getColor(R.color.white));
                        // In this branch no space is inserted, and the label is sized 14 dip.
                        SpannableString ss = new SpannableString(titleTxt
                                + item.getDlfTitle());
                        ss.setSpan(new AbsoluteSizeSpan(14,true), 0, titleTxt.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(span, 0, titleTxt.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        TextView textView = (TextView) helper.getView(R.id.tv_title);
                        textView.setText(ss);
                    }

                } else {
                    setHighlightedTitle(helper, item, item.getDlfTitle(), R.id.tv_title);
                }

            }
            // Reached from both text-header branches: show the text header and hide the title
            // image.
            helper.setGone(R.id.view_content,true);
            helper.setGone(R.id.iv_title_logo,false);
        }
        HorizontalRecyclerView mRecyclerView = helper.getView(R.id.rv_horizontal);
        // A new horizontal layout manager and adapter are set on every bind, so a recycled row
        // shows only this item's list.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        // The decoration stays on the recycled RecyclerView, so it is added only when none exists;
        // adding one on each bind would stack decorations.
        if(mRecyclerView.getItemDecorationCount()<=0) {
            DlfRightItemDecoration dlfRightItemDecoration = new DlfRightItemDecoration();
            mRecyclerView.addItemDecoration(dlfRightItemDecoration);
        }
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        List<NewsListEntity> dlfHorizontalList = item.getDlfHorizontalList();
        GroupHorizontalNewsItemAdapter adapter = new GroupHorizontalNewsItemAdapter(R.layout.item_viewpager_head, dlfHorizontalList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener captures this bind's list, so position indexes the children of the
                // item bound here.
                RouterUtils.openNewsList(activity,dlfHorizontalList.get(position));
            }
        });
        // The more button is shown only for the exact value "yes".
        if ("yes".equals(item.getDlfShowMore())) {
            helper.setGone(R.id.more, true);
        }else{
            helper.setGone(R.id.more, false);
        }
        // The listener is replaced on each bind, so it always refers to the current item.
        helper.getView(R.id.more).setOnClickListener(view -> onMoreClick(item,view));
        updateDividerVisibility(helper, item, position, R.id.view_divider);
    }

    private void onMoreClick(NewsListEntity item, View view) {
        openHmActivity(item);
    }

    /**
     * Target of the more button: routes the whole group item, not a child, through
     * RouterUtils.openDlfLinkWithHistory.
     */
    private void openHmActivity(NewsListEntity item){
        RouterUtils.openDlfLinkWithHistory(activity,item,false);
    }

}

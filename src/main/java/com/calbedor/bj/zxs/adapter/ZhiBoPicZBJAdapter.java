/*
 * Binds live-stream viewpoint entries into three row layouts (text only, one picture or video
 * cover, and a picture grid), chosen by each entity's item type. Every layout first goes through
 * bindCommonViews, which calls bindMetaInfo for the divider, time stamp, author, read count and
 * tag, then fills the title, collapsible summary and link. The first data row is the one whose
 * adapter position equals getHeaderLayoutCount(); it alone drops the top divider and can show the
 * read count. Summary collapse state is written back to the entities, so rebound rows reopen in
 * the same state.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.api.entity.ZBJListEntity;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.activity.ZBJListVideoActivity;
import com.calbedor.bj.zxs.activity.news.NewsImageShowActivity;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.glide.GlideApp;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.view.ExpandableTextView;
import com.calbedor.bj.zxs.view.MyImageSpan;
import com.calbedor.bj.zxs.view.OtherGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 直播观点样式的适配器
 */
@NBSInstrumented
public class ZhiBoPicZBJAdapter extends BaseMultiItemQuickAdapter<ZBJListEntity, BaseViewHolder> {

    /**
     * Item type values carried by the entities; each maps to a layout in the constructor and to a
     * branch in convert.
     */
    public static final int TYPE_TEXT = 0;// 文字样式
    public static final int TYPE_PIC_ONE = 1;// 一张图片
    public static final int TYPE_PIC_MORE = 4;// 多张图片

    /**
     * Context for image loading, dp conversion, colours and starting activities.
     */
    protected Activity activity;

    public ZhiBoPicZBJAdapter(List<ZBJListEntity> data, Activity context) {
        super(data);
        activity = context;
        // Registering a layout per type lets the base adapter inflate the matching row for each
        // entity's item type.
        addItemType(TYPE_TEXT, R.layout.item_tw_zbj_text);
        addItemType(TYPE_PIC_ONE, R.layout.item_tw_zbj_pic_one);
        addItemType(TYPE_PIC_MORE, R.layout.item_tw_zbj_pic_more);
    }

    /**
     * 绑定公共文本或者多条点击事件
     * @param holder
     * @param zbjListEntity
     */
    private void bindCommonViews(BaseViewHolder holder, final ZBJListEntity zbjListEntity) {
        bindMetaInfo(holder, zbjListEntity);
        if (TextUtils.isEmpty(zbjListEntity.getTitle()) || "".equals(zbjListEntity.getTitle())) {
            holder.setGone(R.id.zhibo_list_title, false);
        } else {
            holder.setGone(R.id.zhibo_list_title, true);
            holder.setText(R.id.zhibo_list_title, zbjListEntity.getTitle());
        }
        // The pin marker shows only when isTop is the string "1"; setVisible(false) hides it but
        // keeps its space.
        if ("1".equals((zbjListEntity.getIsTop()))) {
            holder.setVisible(R.id.set_top, true);
        } else {
            holder.setVisible(R.id.set_top, false);
        }
        // A summary counts as absent when it is null, empty or the literal string "null".
        if (zbjListEntity.getSummary() == null || "null".equals(zbjListEntity.getSummary())
                || TextUtils.isEmpty(zbjListEntity.getSummary())) {
            holder.setVisible(R.id.zhibo_list_summary, false);
        } else {
            holder.setVisible(R.id.zhibo_list_summary, true);
            if (holder.getView(R.id.zhibo_list_summary) instanceof ExpandableTextView) {
                final ExpandableTextView textView = (ExpandableTextView) holder.getView(R.id.zhibo_list_summary);
                try {
                    // Collapsed text wraps to the screen width minus 61dp and is cut at 5 lines;
                    // expanding uses no animation and shows no close suffix.
                    textView.initWidth(ScreenUtil.getScreenWidth() - UIUtils.dip2px(activity, 61));
                    textView.setMaxLines(5);
                    textView.setHasAnimation(false);
                    textView.setShowCloseSuffix(false);
                    textView.setOpenSuffixColor(Color.parseColor("#538EFF"));
                    textView.setOriginalText(zbjListEntity.getSummary());
                    // Opening and closing write the state back to the entity, and
                    // switchOpenClose(!isSummaryCollapse()) restores it whenever the row is bound
                    // again.
                    textView.setOpenAndCloseCallback(new ExpandableTextView.OpenAndCloseCallback() {
                        @Override
                        public void onOpen() {
                            zbjListEntity.setSummaryCollapse(false);
                        }

                        @Override
                        public void onClose() {
                            zbjListEntity.setSummaryCollapse(true);
                        }
                    });
                    textView.switchOpenClose(!zbjListEntity.isSummaryCollapse());
                } catch (Exception e) {
                    // If any setup step throws, the summary falls back to plain text that cannot
                    // expand.
                    textView.setText(zbjListEntity.getSummary());
                }
            }
        }

        //折叠状态且有标题时隐藏摘要
        if (zbjListEntity.isCollapse() && !TextUtils.isEmpty(zbjListEntity.getTitle())) {
            // This runs after the summary branch, so for collapsed entries with a title it
            // overrides the visibility chosen there.
            holder.setGone(R.id.zhibo_list_summary, false);
        }

        // 超链接
        TextView linkTV = holder.getView(R.id.tv_link);
        // The link row appears only when a hyperlink exists, and its click hands the whole entity
        // to the router.
        if (TextUtils.isEmpty(zbjListEntity.getHyperLink())) {
            linkTV.setVisibility(View.GONE);
        } else {
            linkTV.setVisibility(View.VISIBLE);
            linkTV.setText(zbjListEntity.getHyperLinkTitle());
            linkTV.setOnClickListener(v -> onLinkClick(zbjListEntity, v));
        }
    }

    /**
     * 处理链接点击事件
     * @param entity
     */
    private static void onLinkClick(ZBJListEntity entity, View v) {
        // The routing is bracketed by the instrumentation enter and exit calls, as in the picture
        // click below.
        NBSActionInstrumentation.onClickEventEnter(v);
        RouterUtils.openEntity(entity);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 标签重要：isImport  最新：时间在三天内，且不是重要的新闻
     *
     * @param isImport
     * @param statusTv
     */
    private void setTagLabel(boolean isImport, TextView statusTv) {
        // This always makes the label visible: true gives the red "重要" style, false the blue "最新"
        // style.
        statusTv.setVisibility(View.VISIBLE);
        if (isImport) {
            statusTv.setBackgroundResource(R.drawable.bg_corner_3dp_red_fff0ef);
            statusTv.setText("重要");
            statusTv.setTextColor(ContextCompat.getColor(activity,cn.jzvd.R.color.color_d8413a));
        } else {
            statusTv.setBackgroundResource(R.drawable.bg_corner_3dp_blue_e4f3ff);
            statusTv.setText("最新");
            statusTv.setTextColor(ContextCompat.getColor(activity,R.color.color_30A4FB));

        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ZBJListEntity zbjListEntity) {
        // Branches on the row's view type; any other type binds nothing.
        switch (holder.getItemViewType()) {
            case TYPE_TEXT:
                bindCommonViews(holder, zbjListEntity);
                break;
            case TYPE_PIC_ONE: {
                bindCommonViews(holder, zbjListEntity);
                // 图子新闻
                ImageView oneImg = holder.getView(R.id.image_one);
                // A non-empty link marks the entry as a video, so the bigPic cover is shown with
                // the play button; otherwise the first of dataPics is shown without it. Both use
                // rounded corners of radius 8.
                if (!StringUtil.isEmpty(zbjListEntity.getLink())) {
                    GlideApp.with(activity).load(zbjListEntity.getBigPic())
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(8))).into(oneImg);
                    holder.setVisible(R.id.bt_play,true);
                }else {
                    GlideApp.with(activity).load(zbjListEntity.getDataPics().get(0))
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(8))).into(oneImg);
                    holder.setVisible(R.id.bt_play,false);
                }
                // The click repeats the link test. It opens the video player with the cover, URL
                // and orientation flag, or the image viewer with all pictures; the cast needs
                // getDataPics() to hold an ArrayList at runtime.
                oneImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        if (!StringUtil.isEmpty(zbjListEntity.getLink())) {
                            Intent intent = new Intent(activity, ZBJListVideoActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("bigPic",zbjListEntity.getBigPic());
                            intent.putExtra("videoUrl", zbjListEntity.getLink());
                            intent.putExtra("isVerticallyVideo",zbjListEntity.isVerticallyVideo());
                            activity.startActivity(intent);
                        }else {
                            Intent intent = new Intent(activity, NewsImageShowActivity.class);
                            intent.putStringArrayListExtra("infos",
                                    (ArrayList<String>) zbjListEntity.getDataPics());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }

            break;

            case TYPE_PIC_MORE: {
                bindCommonViews(holder, zbjListEntity);
                // 图组新闻

                OtherGridView newsPic = holder
                        .getView(R.id.zbj_ls_image_more);
                ArrayList<String> newsPicinfo = new ArrayList<>();
                // Column count: 1 or 2 pictures give that many columns, 4 give a 2x2 grid, and 3
                // or 5 and more give 3 columns, e.g. 7 pictures fill 3 columns over 3 rows.
                if (zbjListEntity.getDataPics().size() < 3) {
                    newsPic.setNumColumns(zbjListEntity.getDataPics().size());
                } else if (zbjListEntity.getDataPics().size() == 4) {
                    newsPic.setNumColumns(2);
                } else {
                    newsPic.setNumColumns(3);
                }
                // The pictures are copied into a new list and a new grid adapter is built on each
                // bind, so a recycled row never keeps the previous entity's grid.
                newsPicinfo.addAll(zbjListEntity.getDataPics());

                ZbjImgMoreGridAdapter adapter = new ZbjImgMoreGridAdapter(newsPicinfo,
                        activity);

                newsPic.setAdapter(adapter);

            }

            break;

            default:
                break;
        }
    }

    /**
     * 观点内容的辅助设置信息
     *
     * @param holder
     * @param entity
     */
    protected void bindMetaInfo(BaseViewHolder holder, ZBJListEntity entity) {
        View lineView = holder.getView(R.id.vLineTop);
        // The divider is only touched when the status differs from STATUS_CANCEL_TOP; getStatus()
        // must be non-null here because equals is called on it.
        if (!entity.getStatus().equals(AppConstant.STATUS_CANCEL_TOP)) {
            if (holder.getAdapterPosition() == getHeaderLayoutCount()) {// 第一条去掉头部的线条
                lineView.setVisibility(View.INVISIBLE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
        }
        String pubTime = entity.getPubtime();
        String time = "";
        if (pubTime != null && !"".equals(pubTime) && !"null".equals(pubTime)) {
            // The array holds year, month, day, hour and minute at indices 0 to 4, as the
            // comparisons below use it; Calendar.MONTH counts from 0, hence the +1 on the current
            // month.
            int[] data = TimeUtil.parseDateFields(pubTime);

            int nowYear = Calendar.getInstance().get(Calendar.YEAR);
            int nowMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            int nowDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            // Output is "H:MM" for today, "M-D" for another day this year, and "Y-M-D" for another
            // year.
            if (nowYear == data[0]) {// 同一年不显示年
                if (nowMonth == data[1] && nowDay == data[2]) {// 同一天不显示月日
                    // Only minutes below 10 get a leading zero, e.g. hour 9 and minute 5 give
                    // "9:05"; hours, months and days are never padded.
                    time = data[3] + ":" + (data[4] < 10 ? "0" : "") + data[4];
                } else {
                    time = data[1] + "-" + data[2];
                }

            } else {
                time = data[0] + "-" + data[1] + "-" + data[2];
            }
        }

        // Time and author share one text view, separated by two spaces; without a usable pubtime
        // the text starts with those two spaces.
        holder.setText(R.id.zbj_author_name, time + "  " + entity.getName());
        //阅读数
        TextView viewCountTV = holder.getView(R.id.zbj_count);
        // The read count shows only on the first data row when it is not cancel-top, and is hidden
        // when empty or "0".
        if (holder.getAdapterPosition() == getHeaderLayoutCount() && !AppConstant.STATUS_CANCEL_TOP.equals(entity.getStatus())) {
            if (TextUtils.isEmpty(entity.getReadCount()) || "0".equals(entity.getReadCount())) {
                viewCountTV.setVisibility(View.GONE);
            } else {
                viewCountTV.setVisibility(View.VISIBLE);
                viewCountTV.setBackgroundResource(R.drawable.shape_border_7a7a7a);
                viewCountTV.setTextColor(activity.getResources().getColor(R.color.d_b8b8b8_n_454545_skin));
                viewCountTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                int topPadding = UIUtils.dip2px(activity, 3);
                int horPadding = UIUtils.dip2px(activity, 8);
                viewCountTV.setPadding(horPadding, topPadding, horPadding, topPadding);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // The eye icon follows the skin manager's night mode.
                MyImageSpan imgSpan = new MyImageSpan(activity,
                        SkinCompatManager.getInstance().isInNightMode() ? R.drawable.night_ic_view_eye : R.drawable.ic_view_eye);
                // Of the two leading spaces, the span over index 0 to 1 replaces the first with
                // the icon and the second separates icon and number, e.g. a count of 120 renders
                // as icon, space, "120".
                builder.append("  ")
                        .append(entity.getReadCount());
                builder.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                viewCountTV.setText(builder);
            }
        } else {
            viewCountTV.setVisibility(View.GONE);
        }

        //标签
        TextView statusTv = holder.getView(R.id.tv_status);
        if (entity.getIsImport()) {
            statusTv.setVisibility(View.VISIBLE);
            setTagLabel(true, statusTv);
        } else {//不是重要
            // Three days is 259,200,000 ms; the L suffix keeps the product in long arithmetic.
            boolean isNew = (System.currentTimeMillis() - TimeUtil.parseDateTimeMillis(entity.getPubtime())) < 3 * 24 * 60 * 60 * 1000L;
            if (isNew) {
                // Recent entries are tagged by list size: 2 to 10 items tag only the first data
                // row, more than 10 tag the first three, and a single item gets no tag. For
                // example, with one header and 15 items, positions 1, 2 and 3 can show "最新".
                if (getData().size() > 1 && getData().size() <= 10) {
                    if (holder.getAdapterPosition() == getHeaderLayoutCount()) {
                        setTagLabel(false, statusTv);
                    } else {
                        statusTv.setVisibility(View.GONE);
                    }
                } else if (getData().size() > 10) {
                    if (holder.getAdapterPosition() >= getHeaderLayoutCount()
                            && holder.getAdapterPosition() <= getHeaderLayoutCount() + 2) {
                        setTagLabel(false, statusTv);
                    } else {
                        statusTv.setVisibility(View.GONE);
                    }
                } else {
                    statusTv.setVisibility(View.GONE);
                }
            } else {
                statusTv.setVisibility(View.GONE);
            }
        }
    }

}

/*
 * Binds one entry of a live-text timeline inside a special list. convert hands off to bindItem,
 * which first calls bindHeader for the connector line, time label, name and importance badge.
 * bindItem then fills the title, an expandable summary and an optional link. bindHeader looks up
 * the previous row by position in the shared entities list. The summary's open or collapsed state
 * is written back to the item so it survives rebinding.
 */
package com.calbedor.bj.zxs.item.speciallist;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.api.entity.NewsSpecialParentListEntity;
import com.api.entity.ZBJListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.view.ExpandableTextViewAutoSize;

import java.util.Calendar;
import java.util.List;

@NBSInstrumented
public class SpecialZbjLineItemProvider extends SpecialBaseNewsItemProvider {
    /**
     * Read by bindHeader at position - 1, so it must hold the rows in the same order as the
     * adapter positions.
     */
    List<NewsSpecialParentListEntity> entities;

    public SpecialZbjLineItemProvider(Activity activity, List<NewsSpecialParentListEntity> entities) {
        super(activity);
        this.entities = entities;
    }

    private void bindItem(BaseViewHolder helper, NewsSpecialParentListEntity parent, int i) {

        ZBJListEntity data = parent.getZbjListEntity();

        bindHeader(helper, data, i);

        if (!TextUtils.isEmpty(data.getTitle())
                && !"".equals(data.getTitle())) {
            // With the adapter library's setGone, true shows the view and false sets it to GONE.
            helper.setGone(R.id.zhibo_list_title, true);
            helper.setText(R.id.zhibo_list_title, data.getTitle());
        } else {
            helper.setGone(R.id.zhibo_list_title, false);
        }

        //不显示描述且有标题时隐藏摘要
        if ("n".equals(parent.getIsShowDesc()) && !TextUtils.isEmpty(data.getTitle())) {
            helper.setGone(R.id.zhibo_list_summary, false);
        } else if (data.getSummary() != null
                && !"null".equals(data.getSummary())
                && !TextUtils.isEmpty(data.getSummary())) {
            // A summary counts as present only if it is non-null, non-empty and not the literal
            // text null.
            helper.setVisible(R.id.zhibo_list_summary, true);
            if (helper.getView(R.id.zhibo_list_summary) instanceof ExpandableTextViewAutoSize) {
                ExpandableTextViewAutoSize textView = (ExpandableTextViewAutoSize) helper.getView(R.id.zhibo_list_summary);
                // Configures the expanding view; if any step throws, the catch shows the summary
                // as plain text instead.
                try {
                    textView.initWidth(ScreenUtil.getScreenWidth() - UIUtils.dip2px(activity, 61.0F));
                    textView.setMaxLines(5);
                    textView.setHasAnimation(false);
                    textView.setShowCloseSuffix(false);
                    textView.setOpenSuffixColor(Color.parseColor("#538EFF"));
                    textView.setOriginalText(data.getSummary());
                    // The callbacks record the user's choice on the item, and the next line reads
                    // it back, so a row reused after scrolling keeps the state last chosen.
                    textView.setOpenAndCloseCallback(new ExpandableTextViewAutoSize.OpenAndCloseCallback() {
                        @Override
                        public void onOpen() {
                            data.setSummaryCollapse(false);//展开
                        }

                        @Override
                        public void onClose() {
                            data.setSummaryCollapse(true);//折叠
                        }
                    });
                    textView.switchOpenClose(data.isSummaryCollapse() ? false : true);
                } catch (Exception e) {
                    textView.setText(data.getSummary());
                }

            }
        } else {
            // setVisible(false) makes the view INVISIBLE, so unlike the GONE case above its space
            // is kept.
            helper.setVisible(R.id.zhibo_list_summary, false);
        }
        //超链接
        TextView tvLine = helper.getView(R.id.tv_link);
        // The link is shown only when a hyperlink exists; its text is the link title, and a tap
        // hands the whole entity to RouterUtils.openEntity.
        if (TextUtils.isEmpty(data.getHyperLink())) {
            tvLine.setVisibility(View.GONE);
        } else {
            tvLine.setVisibility(View.VISIBLE);
            tvLine.setText(data.getHyperLinkTitle());
            tvLine.setOnClickListener(v -> openLink(data, v));
        }
    }

    private static void openLink(ZBJListEntity data, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        RouterUtils.openEntity(data);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void convert(BaseViewHolder helper, NewsSpecialParentListEntity parent, int position) {
        bindItem(helper, parent, position);
    }

    protected void bindHeader(BaseViewHolder helper, ZBJListEntity data, int position) {

        View vLineTop = helper.getView(R.id.vLineTop);

        // At position 0 the top line is hidden, as there is no row above. Otherwise
        // the line is hidden right after the special header.
        if (position < 1) {
            vLineTop.setVisibility(View.INVISIBLE);
        } else {
            NewsSpecialParentListEntity entity = entities.get(position - 1);
            if (entity != null && "specialHead".equals(entity.getClassify())) {
                vLineTop.setVisibility(View.INVISIBLE);
            } else {
                vLineTop.setVisibility(View.VISIBLE);
            }
        }
        //处理时间
        String aliasDate = "";
        String pubtime = data.getPubtime();
        if (pubtime != null
                && !"".equals(pubtime)
                && !"null".equals(pubtime)) {
            // The parsed fields are read as year, month, day, hour and minute at indexes 0 to 4.
            int[] date = TimeUtil.parseDateFields(pubtime);
            int year = Calendar.getInstance().get(Calendar.YEAR);
            // Calendar months start at zero, so one is added before comparing with the parsed
            // month.
            int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
            int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

            //处理各种时间表达式
            if (year == date[0]) {
                if (month == date[1] && day == date[2]) {
                    aliasDate = date[3] + ":" + (date[4] < 10 ? "0" : "") + date[4];
                } else {
                    aliasDate = date[1] + "-" + date[2];
                }
            } else {
                aliasDate = date[0] + "-" + date[1] + "-" + date[2];
            }
        }

        // With no usable pubtime the label is empty, so the text starts with the two spaces before
        // the name.
        helper.setText(R.id.zbj_author_name, aliasDate + "  " + data.getName());

        //处理重要/其他
        TextView tvStatus = helper.getView(R.id.tv_status);
        // Important items show a red badge; the others remove the badge with GONE.
        if (data.getIsImport()) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setBackgroundResource(R.drawable.bg_corner_3dp_red_fff0ef);
            tvStatus.setText("重要");
            tvStatus.setTextColor(ContextCompat.getColor(activity, cn.jzvd.R.color.color_d8413a));
        } else {
            tvStatus.setVisibility(View.GONE);
        }


    }

    @Override
    public int layout() {
        return R.layout.item_zt_tw_zbj_text;
    }

    @Override
    public int viewType() {
        // 36 is the view type under which this provider is matched to rows.
        return 36;
    }
}

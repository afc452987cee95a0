/*
 * Binds a live-list entry for view type 1. The title is styled by read state and has search
 * keywords in red. The cover image is loaded through GlideHelper with one shared center-crop plus
 * 8px rounded-corner option. The badge, count, status tag and time change visibility depending on
 * the entry. bindItem splits on classify: series-review entries show a total count, and all others
 * show viewer count, status tag and publish time.
 */
package com.calbedor.bj.zxs.item.livelist;

import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.entity.LiveListEntity;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;

public class CommonLiveItemProvider extends BaseItemProvider<LiveListEntity, BaseViewHolder> {

    //图片加载配置
    private RequestOptions requestOptions;

    /**
     * Passed negated to setGone, where true means VISIBLE and false means GONE. So with show false
     * item_badge_state is visible, and with true it is removed from layout.
     */
    private boolean showBadge;

    /**
     * Built once per provider and reused for every bound row, so all items share the same
     * placeholder and transform.
     */
    public CommonLiveItemProvider(boolean show) {
        requestOptions = RequestOptions
                .placeholderOf(R.drawable.placehold16_5)
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(8)));

        showBadge = show;
    }
    @Override
    public int viewType() {
        // Type key the adapter uses to route entries to this provider; the sibling providers use
        // 2, 3 and 4, so the values must stay distinct.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_news_live_list_main;
    }

    @Override
    public void convert(BaseViewHolder helper, LiveListEntity data, int position) {
        bindItem(helper, (LiveListEntity) data, position);
    }

    public void bindItem(BaseViewHolder holder, LiveListEntity item, int position) {

        //为true时隐藏item_badge_state
        holder.setGone(R.id.item_badge_state, !showBadge);

        TextView title_tv = holder.getView(R.id.zb_title);
        if (ReadRecordUtil.isRead(item.getId())) {
            // setTextAppearance(int) exists only from API 23, so older devices need the Context
            // overload; both the read and the unread branch check the version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                title_tv.setTextAppearance(R.style.ListTitleRead);
            } else {
                title_tv.setTextAppearance(mContext, R.style.ListTitleRead);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                title_tv.setTextAppearance(R.style.ListTitleNormal);
            } else {
                title_tv.setTextAppearance(mContext, R.style.ListTitleNormal);
            }
        }



        ImageView zb_image = holder.getView(R.id.zb_image);

        String searchKey = item.getSearchTxt();
        String title = item.getTitle();
        // Always ends in setText, so a recycled title never keeps the previous row's text or
        // spans.
        highlightKeyword(searchKey, title, title_tv);


        String picture = item.picture;
        //设置图片
        GlideHelper.loadImage(mContext,
                picture,
                requestOptions,
                zb_image);
        // Both branches set the visibility of all six views they touch, so a holder recycled from
        // the other kind of entry is fully reset. setVisible(false) leaves an INVISIBLE view that
        // still takes space, while setGone(id, false) removes it from layout.
        if ("zb_series_review".equals(item.classify)) {
            holder.setVisible(R.id.zb_biaoshi_now, false);
            holder.setVisible(R.id.zb_person_num, false);
            holder.setVisible(R.id.zb_time, false);

            holder.setGone(R.id.iv_zb_right_border, true);
            String totalnum = item.totalNum;
            // Null and empty both hide the count; any other string, even one made only of spaces,
            // is shown as is.
            if (totalnum != null && !"".equals(totalnum)) {
                holder.setText(R.id.zb_total_num, totalnum);
                holder.setGone(R.id.tv_total_num_up, true);
                holder.setVisible(R.id.zb_total_num, true);
            } else {
                holder.setGone(R.id.tv_total_num_up, false);
                holder.setVisible(R.id.zb_total_num, false);
            }
        } else {
            //隐藏直播的右侧的灰线
            holder.setGone(R.id.iv_zb_right_border, false);
            //隐藏tv_total_num_up和zb_total_num
            holder.setGone(R.id.tv_total_num_up, false);
            holder.setVisible(R.id.zb_total_num, false);
            String personNum = item.watchNum;
            //在线参与人数有值再显示
            if (personNum != null && !"".equals(personNum)) {
                holder.setText(R.id.zb_person_num, personNum);
                holder.setVisible(R.id.zb_person_num, true);
            } else {
                holder.setVisible(R.id.zb_person_num, false);
            }
            //状态是直播、回顾或预告时显示对应标识，否则隐藏
            String status = item.status;
            // Status is compared against three constants; any other value, including null, hides
            // the tag. The review and preview tags use the plain drawable when
            // AppApplication.textFont equals THEME_JIAN, and the _f variant otherwise.
            if (AppConstant.CYDAREX_CHANNEL.equals(status)) {
                holder.setVisible(R.id.zb_biaoshi_now, true);
                holder.setImageDrawable(R.id.zb_biaoshi_now, mContext.getResources().getDrawable(R.drawable.relate_live));
            } else if (AppConstant.LANG_JS.equals(status)) {
                holder.setVisible(R.id.zb_biaoshi_now, true);
                if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                    holder.setImageDrawable(R.id.zb_biaoshi_now, mContext.getResources().getDrawable(R.drawable.relate_review));
                } else {
                    holder.setImageDrawable(R.id.zb_biaoshi_now, mContext.getResources().getDrawable(R.drawable.relate_review_f));
                }
            } else if (AppConstant.LANG_YG.equals(status)) {
                holder.setVisible(R.id.zb_biaoshi_now, true);
                if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                    holder.setImageDrawable(R.id.zb_biaoshi_now, mContext.getResources().getDrawable(R.drawable.relate_preview));
                } else {
                    holder.setImageDrawable(R.id.zb_biaoshi_now, mContext.getResources().getDrawable(R.drawable.relate_preview_f));
                }
            } else {
                holder.setVisible(R.id.zb_biaoshi_now, false);
            }
            //时间有值 就显示
            String date = item.pubtime;
            // Also rejects the literal text "null", so that value hides the time instead of being
            // formatted.
            if (date != null && !"".equals(date) && !"null".equals(date)) {
                holder.setText(R.id.zb_time, TimeUtil.formatDateOrTime(date));
                holder.setVisible(R.id.zb_time, true);
            } else {
                holder.setVisible(R.id.zb_time, false);
            }
        }


    }



    /**
     * Example: searchKey " news  live" collapses to " news live" and splits into ["", "news",
     * "live"]. The empty piece is skipped. For the title "live news and live", red spans cover 5–9
     * and 0–4. indexOf is case-sensitive and finds only the first occurrence, so the second "live"
     * stays unhighlighted.
     */
    private void highlightKeyword(String searchKey, String title, TextView titleView) {
        if (TextUtils.isEmpty(searchKey)) {
            titleView.setText(title);
        } else {
            // \s also matches tabs and line breaks, so any run of whitespace becomes one space
            // before splitting.
            String keyword = searchKey.replaceAll("\\s{1,}", " ");//将多个空格转一个空格
            String[] keywordArr = keyword.split(" ");//分割成关键字数组
            SpannableStringBuilder builder = new SpannableStringBuilder(title);
            for (String key : keywordArr) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                int start = title.indexOf(key);
                int end = start + key.length();
                // start is -1 when the title lacks the keyword; such keywords are skipped instead
                // of reaching setSpan.
                if (end < start || start < 0) {
                    continue;
                }
                builder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            titleView.setText(builder);
        }
    }

}

/*
 * Lists search results, each with a logo, an optional verified badge and a title in which every
 * word of the search keyword is colored red. The click listener set in the constructor routes by
 * result type: hm opens HMActivity, and df, qx and zxcp open MainActivityZD with the result's
 * names and a channel code. Any other type does nothing. The keyword is fixed when the adapter is
 * built.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.api.entity.SearchZDEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.HMActivity;
import com.calbedor.bj.zxs.activity.MainActivityZD;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;

import java.util.List;

public class SearchZdAdapter extends BaseQuickAdapter<SearchZDEntity, BaseViewHolder> {

    private String keyword;

    public SearchZdAdapter(@Nullable List<SearchZDEntity> data, String keyword) {
        super(R.layout.item_search_zd, data);
        this.keyword = keyword;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchZDEntity Entity = (SearchZDEntity) adapter.getItem(position);
                if (Entity == null) {
                    return;
                }
                // Maps the type to the value sent as shouye_code; the hm branch and unknown types
                // return before MainActivityZD is started.
                String code = null;
                if ("df".equals(Entity.getType())) {
                    code = "difang";
                } else if ("qx".equals(Entity.getType())) {
                    code = "qiaox";
                } else if ("zxcp".equals(Entity.getType())) {
                    code = "cnsproduct";
                } else if ("hm".equals(Entity.getType())) {
                    /**
                     *  跳转航母页面
                     */
                    Intent intent = new Intent(mContext, HMActivity.class);
                    intent.putExtra("cname",Entity.getCname());
                    mContext.startActivity(intent);
                    return;

                } else {
                    return;
                }

                Intent intent = new Intent(mContext, MainActivityZD.class);
                intent.putExtra("shouye", Entity.getName());
                intent.putExtra("shouye_cname", Entity.getCname());
                intent.putExtra("shouye_fname", Entity.getFname());
                // Marks the result as the home entry when its cname equals the cname of the home
                // entity held by SubscribeDataManager; the flag is sent as the string yes or no.
                if (SubscribeDataManager.getInstance().getHomeEntity().getCname().equals(Entity.getCname())) {
                    intent.putExtra("is_shouye", "yes");
                } else {
                    intent.putExtra("is_shouye", "no");
                }
                intent.putExtra("shouye_code", code);
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchZDEntity item) {
        GlideHelper.loadImageNoAnimate(mContext, item.getLogo(), (ImageView) helper.getView(R.id.iv_logo));
        // setGone with true shows the badge and with false hides it, so the badge appears only
        // when isV equals y.
        helper.setGone(R.id.iv_icon_v, "y".equals(item.getIsV()));
        // Uses getName when AppApplication.textFont equals THEME_JIAN and getFname for any other
        // setting, including null.
        String name = AppConstant.THEME_JIAN.equals(AppApplication.textFont) ? item.getName() : item.getFname();
        highlightKeyword(keyword, name, (TextView) helper.getView(R.id.tv_title));
    }

    private void highlightKeyword(String keyword, String content, TextView tv) {
        // An empty keyword sets the plain content with no highlighting.
        if (TextUtils.isEmpty(keyword)) {
            tv.setText(content);
            return;
        }
        // Runs of whitespace collapse to one space before splitting, so "ab   cd" yields the words
        // ab and cd. Leading whitespace produces an empty first word, which the loop skips.
        String trimmedKeyword = keyword.replaceAll("\\s{1,}", " ");
        String[] keywordArr = trimmedKeyword.split(" ");
        Spannable spannable = new SpannableStringBuilder(content);
        for (String kw : keywordArr) {
            if (TextUtils.isEmpty(kw)) {
                continue;
            }
            // Only the first occurrence of each word is colored. A word missing from the content
            // gives start -1 and is skipped, and ab in xabcd gets the span 1 to 3.
            int start = content.indexOf(kw);
            int end = start + kw.length();
            if (end < start) {
                continue;
            }
            if (start < 0) {
                continue;
            }
            spannable.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tv.setText(spannable);
    }
}

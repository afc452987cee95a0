/*
 * Lists search suggestions, each with a logo and a name whose matches to the typed search text are
 * coloured red. The name comes from getName or getFname, depending on whether the app's text font
 * setting equals THEME_JIAN. Tapping a row opens HMActivity with the row's cname as an extra.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.api.entity.HmSearchRelatedEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.HMActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.glide.GlideHelper;

import java.util.List;

/**
 * 搜索页面联动搜索
 */

public class HmSearchRelateAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        // Items arrive untyped, so each is cast to HmSearchRelatedEntity; any other item type
        // throws ClassCastException.
        bindEntity(baseViewHolder, (HmSearchRelatedEntity) item);
    }
    public HmSearchRelateAdapter(@Nullable List list) {
        super(R.layout.item_hm_search_related, list);
        this.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Ignores taps at positions the data no longer covers, and returns early on a null
                // item.
                if (adapter.getData().size() > position) {
                    HmSearchRelatedEntity header = (HmSearchRelatedEntity) adapter.getItem(position);
                    if (header == null) return;
                    Intent intent = new Intent(mContext, HMActivity.class);
                    intent.putExtra("cname", header.getCname());
                    mContext.startActivity(intent);
                }

            }
        });
    }

    protected void bindEntity(BaseViewHolder viewHolder, HmSearchRelatedEntity hmSearchRelatedEntity) {
        GlideHelper.loadUrlImage(mContext, hmSearchRelatedEntity.getLogo(), (ImageView) viewHolder.getView(R.id.iv_logo));
        String name;
        if (AppApplication.textFont.equals(AppConstant.THEME_JIAN)) {
            name = hmSearchRelatedEntity.getName();
        } else {
            name = hmSearchRelatedEntity.getFname();
        }
        String searchTxt = hmSearchRelatedEntity.getSearchTxt();
        // Empty search text sets the plain name and returns without highlighting.
        if (TextUtils.isEmpty(searchTxt)) {
            viewHolder.setText(2131297618, name);
            return;
        }
        // Runs of whitespace collapse to one space, so splitting yields one keyword per word: "ab
        // cd" gives "ab" and "cd". Leading whitespace leaves an empty first key, which the loop
        // skips.
        String replaceAll = searchTxt.replaceAll("\\s{1,}", " ");
        String[] segments = replaceAll.split(" ");
        SpannableStringBuilder spannableStringCpmt = new SpannableStringBuilder(name);
        for (String key : segments) {
            if (TextUtils.isEmpty(key)) continue;
            // Only the first occurrence is marked, and matching is case-sensitive. With name
            // "xabcab", key "ab" colours indices 1 to 3 but not the later match.
            int start = name.indexOf(key);
            int end = start + key.length();
            // A key missing from the name gives start -1 and is skipped.
            if (end < start || start < 0) continue;
            spannableStringCpmt.setSpan(new ForegroundColorSpan(Color.RED), start, end, 34);
        }
        viewHolder.setText(2131297618, spannableStringCpmt);
    }
}

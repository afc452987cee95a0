/*
 * Load-more footer for BaseQuickAdapter lists. It uses its own layout, sets the loading, failed
 * and no-more texts from app strings, and can turn all three white for dark backgrounds. The three
 * view-id getters tell the library which views in that layout to show for each load status.
 */
package com.calbedor.bj.zxs.view;

import android.graphics.Color;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

public class LoadMoreFooter extends LoadMoreView {
    /**
     * False by default, so the no-argument constructor keeps the layout's own text colors.
     */
    private boolean useWhiteText = false;
    public LoadMoreFooter() {
    }

    public LoadMoreFooter(boolean useWhiteText) {
        this.useWhiteText = useWhiteText;
    }
    @Override
    public void convert(BaseViewHolder holder) {
        // Two ids come from the adapter library and one from the app, so layout_load_more must
        // contain all three text views.
        TextView tvLoading = (TextView) holder.getView(com.chad.library.R.id.loading_text);
        TextView tvPrompt =  (TextView) holder.getView(com.chad.library.R.id.tv_prompt);
        TextView tvNoMore = (TextView) holder.getView(R.id.tv_nomore);
        tvLoading.setText(R.string.listview_loading);
        tvPrompt.setText(R.string.load_failed);
        tvNoMore.setText(R.string.nomore_loading);

        if (useWhiteText) {
            holder.setTextColor(com.chad.library.R.id.loading_text, Color.WHITE)
                    .setTextColor(com.chad.library.R.id.tv_prompt, Color.WHITE)
                    .setTextColor(R.id.tv_nomore, Color.WHITE);
        }
        // Called last so the library can pick which state view is visible after the texts and
        // colors are set.
        super.convert(holder);
    }

    @Override
    public int getLayoutId() {
        // Must contain the loading, fail and end view ids returned below.
        return R.layout.layout_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return  R.id.load_more_load_end_view;
    }
}

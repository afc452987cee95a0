/*
 * A footer row under a news detail that colors part of its label and opens the more-news list when
 * tapped. The label text comes from the layout, and the entity passed in is not read.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.api.entity.NewsListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.activity.MoreNewsListActivity;

/**
 * 更多新闻布局
 */
public class NewsDetailFooterNewsItemProvider extends BaseNewsItemProvider {

    /**
     * The same Activity that is passed to super, kept here to read the color resource.
     */
    private Activity activity4;

    public NewsDetailFooterNewsItemProvider(Activity activity) {
        super(activity);
        activity4 = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity data, int position) {
        bindItem(helper, (NewsListEntity) data, position);
    }

    public void bindItem(BaseViewHolder helper, NewsListEntity item, int position) {
        TextView tv = helper.getView(R.id.tvNewsDetailMore);
        String text = tv.getText().toString();
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(text);

        // 部分颜色处理
        style.setSpan(new ForegroundColorSpan(activity4.getResources().getColor(R.color.color_d12323)), 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(style);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Starts the list with "tj" for all three arguments.
                MoreNewsListActivity.start(activity,"tj","tj","tj");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public int viewType() {
        // The number that ties entities to this footer provider.
        return 24;
    }

    @Override
    public int layout() {
        return R.layout.item_news_detail_footer;
    }
}

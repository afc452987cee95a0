/*
 * Binds the section footer that offers more news. A related_news row shows the update_next text
 * with an icon only when showType is showNext, and that tap goes to the list adapter as a child
 * click. Any other row gets a more action that opens MoreNewsListActivity with "editor" arguments
 * and an editor subtitle. The top divider depends on the type of the row above, read from the
 * shared mData list.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.api.entity.NewsListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.activity.MoreNewsListActivity;

/**
 * desc: 查看更多
 */
public class HeaderMoreNewsItemProvider extends BaseNewsItemProvider {
    public HeaderMoreNewsItemProvider(Activity activity, String type) {
        super(activity, type);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity item, int position) {
        bindHeaderMoreItem(helper, (NewsListEntity) item, position);
    }

    @Override
    public int viewType() {
        return 20;
    }

    @Override
    public int layout() {
        return R.layout.item_header_more_news;
    }

    public void bindHeaderMoreItem(BaseViewHolder helper, NewsListEntity item, int position) {
        TextView mHeaderMoreTV = helper.getView(R.id.xinwen_pull_list_more_tv);
        // Stays null when no icon should appear, which skips the bounds step below.
        Drawable drawable = null;
        if ("related_news".equals(item.getClassify())) {
            if ("showNext".equals(item.getShowType())) {
                mHeaderMoreTV.setText(R.string.update_next);
                drawable = activity.getResources().getDrawable(R.drawable.refresh_another);
                // Hands taps to the adapter's child-click listener instead of handling them here.
                helper.addOnClickListener(R.id.xinwen_pull_list_more_tv);
            } else {
                // A recycled holder may carry the text, icon and listener of another state, so all
                // three are cleared.
                mHeaderMoreTV.setText("");
                mHeaderMoreTV.setCompoundDrawables(null, null, null, null);
                mHeaderMoreTV.setOnClickListener(null);
            }
            helper.setText(R.id.xinwen_pull_list_newset_tv, R.string.more_tj);
        } else {
            mHeaderMoreTV.setText("查看更多");
            drawable = activity.getResources().getDrawable(R.drawable.more);
            helper.setText(R.id.xinwen_pull_list_newset_tv, R.string.editor_select);
            mHeaderMoreTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The enter and exit instrumentation calls bracket the click handler.
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    MoreNewsListActivity.start(activity, "editor", "editor", "editor");
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are first set to
            // its minimum size; without this the icon has empty bounds and does not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            mHeaderMoreTV.setCompoundDrawables(null, null, drawable, null);
        }
        // hide the top divider when the previous item is a horizontal group (view type 14)
        if (position > 0 && mData.size() > position && (14 == mData.get(position - 1).getItemType())) {
            // Reached only when position - 1 is a valid index and position lies inside mData; the
            // checks run left to right before get is called.
            helper.setGone(R.id.dividerTop, false);
        } else {
            helper.setGone(R.id.dividerTop, true);
        }
    }

}

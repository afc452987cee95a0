package com.calbedor.bj.zxs.view.xlistview;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bribevan.mc.activity.R;

/**
 * An ExpandableListView that refreshes when pulled down from its top: a header grows with the pull
 * and reads "pull to refresh", "release to refresh" past its full height, and "refreshing" once
 * released there, when the listener's onRefresh runs; stopRefresh closes it, and the last refresh
 * time shows under the hint.
 */
public class XExpandableListView extends ExpandableListView {
    private final TextView header;
    private final int refreshHeight;
    private float lastY = -1;
    private boolean refreshing;
    private CharSequence refreshTime = "";
    private IXListViewListener listener;

    public XExpandableListView(Context context) {
        this(context, null);
    }

    public XExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setRefreshTime(long time) {
        refreshTime = DateFormat.format("MM-dd HH:mm", time);
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        lp.height = Math.max(0, height);
        header.setLayoutParams(lp);
        int hint = refreshing ? R.string.srl_footer_refreshing
                : height >= refreshHeight ? R.string.j_release_to_refresh : R.string.j_drop_down_refresh;
        header.setText(refreshTime.length() == 0 ? getContext().getString(hint)
                : getContext().getString(hint) + "\n" + refreshTime);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) {
                    lastY = ev.getRawY();
                }
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (!refreshing && getFirstVisiblePosition() == 0
                        && (header.getHeight() > 0 || dy > 0)) {
                    setHeaderHeight((int) (header.getLayoutParams().height + dy / 1.8f));
                    setSelection(0);
                    return true;
                }
                break;
            default:
                lastY = -1;
                if (!refreshing && header.getLayoutParams().height > 0) {
                    if (header.getLayoutParams().height >= refreshHeight) {
                        refreshing = true;
                        setHeaderHeight(refreshHeight);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}

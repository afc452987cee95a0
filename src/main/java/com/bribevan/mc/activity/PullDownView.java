package com.bribevan.mc.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A list that refreshes when pulled down past its header and fetches more when scrolled to its
 * footer. The screens drive the header and footer views directly through the public fields.
 */
public class PullDownView extends LinearLayout implements AbsListView.OnScrollListener {

    public interface OnPullDownListener {
        void onRefresh();

        void onMore();
    }

    public final ScrollOverListView mListView;
    public final View mFooterView;
    public final ImageView mFooterImageView;
    public final ProgressBar mFooterLoadingView;
    public final ProgressBar mFooterLoadingViewRound;
    public final TextView mFooterTextView;
    /** Set while a fetch of more items runs; the screen clears it when its fetch is done. */
    public boolean mIsFetchMoreing;

    private OnPullDownListener listener;
    private boolean autoFetchMore;
    private String lastTimeKey;

    public PullDownView(Context context) {
        this(context, null);
    }

    public PullDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mListView = new ScrollOverListView(context);
        mListView.setOnScrollListener(this);
        LinearLayout footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        mFooterImageView = new ImageView(context);
        mFooterLoadingView = new ProgressBar(context);
        mFooterLoadingViewRound = new ProgressBar(context);
        mFooterTextView = new TextView(context);
        mFooterTextView.setText("加载更多");
        mFooterLoadingView.setVisibility(GONE);
        mFooterLoadingViewRound.setVisibility(GONE);
        footer.addView(mFooterImageView);
        footer.addView(mFooterLoadingView);
        footer.addView(mFooterLoadingViewRound);
        footer.addView(mFooterTextView);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchMore();
            }
        });
        mFooterView = footer;
        mListView.addFooterView(footer);
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ListView getListView() {
        return mListView;
    }

    public void setOnPullDownListener(OnPullDownListener listener) {
        this.listener = listener;
    }

    /** Whether reaching the footer fetches more by itself. */
    public void enableAutoFetchMore(boolean enable, int index) {
        autoFetchMore = enable;
    }

    /** Ends a refresh: the header closes and shows the time of this refresh. */
    public void RefreshComplete() {
        mListView.refreshing = false;
        mListView.closeHeader();
        if (lastTimeKey != null) {
            String now = DateFormat.format("MM-dd kk:mm", System.currentTimeMillis()).toString();
            getContext().getSharedPreferences("cns_app", Context.MODE_PRIVATE).edit()
                    .putString(lastTimeKey, now).apply();
            mListView.lastUpdatedTextView.setText("最后更新：" + now);
        }
    }

    /** Ends a fetch of more items. */
    public void notifyDidMore() {
        mIsFetchMoreing = false;
        mFooterLoadingView.setVisibility(GONE);
        mFooterLoadingViewRound.setVisibility(GONE);
        mFooterTextView.setText("加载更多");
    }

    public void setShowFooter() {
        mFooterView.setVisibility(VISIBLE);
    }

    public void setHideFooter() {
        mFooterView.setVisibility(GONE);
    }

    public void setShowHeader() {
        mListView.headView.setVisibility(VISIBLE);
    }

    public void setHideHeader() {
        mListView.headView.setVisibility(GONE);
    }

    /** Keeps the last refresh time under this preference key and shows it in the header. */
    public void setLastTime(String key) {
        lastTimeKey = key;
        String last = getContext().getSharedPreferences("cns_app", Context.MODE_PRIVATE).getString(key, "");
        mListView.lastUpdatedTextView.setText(last.length() == 0 ? "" : "最后更新：" + last);
    }


    public void nightMode(boolean night) {
        int text = night ? Color.LTGRAY : Color.DKGRAY;
        mFooterTextView.setTextColor(text);
        mListView.tipsTextview.setTextColor(text);
        mListView.lastUpdatedTextView.setTextColor(text);
        setBackgroundColor(night ? Color.BLACK : Color.WHITE);
    }

    private void fetchMore() {
        if (mIsFetchMoreing || listener == null || mFooterView.getVisibility() != VISIBLE) {
            return;
        }
        mIsFetchMoreing = true;
        mFooterLoadingView.setVisibility(VISIBLE);
        mFooterTextView.setText("加载中...");
        listener.onMore();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (autoFetchMore && totalItemCount > 2 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            fetchMore();
        }
    }

    /** The list with the pull-down header. */
    public class ScrollOverListView extends ListView {

        public final LinearLayout headView;
        public final ImageView arrowImageView;
        public final ProgressBar progressBar;
        public final ProgressBar progressBarRound;
        public final TextView tipsTextview;
        public final TextView lastUpdatedTextView;
        private final int headHeight;
        private float startY = -1;
        boolean refreshing;

        ScrollOverListView(Context context) {
            super(context);
            headHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
            headView = new LinearLayout(context);
            headView.setGravity(Gravity.CENTER);
            arrowImageView = new ImageView(context);
            progressBar = new ProgressBar(context);
            progressBarRound = new ProgressBar(context);
            progressBar.setVisibility(GONE);
            progressBarRound.setVisibility(GONE);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            tipsTextview = new TextView(context);
            tipsTextview.setText("下拉刷新");
            lastUpdatedTextView = new TextView(context);
            texts.addView(tipsTextview);
            texts.addView(lastUpdatedTextView);
            headView.addView(arrowImageView);
            headView.addView(progressBar);
            headView.addView(progressBarRound);
            headView.addView(texts);
            headView.setMinimumHeight(headHeight);
            closeHeader();
            addHeaderView(headView, null, false);
        }

        void closeHeader() {
            headView.setPadding(0, -headHeight, 0, 0);
            progressBar.setVisibility(GONE);
            progressBarRound.setVisibility(GONE);
            tipsTextview.setText("下拉刷新");
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (startY < 0 && getFirstVisiblePosition() == 0) {
                        startY = ev.getY();
                    }
                    if (startY >= 0 && !refreshing && headView.getVisibility() == VISIBLE) {
                        int pulled = (int) ((ev.getY() - startY) / 2);
                        if (pulled > 0) {
                            headView.setPadding(0, pulled - headHeight, 0, 0);
                            tipsTextview.setText(pulled > headHeight ? "松开刷新" : "下拉刷新");
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (startY >= 0 && !refreshing && (ev.getY() - startY) / 2 > headHeight
                            && headView.getVisibility() == VISIBLE && listener != null) {
                        refreshing = true;
                        headView.setPadding(0, 0, 0, 0);
                        progressBar.setVisibility(VISIBLE);
                        tipsTextview.setText("正在刷新...");
                        listener.onRefresh();
                    } else if (!refreshing) {
                        closeHeader();
                    }
                    startY = -1;
                    break;
                default:
                    break;
            }
            return super.onTouchEvent(ev);
        }
    }
}

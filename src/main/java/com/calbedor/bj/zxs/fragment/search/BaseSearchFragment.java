/*
 * Builds the shared result list for search screens. It reads the search type from the fragment
 * arguments and creates the pull-to-refresh list with its loading and empty views. It then calls
 * the subclass to set up the adapter and listeners, in that order, once those views exist.
 * setKeyword starts a new search only when the word changes. The lazy-load state decides when the
 * fragment listens to the speech manager.
 */
package com.calbedor.bj.zxs.fragment.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calbedor.bj.zxs.base.BaseSpeechFragment;
import com.calbedor.bj.zxs.presenter.TextSpeechManager;
import com.calbedor.bj.zxs.utils.LocaleUtils;
import com.calbedor.bj.zxs.view.RefreshHeader;

public abstract class BaseSearchFragment extends BaseSpeechFragment {

    protected ConstraintLayout emptyLayout;

    protected ImageView emptyImage;

    protected TextView emptyText;

    protected RelativeLayout loadingLayout;

    protected SmartRefreshLayout refreshLayout;

    protected String locale;

    /**
     * The latest word handed in by setKeyword. searchedKeyword holds the word a subclass actually
     * sent, so comparing the two tells whether a new search is needed.
     */
    protected String keyword;

    protected String searchedKeyword;

    protected String searchType;

    protected int pageIndex;

    protected LinearLayoutManager layoutManager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle b = getArguments();
        if (b != null) {
            searchType = b.getString("mSearchType");
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_news_list, null);
        locale = LocaleUtils.getLocale();
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.search_list);
        loadingLayout = view.findViewById(R.id.rl_loading);
        emptyLayout = view.findViewById(R.id.cl_empty);
        emptyImage = view.findViewById(R.id.iv_empty);
        emptyText = view.findViewById(R.id.tv_nonetwork);
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setRefreshHeader(new RefreshHeader(activity));
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter must exist before the listeners, because the subclass listeners attach to
        // it. Swapping these two calls would register them on an adapter not yet created.
        initAdapter();
        initListeners();
        return view;
    }

    protected abstract void initAdapter();

    protected abstract void initListeners();

    public final void setKeyword(@NonNull String keyword) {
        // Passing the word already searched does nothing, so repeated calls with the same text
        // neither reload nor reset the list. loadingLayout is null-checked because this public
        // method can run before createContentView has set it.
        if (!keyword.equals(searchedKeyword)) {
            this.keyword = keyword;
            setBlocked(false);
            setDispatchReady(false);
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
            // A hidden fragment only gets the loading state here. The reload through
            // updateLazyState is triggered only while the page is visible.
            if (isVisibleToUser()) {
                updateLazyState(true);
            }
        }
    }

    @Override
    protected void updateLazyState(boolean toLoad) {
        super.updateLazyState(toLoad);
        if (toLoad) {
            // Syncs the speak icons with the current player, treating any play state other than
            // "0" as active, and then subscribes for later changes. Unloading unsubscribes, and
            // onDestroy does the same.
            refreshSpeakState(!TextSpeechManager.INSTANCE.getPlayState().equals("0"));
            TextSpeechManager.INSTANCE.addObserver(this);
        } else {
            TextSpeechManager.INSTANCE.deleteObserver(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TextSpeechManager.INSTANCE.deleteObserver(this);
    }
}

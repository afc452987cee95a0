/*
 * Shows the related news items passed in through the fragment arguments. onAttach takes the list
 * out of the Bundle. onCreateView then builds a RecyclerView with a vertical LinearLayoutManager,
 * an ItemLine decoration and a LiveRelateNewsAdapter over that list. The inflated root is cached
 * in a field, so later onCreateView calls return the same view without rebuilding the adapter. The
 * other lifecycle overrides wrap the superclass calls with NBS session tracing.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.NewsLiveEntity;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.adapter.LiveRelateNewsAdapter;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.view.ItemLine;

import java.util.List;

/**
 * 相关资讯
 */
@NBSInstrumented
public class LiveRelateNewsFragment extends BaseFragment {
    public NBSTraceUnit traceUnit;

    /**
     * Null until the first onCreateView; after that, every onCreateView returns this same view
     * unchanged.
     */
    private View rootView;

    /**
     * Kept exactly as read from the arguments and handed straight to the adapter.
     */
    private List<NewsLiveEntity.RelatedLivesEntity> relatedNews;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        Bundle mBundle = getArguments();
        // Unchecked cast of the Serializable stored under "relate_news_data". getArguments() must
        // not be null, and an absent key leaves the list null.
        relatedNews = (List<NewsLiveEntity.RelatedLivesEntity>) mBundle.getSerializable("relate_news_data");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.calbedor.bj.zxs.fragment.LiveRelateNewsFragment", container);
        // Returning the cached view skips inflation and adapter setup. The end mark is still
        // recorded before this early return, so each begin mark has a matching end.
        if (rootView != null) {
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.calbedor.bj.zxs.fragment.LiveRelateNewsFragment");
            return rootView;
        }

        // Inflated with a null parent, so the layout root's own layout parameters are not resolved
        // against the container.
        rootView = inflater.inflate(R.layout.fragment_relate_news, null);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.relate_news_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new ItemLine());

        // The adapter gets the item layout, the list as received and the host activity.
        LiveRelateNewsAdapter adapter = new LiveRelateNewsAdapter(R.layout.item_news_list_relate_news, relatedNews, activity);

        adapter.bindToRecyclerView(recyclerView);

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.calbedor.bj.zxs.fragment.LiveRelateNewsFragment");
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The NBS calls bracket super.onCreate so the traced span covers the base class work; the
        // later lifecycle overrides use the same pattern.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.calbedor.bj.zxs.fragment.LiveRelateNewsFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.calbedor.bj.zxs.fragment.LiveRelateNewsFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.calbedor.bj.zxs.fragment.LiveRelateNewsFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.LiveRelateNewsFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}

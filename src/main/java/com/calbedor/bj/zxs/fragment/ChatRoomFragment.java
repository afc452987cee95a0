/*
 * Shows the comments for one item in a swipe-to-refresh RecyclerView, using the CyanSdk comment
 * API. onCreateView builds the views, reads the id and topSourceId arguments, then calls
 * loadTopic2, which resolves a topicId and loads the first page of 30 comments. refreshComments
 * and loadMoreComments reuse that topicId and the cyanSdk field set there, so they rely on
 * loadTopic2 having run and succeeded. All three loaders change the single comments list the
 * adapter was built with, and pageNumber tracks the last page merged into it. A registered
 * OnDataChangeListener gets that list either at registration, if comments are already loaded, or
 * when loadTopic2's first page arrives and nothing was delivered yet.
 */
package com.calbedor.bj.zxs.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.ChatRoomListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicCommentsResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;
import com.calbedor.bj.zxs.adapter.ChatRoomAdapter;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.view.ItemLine;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.RefreshHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class ChatRoomFragment extends BaseFragment{
    /** 加载更多得到的数据总数量 */
    private int totalCount;
    /** 加载更多前，当前适配器中数据数量 */
    private int previousCount;
    public double dragRate;
    public int sortMode;
    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    private SmartRefreshLayout refreshLayout;
    private RefreshHeader refreshHeader;
    private ChatRoomAdapter adapter;
    // view
    private View rootView;
    /**
     * Assigned in loadTopic2; refreshComments and loadMoreComments call it, so neither can run
     * before loadTopic2.
     */
    private CyanSdk cyanSdk;

    // bind data
    private String itemId;
    private String topSourceId;
    public String sourceTag;
    public String channelTag;
    /**
     * Stays at its default until the topic request succeeds; every comment request after that
     * passes it.
     */
    private long topicId;
    /**
     * Page number of the last page merged into comments. Load more asks for pageNumber + 1 and
     * advances the field only when rows were added, so a failed page keeps the same number.
     */
    private int pageNumber = 1;
    /**
     * The list handed to ChatRoomAdapter at construction and again through setNewData; each loader
     * changes it in place and then notifies the adapter.
     */
    private List<ChatRoomListEntity> comments = new ArrayList<>();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private OnDataChangeListener dataChangeListener;
    /**
     * Set when setDataChangeListener has already delivered loaded comments; it stops loadTopic2's
     * first-page callback from delivering them a second time.
     */
    private boolean dataDelivered = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public NBSTraceUnit _nbs_trace;
    /**
     * Tracing starts before super.onCreate and the create-end mark follows it, so the traced span
     * covers the base class setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    /**
     * The keys "id" and "topSourceId" must match the ones readArguments reads back; id becomes
     * itemId, which loadTopic2 appends to the topic URL.
     */
    public static ChatRoomFragment newInstance(String id, String topSourceId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("topSourceId", topSourceId);
        ChatRoomFragment fragment = new ChatRoomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.calbedor.bj.zxs.fragment.ChatRoomFragment", container);
        // A view kept from an earlier onCreateView is returned as is, so views, listeners and the
        // topic request are set up once per fragment instance.
        if(rootView != null){
            View view = rootView;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.ChatRoomFragment");
            return view;
        }
        rootView = inflater.inflate(R.layout.fragment_chatroom, null, false);
        // Order matters: initViews creates the adapter, refreshLayout and emptyView, and
        // readArguments sets itemId and topSourceId, all before loadTopic2 uses them; setListeners
        // then hooks onto the adapter and recyclerView built here.
        initViews();
        readArguments();
        // 先获取topicId
        loadTopic2();
        setListeners();
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.ChatRoomFragment");
        return view;
    }

    /**
     * With no arguments, itemId and topSourceId stay null.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            itemId = bundle.getString("id");
            topSourceId = bundle.getString("topSourceId");
        }
    }

    /**
     * Pull-to-refresh reloads page 1 through refreshComments; the adapter's load-more trigger,
     * bound to recyclerView, calls loadMoreComments.
     */
    private void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshComments();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreComments();
            }
        }, recyclerView);
    }

    private void loadMoreComments() {
        // Records the size before the request so handleComments can tell whether the page added
        // rows. For example, 30 rows before and 60 after means new data, so pageNumber moves from
        // 1 to 2.
        previousCount = comments.size();
        cyanSdk.getTopicComments(topicId, 30, pageNumber + 1, "", "", 0, 0, new CyanRequestListener<TopicCommentsResp>() {
            @Override
            public void onRequestSucceeded(TopicCommentsResp resp) {
                handleComments(resp);
            }

            @Override
            public void onRequestFailed(CyanException e) {
                // loadMoreFail puts the footer in its failed state; pageNumber is unchanged, so
                // the next attempt requests the same page.
                adapter.loadMoreFail();
                Toast.makeText(getActivity(), e.error_msg, Toast.LENGTH_SHORT).show();
            }

            private void handleComments(TopicCommentsResp resp) {
                // An empty page means there are no more comments, so the footer is told that
                // loading has ended.
                if(resp.comments.isEmpty()){
                    adapter.loadMoreEnd();
                }else{
                    for (Comment comment : resp.comments) {
                        comments.add(convertComment(comment));
                    }
                    // 当前评论总数量
                    totalCount = comments.size();
                    if(totalCount > previousCount){ // 有加载了更多
                        pageNumber++;   // 记录最新的页码
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreComplete();
                    }else{
                        adapter.loadMoreEnd();
                    }
                }
            }
        });
    }

    private void refreshComments() {
        pageNumber = 1; // 页码重置为1
        cyanSdk.getTopicComments(topicId, 30, pageNumber, "", "", 0, 0, new CyanRequestListener<TopicCommentsResp>() {
            @Override
            public void onRequestSucceeded(TopicCommentsResp resp) {
                handleComments(resp);
            }

            @Override
            public void onRequestFailed(CyanException e) {
                // The spinner stops first. The empty view appears only if the adapter holds no
                // rows, so a failed refresh leaves the old list on screen.
                refreshLayout.finishRefresh();
                if(adapter.getData().size() <= 0){
                    emptyView.setVisibility(View.VISIBLE);
                }
                Toast.makeText(getActivity(), e.error_msg, Toast.LENGTH_SHORT).show();
            }

            private void handleComments(TopicCommentsResp resp) {
                emptyView.setVisibility(View.GONE);
                // A refresh replaces rows instead of appending: the list is cleared before page 1
                // is copied in.
                comments.clear();
                for (Comment comment : resp.comments) {
                    comments.add(convertComment(comment));
                }
                // With an empty page, the cleared list is only re-notified; the empty view appears
                // when the adapter also reports no data.
                if(comments.size() <= 0){// 无数据
                    adapter.notifyDataSetChanged();
                    if(adapter.getData().size() <= 0){
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }else{
                    adapter.setNewData(comments);
                    emptyView.setVisibility(View.GONE);
                }

                refreshLayout.finishRefresh();
                pageNumber = 1; // 页码恢复到1
            }
        });
    }

    /**
     * Sets up a refresh header with drag rate 0.5 and no over-scroll drag, a vertical
     * LinearLayoutManager with ItemLine dividers, and the adapter over comments with a
     * LoadMoreFooter; bindToRecyclerView attaches the adapter to recyclerView.
     */
    private void initViews() {
        emptyView = rootView.findViewById(R.id.placehold);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshHeader = new RefreshHeader(activity);
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setRefreshHeader(refreshHeader);
        recyclerView = rootView.findViewById(R.id.recycle_comment);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new ItemLine());
        adapter = new ChatRoomAdapter(R.layout.item_list_chatroom,comments,activity);
        adapter.setLoadMoreView(new LoadMoreFooter());
        adapter.bindToRecyclerView(recyclerView);
    }

    /**
     * Resolves the topic from topSourceId and a URL built as NEWS_LIVE_URL followed by "id=" and
     * itemId; for itemId "123" the suffix is "id=123". It then fetches the first page of 30 with
     * load more switched off.
     */
    public void loadTopic2(){
        cyanSdk = CyanSdk.getInstance(activity);
        CyanSdk.getInstance(activity).loadTopic(topSourceId, AppConstant.NEWS_LIVE_URL + "id=" + itemId, "", null, 20, 0, null, null, 0, 0, new CyanRequestListener<TopicLoadResp>() {

            @Override
            public void onRequestSucceeded(TopicLoadResp resp) {
                handleTopic(resp);
            }

            private void handleTopic(TopicLoadResp resp) {
                // topicId is stored before the page request so that later refresh and load-more
                // calls target the same topic.
                topicId = resp.topic_id;
                comments.clear();
                adapter.setEnableLoadMore(false);
                // Requests page pageNumber, which is 1 on first use.
                cyanSdk.getTopicComments(topicId, 30, pageNumber, "", "", 0, 0, new CyanRequestListener<TopicCommentsResp>() {
                    @Override
                    public void onRequestSucceeded(TopicCommentsResp resp) {
                        handleComments(resp);
                    }

                    @Override
                    public void onRequestFailed(CyanException e) {
                        refreshLayout.finishRefresh();
                        // On failure the empty view is shown without a toast, unlike the failure
                        // of the outer topic request.
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    private void handleComments(TopicCommentsResp resp) {
                        // Rows are appended to the list cleared in handleTopic; an empty first
                        // page shows the empty view instead of calling setNewData.
                        for (Comment comment : resp.comments) {
                            comments.add(convertComment(comment));
                        }
                        if(comments == null || comments.size() == 0){
                            emptyView.setVisibility(View.VISIBLE);
                        }else {
                            emptyView.setVisibility(View.GONE);
                            adapter.setNewData(comments);
                        }
                        refreshLayout.finishRefresh();
                        // Notifies the listener with the loaded list unless setDataChangeListener
                        // already delivered it; this also happens when the list is empty.
                        if(dataChangeListener != null && !dataDelivered){
                            dataChangeListener.onDataChanged(comments);
                        }
                    }

                });
            }

            @Override
            public void onRequestFailed(CyanException e) {
                // On topic failure topicId keeps its previous value, the spinner stops, the empty
                // view is shown and the SDK error message is toasted.
                String error_msg = e.error_msg;
                refreshLayout.finishRefresh();
                emptyView.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), error_msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Maps one SDK comment to a list row: the id is turned into a string, create_time is wrapped
     * in a Date and formatted with dateFormat, and the nickname and avatar are read from passport.
     */
    private ChatRoomListEntity convertComment(Comment comment) {
        ChatRoomListEntity entity = new ChatRoomListEntity();
        entity.setId(String.valueOf(comment.comment_id));
        entity.setNickname(String.valueOf(comment.passport.nickname));
        entity.setTime(dateFormat.format(new Date(comment.create_time)));
        entity.setContent(comment.content);
        entity.setIp_location(comment.ip_location);
        entity.setUser_icon(comment.passport.img_url);
        return entity;
    }

    /**
     * Receives the comments list itself, not a copy, so the receiver sees later changes made by
     * the loaders.
     */
    public interface OnDataChangeListener{
        void onDataChanged(List<ChatRoomListEntity> dataList);
    }

    /**
     * Delivers at once and marks dataDelivered if comments already holds rows; otherwise the
     * listener waits for loadTopic2's first page.
     */
    public void setDataChangeListener(OnDataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
        if(comments != null && comments.size() > 0){
            this.dataChangeListener.onDataChanged(comments);
            this.dataDelivered = true;
        }
    }

    /**
     * Stops later deliveries; dataDelivered keeps its current value.
     */
    public void clearDataChangeListener() {
        this.dataChangeListener = null;
    }

    @Override
    public void onPause() {
        // The pause is reported to the tracing session before super.onPause, together with the
        // current visibility.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.calbedor.bj.zxs.fragment.ChatRoomFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.ChatRoomFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.calbedor.bj.zxs.fragment.ChatRoomFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.ChatRoomFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility hint is passed to the tracing session before the base class handles it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}

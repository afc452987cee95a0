/*
 * Shows the comment thread for one news item through the Cyan comment SDK, with pull-to-refresh,
 * paged loading and an empty-state panel. onCreate reads the news id and url and calls loadTopic,
 * which resolves the topic id and appends the first page of comments. After that, loadMoreComments
 * asks for page pageNumber + 1 of that topic, and reloadComments clears everything and runs
 * loadTopic again. refreshComments runs when the bound CommentView calls back, and refills the
 * list with up to 30 comments. Every path converts SDK comments with toCommentMap into the one
 * comments list, which MyAdapter reads directly, and they share topicId and pageNumber, so a
 * load-more needs an earlier successful loadTopic.
 */
package com.calbedor.bj.zxs.activity.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicCommentsResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.view.CircularImage;
import com.calbedor.bj.zxs.view.CommentView;
import com.calbedor.bj.zxs.view.PingLunDialog;
import com.calbedor.bj.zxs.view.RefreshFooterSecond;
import com.calbedor.bj.zxs.view.RefreshHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 评论页面
 */
@NBSInstrumented
public class NewsCommentActivity extends BaseActivity {

    private PingLunDialog commentDialog;
    private CommentView commentView;
    private ListView commentList;//评论列表
    private ImageView backButton;
    private ImageView emptyImage;
    private TextView emptyText;
    private ConstraintLayout emptyLayout;
    private TextView titleText;
    /**
     * Stays null until showComments or refreshComments finds at least one comment, which is why
     * the other methods check it for null before calling notifyDataSetChanged.
     */
    MyAdapter adapter;
    private String topicKey;
    /**
     * Starts at 0 and is overwritten by every successful SDK response. getTopicComments and
     * CommentView.bind send it back to the SDK.
     */
    private long topicId;
    private SmartRefreshLayout refreshLayout;
    private CyanSdk cyanSdk;
    /**
     * MyAdapter holds this same list instance, so code changes it in place (clear and add) and
     * then notifies the adapter; assigning a new list would leave the adapter showing stale rows.
     */
    private List<HashMap<String, Object>> comments = new ArrayList<>();
    /**
     * Shared by every toCommentMap call, so all stored times use one pattern.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private String newsId = "";
    private String newsUrl = "";
    /**
     * Number of comment pages already shown, 0 before any load. It becomes 1 after a non-empty
     * loadTopic, goes up by one on each non-empty load-more, and refreshComments sets it to 3.
     */
    private int pageNumber = 0;
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class setup is inside the traced span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        //启动活动时最先执行的生命周期方法，用于初始化界面，绑定数据到列表。
        addContentLayout(R.layout.xinwen_pinglun_activity);
        setStatusBarStyle(1);

        emptyLayout = (ConstraintLayout) findViewById(R.id.layout_empty);
        emptyImage = (ImageView) findViewById(R.id.empty_image);
        emptyText = (TextView) findViewById(R.id.empty_text);
        titleText = (TextView) findViewById(R.id.detail_title);
        ImageView settingButton = (ImageView) findViewById(R.id.detail_setting);
        settingButton.setVisibility(View.INVISIBLE);

        commentView = (CommentView) findViewById(R.id.edt_pinglun);
        // If textFont matches neither constant, the title keeps whatever text the layout gives it.
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            titleText.setText(getResources().getString(R.string.j_pinglun));
        } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
            titleText.setText(getResources().getString(R.string.f_pinglun));
        }

        //初始化评论类
        cyanSdk = CyanSdk.getInstance(activity);
        topicKey = AppConstant.ACCOUNT_NAME;

        //获取intent携带的新闻id和url
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, which replaces the "" defaults;
        // both values go unchanged into every loadTopic call.
        newsId = intent.getStringExtra("id");// 新闻id
        newsUrl = intent.getStringExtra("url");//新闻url
        backButton = (ImageView) findViewById(R.id.onback);
        // The method reference matches View.OnClickListener, so tapping back only finishes the
        // activity.
        backButton.setOnClickListener(this::onPushDialogCancel);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout_comments);
        RefreshHeader header = new RefreshHeader(activity);
        RefreshFooterSecond footerSecond = new RefreshFooterSecond(activity);
        //设置刷新头部
        refreshLayout.setRefreshHeader((com.scwang.smartrefresh.layout.api.RefreshHeader) header);
        //设置加载更多底部
        refreshLayout.setRefreshFooter((RefreshFooter) footerSecond);
        refreshLayout.setEnableLoadMore(true);
        commentList = (ListView) findViewById(R.id.pull_list_comments);
        // Despite its name, this only attaches the pull-down and load-more listeners to
        // refreshLayout.
        initScreenshotViews();//刷新界面监听
        // The first load runs while pageNumber is still 0, so it fills page one and sets topicId
        // for later load-more calls.
        loadTopic(pageNumber);

        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void onPushDialogCancel(View view) {
        finish();
    }


    private void initScreenshotViews() {
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down discards the current comments and starts again from page one.
                reloadComments();
            }
        });
        //加载更多评论
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more depends on topicId from an earlier successful loadTopic.
                loadMoreComments();
            }
        });
    }

    /**加载更多评论*/
    private void loadMoreComments() {
        //分页加载话题下的评论列表
        cyanSdk.getTopicComments(topicId, 10, pageNumber + 1, "", "", 0, 0, new CyanRequestListener<TopicCommentsResp>() {
            @Override
            public void onRequestSucceeded(TopicCommentsResp topicCommentsResp) {
                // topicId is refreshed even on an empty page, so it follows whatever the SDK last
                // returned.
                topicId = topicCommentsResp.topic_id;
                // Example: after loadTopic pageNumber is 1, so the request was for page 2. A
                // non-empty reply raises pageNumber to 2 and appends its rows below the existing
                // ones.
                if (topicCommentsResp.comments != null && topicCommentsResp.comments.size() > 0) {
                    // The argument is a delay in milliseconds before the footer closes.
                    refreshLayout.finishLoadMore(1000);
                    pageNumber++;
                    for (Comment comment : topicCommentsResp.comments) {
                        comments.add(toCommentMap(comment));
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Locks the footer in the no-more-data state. Only setNoMoreData(false) in a
                    // later successful loadTopic unlocks it.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    //没有更多评论
                    Toast.makeText(NewsCommentActivity.this, getResources().getString(R.string.no_more_comment), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRequestFailed(CyanException e) {
                // pageNumber is unchanged on failure, so the next pull asks for the same page
                // again.
                refreshLayout.finishLoadMore(1000);
                //获取更多评论失败
                Toast.makeText(NewsCommentActivity.this, getResources().getString(R.string.get_more_comment_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**重新加载评论*/
    private void reloadComments() {
        // Clearing first and notifying at once keeps the list from showing old rows while the
        // reload is in flight, and keeps the new page from being appended after them.
        comments.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Resetting the counter makes the next load-more after the reload ask for page 2 again.
        pageNumber = 0;
        //加载话题信息和获取话题id
        loadTopic(pageNumber);
    }

    /**
     * 加载话题
     *
     * @param pageNumber 当前分页
     */
    private void loadTopic(final int pageNumber) {
        //1、加载话题信息和获取话题id
        cyanSdk.loadTopic(newsId, newsUrl, "", "", 10, 1, "",
                "", 0, 0, new CyanRequestListener<TopicLoadResp>() {
                    @Override
                    public void onRequestSucceeded(TopicLoadResp topicLoadResp) {

                        // Undoes any earlier no-more-data lock, whether from load-more or from
                        // showEmptyState, so paging works again after a refresh.
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishRefresh();
                        topicId = topicLoadResp.topic_id;
                        //2、加载话题下的最新评论列表
                        if (topicLoadResp.comments != null && topicLoadResp.comments.size() > 0) {
                            // The qualified name is needed because the parameter shadows the
                            // field; a bare pageNumber++ would change only the local copy.
                            NewsCommentActivity.this.pageNumber++;
                            for (Comment comment : topicLoadResp.comments) {
                                comments.add(toCommentMap(comment));
                            }
                        } else {
                            // With nothing to show, the toast appears and showComments then
                            // switches to the empty panel.
                            Toast.makeText(NewsCommentActivity.this, getResources().getString(R.string.no_more_comment), Toast.LENGTH_SHORT).show();
                        }
                        // Runs on both branches, so CommentView is bound even when the topic has
                        // no comments.
                        showComments();
                    }

                    @Override
                    public void onRequestFailed(CyanException e) {
                        // The refresh header is closed before the empty panel replaces the list.
                        refreshLayout.finishRefresh();
                        //加载失败，显示空页面
                        showEmptyState();

                    }
                });
    }

    /**
     * Also disables load-more, because this state is reached when loading failed or when there is
     * nothing to page through.
     */
    private void showEmptyState() {
        refreshLayout.setNoMoreData(true);
        commentList.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.nocomment);
        emptyText.setText(activity.getResources().getString(R.string.nocomment));
    }

    /**
     * The passport is dereferenced without a check, so every comment from the SDK must carry one.
     * create_time goes through new Date(long), so it is read as epoch milliseconds and kept as
     * "yyyy-MM-dd HH:mm:ss", the form TimeUtil.formatTimeAgo reads.
     */
    private HashMap<String, Object> toCommentMap(Comment comment) {
        HashMap<String, Object> map = new HashMap<>();
        // These keys are the ones MyAdapter.getView reads back; renaming one means changing both
        // places.
        map.put("id", comment.comment_id);
        map.put("nickname", comment.passport.nickname);
        map.put("time", dateFormat.format(new Date(comment.create_time)));
        map.put("content", comment.content);
        map.put("ip_location", comment.ip_location);
        map.put("user_icon", comment.passport.img_url);
        return map;
    }

    private void showComments() {
        // Rebinds CommentView with the current topicId on every successful loadTopic; its callback
        // is the only caller of refreshComments.
        commentView.bind(this, newsId, "6", "yes", topicId, () -> refreshComments());
        // comments is created with the field, so only the empty case leads to the empty panel
        // here.
        if (comments != null && comments.size() != 0) {
            commentList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // A new adapter wrapping the same list is set on each call, which resets the
            // ListView's adapter after every reload.
            adapter = new MyAdapter(activity, comments);
            commentList.setAdapter(adapter);
        } else {
            showEmptyState();
        }
    }

    /**
     * Fetches the latest comments in one request of 30 and replaces the list contents in place,
     * without touching the refresh header or footer.
     */
    private void refreshComments() {

        cyanSdk.loadTopic(newsId, newsUrl, "", "", 30, 1, "",
                "", 0, 0, new CyanRequestListener<TopicLoadResp>() {
                    @Override
                    public void onRequestSucceeded(TopicLoadResp topicLoadResp) {
                        //3、设置topic_id
                        topicId = topicLoadResp.topic_id;
                        //4、设置最新评论列表
                        if (topicLoadResp.comments != null) {
                            comments.clear();
                            // Example: 30 / 10 = 3, so the next load-more asks for page 4,
                            // counting three pages of ten as already shown. An empty reply resets
                            // the count to 0.
                            pageNumber = topicLoadResp.comments.isEmpty() ? 0 : 30 / 10;
                            for (Comment comment : topicLoadResp.comments) {
                                comments.add(toCommentMap(comment));
                            }
                        }
                        // The adapter is still null when the earlier load showed the empty panel,
                        // so the first comment posted there creates it.
                        if (adapter == null && !comments.isEmpty()) {
                            adapter = new MyAdapter(activity, comments);
                            commentList.setAdapter(adapter);
                        } else if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // Only brings the list back into view; an empty result leaves the screen
                        // as it was.
                        if (!comments.isEmpty()) {
                            commentList.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }

                    // Failure is ignored; the list and paging counter stay as they were.
                    @Override
                    public void onRequestFailed(CyanException e) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // commentDialog is dismissed only if it has been set.
        if (commentDialog != null) {
            commentDialog.dismissDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 评论列表的适配器
     */
    public class MyAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        private List<HashMap<String, Object>> items;

        /**
         * Keeps the caller's list by reference, so changes to the activity's comments list show up
         * after notifyDataSetChanged.
         */
        private MyAdapter(Context context, List<HashMap<String, Object>> items) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list is treated as zero rows.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they change when rows are cleared or reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            HashMap<String, Object> map = items.get(position);
            NewsCommentActivity.MyAdapter.ViewHolder holder;
            // Only new rows are inflated and looked up; recycled rows reuse the ViewHolder stored
            // in the tag.
            if (convertView == null) {
                holder = new NewsCommentActivity.MyAdapter.ViewHolder();
                convertView = inflater.inflate(R.layout.xinwen_detail_list_item, null);
                holder.avatarView = (CircularImage) convertView.findViewById(R.id.user_icon);
                holder.nameView = (TextView) convertView.findViewById(R.id.user_name);
                holder.addressView = (TextView) convertView.findViewById(R.id.address);
                holder.timeView = (TextView) convertView.findViewById(R.id.creat_time);
                holder.contentView = (TextView) convertView.findViewById(R.id.desc);
                convertView.setTag(holder);
            } else {
                holder = (NewsCommentActivity.MyAdapter.ViewHolder) convertView.getTag();
            }

            // Unlike nickname, the user_icon, ip_location, time and content values are
            // dereferenced without a null check, so every map must carry them.
            GlideHelper.loadImageWithPlaceholder(context, map.get("user_icon").toString(), R.drawable.minehead, holder.avatarView);
            if (map.get("nickname") != null) {
                String name = map.get("nickname").toString();
                holder.nameView.setText(StringUtil.formatDisplayText(name));
            }

            holder.addressView.setText(map.get("ip_location").toString());
            // The stored time string is in toCommentMap's pattern, which TimeUtil.formatTimeAgo
            // turns into relative text.
            holder.timeView.setText(TimeUtil.formatTimeAgo(map.get("time").toString()));
            String content = map.get("content").toString();
            holder.contentView.setText(StringUtil.formatDisplayText(content));

            return convertView;
        }

        /**
         * Caches the five child views of one row so getView skips findViewById on recycled rows.
         */
        public final class ViewHolder {
            public CircularImage avatarView;//评论者头像
            public TextView nameView;//评论者名称
            public TextView timeView;//评论的时间
            public TextView addressView;//评论者所在地区
            public TextView contentView;//评论内容
        }
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The instrumentation hook records the key before normal handling, and the return value is
        // left to super.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end calls wrap super so the restart timing covers only the base class work.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}

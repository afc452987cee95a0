/*
 * Shows a news-list row made of a horizontal strip of sub-channel entries and a header button, and
 * sends taps to a screen chosen by each entry's type. convert backs the strip with an adapter over
 * the row's sub-channel list. It also retitles the header from the first entry's sub-column name
 * when that name is set. Two click paths are wired: a tapped strip item, and the header button,
 * which uses the first entry. Both paths go through openSubChannelEntry, which picks the target
 * activity from the type string and fills the intent extras. The one exception is a "cnsBrand"
 * first entry on the header, which opens a list screen instead.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.NewsListEntity;
import com.api.entity.NewsSubChannelEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.activity.ConcernDetailActivity;
import com.calbedor.bj.zxs.activity.ConcernMoreListActivity;
import com.calbedor.bj.zxs.activity.EventActivity;
import com.calbedor.bj.zxs.activity.SubChannelActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTMoreActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTWebActivity;
import com.calbedor.bj.zxs.activity.ztnew.NewsZtNewActivity;
import com.calbedor.bj.zxs.adapter.SingleSubChannelAdapterWithFollow;

import org.jetbrains.annotations.NotNull;

/**
 * 关注栏目标题样式
 */
public class SingleSubChannelItemWithFollowProvider extends BaseNewsItemProvider {
    /**
     * Given at construction and read only when opening the "sp" or "content" screen, where it
     * becomes the "name" extra.
     */
    private String columnName;

    public SingleSubChannelItemWithFollowProvider(Activity activity, String channelName,String columnName) {
        super(activity, channelName);
        this.columnName = columnName;
    }

    @Override
    public int viewType() {
        // The list adapter uses this number to pick this provider for a row, so it must stay
        // distinct from the numbers of the other providers on the same list.
        return 64;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_subchannel_single_with_follow;
    }

    /**
     * Switches on the entry's type string, so a null type throws NullPointerException. Unknown
     * types reach default and open nothing. Example: type "sp" with content "x" opens
     * SubChannelActivity with currentCname "x".
     */
    private void openSubChannelEntry(NewsSubChannelEntity newsSubChannelEntity, NewsListEntity newsListEntity) {
        String type = newsSubChannelEntity.getType();
        switch (type) {
            case "zy": {
                // For "zy", the richest info present wins: dynamic column info opens the "more"
                // list with share fields, then plain column info adds tabName and title, and
                // otherwise only the id is sent.
                if (newsSubChannelEntity.getDynamicColumnInfo() != null) {
                    NewsSubChannelEntity.DynamicColumnInfo dynamicColumnInfo = newsSubChannelEntity.getDynamicColumnInfo();
                    Intent intent = new Intent(activity, NewsZTMoreActivity.class);
                    intent.putExtra("id", newsSubChannelEntity.getContent());
                    intent.putExtra("newsType", dynamicColumnInfo.getNewstype());
                    intent.putExtra("shareUrl", dynamicColumnInfo.getTabShareUrl());
                    intent.putExtra("shareImg", dynamicColumnInfo.getSharePic());
                    intent.putExtra("shareContent", dynamicColumnInfo.getDesc());
                    intent.putExtra("shareTitle", dynamicColumnInfo.getTitle());
                    intent.putExtra("exid", dynamicColumnInfo.getExid());
                    intent.putExtra("name", dynamicColumnInfo.getColname());
                    activity.startActivity(intent);
                } else if (newsSubChannelEntity.getColumnInfo() != null) {
                    NewsSubChannelEntity.ColumnInfo columnInfo = newsSubChannelEntity.getColumnInfo();
                    Intent intent = new Intent(activity, NewsZTActivity.class);
                    // Only the exact string "yes" swaps the target to NewsZtNewActivity. The
                    // extras added below stay the same for either target.
                    if ("yes".equals(newsSubChannelEntity.getIsAiTopic())) {
                        intent = new Intent(activity, NewsZtNewActivity.class);
                    }
                    intent.putExtra("id", newsSubChannelEntity.getContent());
                    intent.putExtra("tabName", columnInfo.getTabName());
                    intent.putExtra("title", columnInfo.getTitle());
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, NewsZTActivity.class);
                    if ("yes".equals(newsSubChannelEntity.getIsAiTopic())) {
                        intent = new Intent(activity, NewsZtNewActivity.class);
                    }
                    intent.putExtra("id", newsSubChannelEntity.getContent());
                    activity.startActivity(intent);
                }
            }
            break;
            case "duiba": {
                Intent intent = new Intent(activity, EventActivity.class);
                // The content string travels under the "isLinked" key, the same key the H5 branch
                // uses.
                intent.putExtra("isLinked", newsSubChannelEntity.getContent());
                activity.startActivity(intent);
            }
            break;
            case "H5": {
                // 打开H5页面
                Intent intent = new Intent(activity, NewsZTWebActivity.class);
                intent.putExtra("isLinked", newsSubChannelEntity.getContent());
                intent.putExtra("title", newsSubChannelEntity.getShareTitle());
                intent.putExtra("picture", newsSubChannelEntity.getSharePic());
                activity.startActivity(intent);
            }
            break;
            case "sp":
            case "content": {
                Intent intent = new Intent(activity, SubChannelActivity.class);
                intent.putExtra("currentCname", newsSubChannelEntity.getContent());
                // The whole sibling list is serialized to JSON so the sub-channel screen receives
                // every entry of this row; currentCname holds the tapped entry's content.
                intent.putExtra("subChannelEntityList", new Gson().toJson(newsListEntity.getSubChannelEntityList()));
                intent.putExtra("cname", channelName);
                intent.putExtra("name",this.columnName);
                activity.startActivity(intent);
            }
            break;
            case "cnsBrand": {
                ConcernDetailActivity.startByUnique(activity,newsSubChannelEntity.getContent());
            }
            break;
            case "browser": {
                // The content is parsed as a URI and handed to the system. If no app can handle
                // it, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newsSubChannelEntity.getContent()));
                activity.startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void convert(@NonNull @NotNull BaseViewHolder holder, NewsListEntity item, int position) {
        RecyclerView rvSub = holder.getView(R.id.rv_item_news_list_subchannel_single_with_follow);
        // A new layout manager and adapter are set on every bind, so a recycled holder shows only
        // this item's entries.
        rvSub.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        BaseQuickAdapter<NewsSubChannelEntity, BaseViewHolder> adapter = new SingleSubChannelAdapterWithFollow(item.getSubChannelEntityList());
        rvSub.setAdapter(adapter);
        //重置目录名字
        if(item.getSubChannelEntityList()!=null && !item.getSubChannelEntityList().isEmpty()){
            // The title changes only when the first entry has a non-empty sub-column name;
            // otherwise the text already in the view is left as it is.
            final String subColumnName = item.getSubChannelEntityList().get(0).getSubColumnName();
            if(!TextUtils.isEmpty(subColumnName)){
                ((TextView)holder.getView(R.id.tv_column_title)).setText(subColumnName);
            }

        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This position is the index within the strip adapter's data. It shadows the outer
                // row position, which plays no part here.
                final NewsSubChannelEntity newsSubChannelEntity = (NewsSubChannelEntity) adapter.getData().get(position);
                openSubChannelEntry(newsSubChannelEntity, item);
            }
        });
        holder.getView(R.id.rl_btn_item_news_list_subchannel_single_with_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enter and Exit bracket the click for instrumentation. Both return paths call
                // Exit exactly once.
                NBSActionInstrumentation.onClickEventEnter(v);
                // The header button always acts on the first entry, so a null or empty list
                // does nothing.
                if (item.getSubChannelEntityList() == null || item.getSubChannelEntityList().isEmpty()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                NewsSubChannelEntity newsSubChannelEntity = item.getSubChannelEntityList().get(0);
                // For a brand entry the header opens the general followed-list screen, whereas
                // tapping the same entry in the strip opens that brand's detail page. This branch
                // starts the screen from the item view's context rather than the provider's
                // activity.
                if("cnsBrand".equals(newsSubChannelEntity.getType())){
                    Intent intent = new Intent(holder.itemView.getContext(), ConcernMoreListActivity.class);
                    holder.itemView.getContext().startActivity(intent);
                }
                else {
                    openSubChannelEntry(newsSubChannelEntity, item);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}

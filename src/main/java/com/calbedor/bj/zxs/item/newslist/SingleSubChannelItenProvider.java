/*
 * Shows a horizontal strip of sub-channels plus a header, and turns a tap on either into a screen
 * launch chosen by the sub-channel's type string. Each bind builds a new horizontal
 * LinearLayoutManager and a SingleSubChannelAdapter over the entity's sub-channel list. The header
 * title and header tap both use the first sub-channel. A tap on a strip item goes to
 * openSubChannelTarget. That method maps each type to an activity and its intent extras. A type it
 * does not handle starts nothing.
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
import com.calbedor.bj.zxs.activity.ConcernDetailActivity;
import com.calbedor.bj.zxs.activity.ConcernMoreListActivity;
import com.calbedor.bj.zxs.activity.EventActivity;
import com.calbedor.bj.zxs.activity.SubChannelActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTMoreActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTWebActivity;
import com.calbedor.bj.zxs.activity.ztnew.NewsZtNewActivity;
import com.calbedor.bj.zxs.adapter.SingleSubChannelAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SingleSubChannelItenProvider extends BaseNewsItemProvider {

    /**
     * Set from the third constructor argument and sent as the "name" extra; it hides a base-class
     * field of the same name.
     */
    private String channelName;

    public SingleSubChannelItenProvider(Activity activity, String cname, String channelName) {
        super(activity, cname);
        this.channelName = channelName;
    }

    @Override
    public int viewType() {
        return 41;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_subchannel_single;
    }

    @Override
    public void convert(@NonNull @NotNull BaseViewHolder helper, NewsListEntity entity, int position) {
        // The layout manager and adapter are replaced on every bind, so a recycled row never shows
        // the previous entity's sub-channels.
        RecyclerView subChannels = helper.<RecyclerView>getView(R.id.review_subchanel);
        subChannels.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        SingleSubChannelAdapter singleSubChannelAdapter = new SingleSubChannelAdapter(entity.getSubChannelEntityList());
        subChannels.setAdapter(singleSubChannelAdapter);
        // Leaves the header text as it is when the list is null or empty, or when the first
        // sub-channel has an empty column name.
        if (entity.getSubChannelEntityList() != null && !entity.getSubChannelEntityList().isEmpty()) {
            String bigName = entity.getSubChannelEntityList().get(0).getSubColumnName();
            if (!TextUtils.isEmpty(bigName))
                helper.<TextView>getView(R.id.title_subscribe).setText(bigName);
        }
        singleSubChannelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own data, which is the list passed to
                // SingleSubChannelAdapter in this bind.
                NewsSubChannelEntity newsSubChannelEntity = (NewsSubChannelEntity) adapter.getData().get(position);
                openSubChannelTarget(newsSubChannelEntity, entity);
            }
        });
        // Uses the first sub-channel; a tap does nothing when the list is null or empty.
        // "cnsBrand" opens the more-list screen here, unlike the detail screen that
        // openSubChannelTarget opens for the same type.
        helper.getView(2131298245).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again at click time rather than captured, so the tap uses the list the
                // entity holds when the header is pressed.
                List<NewsSubChannelEntity> subChannelEntityList = entity.getSubChannelEntityList();
                if (subChannelEntityList == null || subChannelEntityList.isEmpty())
                    return;
                NewsSubChannelEntity newsSubChannelEntity = subChannelEntityList.get(0);
                if ("cnsBrand".equals(newsSubChannelEntity.getType())) {
                    Intent intent = new Intent(helper.itemView.getContext(), ConcernMoreListActivity.class);
                    helper.itemView.getContext().startActivity(intent);
                } else
                    openSubChannelTarget(newsSubChannelEntity, entity);
            }
        });
    }

    /**
     * Maps a sub-channel type to a screen. Example: "sp" or "content" opens SubChannelActivity,
     * and "H5" opens NewsZTWebActivity with the share title and picture. The type must not be
     * null, because a Java switch on a null String throws NullPointerException.
     */
    private void openSubChannelTarget(NewsSubChannelEntity newsSubChannelEntity, NewsListEntity entity) {
        String type = newsSubChannelEntity.getType();
        switch (type) {
            case "sp":
            case "content":
                Intent subChannelActivity = new Intent(activity, SubChannelActivity.class);
                // "currentCname" picks the tapped sub-channel. The whole list is sent as a JSON
                // string so the target screen gets its siblings too.
                subChannelActivity.putExtra("currentCname", newsSubChannelEntity.getContent());
                List<NewsSubChannelEntity> entitylist = entity.getSubChannelEntityList();
                subChannelActivity.putExtra("subChannelEntityList", new Gson().toJson(entitylist));
                // super.channelName is the base class's field, not this class's channelName field,
                // so "cname" and "name" can carry different values.
                subChannelActivity.putExtra("cname", super.channelName);
                subChannelActivity.putExtra("name", channelName);
                activity.startActivity(subChannelActivity);
                break;
            case "H5":
                Intent intent5 = new Intent(activity, NewsZTWebActivity.class);
                intent5.putExtra("isLinked", newsSubChannelEntity.getContent());
                intent5.putExtra("title", newsSubChannelEntity.getShareTitle());
                intent5.putExtra("picture", newsSubChannelEntity.getSharePic());
                activity.startActivity(intent5);
                break;
            case "duiba":
                Intent intentJF = new Intent(activity, EventActivity.class);
                intentJF.putExtra("isLinked", newsSubChannelEntity.getContent());
                activity.startActivity(intentJF);
                break;
            case "browser":
                // Hands the content string to whatever app handles ACTION_VIEW for that parsed
                // URI.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newsSubChannelEntity.getContent())));
                break;
            case "zy":
                // Only the exact string "yes" counts. It switches the two NewsZTActivity paths
                // below to NewsZtNewActivity.
                boolean ztNew = "yes".equals(newsSubChannelEntity.getIsAiTopic());
                // Dynamic column info wins over column info. For example, with both present,
                // NewsZTMoreActivity opens and ColumnInfo is ignored. The break sits inside each
                // if, so only one screen starts.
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
                    break;
                }
                if (newsSubChannelEntity.getColumnInfo() != null) {
                    NewsSubChannelEntity.ColumnInfo columnInfo = newsSubChannelEntity.getColumnInfo();
                    Intent itZT = new Intent(activity, NewsZTActivity.class);
                    if (ztNew) {
                        itZT = new Intent(activity, NewsZtNewActivity.class);
                    }
                    itZT.putExtra("id", newsSubChannelEntity.getContent());
                    itZT.putExtra("tabName", columnInfo.getTabName());
                    itZT.putExtra("title", columnInfo.getTitle());
                    activity.startActivity(itZT);
                    break;
                }
                // Reached only when neither DynamicColumnInfo nor ColumnInfo is present, so only
                // the id is passed.
                Intent itZT = new Intent(activity, NewsZTActivity.class);
                if (ztNew) {
                    itZT = new Intent(activity, NewsZtNewActivity.class);
                }
                itZT.putExtra("id", newsSubChannelEntity.getContent());
                activity.startActivity(itZT);
                break;
            case "cnsBrand":
                ConcernDetailActivity.startByUnique(activity, newsSubChannelEntity.getContent());
                break;
        }
    }

}

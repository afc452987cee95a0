/*
 * Binds a news-list row that shows a horizontal strip of entries from getDlfList(), with a title,
 * an optional "more" link and a divider. bindDlfList sets up the strip's layout manager, a spacing
 * decoration and a SiteRecomRvAdapter whose layout depends on getDlfShowSummary. Tapping an entry
 * calls openHmActivity. For type "hm" it opens HMActivity. Otherwise it looks the entry up in
 * SubscribeDataManager; when nothing is cached, it first fetches and caches that type's
 * subscription list, then starts MainActivityZD. The provider reports view type 23 and the
 * item_news_list_zddlf layout to the adapter.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.api.CallBack;
import com.api.entity.NewsListEntity;
import com.api.entity.SubscribeEntity;
import com.api.exception.ApiException;
import com.api.service.GetAreaNamesApi;
import com.api.service.GetCnsProductNames;
import com.api.service.GetOsMdchannelList;
import com.api.service.GetQiaoxNames;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.HMActivity;
import com.calbedor.bj.zxs.activity.MainActivityZD;
import com.calbedor.bj.zxs.activity.SubcribeActivity;
import com.calbedor.bj.zxs.adapter.SiteRecomRvAdapter;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.view.DlfItemDecoration;
import com.calbedor.bj.zxs.view.LoadingDialog;

import java.util.List;

public class ZddlfItemProvider extends BaseNewsItemProvider {

    /**
     * Same Activity as the inherited activity field; used here to start the tapped entry's screens
     * and to build the API services.
     */
    private Activity activity6;

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity data, int position) {

        bindDlfList(helper, (NewsListEntity) data, position);

    }

    public ZddlfItemProvider(Activity activity, String channelName) {
        super(activity, channelName);
        this.activity6 = activity;
    }

    /**
     * Runs on every bind of a recycled row, so a new layout manager and adapter are set each time
     * and replace those of the row's previous item.
     */
    public void bindDlfList(BaseViewHolder helper, NewsListEntity item, int position) {
        final RecyclerView siteRecom = (RecyclerView) helper.itemView.findViewById(R.id.siteRecom);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // The 5 dp spacing decoration is added when the view has none yet, or when its first slot
        // is null. A recycled row that already has one is left alone, so the gaps do not grow on
        // every rebind.
        if (siteRecom.getItemDecorationCount()>0){
            if (siteRecom.getItemDecorationAt(0)==null){
                DlfItemDecoration itemDecoration = new DlfItemDecoration();
                itemDecoration.setSpacing(UIUtils.dp2px(activity, 5.0F));
                siteRecom.addItemDecoration(itemDecoration);
            }
        }else {
            DlfItemDecoration itemDecoration = new DlfItemDecoration();
            itemDecoration.setSpacing(UIUtils.dp2px(activity, 5.0F));
            siteRecom.addItemDecoration(itemDecoration);
        }

        siteRecom.setLayoutManager(linearLayoutManager);
        SiteRecomRvAdapter adapter = null;
        // Only the exact string "yes" selects the layout with a summary line and passes true to
        // the adapter; null or any other value picks the no-summary layout.
        if ("yes".equals(item.getDlfShowSummary())){
            adapter = new SiteRecomRvAdapter(R.layout.item_news_list_site_recom,item.getDlfList(),true);

        }else {
            adapter = new SiteRecomRvAdapter(R.layout.item_news_list_site_recom_nosummary,item.getDlfList(),false);
        }
        siteRecom.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entity is read from this bind's adapter by position.
                NewsListEntity newsEntity = (NewsListEntity) adapter.getItem(position);
                if (newsEntity == null)
                    return;
                openHmActivity(newsEntity);

            }
        });

        // siteRecomMore is shown only when getDlfShowMore() is exactly "yes" and is gone
        // otherwise; the title text is replaced on every bind.
        helper.setGone(R.id.siteRecomMore,"yes".equals(item.getDlfShowMore())).setText(R.id.siteRecomTitle,item.getDlfTitle());
        // The layout's other "more" (tv_more) is the subscription head's; this row does not use it.
        helper.setGone(R.id.tv_more, false);


        helper.getView(R.id.siteRecomMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SubcribeActivity through its newIntent factory with the argument 2; this
                // listener is replaced on each bind.
                activity.startActivity(SubcribeActivity.newIntent(activity,2));
            }
        });
        updateDividerVisibility(helper,item,position,R.id.divider);

    }

    private void openHmActivity(final NewsListEntity newsEntity){
     // Types other than "hm", "df", "qx" and "zxcp" return without opening anything. Each
     // remaining type maps to a code sent as shouye_code and to a listType. The listType is used
     // both for the cache lookup and for choosing the service in the switch below. For example,
     // "qx" gives code "qiaox" and listType 2, so GetQiaoxNames fetches the list.
     if ("hm".equals(newsEntity.getType())){
         Intent intent = new Intent(activity6, HMActivity.class);
         intent.putExtra("cname", newsEntity.getCname());
         activity6.startActivity(intent);
     }else {
         String code = "";
         int listType = 0;
         if ("df".equals(newsEntity.getType())) {
             code = "difang";
             listType = 0;
         } else if ("qx".equals(newsEntity.getType())) {
             code = "qiaox";
             listType = 2;
         } else if ("zxcp".equals(newsEntity.getType())) {
             code = "cnsproduct";
             listType = 3;
         }
         else if ("hm".equals(newsEntity.getType())) {
             code = "huamei";
             listType = 1;
         }else {
             return;
         }
        // A cached entity with this cname and list type skips the network and opens MainActivityZD
        // directly in the else branch.
        final SubscribeEntity subscribed = SubscribeDataManager.getInstance().findEntity(newsEntity.getCname(), listType);
        if (subscribed==null){
            // The non-cancelable dialog stays up until the callback runs. Both onSuccess and
            // onError cancel it, so any new callback path must do the same.
            final LoadingDialog dialog = new LoadingDialog.Builder(activity).setCancelable(false).create();
            dialog.show();
            // listType and code are reassigned above, so they are copied into finals that the
            // anonymous callback can capture.
            final int index = listType;
            final String finalCode = code;
            CallBack callBack = new CallBack<List<SubscribeEntity>>() {

                @Override
                public void onSuccess(List<SubscribeEntity> subscribeEntities) {
                    dialog.cancel();
                    // The whole fetched list is cached under this type before searching, so the
                    // next tap on an entry of that type can take the cached path. If no fetched
                    // cname equals the tapped one, the dialog closes and nothing opens.
                    SubscribeDataManager.getInstance().saveByType(subscribeEntities,index);
                    SubscribeEntity need = null;
                    for (SubscribeEntity entity : subscribeEntities) {
                        if (newsEntity.getCname().equals(entity.getCname())) {
                            need = entity;
                            break;
                        }
                    }
                    if (need != null){
                        Intent intent = new Intent(activity6, MainActivityZD.class);
                        intent.putExtra("shouye", need.getName());
                        intent.putExtra("shouye_cname", need.getCname());
                        intent.putExtra("shouye_fname", need.getFname());
                        // is_shouye is "yes" only when the matched cname equals the current home
                        // entity's cname.
                        if (SubscribeDataManager.getInstance().getHomeEntity().getCname().equals(need.getCname())) {
                            intent.putExtra("is_shouye", "yes");
                        } else {
                            intent.putExtra("is_shouye", "no");
                        }
                        intent.putExtra("shouye_code", finalCode);
                        activity6.startActivity(intent);
                    }

                }

                @Override
                public void onError(ApiException e) {
                    dialog.cancel();
                }
            };
            // Chooses the fetching service by list type; every service gets the same callback.
            switch (index){

                case 0:
                    new GetAreaNamesApi(activity6).fetchAreaNames(callBack);
                    break;
                case 1:
                    new GetOsMdchannelList(activity6).getMdchannelList(callBack);
                    break;
                case 2:
                    new GetQiaoxNames(activity6).getQiaoxNames(callBack);
                    break;
                case 3:
                    new GetCnsProductNames(activity6).fetchProductNames(callBack);
                    break;

            }
        }else {

            // Builds the same extras as the fetched path, taken from the cached entity.
            Intent intent = new Intent(activity6, MainActivityZD.class);
            intent.putExtra("shouye", subscribed.getName());
            intent.putExtra("shouye_cname", subscribed.getCname());
            intent.putExtra("shouye_fname", subscribed.getFname());
            if (SubscribeDataManager.getInstance().getHomeEntity().getCname().equals(newsEntity.getCname())) {
                intent.putExtra("is_shouye", "yes");
            } else {
                intent.putExtra("is_shouye", "no");
            }
            intent.putExtra("shouye_code", code);
            activity6.startActivity(intent);

        }
        }

    }

    /**
     * The adapter matches rows to this provider by this value, so it must differ from the other
     * providers' values.
     */
    @Override
    public int viewType() {
        return 23;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_zddlf;
    }
}

/*
 * Binds recommended-site rows, each with a logo, a name picked by the app's text font setting, an
 * optional summary and a subscribe button whose label follows SubscribeDataManager's state for the
 * site's cname. The site's type string picks a column number. That number is used to look up the
 * cached subscription entry and, when none is cached, to choose which list API to fetch. A click
 * either toggles at once through toggleSubscribe, or first fetches and saves that column's list
 * behind a blocking dialog and then toggles with the matching entry. onViewAttachedToWindow
 * repeats the button styling so a row coming back on screen shows the current state.
 */
package com.calbedor.bj.zxs.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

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
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.view.LoadingDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SiteRecomRvAdapter extends BaseQuickAdapter<NewsListEntity, BaseViewHolder> {

    /**
     * When false, bindSite never sets the summary text, so the summary view keeps whatever the
     * layout gives it.
     */
    private boolean showSummary;

    public SiteRecomRvAdapter(int layoutResId, @Nullable List<NewsListEntity> data, boolean showSummary) {
        super(layoutResId, data);
        this.showSummary = showSummary;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListEntity item) {
        bindSite(helper, item);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Subtracting the header count turns the holder position into a data index; a negative
        // result means a header row, and a null item means there is no data row to style.
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        if (position < 0) {
            return;
        }
        NewsListEntity item = getItem(position);
        if (item == null) {
            return;
        }
        //是否订阅过这个站点
        boolean isSubscribed = SubscribeDataManager.getInstance().isSubscribedCname(item.getCname());
        if (isSubscribed) {
            holder.setText(R.id.tv_dy_site_recom, mContext.getResources().getString(R.string.cancel_dy))
                    .setTextColor(R.id.tv_dy_site_recom, mContext.getResources().getColor(R.color.color_626262))
                    .setBackgroundRes(R.id.tv_dy_site_recom, R.drawable.bg_detail_dy_shape_grey);
        } else {
            holder.setText(R.id.tv_dy_site_recom, mContext.getResources().getString(R.string.tosubscribeto))
                    .setTextColor(R.id.tv_dy_site_recom, mContext.getResources().getColor(R.color.color_d8413a))
                    .setBackgroundRes(R.id.tv_dy_site_recom, R.drawable.bg_detail_dy_shape_red);
        }
    }

    /**
     * Runs on every bind; setOnClickListener replaces any earlier listener, so the recycled
     * holder's button always acts on the site bound last.
     */
    protected void bindSite(BaseViewHolder holder, NewsListEntity site) {
        ImageView iv_site_logo = ((ImageView) holder.getView(R.id.iv_logo_site_recom));
        GlideHelper.loadImageNoAnimate(mContext, site.getPicture(), iv_site_logo);
        // A text font equal to THEME_JIAN shows getName and any other value shows getFname;
        // iv_icon_v is visible only when getIsV is exactly "y" and gone otherwise.
        holder.setText(R.id.tv_name_site_recom, AppConstant.THEME_JIAN.equals(AppApplication.textFont) ?
                site.getName() : site.getFname())
                .setGone(R.id.iv_icon_v, "y".equals(site.getIsV()));
        if (showSummary)
            holder.setText(R.id.tv_summary_site_recom, site.getSummary());
        // Maps the site type to the column number used by findEntity, saveByType and the fetch
        // switch: "df" is 0, "hm" is 1, "qx" is 2 and "zxcp" is 3. Any other type returns here,
        // before the button is styled or given a listener.
        int newType;
        if ("hm".equals(site.getType())) {
            newType = 1;
        } else if ("df".equals(site.getType())) {
            newType = 0;
        } else if ("qx".equals(site.getType())) {
            newType = 2;
        } else if ("zxcp".equals(site.getType())){
            newType = 3;
        }else {
            return;
        }
        //是否订阅过这个站点
        boolean isSubscribed = SubscribeDataManager.getInstance().isSubscribedCname(site.getCname());
        if (isSubscribed) {
            holder.setText(R.id.tv_dy_site_recom, mContext.getResources().getString(R.string.cancel_dy))
                    .setTextColor(R.id.tv_dy_site_recom, mContext.getResources().getColor(R.color.color_626262))
                    .setBackgroundRes(R.id.tv_dy_site_recom, R.drawable.bg_detail_dy_shape_grey);
        } else {
            holder.setText(R.id.tv_dy_site_recom, mContext.getResources().getString(R.string.tosubscribeto))
                    .setTextColor(R.id.tv_dy_site_recom, mContext.getResources().getColor(R.color.color_d8413a))
                    .setBackgroundRes(R.id.tv_dy_site_recom, R.drawable.bg_detail_dy_shape_red);
        }

        // newType is assigned on several branches, so it is copied into a final local that the
        // listener and callback can capture.
        final int f_newType = newType;

        holder.getView(R.id.tv_dy_site_recom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // State is read again at click time, not taken from bind time, and captured final
                // so a toggle after an async fetch acts on the state seen at the click.
                final boolean isSubscribed = SubscribeDataManager.getInstance().isSubscribedCname(site.getCname());
                //根据cname获取对应订阅项,如果没有，先去拉列表
                SubscribeEntity entity = SubscribeDataManager.getInstance().findEntity(site.getCname(), f_newType);
                // No cached entry for this cname and column, so a non-cancelable loading dialog is
                // shown while the column's list is fetched; both onSuccess and onError cancel it.
                if (entity == null) {
                    final LoadingDialog dialog = new LoadingDialog.Builder(mContext).setCancelable(false).create();
                    dialog.show();

                    final CallBack callBack = new CallBack<List<SubscribeEntity>>() {
                        @Override
                        public void onSuccess(List<SubscribeEntity> entities) {
                            dialog.cancel();
                            //拉取成功后保存对应栏目的订阅列表数据
                            SubscribeDataManager.getInstance().saveByType(entities, f_newType);
                            // Takes the first fetched entry with the same cname; if none matches,
                            // the dialog still closes but nothing is toggled.
                            SubscribeEntity subitem = null;
                            for (SubscribeEntity subscribeEntity : entities) {
                                if (site.getCname().equals(subscribeEntity.getCname())) {
                                    subitem = subscribeEntity;
                                    break;
                                }
                            }
                            if (subitem != null) {
                                toggleSubscribe(site, isSubscribed, subitem, f_newType, holder);
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            // A failed fetch only closes the dialog; the subscription state and
                            // button stay as they were.
                            dialog.cancel();
                        }
                    };
                    //分别拉对应栏目的列表
                    switch (f_newType) {
                        // Column 0 fetches area names, 1 the channel list, 2 the qiaox names and 3
                        // the product names, all into the same callback, so saveByType stores the
                        // list under the column it came from.
                        case 0:
                            new GetAreaNamesApi(mContext).fetchAreaNames(callBack);
                            break;
                        case 1:
                            new GetOsMdchannelList(mContext).getMdchannelList(callBack);
                            break;
                        case 2:
                            new GetQiaoxNames(mContext).getQiaoxNames(callBack);
                            break;
                        case 3:
                            new GetCnsProductNames(mContext).fetchProductNames(callBack);
                            break;
                    }
                } else {
                    toggleSubscribe(site, isSubscribed, entity, f_newType, holder);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    //对站点做订阅或取消订阅
    private void toggleSubscribe(NewsListEntity site, boolean isSubscribed, SubscribeEntity entity, int f_newType, BaseViewHolder holder) {
        //首页不能取消订阅
        SubscribeEntity homeEntity = SubscribeDataManager.getInstance().getHomeEntity();
        // The site set as home is blocked both ways: any click on it shows toast 2 and returns
        // before the state or button changes. An empty home cname skips this check.
        if (!TextUtils.isEmpty(homeEntity.getCname()) && homeEntity.getCname().equals(site.getCname())) {
            ToastUtils.showSubscribeToast(mContext, 2);
            return;
        }
        // Unsubscribes, shows toast 1, restyles the button red through the holder so the row
        // changes without a rebind, and posts a CancelDingYueEvent built with null and false.
        if (isSubscribed) { //取消订阅

            SubscribeDataManager.getInstance().unsubscribe(entity);
            ToastUtils.showSubscribeToast(mContext, 1);

            holder.setText(R.id.tv_dy_site_recom, mContext.getResources().getString(R.string.tosubscribeto))
                    .setTextColor(R.id.tv_dy_site_recom, mContext.getResources().getColor(R.color.color_d8413a))
                    .setBackgroundRes(R.id.tv_dy_site_recom, R.drawable.bg_detail_dy_shape_red);
            EventBus.getDefault().post(new CancelDingYueEvent(null, false));

        } else {//订阅
            // Mirrors the branch above with toast 0, the grey cancel label and the one-argument
            // CancelDingYueEvent.
            SubscribeDataManager.getInstance().subscribe(entity);
            ToastUtils.showSubscribeToast(mContext, 0);
            holder.setText(R.id.tv_dy_site_recom, mContext.getResources().getString(R.string.cancel_dy))
                    .setTextColor(R.id.tv_dy_site_recom, mContext.getResources().getColor(R.color.color_626262))
                    .setBackgroundRes(R.id.tv_dy_site_recom, R.drawable.bg_detail_dy_shape_grey);
            EventBus.getDefault().post(new CancelDingYueEvent(null));
        }
    }
}

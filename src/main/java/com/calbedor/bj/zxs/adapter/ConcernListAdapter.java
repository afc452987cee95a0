/*
 * Binds followable media accounts into rows with a logo, a localized name and summary, and a
 * follow button whose text and colours show whether the item is already followed. Tapping the
 * button toggles following through MyConcernDataManager. On success the row is redrawn and an
 * optional OpreationListener is given the item and its position. Tapping elsewhere on the row
 * opens the item's detail screen. Subclasses may read summaryView after calling convert.
 */
package com.calbedor.bj.zxs.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.api.HttpCallback;
import com.api.entity.ConCernEntity;
import com.api.exception.ApiException;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.activity.ConcernDetailActivity;
import com.calbedor.bj.zxs.db.MyConcernDataManager;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.LocaleUtils;

import java.util.List;

@NBSInstrumented
public class ConcernListAdapter extends BaseQuickAdapter<ConCernEntity, BaseViewHolder> {
    /**
     * Set during each convert to the summary view of the row being bound, so it refers to that row
     * only until the next bind.
     */
    protected TextView summaryView;

    public ConcernListAdapter(int layoutResId, @Nullable List<ConCernEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ConCernEntity item) {
        // Captured at bind time and reused by the follow click handler for the redraw and the
        // listener call.
        int position = holder.getAdapterPosition();
        ImageView cns_logo = holder.getView(R.id.iv_cns_logo);
        TextView cns_name = holder.getView(R.id.tv_cns_name);
        summaryView = holder.getView(R.id.tv_cns_summary);
        TextView already_concern = holder.getView(R.id.tv_already_concern);

        GlideHelper.loadRoundImage(mContext, item.getCnsMediaLogo(), R.drawable.placehold3_2, cns_logo, 90);
        boolean isConcerned = item.getIsAlreadyConcerned();
        // Unfollowed items look the same in both modes: white text (-1 is opaque white as an ARGB
        // int) on the red background. Followed items get grey text on a dark background in night
        // mode, and white text on a grey background otherwise.
        if (SkinCompatManager.getInstance().isInNightMode()){
            if (!isConcerned) {
                already_concern.setText(R.string.concern);
                already_concern.setTextColor(-1);
                already_concern.setBackgroundResource(R.drawable.bg_corner_90dp_red);
            } else {
                already_concern.setText(R.string.concern_already);
                already_concern.setTextColor(Color.parseColor("#878787"));
                already_concern.setBackgroundResource(R.drawable.bg_corner_90dp_333);
            }
        }else {
            if (!isConcerned) {
                already_concern.setText(R.string.concern);
                already_concern.setTextColor(-1);
                already_concern.setBackgroundResource(R.drawable.bg_corner_90dp_red);
            } else {
                already_concern.setText(R.string.concern_already);
                already_concern.setTextColor(-1);
                already_concern.setBackgroundResource(R.drawable.bg_corner_90dp_grey);
            }
        }
        // Simplified Chinese selects the plain name and summary getters; any other locale selects
        // the Fname and Fsummary ones.
        boolean isChinaZone = LocaleUtils.isSimplifiedChinese();
        cns_name.setText(isChinaZone ? item.getCnsMediaName() : item.getCnsMediaFname());
        summaryView.setText(isChinaZone ? item.getCnsMediaSummary() : item.getCnsMediaFsummary());
        // An empty summary hides its view.
        summaryView.setVisibility(TextUtils.isEmpty(summaryView.getText()) ? View.GONE : View.VISIBLE);

        already_concern.setOnClickListener((View v) -> {onConcernClick(item, position, v);});
        holder.itemView.setOnClickListener((View v) -> {onItemClick(item, v);});
    }

    private void onConcernClick(ConCernEntity item, int position, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The toggle completes through a callback. Only a successful response redraws the row at
        // the captured position and calls the listener; onError leaves the row as it was.
        MyConcernDataManager.getInstance().toggleConcern(item, new HttpCallback<ConCernEntity>() {
            @Override
            public void onSuccess(ConCernEntity data) {
                notifyItemChanged(position);

                callOpreation(item, position);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onItemClick(ConCernEntity item, View v){
        NBSActionInstrumentation.onClickEventEnter(v);
        ConcernDetailActivity.start(mContext, item);
        NBSActionInstrumentation.onClickEventExit();
    }

    OpreationListener listener;
    public void callOpreation(ConCernEntity item, int position){
        // Does nothing when no listener has been set.
        if (listener!=null){
            listener.onOpreation(item,position);
        }
    }
    public void setOpreationListener(OpreationListener listener){
        this.listener = listener;
    }
    public interface OpreationListener{
        void onOpreation(ConCernEntity item, int position);
    }
}

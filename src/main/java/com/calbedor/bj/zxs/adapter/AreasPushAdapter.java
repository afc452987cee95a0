/*
 * Renders one row per regional push channel with an on/off switch. A row is on when the item's
 * cname is in enabledChannels, and it shows a pending state while the item's committing flag is
 * set. Tapping the switch with network available marks the item as committing, redraws the row and
 * passes the cname to the listener. The adapter itself only ever sets the committing flag to true
 * and changes enabledChannels only through the constructor and setEnabledChannels, so finishing a
 * toggle is left to the caller. The name form, simplified or other, is chosen once from the stored
 * font setting.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.api.entity.AreasPushEntity;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.netstate.NetWorkUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastUtils;

import java.util.List;

public class AreasPushAdapter extends BaseQuickAdapter<AreasPushEntity,BaseViewHolder> {

    /**
     * Holds the cnames of channels that are switched on. contains() decides each row's state, so
     * this must not be null.
     */
    private List<String> enabledChannels;
    private onPushSettingListener listener;
    private String fontType;
    private Context context;

    public AreasPushAdapter(int layoutResId, @Nullable List<AreasPushEntity> data, List<String> enabledChannels, Context context) {
        super(layoutResId, data);
        this.enabledChannels = enabledChannels;
        this.context = context;
        // Read once at construction, so a later font change shows only in a new adapter.
        fontType = (String) SharePreferences.getUserInfo(context,"textfont", AppConstant.THEME_JIAN);
    }

    /**
     * Replaces the whole enabled set and redraws every row. This is the way a finished toggle
     * becomes visible.
     */
    public void setEnabledChannels(List<String> enabledChannels) {
        this.enabledChannels = enabledChannels;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AreasPushEntity item) {
        convertPushItem(helper,item);
    }

    /**
     * Receives only the cname of the tapped channel. The callee works out the new state and
     * commits it.
     */
    public interface onPushSettingListener{
        void onChannelToggled(String channelId);
    }

    public void setPushSettingListener(onPushSettingListener listener){
        this.listener = listener;
    }

    protected void convertPushItem(BaseViewHolder helper, AreasPushEntity item) {
        // With the simplified theme the label uses getName, otherwise getFname. The name is
        // wrapped in 【】 and followed by the switch text.
        helper.setText(R.id.local_push_name,"【"+((AppConstant.THEME_JIAN.equals(fontType)) ? item.getName() : item.getFname())+"】 "+this.context.getResources().getString(R.string.message_switch));
        if( enabledChannels.contains(item.getCname()) ){
            helper.setImageResource(R.id.local_push_setting,R.drawable.bg_switch_on);
            helper.setGone(R.id.local_push_setting_on,true);
            helper.setGone(R.id.local_push_setting_off,false);
            helper.setText(R.id.local_push_tip,this.context.getResources().getString(R.string.local_open_push));
        }else{
            helper.setImageResource(R.id.local_push_setting,R.drawable.bg_switch_off);
            helper.setGone(R.id.local_push_setting_off,true);
            helper.setGone(R.id.local_push_setting_on,false);
            helper.setText(R.id.local_push_tip,this.context.getResources().getString(R.string.local_unopen_push));
        }

        ImageView localPushSetting = helper.getView(R.id.local_push_setting);

        // While committing, a grey background and the committing text replace the tip set above.
        // Otherwise the tip color and text are set again, because a recycled row may still carry
        // the committing look.
        if(item.isCommitingTag()){
            helper.setBackgroundColor(R.id.container,this.context.getResources().getColor(R.color.simple_eeeeee));
            helper.setText(R.id.local_push_tip,this.context.getResources().getString(R.string.commiting_tag));
            helper.setTextColor(R.id.local_push_tip,this.context.getResources().getColor(R.color.local_push_tip));
        }else{
            helper.setTextColor(R.id.local_push_tip,this.context.getResources().getColor(R.color.browser_fragment_tool_bar_border));
            if(SkinCompatManager.getInstance().isInNightMode()){
                helper.setBackgroundColor(R.id.container,this.context.getResources().getColor(R.color.night_mainbackground_skin));
            }else{
                helper.setBackgroundColor(R.id.container,this.context.getResources().getColor(R.color.mainbackground_skin));
            }
            if(enabledChannels.contains(item.getCname())){
                helper.setText(R.id.local_push_tip,this.context.getResources().getString(R.string.local_open_push));
            }else{
                helper.setText(R.id.local_push_tip,this.context.getResources().getString(R.string.local_unopen_push));
            }
        }

        // Captured at bind time; the click uses it to redraw just this row.
        final int position = helper.getAdapterPosition();
        localPushSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (NetWorkUtil.isNetworkAvailable(context)) {
                    // Repeat taps while a commit is pending are ignored. With no listener set, the
                    // item is not marked at all.
                    if(!item.isCommitingTag() && listener != null){
                        item.setCommitingTag(true);
                        notifyItemChanged(position);
                        listener.onChannelToggled( item.getCname());
                    }
                } else {
                    // With no network, only a toast is shown and the item stays unmarked.
                    ToastUtils.showMessage(context.getResources().getString(R.string.nonetotry));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}

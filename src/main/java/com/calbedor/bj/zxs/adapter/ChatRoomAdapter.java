/*
 * Binds chat room entries into a BaseQuickAdapter row: avatar through GlideHelper, nickname with a
 * fixed fallback label when it is null, formatted time, optional IP location, and formatted
 * content. convert casts each raw item to ChatRoomListEntity before binding.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.api.entity.ChatRoomListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;

import java.util.List;

public class ChatRoomAdapter extends BaseQuickAdapter {
    private Context context;

    public ChatRoomAdapter(@LayoutRes int layoutResId, @Nullable List<ChatRoomListEntity> data,Context context) {
        super(layoutResId,data);
        this.context = context;
    }
    protected void bindChatRoomItem(BaseViewHolder helper, ChatRoomListEntity entity) {
        GlideHelper.loadImageNoAnimate(context, entity.getUser_icon(), helper.getView(R.id.user_icon));
        if (entity.getNickname() != null) {
            helper.setText(R.id.nickname, StringUtil.formatText(entity.getNickname()));
        } else {
            helper.setText(R.id.nickname, "网友");
        }
        helper.setText(R.id.time,TimeUtil.formatDateTimeWithSeconds(entity.getTime()));
        // setGone receives true only for a non-null, non-empty location; otherwise it gets false
        // and the address text is left unset.
        if (entity.getIp_location() != null && !"".equals(entity.getIp_location())){
            helper.setGone(R.id.address,true);
            helper.setText(R.id.address, entity.getIp_location());
        }else{
            helper.setGone(R.id.address,false);
        }
        helper.setText(R.id.content,StringUtil.formatText(entity.getContent()));
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindChatRoomItem(helper, (ChatRoomListEntity) item);
    }
}

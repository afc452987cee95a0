/*
 * Feeds chat-room barrage messages into rows that play the R.anim.gradually animation once and
 * then hide themselves. animatedPositions records which positions have already started the
 * animation, so rebinding the same position does not replay it; clearAnimationRecords resets that
 * record. hideBarrage sets a flag that nothing in the class clears, and from then on every bind
 * stops the row's animation and hides it.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.api.entity.ChatRoomListEntity;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//弹幕列表的适配器
public class BarrageAdapter extends BaseAdapter {
    /**
     * Held by reference, and getCount reads its size on each call. Changes to the caller's list
     * show after the list view rebinds.
     */
    private List<ChatRoomListEntity> items;   //数据
    private LayoutInflater inflater;
    /**
     * Loaded here but replaced on each animated bind. Each row then gets its own instance, whose
     * listener hides that row.
     */
    private Animation animation;
    /**
     * Keyed by position. A missing entry or true means the animation should start; false means it
     * already has.
     */
    private Map<Integer,Boolean> animatedPositions;
    Context context;
    int position;

    private final String tag = "BarrageAdapter";
    private boolean barrageHidden = false;

    public BarrageAdapter(Context context,List<ChatRoomListEntity> items) {
        super();
        this.items = items;
        this.context = context;
        this.animation = AnimationUtils.loadAnimation(this.context,R.anim.gradually);
        inflater = LayoutInflater.from(context);
        animatedPositions = new HashMap<>();
    }

    public void clearAnimationRecords(){
        animatedPositions.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return items.get(arg0);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        this.position = position;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_lv_barrage, null);
            holder.textView = convertView.findViewById(R.id.tv_item);
            convertView.setTag(holder); // 将Holder存储到convertView中
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getContent must not return null, because length() is called on it.
        String content = items.get(position).getContent();
        // Non-empty text gets one space on each side before StringUtil.formatText. Empty text is shown as
        // is.
        if(content.length() > 0){
            content = " " + content + " ";
            content = StringUtil.formatText(content);
        }
        holder.textView.setText(content);

        // For example, on the first bind of position 3 there is no entry, so the row is animated
        // and 3 is stored as false. A later bind of position 3 skips the animation.
        if(animatedPositions.get(position) == null || animatedPositions.get(position)){
            animation = AnimationUtils.loadAnimation(context,R.anim.gradually);
            final View rowView = convertView;
            // A recycled row may still be hidden from the message it showed before.
            rowView.setVisibility(View.VISIBLE);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The row goes GONE when the animation ends, so each message disappears after
                    // its single run.
                    rowView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
            convertView.startAnimation(animation);
            animatedPositions.put(position,false);
        }

        // This runs after the animation block, so it also cancels an animation that was just
        // started.
        if(barrageHidden){
            convertView.clearAnimation();
            convertView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Rows already on screen change only when they are bound again.
     */
    public void hideBarrage(){
        barrageHidden = true;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public final class ViewHolder {
        public TextView textView;
    }
}

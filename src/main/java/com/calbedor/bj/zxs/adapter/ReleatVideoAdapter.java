/*
 * Lists related videos in cards one third as wide as the screen's shorter side and marks the
 * single selected card with its play state. The adapter holds one selectedPosition and one
 * playState. convert shows status text, animation, pause icon and mask only on the selected card,
 * and only while there is a network connection; it hides them on every other card. updatePlayState
 * changes both values and refreshes the affected rows, while restorePlayState sets them without a
 * refresh.
 */
package com.calbedor.bj.zxs.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.api.entity.VidListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.view.BarChartView;

import java.util.List;

public class ReleatVideoAdapter extends BaseQuickAdapter<VidListEntity, BaseViewHolder> {


    /**
     * These are the values passed as playState; convert matches the literals 0, 1 and 2 to the
     * playing, paused and stopped states.
     */
    public static int STATE_PLAYING = 0;
    public static int STATE_PAUSED = 1;
    public static int STATE_STOPPED = 2;

    /**
     * -1 matches no case, so until a state is set the selected card shows none of the overlays.
     */
    private int playState = -1;
    private int selectedPosition = 0;

    public ReleatVideoAdapter(@Nullable List<VidListEntity> data) {
        super(R.layout.item_rv_recommend_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VidListEntity item) {
        int width = ScreenUtil.getScreenWidth();
        int height = ScreenUtil.getScreenHeight();
        // Using the smaller screen side keeps the width the same in either orientation, e.g. 1080
        // x 2340 gives 1080 / 3 = 360 px.
        int  itemWidth = Math.min(width, height)/3;

        helper.itemView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView imageView = helper.getView(R.id.iv_cover);
        GlideHelper.loadImageWithPlaceholder(mContext, item.getPicture(), R.drawable.placehold16_9, imageView);

        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_duration, item.getVideoDuration());


        // 0 means no network connection
        if (selectedPosition == helper.getAdapterPosition() &&
                NetUtil.getNetWorkType(mContext) != 0) {

            // Playing shows the bar animation and hides the pause icon. Paused and stopped hide
            // the animation and show the icon with a pause or end image. Any other value hides all
            // overlays. BarChartView is started or stopped to match, so a reused holder does not
            // keep animating.
            switch (playState) {
                case 0:
                    helper.setText(R.id.tv_status, R.string.video_playing)
                            .setGone(R.id.tv_status, true)
                            .setGone(R.id.play_anim, true)
                            .setGone(R.id.iv_pause, false)
                            .setGone(R.id.view_mask, true);
                    ((BarChartView) helper.getView(R.id.play_anim)).start();
                    break;
                case 1:
                    helper.setText(R.id.tv_status, R.string.video_pause)
                            .setGone(R.id.tv_status, true)
                            .setGone(R.id.play_anim, false)
                            .setImageResource(R.id.iv_pause, R.drawable.video_paus_recom)
                            .setGone(R.id.iv_pause, true)
                            .setGone(R.id.view_mask, true);
                    ((BarChartView) helper.getView(R.id.play_anim)).stop();
                    break;
                case 2:
                    helper.setText(R.id.tv_status, R.string.video_stop)
                            .setGone(R.id.tv_status, true)
                            .setGone(R.id.play_anim, false)
                            .setImageResource(R.id.iv_pause, R.drawable.video_end)
                            .setGone(R.id.iv_pause, true)
                            .setGone(R.id.view_mask, true);
                    ((BarChartView) helper.getView(R.id.play_anim)).stop();
                    break;
                default:
                    helper.setGone(R.id.tv_status, false)
                            .setGone(R.id.play_anim, false)
                            .setGone(R.id.iv_pause, false)
                            .setGone(R.id.view_mask, false);
                    ((BarChartView) helper.getView(R.id.play_anim)).stop();
            }
        } else {
            helper.setGone(R.id.tv_status, false)
                    .setGone(R.id.play_anim, false)
                    .setGone(R.id.iv_pause, false)
                    .setGone(R.id.view_mask, false);
            ((BarChartView) helper.getView(R.id.play_anim)).stop();
        }
    }

    /**
     * When the selection moves, the old row is refreshed so its overlays clear, and the new row is
     * always refreshed. Moving from 2 to 5 refreshes rows 2 and 5, while staying on 2 refreshes
     * row 2 once.
     */
    public void updatePlayState(int selectedPosition, int playState) {
        this.playState = playState;
        if (this.selectedPosition != selectedPosition) {
            int lastPosition = this.selectedPosition;
            this.selectedPosition = selectedPosition;
            notifyItemChanged(lastPosition);
        }
        notifyItemChanged(selectedPosition);
    }

    /**
     * Sets the state without notifying, so the caller must refresh the list before the change
     * shows.
     */
    public void restorePlayState(int position, int playState) {
        this.playState = playState;
        this.selectedPosition = position;
    }
}

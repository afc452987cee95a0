/*
 * Shows a horizontal strip of video cards built from a list of VideoSetEntity. Tapping a card
 * opens NewsZwDetailsActivity for that video, and tapping the collection icon notifies an
 * OnExpandClickLinstener if one is set. The list constructor does all the inflating and wiring;
 * the AttributeSet constructors only call the superclass, leaving the list, icon and listener
 * fields null. Card size and spacing are set in VideoSetAdapter.bindItem.
 */
package com.calbedor.bj.zxs.view.zwheader;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.VideoSetEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ScreenUtil;

import java.util.List;

public class VideoSetView extends LinearLayout {

    private RecyclerView videoSetList;
    private ImageView collectionIcon;
    private List<VideoSetEntity> videoSets;
    /**
     * Optional, and may be set or replaced at any time after construction, because the icon's
     * click handler reads it only when tapped. While it is null, a tap does nothing.
     */
    private OnExpandClickLinstener expandClickListener;

    public void setOnExpandClickLinstener(OnExpandClickLinstener linstener) {
        this.expandClickListener = linstener;
    }

    public VideoSetView(Context context, List<VideoSetEntity> videoSets) {
        super(context);
        this.videoSets = videoSets;
        LayoutInflater.from(context).inflate(R.layout.layout_video_set_view, this);

        collectionIcon = findViewById(R.id.iv_collection);
        videoSetList = findViewById(R.id.rv_video_set_view);
        VideoSetAdapter adapter = new VideoSetAdapter(R.layout.layout_item_video_set, videoSets);
        videoSetList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        videoSetList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item is skipped, so the tap opens nothing. Otherwise the extras carry the
                // entry's fields plus isInHistory set to true.
                VideoSetEntity entity = (VideoSetEntity) adapter.getItem(position);
                if (entity != null) {
                    Intent intent = new Intent(context, NewsZwDetailsActivity.class);
                    intent.putExtra("id", entity.getId());
                    intent.putExtra("freshTime", entity.getFreshTime());
                    intent.putExtra("source", entity.getSource());
                    intent.putExtra("classify", entity.getClassify());
                    intent.putExtra("title", entity.getTitle());
                    intent.putExtra("isInHistory", true);
                    intent.putExtra("id", entity.getId());
                    intent.putExtra("id", entity.getId());
                    intent.putExtra("id", entity.getId());
                    context.startActivity(intent);
                }
            }
        });

        collectionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler body sits between the paired instrumentation enter and exit calls,
                // which wrap the listener call.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (expandClickListener != null) {
                    expandClickListener.onExpandClick();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });


    }

    public VideoSetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoSetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideoSetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Binds each VideoSetEntity to a card from layout_item_video_set. The card's root must be a
     * ConstraintLayout laid out by this RecyclerView, because bindItem casts to both types.
     */
    private static class VideoSetAdapter extends BaseQuickAdapter<VideoSetEntity, BaseViewHolder> {

        public VideoSetAdapter(int layoutResId, @Nullable List<VideoSetEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoSetEntity item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, VideoSetEntity item) {
            ConstraintLayout layout = (ConstraintLayout) helper.itemView;
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) params;
            // Each card is 40% of the display width, truncated to an int, so a display 1080 wide
            // gives 432. Margins are set in pixels: 24 on the left and 10 on top and bottom, with
            // 24 on the right only for the last card, so the strip ends with the same gap it
            // starts with.
            lp.width = (int) (ScreenUtil.getDisplayWidth() * 0.4);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // 最后一项右侧也留出边距
            if (helper.getAdapterPosition() == getData().size() - 1) {
                lp.setMargins(24, 10, 24, 10);
            } else {
                lp.setMargins(24, 10, 0, 10);
            }
            layout.setLayoutParams(lp);
            // Title and duration come straight from the entity, and the picture shows the
            // placeholder until it has loaded.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_duration, item.getVideoDuration());

            GlideHelper.loadImageWithPlaceholder(mContext, item.getPicture(),
                    R.drawable.placehold3_2, (ImageView) helper.getView(R.id.iv_pic));
        }
    }

    /**
     * Callback for taps on the collection icon; it takes no arguments.
     */
    public interface OnExpandClickLinstener {
        void onExpandClick();
    }


}

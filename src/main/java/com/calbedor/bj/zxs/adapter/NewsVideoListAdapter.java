/*
 * Binds a video feed with three row shapes: a playable video card with a horizontal strip of
 * related videos, a group block showing four videos at a time, and a grid of sub-channel entries.
 * BaseMultiItemQuickAdapter chooses the layout from each VidListEntity's item type, and convert()
 * routes the row to the matching bind method. The entity's playPosition and playStatus are the
 * shared state: player callbacks and the group's change button write them, and each later bind
 * reads them back, so a recycled row shows the same video, page and play state again. Taps on
 * thumbnails, titles or the row open NewsZwDetailsActivity through openDetail(), and like taps go
 * through SetQiangApi and raise the on-screen count only on success.
 */
package com.calbedor.bj.zxs.adapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.api.entity.VidListEntity;
import com.api.stringservice.SetQiangApi;
import com.api.stringservice.UserActionCollectionApi;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.OperationSdkUtil;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.view.CenterLayoutManager;
import com.calbedor.bj.zxs.view.DlfItemDecoration;
import com.calbedor.bj.zxs.view.ListVideoPlayer;

import java.util.List;

public class NewsVideoListAdapter extends BaseMultiItemQuickAdapter<VidListEntity,BaseViewHolder> {

    /**
     * 视频布局
     */
    public static final int TYPE_VIDEO=0;
    /**
     * 视频分组二级
     */
    public static final int TYPE_VIDEO_GROUP_CHILD=1;

    /**
     * 子频道分类
     */
    public static final int TYPE_SUB_CHANNEL=2;

    /**
     * Each of the three type constants maps to one layout resource; the entity's getItemType()
     * must return one of them for a layout to be found here.
     */
    public NewsVideoListAdapter(List data) {
        super(data);
        addItemType(TYPE_VIDEO, R.layout.item_video_list);
        addItemType(TYPE_VIDEO_GROUP_CHILD, R.layout.item_video_list_group_child);
        addItemType(TYPE_SUB_CHANNEL, R.layout.item_smart_sub_channel);

    }

    @Override
    protected void convert(BaseViewHolder holder, VidListEntity entity) {
        // Called by the base adapter on every bind, including when a recycled holder is reused for
        // a different entity, so every bind method resets all views it touches.
        bindByItemType(holder,entity);
    }

    /**
     * 根据类型布局
     * @param holder
     * @param entity
     */
    protected void bindByItemType(BaseViewHolder holder,final VidListEntity entity){

        // There is no default branch: a type other than the three constants binds nothing.
        switch (entity.getItemType()){
            case TYPE_VIDEO://视频布局
                bindVideoItem(holder,entity);
                break;
            case TYPE_VIDEO_GROUP_CHILD://分组标题
                bindGroupTitle(holder,entity);
                break;
            case TYPE_SUB_CHANNEL://分组子频道分类
                bindSubChannel(holder,entity);
                break;


        }



    }

    /**
     * 子频道分类列表
     * @param holder
     * @param entity
     */
    private void bindSubChannel(BaseViewHolder holder, VidListEntity entity) {
        // A new SmartSubChannelItemAdapter and grid layout manager replace whatever the recycled
        // RecyclerView held, so each bind reflects only this entity's sub-channels.
        RecyclerView rvSubChannel=holder.itemView.findViewById(R.id.rvSubChannel);
        SmartSubChannelItemAdapter adapter=new SmartSubChannelItemAdapter(entity.getSubChannelEntityList());
        rvSubChannel.setAdapter(adapter);
        // Four columns when the count divides by four, otherwise five. Example: 8 entries give two
        // full rows of 4, while 6 entries (6 % 4 = 2) give a row of 5 and a row of 1.
        int spanCount=entity.getSubChannelEntityList().size()%4==0?4:5;
        rvSubChannel.setLayoutManager(new GridLayoutManager(mContext,spanCount));

    }

    /**
     * 类型为VIDEO_GROUP_CHILD的子列表
     * @param holder
     * @param entity
     */
    private void bindGroupTitle(BaseViewHolder holder, VidListEntity entity) {
        // The more-link text is 更多 followed by the group title; its click is delivered to the
        // adapter's item-child click listener through addOnClickListener.
        holder.setText(R.id.tvTitle,entity.getTitle())
                .setText(R.id.tvMore,"更多"+entity.getTitle())
                .addOnClickListener(R.id.tvMore);
        bindFourVideos(holder,entity);
        //切换一下
        holder.getView(R.id.tvChange).setOnClickListener(view -> switchPlayPosition(entity,holder,view));
    }

    /**
     * Cycles the page index 0 → 1 → 2 → 0: a value of 2 or more resets to 0, anything lower
     * advances by one. The index is stored on the entity so it survives rebinding, and the four
     * slots are then redrawn in place.
     */
    private void switchPlayPosition(VidListEntity entity, BaseViewHolder holder, View view) {
        int switchPosition=entity.getPlayPosition()>=2?0:entity.getPlayPosition()+1;
        entity.setPlayPosition(switchPosition);
        bindFourVideos(holder,entity);
    }

    private void bindFourVideos(BaseViewHolder holder, VidListEntity entity){
        // playPosition acts as a page number of four videos: page 0 reads entries 0–3, page 1
        // reads 4–7, page 2 reads 8–11. The list must hold at least (page + 1) × 4 entries, or
        // get() throws IndexOutOfBoundsException.
        int firstPosition=entity.getPlayPosition()*4;
        VidListEntity video1=entity.getList().get(firstPosition+0);
        VidListEntity video2= entity.getList().get(firstPosition+1);
        VidListEntity video3= entity.getList().get(firstPosition+2);
        VidListEntity video4= entity.getList().get(firstPosition+3);
        holder.setText(R.id.tv1,video1.getTitle())
                .setText(R.id.tv2,video2.getTitle())
                .setText(R.id.tv3,video3.getTitle())
                .setText(R.id.tv4,video4.getTitle());

        GlideHelper.loadImageWithPlaceholder(mContext,video1.getPicture(),R.drawable.placehold16_9,holder.getView(R.id.iv1));
        GlideHelper.loadImageWithPlaceholder(mContext,video2.getPicture(),R.drawable.placehold16_9,holder.getView(R.id.iv2));
        GlideHelper.loadImageWithPlaceholder(mContext,video3.getPicture(),R.drawable.placehold16_9,holder.getView(R.id.iv3));
        GlideHelper.loadImageWithPlaceholder(mContext,video4.getPicture(),R.drawable.placehold16_9,holder.getView(R.id.iv4));
        holder.setText(R.id.videoDuration1,video1.getVideoDuration());
        holder.setText(R.id.videoDuration2,video2.getVideoDuration());
        holder.setText(R.id.videoDuration3,video3.getVideoDuration());
        holder.setText(R.id.videoDuration4,video4.getVideoDuration());

        // Image and title of each slot open the same video. These listeners are set again on every
        // bind and page switch, so they always capture the four videos currently shown.
        holder.getView(R.id.iv1).setOnClickListener(view -> openVideoDetail1(video1,view));
        holder.getView(R.id.iv2).setOnClickListener(view -> openVideoDetail2(video2,view));
        holder.getView(R.id.iv3).setOnClickListener(view -> openVideoDetail3(video3,view));
        holder.getView(R.id.iv4).setOnClickListener(view -> openVideoDetail4(video4,view));
        holder.getView(R.id.tv1).setOnClickListener(view -> openVideoDetail5(video1,view));
        holder.getView(R.id.tv2).setOnClickListener(view -> openVideoDetail6(video2,view));
        holder.getView(R.id.tv3).setOnClickListener(view -> openVideoDetail7(video3,view));
        holder.getView(R.id.tv4).setOnClickListener(view -> openVideoDetail8(video4,view));

    }

    /**
     * The eight openVideoDetail methods differ only in which slot calls them; each ignores the
     * view and forwards to openDetail().
     */
    private void openVideoDetail1(VidListEntity entity, View view) {
        openDetail(entity);
    }
    private void openVideoDetail2(VidListEntity entity, View view) {
        openDetail(entity);
    }
    private void openVideoDetail3(VidListEntity entity, View view) {
        openDetail(entity);
    }
    private void openVideoDetail4(VidListEntity entity, View view) {
        openDetail(entity);
    }
    private void openVideoDetail5(VidListEntity entity, View view) {
        openDetail(entity);
    }
    private void openVideoDetail6(VidListEntity entity, View view) {
        openDetail(entity);
    }
    private void openVideoDetail7(VidListEntity entity, View view) {
        openDetail(entity);
    }
    private void openVideoDetail8(VidListEntity entity, View view) {
        openDetail(entity);
    }

    /**
     * Copies the entity's fields into extras under fixed keys for NewsZwDetailsActivity; the
     * content extra comes from getContentForDetail() and posterImg from getAppImgSearch(). The
     * activity is started with the adapter's context.
     */
    private void openDetail(VidListEntity entity) {
        Intent intent = new Intent(mContext, NewsZwDetailsActivity.class);
        intent.putExtra("id", entity.getId());
        intent.putExtra("title", entity.getTitle());
        intent.putExtra("classify", entity.getClassify());
        intent.putExtra("source", entity.getSource());
        intent.putExtra("content", entity.getContentForDetail());
        intent.putExtra("topicId", entity.getTopicId());
        intent.putExtra("topicName", entity.getTopicName());
        intent.putExtra("pubtime", entity.getPubtime());
        intent.putExtra("expicture", entity.getExpicture());
        intent.putExtra("exid", entity.getExid());
        intent.putExtra("cmid", entity.getCmid());
        intent.putExtra("cmtp", entity.getCmtp());
        intent.putExtra("shareUrl", entity.getShareUrl());
        intent.putExtra("picture", entity.getPicture());
        intent.putExtra("posterImg", entity.getAppImgSearch());
        intent.putExtra("isEcns", entity.isEcns());
        mContext.startActivity(intent);

    }

    /**
     * 绑定视频布局
     * @param holder
     * @param entity
     */
    private void bindVideoItem(BaseViewHolder holder, VidListEntity entity) {
        ListVideoPlayer jcVideo=(ListVideoPlayer) holder.getView(R.id.jc_video);
        RecyclerView rvRecom=holder.getView(R.id.rv_recom);
        // Adds the 12dp spacing decoration only when the strip has none at index 0. A recycled
        // RecyclerView keeps its decorations across binds, so adding one on every bind would stack
        // the spacing.
        if (rvRecom.getItemDecorationCount() > 0) {
            if (rvRecom.getItemDecorationAt(0) == null) {
                DlfItemDecoration decoration = new DlfItemDecoration();
                decoration.setSpacing(UIUtils.dip2px(mContext,12));
                rvRecom.addItemDecoration(decoration);
            }
        } else {
            DlfItemDecoration decoration = new DlfItemDecoration();
            decoration.setSpacing(UIUtils.dip2px(mContext,12));
            rvRecom.addItemDecoration(decoration);
        }
        ((SimpleItemAnimator)rvRecom.getItemAnimator()).setSupportsChangeAnimations(false);
        rvRecom.setLayoutManager(new CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        // A new strip adapter is created on each bind. restorePlayState() runs before setAdapter()
        // so the first layout already marks the saved index and status.
        ReleatVideoAdapter adapter=new ReleatVideoAdapter(entity.getList());
        //恢复播放记录
        adapter.restorePlayState(entity.getPlayPosition(),entity.getPlayStatus());
        rvRecom.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> playRecomItem(jcVideo, adapter1, view, position));

        //设置各种文字
        VidListEntity currentVideoEntity;
        // The card shows the entry at playPosition when the list has entries, otherwise the entity
        // itself. Example: with a list of 5 and playPosition 2, the time, source and likes come
        // from the third entry.
        if (entity.getList().size()>0){//取当前播放的视频
            currentVideoEntity =entity.getList().get(entity.getPlayPosition());
        }else{
            currentVideoEntity=entity;
        }
        String pubtime = currentVideoEntity.getPubtime();
        if (!StringUtil.isEmpty(pubtime)){
            // In this adapter library setGone(id, true) makes the view visible and false hides it.
            // Ecns entries use the month-abbreviation format, all others formatDateOrTime.
            holder.setText(R.id.yingxiang_video_time,
                    entity.isEcns()?TimeUtil.formatMonthAbbrevDay(pubtime):TimeUtil.formatDateOrTime(pubtime))
                    .setGone(R.id.yingxiang_video_time,true);
        }else{
            holder.setGone(R.id.yingxiang_video_time,false);
        }
        // The strip is shown if an earlier showRecom() set the flag or if showImmediately is
        // exactly "yes".
        boolean showRecom=entity.isShowRecom()||"yes".equals(entity.getShowImmediately());

        // The like group appears only when isaq equals "Y" in any letter case; the source label is
        // hidden for ecns entries.
        holder.setText(R.id.video_source,currentVideoEntity.getSource())
                .setGone(R.id.group_zan,"Y".equalsIgnoreCase(currentVideoEntity.getIsaq()))
                .setText(R.id.tv_zan_count,""+currentVideoEntity.getQiang())
                .setGone(R.id.rv_recom,showRecom)
                .setGone(R.id.video_source,!entity.isEcns());
        if (showRecom){//恢复默认推荐列表
            // Restores the strip's scroll position to the saved play index.
            rvRecom.scrollToPosition(entity.getPlayPosition());
        }
        // The current video is looked up again at click time, because playback callbacks may have
        // moved playPosition since this bind.
        holder.getView(R.id.iv_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);

                final VidListEntity currentVideoEntity;
                if (entity.getList().size()>0){//取当前播放的视频
                    currentVideoEntity =entity.getList().get(entity.getPlayPosition());
                }else{
                    currentVideoEntity=entity;
                }
                new SetQiangApi(mContext.getApplicationContext()).setQiang(currentVideoEntity.getId(),1,0,"sp",new SetQiangApi.setQiangCallback(){

                    @Override
                    public void onSuccess() {
                        // On success the zan_1 view is shown and faded from alpha 1 to 0 over 1000
                        // ms, the local count rises by one and is redrawn, and the like is then
                        // recorded and reported.
                        holder.setVisible(R.id.zan_1,true);
                        ObjectAnimator alpha= ObjectAnimator.ofFloat(null, View.ALPHA, 1.0F, 0.0F);
                        alpha.setDuration(1*1000);
                        alpha.setTarget(holder.getView(R.id.zan_1));
                        alpha.start();

                        currentVideoEntity.setQiang(currentVideoEntity.getQiang()+1);
                        holder.setText(R.id.tv_zan_count,""+currentVideoEntity.getQiang());
                        // 信息点赞操作
                        OperationUtil.recordLike("5", currentVideoEntity.getId(), currentVideoEntity.getTitle(), currentVideoEntity.getPubtime());
                        OperationSdkUtil.reportPraise(currentVideoEntity.getId());
                        new UserActionCollectionApi(currentVideoEntity.getId()).up(true);
                    }

                    // Empty on purpose in effect: a failed request leaves the count and the view
                    // unchanged.
                    @Override
                    public void onFailure() {

                    }
                });
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Tapping the count text sends the same like request as tapping the icon.
        holder.getView(R.id.tv_zan_count).setOnClickListener(v -> bindZanClick(entity,holder,v));

        // Thumbnail and row taps both open the current video's detail page and mark it read.
        jcVideo.thumbImageView.setOnClickListener(v->switchPlayPositionMarkRead(entity,v));
        holder.itemView.setOnClickListener(v -> onItemClickMarkRead(entity,v));
        // The share bar starts hidden on every bind and appears on the first onPlayStarted.
        holder.addOnClickListener(R.id.video_share_weixin)
                .addOnClickListener(R.id.video_share_weibo)
                .addOnClickListener(R.id.iv_more)
                .setGone(R.id.video_share,false);

        // Each callback's position indexes entity.getList(). Each guards on a non-empty list and
        // writes playPosition and playStatus back to the entity, which restorePlayState() and the
        // next bind read.
        ListVideoPlayer.OnPlayEventListener onPlayEventListener=new ListVideoPlayer.OnPlayEventListener() {
            @Override
            public void onPlayStarted(int position) {
                //启动播放，显示分享条
                if(holder.getView(R.id.video_share).getVisibility() == View.GONE)
                    holder.setGone(R.id.video_share,true);
                // Scrolls the strip to the playing entry, marks it as playing, and swaps the
                // card's source, like and time fields to that entry's values.
                if (entity.getList()!=null&&entity.getList().size()>0){
                    rvRecom.smoothScrollToPosition(position);
                    adapter.updatePlayState(position,ReleatVideoAdapter.STATE_PLAYING);
                    holder.setText(R.id.video_source, entity.getList().get(position).getSource())
                            .setGone(R.id.group_zan,"Y".equalsIgnoreCase(entity.getList().get(position).getIsaq()))
                            .setText(R.id.tv_zan_count,""+entity.getList().get(position).getQiang())
                            .setGone(R.id.video_source,!entity.isEcns());
                    String pubtime = entity.getList().get(position).getPubtime();
                    // Besides null and empty, the literal text "null" also counts as no time and
                    // hides the label.
                    if (pubtime!=null&&!"".equals(pubtime)&&!"null".equals(pubtime)){
                        String time =  entity.isEcns()?TimeUtil.formatMonthAbbrevDay(pubtime):TimeUtil.formatDateOrTime(pubtime);
                        holder.setText(R.id.yingxiang_video_time,time);
                        holder.setGone(R.id.yingxiang_video_time,true);
                    }else {
                        holder.setGone(R.id.yingxiang_video_time,false);
                    }
                    //就这么记录播放中位置吧
                    entity.setPlayPosition(position);
                    entity.setPlayStatus(ReleatVideoAdapter.STATE_PLAYING);
                }

            }

            @Override
            public void onPlayPaused(int position) {
                // A pause keeps the entry's index but records STATE_PAUSED, so a rebind shows it
                // as paused.
                if (entity.getList()!=null&&entity.getList().size()>0){
                    adapter.updatePlayState(position,ReleatVideoAdapter.STATE_PAUSED);
                    entity.setPlayPosition(position);
                    entity.setPlayStatus(ReleatVideoAdapter.STATE_PAUSED);
                }
            }

            @Override
            public void onLastItemReached(int position) {
                if (entity.getList()!=null&&entity.getList().size()>0){
                    // Reaching the last entry records STATE_STOPPED, which onPlayResumed then
                    // refuses to overwrite.
                    adapter.updatePlayState(position,ReleatVideoAdapter.STATE_STOPPED);
                    entity.setPlayPosition(position);
                    entity.setPlayStatus(ReleatVideoAdapter.STATE_STOPPED);
                }
            }

            @Override
            public void onPlayResumed(int position) {
                // A stopped entry stays stopped. Otherwise resume is recorded as playing, the same
                // as onPlayStarted.
                if (entity.getList()!=null&&entity.getList().size()>0&&entity.getPlayStatus()!=ReleatVideoAdapter.STATE_STOPPED){
                    adapter.updatePlayState(position,ReleatVideoAdapter.STATE_PLAYING);
                    entity.setPlayPosition(position);
                    entity.setPlayStatus(ReleatVideoAdapter.STATE_PLAYING);
                }
            }

        };
        // Invoked by the player to reveal the strip; see showRecom().
        ListVideoPlayer.ShowRecomListener showRecomListener = () -> showRecom(entity,rvRecom);

        String urlString=currentVideoEntity.getVideo();
        // Only the part before the first | is played: "a.mp4|b.mp4" becomes "a.mp4". getVideo()
        // must return non-null here, since contains() is called on the result.
        if(urlString.contains("|")){
            urlString = urlString.substring(0, urlString.indexOf("|"));
        }
        // The player receives the whole list, the saved index and both listeners, and reports list
        // positions back through onPlayEventListener.
        jcVideo.setUp(urlString, 1,
                currentVideoEntity.getTitle(),entity.getList(),entity.getPlayPosition(),onPlayEventListener,showRecomListener);
        // Copied into a new local because urlString is reassigned above, and a lambda can only
        // capture effectively final variables.
        String videoUrl = urlString;
        jcVideo.setOnVideoStartListener(() -> reportPlay(entity,videoUrl));
        //设置缩略图
        jcVideo.setVideoDuration(currentVideoEntity.getVideoDuration());
        // The thumbnail comes from the current entry, not from the group entity, so it matches the
        // restored video.
        String pic =  currentVideoEntity.getPicture();
        GlideHelper.loadImageWithPlaceholder(mContext, pic, R.drawable.placehold16_9, jcVideo.thumbImageView);//视频的缩图

    }

    /**
     * 点击播放其它视频
     * @param jcVideo
     * @param adapter
     * @param view
     * @param position
     */
    private static void playRecomItem(ListVideoPlayer jcVideo, BaseQuickAdapter adapter, View view, int position) {
        // Asks the player to play the tapped strip position; the adapter and view arguments are
        // not used.
        jcVideo.playListItem(position);
    }

    /**
     * Same lookup and like flow as the icon listener in bindVideoItem, here for taps on the count
     * text.
     */
    private void bindZanClick(VidListEntity entity, BaseViewHolder holder, View v) {
        final VidListEntity currentVideoEntity;
        if (entity.getList().size()>0){//取当前播放的视频
            currentVideoEntity =entity.getList().get(entity.getPlayPosition());
        }else{
            currentVideoEntity=entity;
        }
        new SetQiangApi(mContext.getApplicationContext()).setQiang(currentVideoEntity.getId(),1,0,"sp",new SetQiangApi.setQiangCallback(){

            @Override
            public void onSuccess() {
                holder.setVisible(R.id.zan_1,true);
                ObjectAnimator alpha= ObjectAnimator.ofFloat(null, View.ALPHA, 1.0F, 0.0F);
                alpha.setDuration(1*1000);
                alpha.setTarget(holder.getView(R.id.zan_1));
                alpha.start();

                currentVideoEntity.setQiang(currentVideoEntity.getQiang()+1);
                holder.setText(R.id.tv_zan_count,""+currentVideoEntity.getQiang());
                // 信息点赞操作
                OperationUtil.recordLike("5", currentVideoEntity.getId(), currentVideoEntity.getTitle(), currentVideoEntity.getPubtime());
                OperationSdkUtil.reportPraise(currentVideoEntity.getId());
                new UserActionCollectionApi(currentVideoEntity.getId()).up(true);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Opens the detail of the entry at playPosition (or of the entity itself when its list is
     * empty), then saves a read record only if that entry's id is not blank.
     */
    private void switchPlayPositionMarkRead( VidListEntity entity, View v) {
        VidListEntity entity1=entity;
        //取当前播放的视频
        if (entity.getList().size()>0){
            entity1 =entity.getList().get(entity.getPlayPosition());
        }
        openDetail(entity1);
        //已读
        if(!StringUtil.isBlank(entity1.getId()))
            ReadRecordUtil.saveReadRecord(entity1.getId());
    }

    /**
     * Same as the thumbnail handler, here triggered by a tap anywhere on the row.
     */
    private void onItemClickMarkRead( VidListEntity entity, View v) {
        VidListEntity entity1=entity;
        //取当前播放的视频
        if (entity.getList().size()>0){
            entity1 =entity.getList().get(entity.getPlayPosition());
        }
        openDetail(entity1);
        //已读
        if(!StringUtil.isBlank(entity1.getId()))
            ReadRecordUtil.saveReadRecord(entity1.getId());
    }

    /**
     * 显示推荐列表
     */
    private static void showRecom( VidListEntity entity, RecyclerView rvRecom) {
        // Does nothing for a null or empty list; otherwise shows the strip and sets the flag that
        // later binds read into showRecom.
        if (entity.getList()!=null&&entity.getList().size()>0){
            rvRecom.setVisibility(View.VISIBLE);
            entity.setShowRecom(true);
        }
    }

    /**
     * 上报视频播放
     */
    private static void reportPlay( VidListEntity entity,String videoUrl) {
        // Reports the bound entity's id together with the url trimmed in bindVideoItem, each time
        // the player signals a start.
        OperationSdkUtil.reportPlayVideo( entity.getId(), videoUrl);
    }

}

/*
 * Binds live-broadcast list entries in one of three layouts, chosen by the item's view type: text
 * only, a single picture or several pictures. All three bind the shared author, title, summary,
 * time and pinned fields. A single picture opens either the video player or the image viewer, and
 * several pictures go in a nested grid backed by ZbjImgMoreGridAdapter.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.api.entity.ZBJListEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.ZBJListVideoActivity;
import com.calbedor.bj.zxs.activity.news.NewsImageShowActivity;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.view.OtherGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播列表
 */
public class ZhiBoZBJNewAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Only these three types have layouts registered, so every entity's item type must be one of
     * them.
     */
    public static final int TYPE_TEXT = 0; //文本
    public static final int TYPE_PIC_ONE = 1; //单张图片
    public static final int TYPE_PIC_MORE = 4; //多图片


    private Activity activity;

    /**
     * Registers the layout for each view type before any row is bound.
     */
    public ZhiBoZBJNewAdapter(List<ZBJListEntity> data, Activity activity) {
        super(data);
        this.addItemType(TYPE_TEXT, R.layout.item_zbj_text);
        this.addItemType(TYPE_PIC_ONE, R.layout.item_zbj_pic_one);
        this.addItemType(TYPE_PIC_MORE, R.layout.item_zbj_pic_more);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (ZBJListEntity) item);
    }

    protected void bindItem(BaseViewHolder holder, final ZBJListEntity entity) {
        // A view type outside the three registered ones binds nothing.
        switch (holder.getItemViewType()) {
            case TYPE_TEXT:
                bindCommonFields(holder, entity);
                break;
            case TYPE_PIC_ONE:
                bindCommonFields(holder, entity);
                ImageView pic_one = holder.getView(R.id.image_one);
                // A non-empty link marks a video, shown by its big picture and a play button;
                // otherwise the first of the picture list is shown, so that list needs at least
                // one entry.
                if(!StringUtil.isEmpty(entity.getLink())){//视频
                    GlideHelper.loadImageWithPlaceholder(activity, entity.getBigPic(), R.drawable.placehold3_2, pic_one);
                    holder.setVisible(R.id.bt_play, true);
                }else{
                    GlideHelper.loadImageWithPlaceholder(activity, entity.getDataPics().get(0), R.drawable.placehold3_2, pic_one);
                    holder.setVisible(R.id.bt_play, false);

                }
                pic_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The link is checked again at click time to choose between the video
                        // player and the image viewer.
                        if(!StringUtil.isEmpty(entity.getLink())){
                            Intent intent = new Intent(activity, ZBJListVideoActivity.class);//视频播放界面
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("bigPic", entity.getBigPic());
                            intent.putExtra("videoUrl", entity.getLink());
                            activity.startActivity(intent);
                        }else{
                            Intent intent = new Intent(activity, NewsImageShowActivity.class);//多图文的图片界面
                            // No pagerPosition extra is sent here, unlike the grid adapter; the
                            // cast requires the entity's picture list to be an ArrayList.
                            intent.putStringArrayListExtra("infos",(ArrayList<String>)entity.getDataPics());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                    }
                });
                break;
            case TYPE_PIC_MORE:
                bindCommonFields(holder, entity);
                OtherGridView gridView = holder.getView(R.id.zbj_ls_image_more);
                // Columns: 1 picture gives 1, 2 give 2, 4 give a 2 by 2 grid, and 3 or 5 and more
                // give 3.
                if(entity.getDataPics().size() < 3){
                    gridView.setNumColumns(entity.getDataPics().size());
                }else {
                    if (entity.getDataPics().size() == 4)
                        gridView.setNumColumns(2);
                    else
                        gridView.setNumColumns(3);
                }
                // Copying into a new ArrayList satisfies the ArrayList cast in
                // ZbjImgMoreGridAdapter and gives the grid its own list.
                List<String> data = new ArrayList<>();
                data.addAll(entity.getDataPics());
                gridView.setAdapter(new ZbjImgMoreGridAdapter(data, activity));
                break;
        }
    }

    private void bindCommonFields(BaseViewHolder holder, final ZBJListEntity entity){
        ImageView authorIcon = holder.getView(R.id.zbj_author_icon);
        // A null summary or the text "null" makes it INVISIBLE, so it still takes its space,
        // whereas an empty title below is made GONE.
        if (entity.getSummary() == null||"null".equals(entity.getSummary())) {
            holder.setVisible(R.id.zhibo_list_summary, false);
        } else {
            holder.setVisible(R.id.zhibo_list_summary, true);
            holder.setText(R.id.zhibo_list_summary, entity.getSummary());
        }
        if(TextUtils.isEmpty(entity.getTitle()) || "".equals(entity.getTitle())){
            holder.setGone(R.id.zhibo_list_title, false);
        }else{
            holder.setGone(R.id.zhibo_list_title, true);
            holder.setText(R.id.zhibo_list_title, entity.getTitle());
        }

        //作者头像
        GlideHelper.loadImageWithPlaceholder(activity, entity.getImg(), R.drawable.placehold3_2, authorIcon);
        // Null, empty and the text "null" all hide the time; any other value is formatted as a
        // date or time.
        String pub = entity.getPubtime();
        if (pub != null && !"".equals(pub) && !"null".equals(pub)) {
            pub = TimeUtil.formatDateOrTime(pub);
            holder.setVisible(R.id.zhibo_list_time, true);
            holder.setText(R.id.zhibo_list_time, pub);
        } else {
            holder.setVisible(R.id.zhibo_list_time, false);
        }

        holder.setText(R.id.zbj_author_name, entity.getName());
        // Only the exact string "1" shows the pinned marker.
        if("1".equals(entity.getIsTop())){
            holder.setVisible(R.id.set_top, true);
        }else{
            holder.setVisible(R.id.set_top, false);
        }
    }
}

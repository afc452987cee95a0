/*
 * Binds a mixed list with two row kinds, picture-set items and a grid of sub-channels. Each item's
 * getItemType picks both the layout registered in the constructor and the bind method, and
 * bindItem skips any other type. Picture rows restyle titles found in the read record, pad short
 * picture counts, and hide empty source, time and cover fields. Covers load with shared
 * centre-crop and rounded-corner options, while the sub-channel row gets a fresh nested adapter
 * and grid on each bind.
 */
package com.calbedor.bj.zxs.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.ImgListEntity;
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;

import java.util.List;

public class NewsImgListAdapter extends BaseMultiItemQuickAdapter<ImgListEntity, BaseViewHolder> {

    public static final int TYPE_IMG_LIST = 0;
    public static final int TYPE_SUB_CHANNEL = 1;
    /**
     * Built once and shared by all rows: centre-crop first, then 8 px rounded corners, with the
     * placehold16_9 drawable shown while loading.
     */
    private RequestOptions requestOptions = RequestOptions.placeholderOf(R.drawable.placehold16_9)
            .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(8)));

    /**
     * Each item type must be registered here with its layout; a row inflates the layout matching
     * its item's type.
     */
    public NewsImgListAdapter(List data) {
        super(data);
        addItemType(TYPE_IMG_LIST, R.layout.xinwen_image_list_item_new);
        addItemType(TYPE_SUB_CHANNEL, R.layout.item_smart_sub_channel);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgListEntity item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ImgListEntity item) {
        switch (item.getItemType()) {
            case TYPE_IMG_LIST:
                bindImgItem(helper, item);
                break;
            case TYPE_SUB_CHANNEL:
                bindSubChannels(helper, item);
                break;
        }
    }

    private void bindSubChannels(BaseViewHolder helper, ImgListEntity item) {
        RecyclerView subChannels = helper.itemView.findViewById(R.id.rv_smart_sub_channel_item);
        // A new adapter is built on every bind, so the nested grid always shows this item's
        // current list.
        SmartSubChannelItemAdapter subAdapter = new SmartSubChannelItemAdapter(item.getSubChannelEntityList());
        subChannels.setAdapter(subAdapter);
        // Column count is 4 when the sub-channel count divides by 4, and 5 otherwise. For example,
        // 8 channels give 4 columns in two full rows, while 7 give 5 columns; an empty list also
        // gives 4.
        subChannels.setLayoutManager(new GridLayoutManager(mContext, item.getSubChannelEntityList().size() % 4 != 0 ? 5 : 4));
    }

    private void bindImgItem(BaseViewHolder helper, ImgListEntity item) {
        helper.setText(R.id.yingxiang_list_title, item.getTitle());
        ChangeSizeTextview tv_title = helper.getView(R.id.yingxiang_list_title);
        if (ReadRecordUtil.isRead(item.getId())) {
            // Below API 23 the Context-taking setTextAppearance is used, because the
            // single-argument form does not exist there.
            if (Build.VERSION.SDK_INT >= 23)
                tv_title.setTextAppearance(R.style.ListTitleRead);
            else
                tv_title.setTextAppearance(mContext,R.style.ListTitleRead);
        } else {
            if (Build.VERSION.SDK_INT >= 23)
                tv_title.setTextAppearance(R.style.ListTitleNormal);
            else
                tv_title.setTextAppearance(mContext,R.style.ListTitleNormal);
        }
        // Counts shorter than two characters get a leading space, so "5" is shown as " 5" while
        // "12" is shown unchanged.
        helper.setText(R.id.picCount, item.getPicCount().length() >= 2 ? item.getPicCount() : " " + item.getPicCount());
        //设置来源
        if (StringUtil.isEmpty(item.getSource())) {
            // setGone with false makes the view GONE so it takes no space; with true it is shown.
            helper.setGone(R.id.yingxiang_list_source, false);
        } else {
            helper.setGone(R.id.yingxiang_list_source, true)
                    .setText(R.id.yingxiang_list_source, item.getSource());
        }
        //设置时间
        String pubtime = item.getPubtime();
        if (!StringUtil.isEmpty(pubtime)) {
            String time = TimeUtil.formatDateOrTime(pubtime);
            helper.setGone(R.id.yingxiang_list_time, true)
                    .setText(R.id.yingxiang_list_time, time);
        } else {
            helper.setGone(R.id.yingxiang_list_time, false);
        }
        // A missing picture removes the cover view entirely instead of showing the placeholder.
        if (!TextUtils.isEmpty(item.getPicture())) {
            helper.setGone(R.id.iv_wk_cover, true);
            GlideHelper.loadImage(mContext, item.getPicture(), requestOptions, (ImageView) helper.getView(R.id.iv_wk_cover));
        } else {
            helper.setGone(R.id.iv_wk_cover, false);
        }
    }
}

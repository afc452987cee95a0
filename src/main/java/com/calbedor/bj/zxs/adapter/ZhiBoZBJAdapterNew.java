/*
 * Binds live-feed entries to one of three layouts: text only, one picture, or a grid of several
 * pictures. initInfo fills the parts they share: author icon and name, summary, time and the
 * pinned mark. In a one-picture row, a non-empty link other than "null" turns the picture into a
 * video cover that opens the video player; otherwise tapping it opens an image viewer with all the
 * pictures. Multi-picture rows choose a column count from the picture count and hand a copy of the
 * pictures to a grid adapter.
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
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.jalriro.widget.AspectRatioImageView;
import com.calbedor.bj.zxs.activity.XinWenImageShowActivity;
import com.calbedor.bj.zxs.activity.ZBJListVideoActivity1;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.view.OtherGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播列表的 Adapter
 */
public class ZhiBoZBJAdapterNew extends BaseMultiItemQuickAdapter<ZBJListEntity, BaseViewHolder> {

    /**
     * Hides the base adapter's context field, so code in this class uses this Activity.
     */
    private Activity mContext;

    /**
     * Maps each view type to its layout; every entity must report 0, 1 or 4 as its item type.
     */
    public ZhiBoZBJAdapterNew(List<ZBJListEntity> data, Activity context) {
        super(data);
        this.mContext = context;
        addItemType(TEXT, R.layout.item_zbj_text);
        addItemType(PIC_ONE, R.layout.item_zbj_pic_one);
        addItemType(PIC_MORE, R.layout.item_zbj_pic_more);
    }

    /**
     * 文本
     */
    public final static int TEXT = 0;
    /**
     * 一图
     */
    public final static int PIC_ONE = 1;
    /**
     * 多图
     */
    public final static int PIC_MORE = 4;

    @Override
    protected void convert(final BaseViewHolder helper, final ZBJListEntity bean) {
        switch (helper.getItemViewType()) {
            /**
             * 文本
             */
            case TEXT:
                // Text rows need only the shared header fields.
                initInfo(helper, bean);
                break;

            case PIC_ONE:
                /**
                 * 一图
                 */
                initInfo(helper, bean);
                AspectRatioImageView ivOne = helper.getView(R.id.image_one);
                // Video case: show the big cover with a play button. Picture case: show the first
                // picture, which requires getDataPics to be non-empty, since get(0) throws on an
                // empty list.
                if (!TextUtils.isEmpty(bean.getLink()) && !"null".equals(bean.getLink())) {
                    GlideHelper.loadImageWithPlaceholder(mContext, bean.getBigPic(), R.drawable.placehold3_2, ivOne);
                    helper.setVisible(R.id.bt_play, true);
                } else {
                    GlideHelper.loadImageWithPlaceholder(mContext, bean.getDataPics().get(0), R.drawable.placehold3_2, ivOne);
                    helper.setVisible(R.id.bt_play, false);
                }

                ivOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // Repeats the link test from binding, so the tap action always matches
                        // what the row shows.
                        if (!TextUtils.isEmpty(bean.getLink()) && !"null".equals(bean.getLink())) {
                            Intent intent = new Intent(mContext, ZBJListVideoActivity1.class);
                            // Starts the target in a new task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("bigPic", bean.getBigPic());
                            intent.putExtra("videoUrl", bean.getLink());
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, XinWenImageShowActivity.class);
                            // The cast requires getDataPics to return an ArrayList; any other List
                            // type throws ClassCastException.
                            ArrayList<String> list = (ArrayList<String>) bean.getDataPics();
                            intent.putStringArrayListExtra("infos", list);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                break;

            /**
             * 多图
             */
            case PIC_MORE:
                initInfo(helper, bean);
                OtherGridView gridView = helper.getView(R.id.zbj_ls_image_more);
                // Columns: 1 or 2 pictures get that many columns, exactly 4 get a 2×2 grid, and 3
                // or 5 or more get 3 columns.
                if (bean.getDataPics().size() < 3) {
                    gridView.setNumColumns(bean.getDataPics().size());
                } else {
                    if (bean.getDataPics().size() == 4) {
                        gridView.setNumColumns(2);
                    } else {
                        gridView.setNumColumns(3);
                    }
                }


                // The grid adapter gets its own copy, so changes it makes do not reach the
                // entity's list.
                List<String> sourList = new ArrayList<>();
                sourList.addAll(bean.getDataPics());
                gridView.setAdapter(new ZbjImgMoreGridAdapter(sourList, mContext));
                break;
        }
    }

    /**
     * Fills the header views shared by all three layouts, so each layout must contain these ids.
     */
    private void initInfo(BaseViewHolder helper, ZBJListEntity bean) {
        ImageView ivIcon = helper.getView(R.id.zbj_author_icon);

        String summary = bean.getSummary();
        // A null summary or the literal "null" hides the summary; an empty string still shows an
        // empty view.
        if (summary != null && !"null".equals(summary)) {
            helper.setVisible(R.id.zhibo_list_summary, true);
            helper.setText(R.id.zhibo_list_summary, bean.getSummary());
        } else {
            helper.setVisible(R.id.zhibo_list_summary, false);
        }

        GlideHelper.loadImageWithPlaceholder(mContext, bean.getImg(), R.drawable.placehold3_2, ivIcon);
        String pubtime = bean.getPubtime();
        // Null, empty or "null" hides the time; any other value is formatted by TimeUtil.
        if (pubtime == null || "".equals(pubtime) || "null".equals(pubtime)) {
            helper.setVisible(R.id.zhibo_list_time, false);
        } else {
            String time = TimeUtil.getTime(pubtime);
            helper.setVisible(R.id.zhibo_list_time, true);
            helper.setText(R.id.zhibo_list_time, time);
        }

        helper.setText(R.id.zbj_author_name, bean.getName());
        // Only the string "1" shows the pinned mark; every other value hides it, which also clears
        // a recycled row.
        if ("1".equals(bean.getIsTop())) {
            helper.setVisible(R.id.set_top, true);
        } else {
            helper.setVisible(R.id.set_top, false);
        }
    }

}

/*
 * Binds a full-width banner row: an image whose height follows the entry's ratio, an optional
 * title, and a click on the image that marks the item read and opens it. bindTonglanItem fills no
 * time, source or topic fields, unlike the other special-list providers in this package. The
 * title's read style is applied on each bind, so a reused holder never keeps the style from a
 * previous row.
 */
package com.calbedor.bj.zxs.item.speciallist;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.api.entity.NewsSpecialChildLisEntity;
import com.api.entity.NewsSpecialParentListEntity;
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;

public class SpecialTonglanItemProvider extends SpecialBaseNewsItemProvider {
    private Activity activity;

    public SpecialTonglanItemProvider(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public int viewType() {
        // Type 31 is the key that ties this provider to the banner layout.
        return 31;
    }

    @Override
    public int layout() {
        return R.layout.item_news_list_tonglan;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsSpecialParentListEntity data, int position) {
        bindTonglanItem(helper, (NewsSpecialParentListEntity) data, position);
    }

    public void bindTonglanItem(BaseViewHolder holder, NewsSpecialParentListEntity entity, int position) {
        final NewsSpecialChildLisEntity bean = entity.getNewsSpecialChildListBean();

        // The ratio must parse as a float. A width of 1000 with ratio 0.3 gives an image 300 high,
        // with the cast truncating any fraction.
        float ratio = Float.parseFloat(entity.getRatio());
        ImageView tonglan_image = holder.getView(R.id.tonglan_image);
        ViewGroup.LayoutParams layoutParams = tonglan_image.getLayoutParams();
        layoutParams.width = (int) (ScreenUtil.getTonglanWidth());
        layoutParams.height = (int) (layoutParams.width * ratio);
        tonglan_image.setLayoutParams(layoutParams);

        String isShowTitle = entity.getIsShowTitle();
        ChangeSizeTextview tonglan_title = holder.getView(R.id.tonglan_title);
        //显示标题则显示文字
        if (!TextUtils.isEmpty(isShowTitle) && "y".equals(isShowTitle)) {
            tonglan_title.setText(bean.getTitle());
            tonglan_title.setVisibility(View.VISIBLE);
        } else {
            tonglan_title.setVisibility(View.GONE);
        }
        //已读设置灰色
        if (ReadRecordUtil.isRead(bean.getId())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tonglan_title.setTextAppearance(R.style.ListTitleRead);
            } else {
                tonglan_title.setTextAppearance(activity, R.style.ListTitleRead);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tonglan_title.setTextAppearance(R.style.ListTitleNormal);
            } else {
                tonglan_title.setTextAppearance(activity, R.style.ListTitleNormal);
            }
        }
        //加载图片 图片链接
        GlideHelper.loadImageWithPlaceholder(activity, bean.getPicture(), R.drawable.placehold3_2, tonglan_image);

        // The listener captures this bind's final bean, so a click acts on the item shown here;
        // each bind replaces the previous listener.
        tonglan_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The id is marked read through ReadRecordUtil, the same utility the styling above
                // queries, before the router opens the item.
                ReadRecordUtil.markRead(bean.getId());
                RouterUtils.openEntity(bean);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }
}

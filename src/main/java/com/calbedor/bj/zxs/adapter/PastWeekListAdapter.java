/*
 * Binds past-week product rows into a layout the caller chooses. Each row sets its title, sizes
 * the cover image from the screen width and loads the picture through GlideHelper without caching.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.api.entity.CnsProductPastNewsEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ScreenUtil;

import java.util.List;

public class PastWeekListAdapter extends BaseQuickAdapter<CnsProductPastNewsEntity, BaseViewHolder> {

    private Context context;

    public PastWeekListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<CnsProductPastNewsEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CnsProductPastNewsEntity item) {
        helper.setText(R.id.tv_item_past_week, item.title);
        ImageView iv = helper.getView(R.id.iv_item_past_week);
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        // The cover width is half of the screen width less 122 px, and the height keeps a 414:314
        // ratio. For example, a 1080 px screen gives width (1080 - 122) / 2 = 479 and height 479 *
        // 414 / 314 = 631. Multiplying before dividing keeps the integer division from losing more
        // precision.
        int width = (ScreenUtil.getScreenWidth() - 122) / 2;
        params.width = width;
        params.height = width * 414 / 314;
        iv.setLayoutParams(params);
        GlideHelper.loadImageNoCache(context, ((CnsProductPastNewsEntity) item).picture, R.drawable.default_weekly_small, (ImageView) helper.getView(R.id.iv_item_past_week));
    }
}

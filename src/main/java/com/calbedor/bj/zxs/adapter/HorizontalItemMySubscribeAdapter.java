/*
 * Binds a horizontal strip of subscriptions whose first cell is always an add tile with a plus
 * icon and a "more" label. Later cells show the entity's logo and either its name or its alternate
 * name, depending on whether the text font setting equals THEME_JIAN.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.api.entity.SubscribeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.glide.GlideHelper;

import java.util.List;

public class HorizontalItemMySubscribeAdapter extends BaseQuickAdapter {

    private Context context;

    public HorizontalItemMySubscribeAdapter(Context context, @LayoutRes int resId, @Nullable List<SubscribeEntity> data) {
        super(resId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (SubscribeEntity) item);
    }

    protected void bindItem(BaseViewHolder viewHolder, final SubscribeEntity entity) {
        int position = viewHolder.getAdapterPosition();
        ImageView imageView = (ImageView) viewHolder.getView(R.id.subscribeLogo);
        //一个默认+号
        if (position == 0) {
            imageView.setImageResource(R.drawable.subscribe_plus);
            viewHolder.setText(R.id.subscribeName, context.getResources().getString(R.string.subscribe_more));
            return;
        }

        GlideHelper.loadUrlImage(context, entity.getLogo(), imageView);
        viewHolder.setText(R.id.subscribeName, AppConstant.THEME_JIAN.equals(AppApplication.textFont) ? entity.getName() : entity.getFname());
    }

}

/*
 * Binds download rows showing a title, a time, a cover and a status icon that spins while a
 * download waits or runs. Two adapter-wide flags, set through setCheckable and setSwipeOpen, take
 * effect on the next bind. They put every row's checkbox in the same checked state and shift each
 * row's content to show or hide the checkbox. Taps on the detail area and on the checkbox are
 * registered as child clicks for the adapter's listener.
 */
package com.calbedor.bj.zxs.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.api.entity.MyLoadEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.TimeUtil;

import java.util.List;

public class MyDownloadAdapter extends BaseQuickAdapter<MyLoadEntity, BaseViewHolder> {

    private Context context;
    /**
     * Applies to all rows at once; no per-item selection state is kept here.
     */
    private boolean checkable;
    private boolean swipeOpen;

    public MyDownloadAdapter(Context context, int layoutResId, @Nullable List<MyLoadEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLoadEntity item) {
        bindDownloadItem(helper, item);
    }

    protected void bindDownloadItem(BaseViewHolder helper, MyLoadEntity item) {
        //获取动画，没有就设置
        ObjectAnimator animator = (ObjectAnimator) helper.getView(R.id.downloadStatus).getTag();
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(helper.getView(R.id.downloadStatus), "rotation", 0f, 360f);
            helper.setTag(R.id.downloadStatus, animator);
        }
        //标题
        helper.setText(R.id.downloadTitle, item.getTitle());
        //时间
        helper.setText(R.id.downloadTime_Source, TimeUtil.formatDateOrTime(item.getPubtime()));
        //图片
        ImageView img = helper.getView(R.id.downloadImg);
        GlideHelper.loadImageWithPlaceholder(context, item.getPicture(), R.drawable.placehold3_2, img);
        //状态
        switch (item.getDownloadStatus()) {
            case 0://成功
                helper.setImageResource(R.id.downloadStatus, R.drawable.user_download_success);
                stopSpin(animator);
                break;
            case 1://失败
                helper.setImageResource(R.id.downloadStatus, R.drawable.user_download_failed);
                stopSpin(animator);
                break;
            case 2://等待
            case 3://运行
                helper.setImageResource(R.id.downloadStatus, R.drawable.user_download_wait);
                startSpin(animator);
                break;
        }
        //CheckBox
        if (checkable) {
            helper.setChecked(R.id.downloadSelect, true);
        } else {
            helper.setChecked(R.id.downloadSelect, false);
        }
        //处理滑动，可以直接调用CheckBox的width
        View rootView = helper.getView(R.id.downloadCl);
        View view_checkbox = helper.getView(R.id.downloadSelect);
        //当前的滑动距离
        int scrollX = rootView.getScrollX();
        if (swipeOpen) {
            // The shift happens only from the closed position, so repeated binds do not push it
            // further. For example, a 60 px checkbox gives scrollBy(-84), leaving scrollX at -84
            // and moving the content right to uncover the checkbox.
            if (scrollX == 0) {
                //要打开
                rootView.scrollBy(-(view_checkbox.getWidth() + 24), 0);
            }
        } else {
            // Closing undoes whatever offset is present; with scrollX at -84 this scrolls by 84,
            // back to 0.
            rootView.scrollBy(-scrollX, 0);
        }

        helper.addOnClickListener(R.id.downloadToDetail);
        helper.addOnClickListener(R.id.downloadSelect);
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public void setSwipeOpen(boolean swipeOpen) {
        this.swipeOpen = swipeOpen;
    }

    /**
     * One full turn every 2000 ms at constant speed, repeating until stopSpin ends it.
     */
    private void startSpin(ObjectAnimator animator) {
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(Animation.INFINITE);
        animator.start();
    }

    private void stopSpin(ObjectAnimator animator) {
        // end() is called only on a running animator, so stopping an idle one has no effect.
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
    }

}

/*
 * Supplies ViewPager pages for a picture banner built from the entity's dlf list. With two or more
 * items the pager reports itemCount times loopCount pages and maps each page back to an item by
 * modulo, so the user can swipe far in either direction, and getMiddlePosition gives a start page
 * that lands on item 0. Each page is a new LinearLayout around an ImageView that loads the item's
 * picture and, when tapped, opens the item through RouterUtils. itemCount is read only in the
 * constructor, so later changes to the list's size are not seen.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.api.entity.NewsListEntity;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.UIUtils;

public class OnePicBannerAdapter extends PagerAdapter {

    /**
     * Static, so shared by every instance; a one-item list gets a single page regardless of this
     * value.
     */
    public static int loopCount = 500;
    private NewsListEntity entity;
    private Activity activity;
    /**
     * Size of the dlf list, read once in the constructor; it stays 0 when the list is null, and
     * that makes getCount return 0.
     */
    private int itemCount = 0;

    public OnePicBannerAdapter(NewsListEntity entity, Activity activity) {
        if (entity.getDlfList() != null) {
            itemCount = entity.getDlfList().size();
        }
        this.entity = entity;
        this.activity = activity;
    }

    /**
     * Maps a virtual page to a list index, e.g. with 3 items page 7 gives 7 % 3 = 1; the zero
     * check avoids a modulo by zero when the list is empty.
     */
    public int getRealPosition(int position) {
        if (getCount() == 0) {
            return 0;
        }
        return position % getItemCount();
    }

    @Override
    public int getCount() {
        // A single item gets one page with no looping, and zero items give 0 * loopCount = 0
        // pages.
        if (getItemCount() == 1) {
            return 1;
        }
        return getItemCount() * loopCount;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the LinearLayout that instantiateItem added and returned as the page object.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final int realPosition = getRealPosition(position);
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        ));
        linearLayout.setGravity(Gravity.CENTER);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        int marginUi = UIUtils.dip2px(activity, 15.0F);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        layoutParams.setMargins(marginUi,UIUtils.dip2px(activity, 10.0F),  marginUi,marginUi);
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (entity.getDlfList() != null && getItemCount() > realPosition) {
                    RouterUtils.openDlfItem(entity, realPosition);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The picture is loaded only when the index is inside the list; otherwise the page keeps
        // an empty ImageView.
        if (entity.getDlfList() != null && getItemCount() > realPosition) {
            GlideHelper.loadImageWithPlaceholder(activity, ((NewsListEntity) entity.getDlfList().get(realPosition)).getPicture(), R.drawable.placehold16_5, imageView);
        }
        linearLayout.addView(imageView);
        container.addView(linearLayout);
        return linearLayout;
    }

    private int getItemCount() {
        return itemCount;
    }

    /**
     * Rounds half the page count up to the next multiple of itemCount, so the start page maps to
     * item 0. For example, 3 items and loopCount 500 give 1500 pages and a middle of 750, which is
     * already a multiple of 3. The loop runs only when loopCount is odd and there are at least two
     * items, such as 3 items with loopCount 5: 15 / 2 = 7, raised to 9.
     */
    public int getMiddlePosition() {
        if (getItemCount() == 0) {
            return 0;
        }
        int middlePoint = getCount() / 2;
        if (middlePoint % getItemCount() == 0) {
            return middlePoint;
        }
        while (middlePoint % getItemCount() != 0) {
            ++middlePoint;
        }
        return middlePoint;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

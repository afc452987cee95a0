/*
 * Shows a pager of full-screen images, one PhotoView page per string in the list, each loaded
 * through GlideHelper. instantiateItem builds a page, wires a tap to finish the hosting activity
 * and the page's DragFrameLayout callbacks to the one listener given to setDragListener, then adds
 * the page to the pager; destroyItem removes that same view. The page view itself is the key
 * object the pager keeps, and setPrimaryItem hands the current page's PhotoView to the
 * ImageShowViewPager.
 */
package com.calbedor.bj.zxs.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bribevan.mc.activity.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.view.DragFrameLayout;
import com.calbedor.bj.zxs.view.imageshow.ImageShowViewPager;

import java.util.ArrayList;

public class XinWenDetailImageAdapter extends PagerAdapter {

    LayoutInflater inflater = null;
    /**
     * Overwritten by each instantiateItem, so it holds the most recently built page's view, which
     * need not be the page on screen.
     */
    PhotoView photoView;
    FragmentActivity activity;
    ArrayList<String> images;
    private onDragListenter dragListener;
    TextView retryText;

    public XinWenDetailImageAdapter(FragmentActivity activity, ArrayList<String> images) {
        this.activity = activity;
        this.images = images;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The container is cast to ImageShowViewPager, so this adapter only works inside that
        // pager; its photoView is pointed at the primary page's image.
        super.setPrimaryItem(container, position, object);
        ((ImageShowViewPager) container).photoView = (PhotoView) ((View)object).findViewById(R.id.full_image);
    }


    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return (images == null ? 0 : images.size());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Keeps PagerAdapter's default, which reports every position as unchanged, so
        // notifyDataSetChanged does not rebuild pages already created.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.details_imageshow_item,
                null);
        photoView = view.findViewById(R.id.full_image);
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                NBSActionInstrumentation.onLongClickEventEnter(v, this);
                NBSActionInstrumentation.onLongClickEventExit();
                // Returning false leaves the long press unconsumed; the listener only reports
                // enter and exit to the instrumentation.
                return false;
            }
        });
        photoView.setOnClickListener(v -> finishOnClick(v));
        DragFrameLayout dragLayout = view.findViewById(R.id.drag);

        // A release is forwarded as onDragStart and a dismissal as onDragEnd; with no listener
        // set, both are dropped.
        dragLayout.setOnDragListenter(new DragFrameLayout.onDragListenter() {
            @Override
            public void onDragReleased() {
                if (dragListener != null) {
                    dragListener.onDragStart();
                }
            }

            @Override
            public void onDragDismissing() {
                if (dragListener != null) {
                    dragListener.onDragEnd();
                }
            }

        });
        // Like photoView, this field is overwritten by every page built.
        retryText=view.findViewById(R.id.retry);

        // Position must lie within the list, since get is called without a bounds check.
        GlideHelper.loadImageNoAnimate(activity, images.get(position), photoView);

        ViewPager viewPager = (ViewPager) container;
        // The page is attached before it is returned, and the same view is the object the pager
        // later hands to isViewFromObject and destroyItem.
        viewPager.addView(view);
        return view;
    }

    private void finishOnClick(View v) {
        activity.finish();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager viewPager = (ViewPager) container;
        viewPager.removeView((View) object);
    }

    public void setDragListener(onDragListenter listener) {
        this.dragListener = listener;
    }

    public interface onDragListenter {
        void onDragStart();

        void onDragEnd();
    }
}

/*
 * Builds a sliding image carousel for a topic page. getTopicView inflates the layout, keeps only
 * items with a non-empty image, and creates one slide page per item through SlideImageLayout. When
 * there are at least two slides it also adds one indicator dot per slide. The adapter reports a
 * huge page count and maps every position onto the slides with position % length, so the pager
 * appears to wrap. The page-change listener uses the same modulo to update the title, the layout's
 * page index and the dots. getTopicView must run first, because it fills the shared fields that
 * both inner classes read.
 */
package com.bribevan.mc.activity;

import android.content.Context;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevan.mc.activity.viewer.widget.ChildViewPager;
import com.bribevan.mc.activity.viewer.widget.PagerAdapter;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.layout.SlideImageLayout;
import com.bribevan.mc.xmlparser.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题首页滑动视图
 */
public class TopicView {
    //图片滑动视图切换显示
    private ArrayList<View> imagePageViews = null;
    private ChildViewPager viewPager = null;
    private ViewGroup imageCircleView = null;
    private ImageView[] imageCircleViews = null;
    private TextView tvSlideTitle = null;//图片标题
    private SlideImageLayout slideLayout = null;

    private List<Item> topicList = null;
    private Context context = null;
    /**
     * Number of items that have images, set in getTopicView; it is the divisor of every position %
     * length mapping.
     */
    private int length;

    private MyApp myApp = null;

    public TopicView(Context context, List<Item> topicList, MyApp myApp) {
        this.context = context;
        this.topicList = topicList;
        this.myApp = myApp;
    }

    /**
     * loadPic is passed through to each slide page. Each call rebuilds the page list and replaces
     * topicList with its filtered copy.
     */
    public View getTopicView(boolean loadPic) {
        imagePageViews = new ArrayList<View>();
        View convertView = null;
        convertView = LayoutInflater.from(context).inflate(R.layout.page_topic_news, null);
        viewPager = (ChildViewPager) convertView.findViewById(R.id.image_slide_page); //初始化图片滑动ViewPager
        List<Item> itemsWithImage = new ArrayList<Item>();
        for (Item item : topicList) {
            String img = item.getImg();
            if (img != null && !"".equals(img)) {
                itemsWithImage.add(item);
            }
        }
        // Overwriting topicList keeps its indices aligned with imagePageViews, so the listener's
        // title lookup matches the visible slide.
        topicList = itemsWithImage;
        length = topicList.size();
        // Sized to every slide, but entries stay null when there is only one slide, because no
        // dots are created then.
        imageCircleViews = new ImageView[length];

        imageCircleView = (ViewGroup) convertView.findViewById(R.id.layout_circle_images);
        slideLayout = new SlideImageLayout(context, topicList, myApp);
        slideLayout.setCircleImageLayout(length);
        for (int i = 0; i < length; i++) {
            String imgUrl = topicList.get(i).getImg();
            // This repeats the filter above, so it passes for every index and each item gets
            // exactly one page at the same index.
            if (imgUrl != null && !"".equals(imgUrl)) {
                imagePageViews.add(slideLayout.getSlideImageLayout
                        (RequestByHttpGet.getFullUrl(imgUrl, MyApp.preUrl, null), loadPic));

                // 只有多张图片时才显示指示圆点
                if (length > 1) {
                    imageCircleViews[i] = slideLayout.getCircleImageLayout(i);
                    imageCircleView.addView(slideLayout.getLinearLayout(imageCircleViews[i], 10, 10));
                }
            }
        }

        tvSlideTitle = (TextView) convertView.findViewById(R.id.tvSlideTitle);
        // Expects at least one item with an image; with none, get(0) throws before the pager is
        // set up.
        tvSlideTitle.setText(topicList.get(0).getTitle());
        viewPager.setAdapter(new SlideImageAdapter());
        viewPager.setOnPageChangeListener(new ImagePageChangeListener());

        return convertView;
    }

    // 指引页面更改事件监听器
    private class ImagePageChangeListener implements ChildViewPager.OnPageChangeListener {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            Log.d("topview", "onPageScrolled arg0==" + position + "----arg1==" + positionOffset + "----arg1==" + positionOffsetPixels);
        }

        public void onPageSelected(int position) {
            // Maps the virtual position onto a real slide, e.g. position 7 with 3 slides gives
            // index 1.
            slideLayout.setPageIndex(position % length);
            tvSlideTitle.setText(topicList.get(position % length).getTitle());
            // Marks the current slide's dot as selected and resets every other dot.
            for (int i = 0; i < imageCircleViews.length; i++) {
                // A dot slot stays null when there is only one item, so every access is
                // null-checked.
                if (imageCircleViews[position % imageCircleViews.length] != null) {
                    imageCircleViews[position % imageCircleViews.length].setBackgroundResource(R.drawable.dot_selected);
                }
                if (position % imageCircleViews.length != i && imageCircleViews[i] != null) {
                    imageCircleViews[i].setBackgroundResource(R.drawable.dot_none);
                }
            }
        }

        public void onPageScrollStateChanged(int state) {
            Log.d("topview", "onPageScrollStateChanged arg0" + state);
        }

    }


    /**
     * 图片滑动适配器
     */
    private class SlideImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A practically endless count lets the user keep swiping in either direction, while
            // instantiateItem reuses the real slides by modulo.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        /**
         * Left empty so slide views stay attached; instantiateItem detaches and reattaches them
         * when needed.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // A view can have only one parent. With 3 slides, positions 1 and 4 share one view, so
            // it is removed from its current parent before it is added again.
            if (imagePageViews.get(position % length).getParent() == null) {
                ((ChildViewPager) container).addView(imagePageViews.get(position % length));
            } else {
                ((ChildViewPager) imagePageViews.get(position % length).getParent()).removeView(imagePageViews.get(position % length));
                ((ChildViewPager) container).addView(imagePageViews.get(position % length));
            }
            return imagePageViews.get(position % length);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // No adapter state is saved, and restoreState ignores whatever it receives.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }

    }
}

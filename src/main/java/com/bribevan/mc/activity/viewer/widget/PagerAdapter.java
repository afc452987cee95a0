package com.bribevan.mc.activity.viewer.widget;

/** The pager adapter of the topic slides (ChildViewPager). */
public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}

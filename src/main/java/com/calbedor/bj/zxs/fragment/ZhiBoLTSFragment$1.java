/*
 * Scroll listener that, once the first visible row is past the top, clicks the activity's static
 * image_zd view and resets the shared static flags DESC_FLAG and isHidden.
 */
package com.calbedor.bj.zxs.fragment;

import android.widget.AbsListView;

import com.calbedor.bj.zxs.activity.XinWenDetailsZhiBoActivity;

class ZhiBoLTSFragment$1 implements android.widget.AbsListView.OnScrollListener {
    final ZhiBoLTSFragment fragment;

    ZhiBoLTSFragment$1(ZhiBoLTSFragment fragment) {
        this.fragment = fragment;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){
        // Once the list is scrolled away from the top, collapse the expanded description
        if(firstVisibleItem != 0){
            if(("SHOW".equals(XinWenDetailsZhiBoActivity.DESC_FLAG)&&("YES".equals(XinWenDetailsZhiBoActivity.isHidden)
                    && XinWenDetailsZhiBoActivity.image_zd != null))){
                XinWenDetailsZhiBoActivity.image_zd.performClick();
                // Resetting both flags right after the click makes later onScroll calls, which
                // keep firing while scrolling, skip the click until DESC_FLAG is "SHOW" and
                // isHidden is "YES" again.
                XinWenDetailsZhiBoActivity.DESC_FLAG = "OFF";
                XinWenDetailsZhiBoActivity.isHidden = "NO";
            }
        }
    }
}

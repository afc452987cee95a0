package com.calbedor.bj.zxs.view;

import android.view.View;

/**
 * Implementations get every page the pager transforms; position is fractional while a swipe or
 * settle is running.
 */
public interface OnPageTransformerListener {

    /**
     * Apply a property transformation to the given page.
     *
     * @param page     Apply the transformation to this page
     * @param position Position of page relative to the current front-and-center
     *                 position of the pager. 0 is front and center. 1 is one full
     *                 page position to the right, and -1 is one page position to the
     *                 left.
     */
    void onPageTransform(View page, float position);

}

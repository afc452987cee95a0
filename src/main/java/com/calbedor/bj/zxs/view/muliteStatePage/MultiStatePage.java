/*
 * Swaps a view already in a layout for a MultiStateContainer that holds it, keeping its position
 * and layout params, and returns the container.
 */
package com.calbedor.bj.zxs.view.muliteStatePage;

import android.view.View;
import android.view.ViewGroup;

public class MultiStatePage {

    public static MultiStateContainer wrap(View contentView, OnRetryEventListener retryEventListener) {
        ViewGroup parent = (ViewGroup) contentView.getParent();
        MultiStateContainer multiStateContainer = new MultiStateContainer(contentView.getContext(),contentView,retryEventListener);
        if (parent != null) {
            // Stays 0 if the view is not found among the parent's children.
            int index = 0;
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) == contentView) {
                    index = i;
                    break;
                }
            }
            parent.removeView(contentView);
            // The container takes the content's old slot and layout params; the content then gets
            // MATCH_PARENT params inside the container.
            parent.addView(multiStateContainer,index,contentView.getLayoutParams());
        }
        // With no parent, the container is returned unattached, and the caller must add it to a
        // layout.
        multiStateContainer.addContentView();
        return multiStateContainer;
    }
}

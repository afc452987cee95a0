/*
 * Failure placeholder whose retry tap is limited to the tvRetry child, found in bindView before
 * the container asks for the retry view.
 */
package com.calbedor.bj.zxs.view.muliteStatePage.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer;

public class FinderLoadingFailState extends MultiState {
    /**
     * Set by bindView. If the layout has no tvRetry, this is null and the container falls back to
     * making the whole view clickable.
     */
    View retryView;

    @Override
    public View getRetryView() {
        return retryView;
    }

    @Override
    public boolean isRetryable() {
        return true;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, MultiStateContainer container) {
        return inflater.inflate(R.layout.placeholder_finder_fail, container, false);
    }

    @Override
    public void bindView(View view) {
        retryView = view.findViewById(R.id.tvRetry);
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }
}

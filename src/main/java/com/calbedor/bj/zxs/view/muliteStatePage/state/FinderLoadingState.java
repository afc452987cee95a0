/*
 * Loading placeholder with the base class's default isRetryable of false, so the container sets no
 * click handler; bindView and onRelease add nothing.
 */
package com.calbedor.bj.zxs.view.muliteStatePage.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer;

public class FinderLoadingState extends MultiState {

    @Override
    public View createView(Context context, LayoutInflater inflater, MultiStateContainer container) {
        return inflater.inflate(R.layout.placeholder_finder_loading, container, false);
    }

    @Override
    public void bindView(View view) {

    }

    @Override
    public void onRelease() {
        super.onRelease();
    }
}

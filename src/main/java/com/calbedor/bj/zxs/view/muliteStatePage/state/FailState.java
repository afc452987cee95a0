/*
 * Retryable failure placeholder with no retry child, so the container makes the whole inflated
 * view clickable for retry; bindView has nothing to look up.
 */
package com.calbedor.bj.zxs.view.muliteStatePage.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer;

public class FailState extends MultiState {

    @Override
    public boolean isRetryable() {
        return true;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, MultiStateContainer container) {
        return inflater.inflate(R.layout.placeholder_fail, container, false);
    }

    @Override
    public void bindView(View view) {
    }
}

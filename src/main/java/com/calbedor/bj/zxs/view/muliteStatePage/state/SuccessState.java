/*
 * Marker for showing the real content; the container checks only its type and never calls
 * createView, so the null view is not used.
 */
package com.calbedor.bj.zxs.view.muliteStatePage.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer;

public class SuccessState extends MultiState {
    @Override
    public View createView(Context context, LayoutInflater inflater, MultiStateContainer container) {
        return null;
    }

    @Override
    public void bindView(View view) {

    }
}

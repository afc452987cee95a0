/*
 * Base for every state the container can show: it inflates a view, binds to it, may name a retry
 * child and is told to release before its view is removed.
 */
package com.calbedor.bj.zxs.view.muliteStatePage.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer;

public abstract class MultiState {
    /**
     * Null means the container makes the whole state view clickable when isRetryable is true.
     */
    public View getRetryView(){
        return null;
    }

    public boolean isRetryable(){
        return false;
    }

    public abstract View createView(Context context, LayoutInflater inflater, MultiStateContainer container);

    public abstract void bindView(View view);

    /**
     * Called by the container for the state held in a view's tag before that view is removed.
     */
    public void onRelease(){

    }

}

/*
 * Empty-data placeholder that is retryable, so a tap anywhere on its view calls the retry
 * listener, and whose icon and message can be changed after it is bound.
 */
package com.calbedor.bj.zxs.view.muliteStatePage.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer;

public class EmptyState extends MultiState {
    private ImageView iconView;
    private TextView messageView;
    /**
     * Keeps the last text passed to setMessage; bindView does not write it into the text view.
     */
    String message = "暂无数据";

    @Override
    public boolean isRetryable() {
        return true;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, MultiStateContainer container) {
        return inflater.inflate(R.layout.placeholder_empty, container, false);
    }

    @Override
    public void bindView(View view) {
        iconView = view.findViewById(R.id.iconView);
        messageView = view.findViewById(R.id.tvView);
    }

    /**
     * Both setters need bindView to have run first, because the view fields stay null until then.
     */
    public void setIconResource(int iconResource) {
        this.iconView.setImageResource(iconResource);
    }

    public void setMessage(String message) {
        this.message = message;
        messageView.setText(message);
    }

}

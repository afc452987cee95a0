/*
 * Callback that receives a BindViewHolder so callers can fill in the dialog's views.
 */
package com.calbedor.bj.zxs.view.tdialog.listener;

import com.calbedor.bj.zxs.view.tdialog.base.BindViewHolder;

public interface OnBindViewListener {
    void onBindView(BindViewHolder viewHolder);
}

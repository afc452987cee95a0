/*
 * Click callback that receives the view holder, the clicked view and the TDialog that contains
 * them.
 */
package com.calbedor.bj.zxs.view.tdialog.listener;

import android.view.View;

import com.calbedor.bj.zxs.view.tdialog.TDialog;
import com.calbedor.bj.zxs.view.tdialog.base.BindViewHolder;

public interface OnViewClickListener {

    void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog);

}

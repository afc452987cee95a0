package com.calbedor.bj.zxs.view.dialog

import android.view.View
import com.bribevan.mc.activity.R

class LoadingDialog  : BaseDialogFragment() {
    override fun getLayoutResId() = R.layout.dialog_loading

    override fun initViews(view: View?) {

    }
}

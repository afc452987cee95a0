/*
 * Shows the dialog_loading layout through BaseDialogFragment and sets up no views or listeners.
 */
package com.calbedor.bj.zxs.view.dialog

import android.view.View
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.view.tdialog.base.BaseDialogFragment

class LoadingDialog  : BaseDialogFragment() {
    override fun getLayoutResId() = R.layout.dialog_loading

    override fun initViews(view: View?) {

    }
}

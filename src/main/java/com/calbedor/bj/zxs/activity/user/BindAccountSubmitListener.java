/*
 * Reacts to the submit in ChooseBindAccountDialog by binding the number held by its
 * CheckBindCallback, passing the dialog's unbind choice and an empty verify code.
 */
package com.calbedor.bj.zxs.activity.user;

import com.calbedor.bj.zxs.view.dialog.ChooseBindAccountDialog;

class BindAccountSubmitListener implements ChooseBindAccountDialog.OnSubmitListener {

    final CheckBindCallback checkCallback;

    BindAccountSubmitListener(CheckBindCallback checkCallback) {
        this.checkCallback = checkCallback;
    }

    @Override
    public void onSubmitClick(boolean isUnBind) {
        checkCallback.activity.bindPhone(checkCallback.phoneWithArea, "phone", "", isUnBind);
    }
}

/*
 * Handles the server's pre-bind check for a number that ChangeBindPhoneActivity has already
 * verified, and closes the shared loading dialog before acting. Code "1" binds directly. Code "0"
 * opens ChooseBindAccountDialog with the returned data, and its submit reaches bindPhone through
 * BindAccountSubmitListener.
 */
package com.calbedor.bj.zxs.activity.user;

import android.widget.Toast;

import com.api.HttpCallback;
import com.api.entity.CheckBeforeBindEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.calbedor.bj.zxs.view.dialog.ChooseBindAccountDialog;

class CheckBindCallback implements HttpCallback<CheckBeforeBindEntity> {
    final ChangeBindPhoneActivity activity;
    /**
     * Holds the number in "area-number" form and reuses it unchanged for the bind request.
     */
    final String phoneWithArea;

    CheckBindCallback(ChangeBindPhoneActivity activity, String phoneWithArea) {
        this.activity = activity;
        this.phoneWithArea = phoneWithArea;
    }

    @Override
    public void onSuccess(CheckBeforeBindEntity checkBeforeBindEntity) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        String code = checkBeforeBindEntity.getCode();
        if ("1".equals(code)) {
            activity.bindPhone(phoneWithArea, "phone", "", false);
        } else {
            // Any code other than "1" or "0" only closes the loading dialog.
            if ("0".equals(code)) {
                activity.bindAccountDialog = new ChooseBindAccountDialog(activity, new BindAccountSubmitListener(this));
                activity.bindAccountDialog.setBindData(checkBeforeBindEntity.getData());
                activity.bindAccountDialog.show();
            }

        }
    }

    @Override
    public void onError(ApiException e) {
        Toast.makeText(activity, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // After the toast, a re-login error also closes the bind screen.
        if (e.getCode() == FactoryException.RELOGIN) {
            activity.finish();
        }
    }
}

/*
 * Reports a finished points task to the user center, with the account token and the action type's
 * name, and acts on the code the server returns. Code "0" shows a points toast when toasts are
 * enabled. Code "1" records locally that this task type is disabled, together with the current
 * time. A relogin error clears the stored user data, and any other error is ignored.
 */
package com.api.usercenter;

import com.api.CallBack;
import com.api.entity.CreditsTaskEntity;
import com.api.entity.PointsEnableEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.dao.PointsEnableEntityDao;
import com.calbedor.bj.zxs.db.DaoManager;
import com.calbedor.bj.zxs.presenter.PointsManager;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UserInfoUtils;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 提交积分任务
 */
public class CreditsTaskApi extends BaseUserApi {

    public CreditsTaskApi() {
        super();
        this.setEnabled(false);
    }
    public void reportTask(final PointsManager.PointsActionType actionType) {
        // The same name is sent as the task type and used as the key of the local enable record.
        final String type = actionType.getName();
        // Uses the application context, so the report is not tied to any activity's lifecycle.
        request(AppApplication.getInstance(), userService.completeCreditsTask(AppConstant.ACCOUNT_TOKEN, type), new CallBack<CreditsTaskEntity>() {
            @Override
            public void onSuccess(CreditsTaskEntity data) {
                if ("0".equals(data.getCode())) {
                    if (AppConstant.SHOW_POINTS_TOAST) {
                        if(actionType == PointsManager.PointsActionType.PLAY_VIDEO) {
                            // Static flag: the first successful video report shows the server's
                            // message, then the flag is cleared so later ones show the per-action
                            // toast. Live reports follow the same pattern with their own flag.
                            if(AppConstant.FIRST_VIDEO_POINTS_TOAST) {
                                ToastUtils.showPointToast(AppApplication.getInstance(),data.getMessage());
                                AppConstant.FIRST_VIDEO_POINTS_TOAST = false;
                            } else {
                                ToastUtils.showPointActionToast(AppApplication.getInstance(),actionType);
                            }
                        } else if (actionType == PointsManager.PointsActionType.PLAY_LIVE) {
                            if(AppConstant.FIRST_LIVE_POINTS_TOAST) {
                                ToastUtils.showPointToast(AppApplication.getInstance(),data.getMessage());
                                AppConstant.FIRST_LIVE_POINTS_TOAST = false;
                            } else {
                                ToastUtils.showPointActionToast(AppApplication.getInstance(),actionType);
                            }
                        } else {
                            ToastUtils.showPointToast(AppApplication.getInstance(),data.getMessage());
                        }
                    }
                } else if ("1".equals(data.getCode())) {
                    // Looks up the one record for this type; greenDAO's unique returns null when
                    // none matches.
                    PointsEnableEntity tem = DaoManager.getInstance().getSession().getPointsEnableEntityDao().queryBuilder()
                            .where(PointsEnableEntityDao.Properties.Type.eq(type), new WhereCondition[0]).unique();
                    // Updates the existing record in place and otherwise inserts a new one, so
                    // repeated reports of a type found here do not add rows.
                    if (tem != null) {
                        tem.setEnable(false);
                        tem.setTime(System.currentTimeMillis());
                        DaoManager.getInstance().getSession().getPointsEnableEntityDao().update(tem);
                    } else {
                        tem = new PointsEnableEntity();
                        tem.setTime(System.currentTimeMillis());
                        tem.setEnable(false);
                        tem.setType(type);
                        DaoManager.getInstance().getSession().getPointsEnableEntityDao().insert(tem);
                    }
                }
            }

            @Override
            public void onError(final ApiException t) {
                if(t.getCode() == FactoryException.RELOGIN) {
                    UserInfoUtils.clearUserData();
                }
            }
        });
    }
}

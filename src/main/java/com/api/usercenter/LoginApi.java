/*
 * Login and verification calls of the user center. The three login paths (account, third-party and
 * push token) all save the session through UserInfoUtils.saveLoginData. Each then records the
 * login type in preferences, starts a CollectDataManager upload and notifies the caller. The
 * check-code methods request or verify SMS codes, and unregister asks checkUser about the phone
 * before it requests a code. Every method except unregister goes through BaseUserApi.request;
 * unregister builds its own chain so that one reply can feed a second request.
 */
package com.api.usercenter;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.api.CallBack;
import com.api.entity.BaseUserEntity;
import com.api.entity.CreditsTaskEntity;
import com.api.entity.LoginEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.NBSAppAgent;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.db.CollectDataManager;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;
import com.calbedor.bj.zxs.utils.UserInfoUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.annotation.Nullable;

/**
 * 登录
 */
public class LoginApi extends BaseUserApi {

    public void loginByAccount(String userName, String password, boolean isCheckCode, CallBack<LoginEntity.DataBean> callBack) {
        Observable<LoginEntity> observable;
        // isCheckCode picks the check-code login endpoint instead of the password one; both
        // receive the same two strings.
        if (isCheckCode) {
            observable = userService.loginWithCheckCode(userName, password);
        } else {
            observable = userService.login(userName, password);
        }
        request(AppApplication.getInstance(), observable, new CallBack<LoginEntity>() {

            @Override
            public void onSuccess(LoginEntity data) {
                AppApplication applicationContext = AppApplication.getInstance();
                LoginEntity.DataBean dataBean = data.getData();
                // Attaches the user id and the push registration id to crash reports before the
                // session is stored.
                NBSAppAgent.setUserCrashMessage("userId", dataBean.getId());
                NBSAppAgent.setUserCrashMessage("registrationId", JPushInterface.getRegistrationID(applicationContext));
                // The typed user name is stored as the user's phone, and the login type as
                // "phone".
                SharePreferences.setUserPhone(applicationContext, userName);
                SharePreferences.setCurrentLoginType(applicationContext, "phone");
                UserInfoUtils.saveLoginData(dataBean);
                // last_login_type is cleared for account login; loginThirdParty stores its type
                // name there instead.
                UserConfigurationUtils.putString(AppApplication.getInstance(), "last_login_type", "");
                OperationUtil.recordType2("10", null);
                // The upload starts after the login data is saved and before the caller is
                // notified.
                CollectDataManager.getInstance().upload();
                // Callers receive only the data bean, whereas loginWithToken hands over the whole
                // LoginEntity.
                callBack.onSuccess(dataBean);
            }

            @Override
            public void onError(ApiException t) {
                callBack.onError(t);
            }
        });
    }

    public void loginThirdParty(final String type, String openId, String token, String nickName, CallBack<LoginEntity.DataBean> callBack) {
        request(AppApplication.getInstance(), userService.thirdLogin(type, openId, token, nickName), new CallBack<LoginEntity>() {

            @Override
            public void onSuccess(LoginEntity data) {
                LoginEntity.DataBean dataBean = data.getData();
                AppApplication applicationContext = AppApplication.getInstance();
                UserInfoUtils.saveLoginData(dataBean);
                UserConfigurationUtils.putString(AppApplication.getInstance(), "last_login_type", type);
                // Third-party login clears the stored phone.
                SharePreferences.setUserPhone(applicationContext, "");
                String currentLoginTypeName = "";
                String currentLoginType = "";
                // The type is matched ignoring case, so "QQ" or "qq" gives the display name "QQ"
                // and the stored type "qq". An unknown type leaves both empty: the stored login
                // type becomes "" and the toast shows only the success suffix.
                if ("qq".equalsIgnoreCase(type)) {
                    currentLoginTypeName = "QQ";
                    currentLoginType = "qq";
                } else if ("wechat".equalsIgnoreCase(type)) {
                    currentLoginTypeName = "微信";
                    currentLoginType = "wechat";
                } else if ("weibo".equalsIgnoreCase(type)) {
                    currentLoginTypeName = "微博";
                    currentLoginType = "weibo";
                }
                SharePreferences.setCurrentLoginType(applicationContext, currentLoginType);
                ToastUtils.showMessage(currentLoginTypeName + "登录成功");
                // As with account login, the upload starts after the session is saved.
                CollectDataManager.getInstance().upload();

                callBack.onSuccess(data.getData());
            }

            @Override
            public void onError(ApiException t) {
                // Uses the same case-insensitive mapping to name the platform in the failure
                // toast, which is shown before the caller's onError.
                String currentLoginType = "";
                if ("qq".equalsIgnoreCase(type)) {
                    currentLoginType = "QQ";
                } else if ("wechat".equalsIgnoreCase(type)) {
                    currentLoginType = "微信";
                } else if ("weibo".equalsIgnoreCase(type)) {
                    currentLoginType = "微博";
                }
                ToastUtils.showMessage(currentLoginType + "登录失败");
                callBack.onError(t);
            }
        });
    }

    /**
     * callBack may be null, and both paths check it; on success the caller gets the reply's code
     * field as a string.
     */
    public void fetchTaskCode(String num, @Nullable CallBack<String> callBack) {
        request(AppApplication.getInstance(), userService.requestCheckCode(num), new CallBack<CreditsTaskEntity>() {
            @Override
            public void onSuccess(CreditsTaskEntity data) {
                if (callBack != null) {
                    callBack.onSuccess(data.getCode());
                }
            }

            @Override
            public void onError(ApiException t) {
                if (callBack != null) {
                    callBack.onError(t);
                }
            }
        });
    }

    /**
     * As fetchTaskCode, with the image code dialog's captcha key, encrypted string and typed code.
     */
    public void sendSmsCode(String phone, String captchaKey, String encryptData, String code, CallBack<String> callBack) {
        // Unlike fetchTaskCode, this method calls callBack without a null check.
        request(AppApplication.getInstance(), userService.requestCheckCode(phone, captchaKey, encryptData, code), new CallBack<CreditsTaskEntity>() {
            @Override
            public void onSuccess(CreditsTaskEntity data) {
                callBack.onSuccess(data.getCode());
            }

            @Override
            public void onError(ApiException t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * 发送验证码之前要验证手机有没有被用来注销过
     *
     * @param phone    验证是否已经注销
     */
    @SuppressLint("CheckResult")
    public void unregister(RxAppCompatActivity activity, String phone, @NonNull CallBack<String> callBack) {
        // checkUser runs on an io thread and is bound to the activity's destroy event. Its reply
        // skips UserCenterResultFilter, so checkUnregisterable reads its success flag directly.
        // Results and errors are delivered on the main thread.
        userService.checkUser(phone)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(baseUserEntity -> checkUnregisterable(baseUserEntity, phone))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CreditsTaskEntity>() {
                    @Override
                    public void accept(CreditsTaskEntity o) throws Exception {
                        handleResult(o);
                    }

                    public void handleResult(CreditsTaskEntity result) throws Exception {
                        // The caller gets the code field of the check-code reply.
                        callBack.onSuccess(result.getCode());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        // Errors are converted the same way as in BaseUserApi.request.
                        if(throwable instanceof ApiException) {
                            callBack.onError((ApiException)throwable);
                        } else {
                            callBack.onError(FactoryException.toApiException(throwable));
                        }
                    }
                });
    }

    /**
     * flatMap calls this for the single checkUser reply. The Observable it returns replaces that
     * reply in the chain, so only a check-code reply or an error reaches the subscriber.
     */
    private ObservableSource<CreditsTaskEntity> checkUnregisterable(BaseUserEntity accountInfo, String phone) throws Exception {
        // A successful checkUser reply stops the flow with a SERVER_MESSAGE ApiException carrying
        // the user_unregister string; an unsuccessful one lets the code request go ahead.
        if (accountInfo.getSuccess()) {
            return Observable.error(new ApiException(FactoryException.SERVER_MESSAGE, AppApplication.getInstance().getResources().getString(R.string.user_unregister)));
        } else {
            // This chain does not use request, so the filter is applied here, and a failed
            // check-code reply becomes an error instead of a success.
            return userService.requestCheckCode(phone).map(new UserCenterResultFilter<>());
        }
    }

    public void requestVerificationDefault(RxAppCompatActivity activity, String phone, String checkCode, final CallBack<BaseUserEntity> callBack) {
        // Passes an empty type to requestVerification.
        requestVerification(activity, phone, checkCode, "", callBack);
    }

    public void requestVerification(RxAppCompatActivity activity, String phone, String checkCode, String type, final CallBack<BaseUserEntity> callBack) {
        // Forwards the reply and errors to the caller unchanged; callBack must not be null.
        request(activity, userService.verifyCheckCode(phone, checkCode, type), new CallBack<BaseUserEntity>() {
            @Override
            public void onSuccess(BaseUserEntity data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onError(ApiException t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Logs in with a push token and saves the session as loginByAccount does. context may be any
     * Activity, but request binds the lifecycle only for an RxAppCompatActivity.
     */
    public void loginWithToken(Activity context, String jpushToken, CallBack<LoginEntity> callBack) {
        request(context, userService.loginWithJpush(jpushToken), new CallBack<LoginEntity>() {

            @Override
            public void onSuccess(LoginEntity data) {
                AppApplication applicationContext = AppApplication.getInstance();
                LoginEntity.DataBean dataBean = data.getData();
                NBSAppAgent.setUserCrashMessage("userId", dataBean.getId());
                NBSAppAgent.setUserCrashMessage("registrationId", JPushInterface.getRegistrationID(applicationContext));
                // Unlike loginByAccount, the stored phone is the reply's phone account field.
                SharePreferences.setUserPhone(applicationContext, dataBean.getPhoneAccount());
                SharePreferences.setCurrentLoginType(applicationContext, "phone");
                UserInfoUtils.saveLoginData(dataBean);
                UserConfigurationUtils.putString(AppApplication.getInstance(), "last_login_type", "");
                OperationUtil.recordType2("10", null);
                CollectDataManager.getInstance().upload();
                callBack.onSuccess(data);
            }

            @Override
            public void onError(ApiException t) {
                callBack.onError(t);
            }
        });
    }
}

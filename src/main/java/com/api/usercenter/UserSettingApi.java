/*
 * Wraps the user-center profile endpoints in RxJava chains that run the request on an io thread,
 * pass the response through a result filter, update locally stored user state and report to a
 * CallBack on the Android main thread. Each public method builds one chain. Its small static
 * helpers do the local persistence in a map step, and turn any Throwable into an ApiException
 * through FactoryException.toApiException before calling onError. Every chain is composed with
 * bindUntilEvent(DESTROY) on the given activity, so once that activity is destroyed the stream
 * completes and the callback is not invoked. The last two methods instead hand an Observable to
 * the inherited request helper and map a server status code onto success or error.
 */
package com.api.usercenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.api.CallBack;
import com.api.entity.BaseUserEntity;
import com.api.entity.CheckBeforeBindEntity;
import com.api.entity.CreditsTaskEntity;
import com.api.entity.LoginEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.bribevan.mc.activity.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UserInfoUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

//个人中心-用户基本信息
public class UserSettingApi extends BaseUserApi {
    /**
     * 第三方解绑
     *
     * @param activity      当前Activity
     * @param phoneAccount  用户登录令牌
     * @param account       第三方唯一标识
     * @param accountType   第三方类型
     */
    @SuppressLint("CheckResult")
    public void unbindThirdAccount(final RxAppCompatActivity activity, String phoneAccount, String account,
            String accountType, final CallBack<String> callback) {
        // The result filter runs before clearThirdBindFlag, so the stored bound flag is reset only
        // for a response that gets through it. A Throwable from the request or the filter skips
        // that map and goes straight to notifyUnbindError. Both maps sit before the observeOn, so
        // the preference write happens on an io thread.
        userService.unbindAccount(phoneAccount, account, accountType)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new UserCenterResultFilter<>())
                .map(loginEntity -> clearThirdBindFlag(accountType, loginEntity))
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginEntity->notifyUnbindSuccess(callback, loginEntity),
                        e-> notifyUnbindError(callback, e));
    }

    /**
     * Switching on a String calls hashCode, so a null accountType throws NullPointerException here
     * and the caller gets onError instead of onSuccess. Any type other than "qq", "wechat" or
     * "weibo" leaves every stored flag unchanged, and the entity still flows on.
     */
    private static LoginEntity clearThirdBindFlag(String accountType, LoginEntity loginEntity) throws Exception {
        switch (accountType) {
            case "qq":
                SharePreferences.setQqBound(AppApplication.getContext(), false);
                break;
            case "wechat":
                SharePreferences.setWechatBound(AppApplication.getContext(), false);
                break;
            case "weibo":
                SharePreferences.setWeiboBound(AppApplication.getContext(), false);
                break;
        }
        // Returned unchanged so the pipeline keeps its element type; only the side effect on
        // preferences matters here.
        return loginEntity;
    }

    private static void notifyUnbindError(CallBack<String> callback, Throwable e) throws Exception {
        callback.onError(FactoryException.toApiException(e));
    }

    private static void notifyUnbindSuccess(CallBack<String> callback, LoginEntity loginEntity) throws Exception {
        // The server entity is dropped, so callers learn only that the unbind completed.
        callback.onSuccess("");
    }

    //结果是用户信息
    @SuppressLint("CheckResult")
    public void bindAccount(final RxAppCompatActivity activity, String token, String account, String accountType,
            String accountNickname, boolean isCoverBinding, final CallBack<LoginEntity.DataBean> callback) {
        // The boolean becomes the literal "yes" or "no" and is sent as the isReverse form field.
        // Unlike unbindThirdAccount, an observeOn(mainThread) comes before saveBoundUserData, so
        // the login data is written on the main thread. The value handed to onSuccess is the inner
        // DataBean, not the whole LoginEntity.
        userService.bindAccount(token, account, accountType, accountNickname, isCoverBinding ? "yes" : "no")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new UserCenterResultFilter<>())
                .observeOn(AndroidSchedulers.mainThread())
                .map(loginEntity->saveBoundUserData(activity, loginEntity))
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, e-> notifyBindError(callback,e));
    }

    private static void notifyBindError(CallBack<LoginEntity.DataBean> callback, Throwable e) throws Exception {
        callback.onError(FactoryException.toApiException(e));
    }

    private static LoginEntity.DataBean saveBoundUserData(RxAppCompatActivity activity,
            LoginEntity loginEntity) throws Exception {
        // getData is dereferenced without a check, so if it returns null the NullPointerException
        // reaches notifyBindError instead of onSuccess.
        LoginEntity.DataBean dataBean = loginEntity.getData();
        // Both the phone account and the wider login data are stored before the callback sees the
        // result, so a caller reading stored user info inside onSuccess gets the new values.
        SharePreferences.setPhoneAccount(activity, dataBean.getPhoneAccount());
        UserInfoUtils.saveLoginData(dataBean);
        return dataBean;
    }

    //更换昵称
    @SuppressLint("CheckResult")
    public void changeNickname(final RxAppCompatActivity activity, String token, final String newNickname,
            final CallBack<LoginEntity> callback) {
        // changeProfile carries all three profile fields. This call fills only the nickname and
        // sends empty strings for sex and birthday. changeGender and changeBirthday repeat the
        // pattern, each filling just its own slot.
        userService.changeProfile(token, newNickname, "", "")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new UserCenterResultFilter<>())
                .observeOn(AndroidSchedulers.mainThread())
                .map(loginEntity -> saveNickname(newNickname, loginEntity))
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, e->notifyNicknameError(callback, e));
    }

    private static LoginEntity saveNickname(String newNickname, LoginEntity loginEntity) throws Exception {
        // Runs on the main thread because of the observeOn just before its map. The stored
        // nickname is updated and the toast shown before callback.onSuccess receives the entity.
        SharePreferences.setNickName(AppApplication.getContext(), newNickname);
        ToastUtils.showMessageRes(R.string.change_nickname_success);
        return loginEntity;
    }

    private static void notifyNicknameError(CallBack<LoginEntity> callback, Throwable e) throws Exception {
        callback.onError(FactoryException.toApiException(e));
    }

    //更换性别
    @SuppressLint("CheckResult")
    public void changeGender(final RxAppCompatActivity activity, String token, final String newGender,
            final CallBack<LoginEntity> callback) {
        // Same shape as changeNickname with only the sex field filled. The value passed in, not
        // anything read from the response, is what gets saved.
        userService.changeProfile(token, "", newGender, "")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new UserCenterResultFilter<>())
                .observeOn(AndroidSchedulers.mainThread())
                .map(loginEntity->saveGender(newGender, loginEntity))
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, e-> notifyGenderError(callback,e));
    }

    private static LoginEntity saveGender(String newGender, LoginEntity loginEntity) throws Exception {
        SharePreferences.setSex(AppApplication.getContext(), newGender);
        ToastUtils.showMessage("修改性别成功");
        return loginEntity;
    }

    private static void notifyGenderError(CallBack<LoginEntity> callback, Throwable e) throws Exception {
        callback.onError(FactoryException.toApiException(e));
    }

    //更换生日
    @SuppressLint("CheckResult")
    public void changeBirthday(final RxAppCompatActivity activity, String token, final String newBirthday,
            final CallBack<LoginEntity> callback) {
        // Only the birthday slot is non-empty. newBirthday is stored exactly as given, with no
        // format check in this class.
        userService.changeProfile(token, "", "", newBirthday)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new UserCenterResultFilter<>())
                .observeOn(AndroidSchedulers.mainThread())
                .map(loginEntity->saveBirthday(newBirthday, loginEntity))
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,e->notifyBirthdayError(callback,e));
    }

    private static LoginEntity saveBirthday(String newBirthday, LoginEntity loginEntity) throws Exception {
        SharePreferences.setBirthday(AppApplication.getContext(), newBirthday);
        ToastUtils.showMessage("修改日期成功");
        return loginEntity;
    }

    private static void notifyBirthdayError(CallBack<LoginEntity> callback, Throwable e) throws Exception {
        callback.onError(FactoryException.toApiException(e));
    }

    //登出
    @SuppressLint("CheckResult")
    public void logout(final RxAppCompatActivity activity, String token,
            final CallBack<BaseUserEntity> callback) {
        // There is no persistence map here. Cleanup is done in both subscribe handlers instead, so
        // stored user data is cleared whether the server accepted the logout or the request
        // failed.
        userService.logout(token)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new UserCenterResultFilter<>())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity-> onLogoutSuccess(callback, entity), e-> onLogoutError(callback,e));
    }

    private static void onLogoutError(CallBack<BaseUserEntity> callback, Throwable e) throws Exception {
        // Clearing before onError means the caller already sees a logged-out local state even when
        // the server call failed, for example on a network timeout.
        UserInfoUtils.clearUserData();
        callback.onError(FactoryException.toApiException(e));
    }

    private static void onLogoutSuccess(CallBack<BaseUserEntity> callback, BaseUserEntity entity) throws Exception {
        UserInfoUtils.clearUserData();
        callback.onSuccess(entity);
    }

    //上传头像
    @SuppressLint("CheckResult")
    public void changeHeadImage(final RxAppCompatActivity activity, String token, String headImage, String fileName,
            final CallBack<LoginEntity> callback) {
        // Unlike the other chains, this one applies no UserCenterResultFilter, so a response with
        // success false still reaches callback.onSuccess and the caller has to check getSuccess
        // itself. Only exceptions from the request or the map go to notifyHeadImageError.
        userService.changeHeadImage(token, headImage, fileName)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Function<LoginEntity, LoginEntity>() {
                    @Override
                    public LoginEntity apply(LoginEntity loginEntity) throws Exception {
                        // Example: success true with headImg "a.png" stores that path. Success
                        // true with an empty headImg, or success false, falls through to the
                        // relogin check, and user data is cleared only when isIsRelogin is true.
                        // Because && short-circuits, getData is not touched when getSuccess is
                        // false.
                        if (loginEntity.getSuccess() && !TextUtils.isEmpty(loginEntity.getData().getHeadImg())) {
                            SharePreferences.setHeadImg(AppApplication.getContext(), loginEntity.getData().getHeadImg());
                        } else if (loginEntity.isIsRelogin()) {
                            UserInfoUtils.clearUserData();
                        }
                        // The entity is returned from every branch so the caller can inspect its
                        // success and relogin flags.
                        return loginEntity;
                    }
                })
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, e->notifyHeadImageError(callback,e));
    }

    private static void notifyHeadImageError(CallBack<LoginEntity> callback, Throwable e) throws Exception {
        callback.onError(FactoryException.toApiException(e));
    }

    /**
     * 检查账号绑定状态，成功后请求验证码
     *
     * @param activity      当前Activity
     * @param userName      用户名
     * @param token         用户登录令牌
     * @param callBack      回调
     */
    @SuppressLint("CheckResult")
    public void checkBindAndLoadCredits(final RxAppCompatActivity activity, final String userName, String token,
            final CallBack<CreditsTaskEntity> callBack) {
        userService.checkBind(userName, token)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .map(new UserCenterResultFilter<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    // A failure of checkBind is reported here on the main thread and replaced by
                    // an empty Observable. The chain then completes without reaching switchMap,
                    // and the final error consumer does not fire a second onError for the same
                    // failure.
                    callBack.onError(FactoryException.toApiException(throwable));
                    return Observable.empty();
                })
                .observeOn(Schedulers.io())
                .switchMap(new Function<BaseUserEntity, ObservableSource<CreditsTaskEntity>>() {
                    @Override
                    public ObservableSource<CreditsTaskEntity> apply(BaseUserEntity baseUserEntity) throws Exception {
                        // Runs on io because of the observeOn before switchMap. The inner stream
                        // is also bound to DESTROY and gets its own result filter; anything it
                        // throws reaches the final error consumer.
                        return userService.requestCheckCode(userName)
                                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                                .map(new UserCenterResultFilter<>());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CreditsTaskEntity>() {
                    @Override
                    public void accept(CreditsTaskEntity codeEntity) throws Exception {
                        // Reached only after checkBind emitted and the check-code request emitted
                        // through its filter.
                        callBack.onSuccess(codeEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures from the second request or its filter end up here; checkBind
                        // failures were already handled in onErrorResumeNext.
                        callBack.onError(FactoryException.toApiException(throwable));
                    }
                });
    }

    /**
     * 绑定之前验证该第三方账号是否可以绑定
     *
     * @param activity      当前Activity
     * @param phoneAccount  用户登录令牌
     * @param account       第三方账号id
     * @param accountType   账号类型 wechat、qq、weibo
     * @param callback      回调
     */
    public void checkBeforeBind(RxAppCompatActivity activity, String phoneAccount, String account,
            String accountType, @NonNull final CallBack<CheckBeforeBindEntity> callback) {
        // Subscription and threading are left to the inherited request helper. The anonymous
        // CallBack below turns the server's code string into success or error for the caller.
        request(activity, userService.checkBeforeBinding(phoneAccount, account, accountType), new CallBack<CheckBeforeBindEntity>() {
            @Override
            public void onSuccess(CheckBeforeBindEntity entity) {
                String code = entity.getCode();
                // Codes "-1" and "2" both become an ApiException tagged SERVER_MESSAGE that
                // carries the server's message text. "1" and "0" both pass the whole entity to
                // onSuccess, so callers tell those two apart with getCode. Calling equals on the
                // literal keeps a null code from throwing.
                if ("-1".equals(code)) {
                    callback.onError(new ApiException(FactoryException.SERVER_MESSAGE, entity.getMessage()));
                    return;
                }
                if ("1".equals(code)) {
                    callback.onSuccess(entity);
                    return;
                }
                if ("2".equals(code)) {
                    callback.onError(new ApiException(FactoryException.SERVER_MESSAGE, entity.getMessage()));
                    return;
                }
                if ("0".equals(code)){
                    callback.onSuccess(entity);
                    return;
                }
            }

            @Override
            public void onError(ApiException e) {
                // Errors from the request helper are forwarded unchanged, already as ApiException.
                callback.onError(e);
            }
        });
    }

    //移动认证登录前验证登录号码是否绑定第三方登录
    public void checkJpushBinding(RxAppCompatActivity activity, String phoneAccount, String loginToken, @NonNull final CallBack<CheckBeforeBindEntity> callback) {
        // Same code mapping as checkBeforeBind, applied to the jpushCheckBinding response for a
        // phone account and login token.
        request(activity, userService.checkJpushBinding(phoneAccount, loginToken), new CallBack<CheckBeforeBindEntity>() {
            @Override
            public void onSuccess(CheckBeforeBindEntity entity) {
                String code = entity.getCode();
                if ("-1".equals(code)) {
                    callback.onError(new ApiException(FactoryException.SERVER_MESSAGE, entity.getMessage()));
                    return;
                }
                if ("1".equals(code)) {
                    callback.onSuccess(entity);
                    return;
                }
                if ("2".equals(code)) {
                    callback.onError(new ApiException(FactoryException.SERVER_MESSAGE, entity.getMessage()));
                    return;
                }
                if ("0".equals(code)){
                    callback.onSuccess(entity);
                    return;
                }
            }

            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }
        });
    }

}

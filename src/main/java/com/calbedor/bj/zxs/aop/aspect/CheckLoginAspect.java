/*
 * Around advice for CheckLogin methods. It runs the method only when a stored login flag is true;
 * otherwise it starts a login flow instead and never proceeds. The flow first tries one-tap
 * operator verification through the verification SDK when that SDK is initialised and usable. It
 * exchanges the returned token through LoginApi and posts LoginSuccessEvent on success; otherwise
 * it opens UserLoginActivity. The Activity used comes from the advised object or from the app's
 * top activity. One instance is created in the static block and handed out by getAspect.
 */
package com.calbedor.bj.zxs.aop.aspect;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.api.CallBack;
import com.api.entity.LoginEntity;
import com.api.exception.ApiException;
import com.api.usercenter.LoginApi;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.user.UserLoginActivity;
import com.calbedor.bj.zxs.aop.CheckLogin;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.event.LoginSuccessEvent;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ViewUtils;

import java.lang.reflect.Method;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.greenrobot.eventbus.EventBus;

/**
 * CheckLogin的切面类.
 */
@Aspect
public class CheckLoginAspect {

    /**
     * Keeps the error from static initialisation, so that getAspect can attach it when it reports
     * a missing instance.
     */
    private static Throwable ajc$initFailureCause;
    public static CheckLoginAspect instance = null;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable th) {
            ajc$initFailureCause = th;
        }
    }

    private static /* synthetic */ void ajc$postClinit() {
        instance = new CheckLoginAspect();
    }

    /**
     * An Activity is used as is, and a Fragment gives its host activity. Anything else falls back
     * to the app's top activity, which may be null; in that case the advice does nothing.
     */
    private Activity findActivity(Object obj) {
        if (obj instanceof Activity) {
            return (Activity) obj;
        } else if (obj instanceof Fragment) {
            return ((Fragment) obj).getActivity();
        } else {
            if (AppManager.getInstance().getTopActivity() == null) {
                return null;
            }
            return AppManager.getInstance().getTopActivity();
        }
    }

    @Pointcut("execution(@com.calbedor.bj.zxs.aop.CheckLogin * *(..))")
    public void checkLogined() {}

    @Around("checkLogined()")
    public void onCheckLogin(ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        Method method = methodSignature.getMethod();
        // If this check fails, or no activity is found, the method neither runs nor triggers a
        // login.
        if (method.getAnnotation(CheckLogin.class) != null) {
            Activity activity = resolveActivity(this, joinPoint.getThis());
            if (activity != null) {
                //检查是否已登录
                Boolean isLogin = (Boolean) SharePreferences.getExitApp(activity, "isLogin", false);
                if (isLogin) {
                    // This is the only path that runs the original body. After a later login the
                    // call is not replayed; listeners learn of it only through LoginSuccessEvent.
                    joinPoint.proceed();
                } else {
                    if (JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(activity)) {
                        // A one-element array lets the page listener write the flag and the verify
                        // callback read it; it starts false.
                        final boolean[] authResult = {false};
                        LoginSettings settings = new LoginSettings();
                        settings.setAutoFinish(true);
                        // Timeout of 15 × 1000 = 15000 ms.
                        settings.setTimeout(15 * 1000);
                        settings.setAuthPageEventListener(new AuthPageEventListener() {
                            @Override
                            public void onEvent(int cmd, String msg) {
                                // Only cmd 2 and cmd 1 change the flag; other events leave it as
                                // it was.
                                if (cmd == 2) {
                                    authResult[0] = true;
                                } else if (cmd == 1) {
                                    authResult[0] = false;
                                }
                            }
                        });
                        JVerificationInterface.setCustomUIWithConfig(ViewUtils.buildAuthUIConfig(activity).build());
                        JVerificationInterface.loginAuth(activity, settings, new VerifyListener() {
                            @Override
                            public void onResult(int code, String loginToken, String operator) {
                                // Code 6000 exchanges the token with the server, and code 6002
                                // does nothing. Any other code shows a failure toast if the flag
                                // is true, else opens the normal login screen.
                                if (code == 6000) {
                                    new LoginApi().loginWithToken(activity, loginToken, new CallBack<LoginEntity>() {
                                        @Override
                                        public void onSuccess(LoginEntity data) {
                                            EventBus.getDefault().post(new LoginSuccessEvent(true));
                                        }

                                        @Override
                                        public void onError(ApiException e) {
                                            // Every API error shows the no-network message,
                                            // whatever its cause.
                                            Toast.makeText(activity, activity.getString(R.string.no_network_connection_check_network_status),
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } else if (code != 6002) {
                                    if (authResult[0]) {
                                        Toast.makeText(activity, activity.getString(R.string.one_key_login_failed),
                                                Toast.LENGTH_SHORT).show();
                                    } else {
                                        activity.startActivity(new Intent(activity, UserLoginActivity.class));
                                    }
                                }
                            }
                        });
                    } else {
                        activity.startActivity(new Intent(activity, UserLoginActivity.class));
                    }
                }
            }
        }
    }

    /**
     * Throws NoAspectBoundException, carrying the saved cause, when static initialisation failed.
     */
    public static CheckLoginAspect getAspect() {
        if (instance == null) {
            throw new NoAspectBoundException("com.calbedor.bj.zxs.aop.aspect.CheckLoginAspect", ajc$initFailureCause);
        }
        return instance;
    }

    public static boolean hasAspect() {
        return instance != null;
    }

    /**
     * Static bridge that lets code outside the instance reach the private lookup.
     */
    public static Activity resolveActivity(CheckLoginAspect aspect, Object obj) {
        return aspect.findActivity(obj);
    }
}

package com.calbedor.bj.zxs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.api.CallBack;
import com.api.exception.ApiException;
import com.api.usercenter.LoginApi;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** What the job tests of the Mine tab, share, speech and comments share: waiting, reading the screen, logging in. */
public final class MineJobs {
    private MineJobs() {
    }

    /** Runs the main looper until the condition holds (at most five seconds). */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    /** Whether a visible TextView under the view shows the text. */
    public static boolean shows(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Logs the phone in with an SMS code, as the login screen does; returns the user id the app saved. */
    public static String login(String phone) {
        final String[] id = new String[1];
        new LoginApi().sendSmsCode(phone, "", "", "", new CallBack<String>() {
            @Override
            public void onSuccess(String code) {
                new LoginApi().loginByAccount(phone, BackendServer.get().lastCheckCode(phone), true,
                        new CallBack<com.api.entity.LoginEntity.DataBean>() {
                            @Override
                            public void onSuccess(com.api.entity.LoginEntity.DataBean user) {
                                id[0] = user.getId();
                            }

                            @Override
                            public void onError(ApiException e) {
                                throw new AssertionError("login: " + e.getMessage());
                            }
                        });
            }

            @Override
            public void onError(ApiException e) {
                throw new AssertionError("check code: " + e.getMessage());
            }
        });
        if (!waitFor(() -> id[0] != null)) {
            throw new AssertionError("login did not finish");
        }
        return id[0];
    }
}

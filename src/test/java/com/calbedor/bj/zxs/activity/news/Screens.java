package com.calbedor.bj.zxs.activity.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.api.CallBack;
import com.api.entity.LoginEntity;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.usercenter.LoginApi;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.view.ShowFinishWebview;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Opens the screens of the article jobs as the program does, and waits for the backend's answers. */
public final class Screens {
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new IdentityHashMap<>();

    private Screens() {
    }

    /** A tap on a feed item: RouterUtils opens its screen; returns that screen, created and shown. */
    public static <T extends Activity> T openItem(String id, String classify, String title, String link, boolean ecns) {
        routeFromThisApplication();
        NewsListEntity item = new NewsListEntity();
        item.setId(id);
        item.setClassify(classify);
        item.setTitle(title);
        item.setIsLink(link);
        item.setEcns(ecns ? "yes" : "no");
        RouterUtils.openNewsList(null, item);
        return start(next());
    }

    /** RouterUtils keeps the Application of its first use; a phone has one, Robolectric one per test: give it this test's. */
    public static void routeFromThisApplication() {
        ReflectionHelpers.setStaticField(RouterUtils.class, "application", RuntimeEnvironment.getApplication());
    }

    /** The Intent the program started last. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
            CONTROLLERS.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Leaves a screen as the back key does: paused, stopped, destroyed. */
    public static void close(Activity screen) {
        CONTROLLERS.remove(screen).pause().stop().destroy();
    }

    /**
     * The web engine's part, which Robolectric lacks: the article page has loaded and is drawn
     * (onPageFinished, then ShowFinishWebview's first draw with content).
     */
    public static void pageShown(Activity screen) {
        ShowFinishWebview page = screen.getWindow().getDecorView().findViewWithTag("content");
        shadowOf(page).getWebViewClient().onPageFinished(page, null);
        ShowFinishWebview.DisplayFinish drawn = ReflectionHelpers.getField(page, "displayFinishListener");
        drawn.onDisplayed();
    }

    /** Runs the main looper until the condition holds, for 6 s at most. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** The texts shown under a view, in order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Logs a phone user in with an SMS code, as the login screen does. */
    public static void login(String phone) {
        final String[] answer = new String[2];
        LoginApi api = new LoginApi();
        api.fetchTaskCode(phone, new CallBack<String>() {
            @Override
            public void onSuccess(String code) {
                answer[0] = "sent";
            }

            @Override
            public void onError(ApiException e) {
                answer[0] = "sms code: " + e.getCode() + " " + e.getMessage();
            }
        });
        waitFor(() -> answer[0] != null);
        api.loginByAccount(phone, BackendServer.get().lastCheckCode(phone), true, new CallBack<LoginEntity.DataBean>() {
            @Override
            public void onSuccess(LoginEntity.DataBean data) {
                answer[1] = "in";
            }

            @Override
            public void onError(ApiException e) {
                answer[1] = "login: " + e.getCode() + " " + e.getMessage();
            }
        });
        if (!waitFor(() -> answer[1] != null) || !"in".equals(answer[1])) {
            throw new AssertionError(answer[0] + " / " + answer[1]);
        }
    }
}

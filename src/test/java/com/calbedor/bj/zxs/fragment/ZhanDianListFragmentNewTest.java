package com.calbedor.bj.zxs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.SubscribeEntity;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.MainActivityZD;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.db.MySubscribeDataManager;
import com.calbedor.bj.zxs.fragment.news.NewsZDFragment;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The Site tab: the site lists from the server, subscribing, set as home, opening a site. */
@RunWith(RobolectricTestRunner.class)
public class ZhanDianListFragmentNewTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(60);
        }
        ShadowLooper.idleMainLooper();
    }

    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap on a text: the click goes to the nearest view that takes clicks. */
    public static void tap(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static final java.util.List<ActivityController<?>> OPEN = new java.util.ArrayList<>();

    /** Starts a screen with the intent its caller builds; closeApp closes it again. */
    public static <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent);
        OPEN.add(c);
        return c.setup().visible().get();
    }

    /** The launcher and the screens it goes on to, as AppStart.launch follows them; returns the top one. */
    @SuppressWarnings("unchecked")
    public static android.app.Activity launch(int seconds) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        android.app.Activity top = start((Class<android.app.Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                top = start((Class<android.app.Activity>) Class.forName(next.getComponent().getClassName()), next);
            }
        }
        return top;
    }

    /**
     * The screens a test opened stay subscribed to the app's events in this process: closing them
     * (and dropping any left) is what leaving the app does, so the next test starts clean.
     */
    public static void closeApp() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            try {
                OPEN.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // a screen that finished itself is past these steps
            }
        }
        OPEN.clear();
        for (android.app.Activity a : new java.util.ArrayList<>(AppManager.getInstance().getActivities())) {
            if (EventBus.getDefault().isRegistered(a)) EventBus.getDefault().unregister(a);
        }
        AppManager.getInstance().clearAllActivities();
    }

    /** The site manager outlives a test: the next one starts with no home and no subscriptions. */
    @After
    public void noHome() {
        closeApp();
        SubscribeDataManager.getInstance().saveHomeEntity(null);
        for (SubscribeEntity s : SubscribeDataManager.getInstance().getSubscribedList()) SubscribeDataManager.getInstance().unsubscribe(s);
    }

    @Test
    public void siteTabListsSubscribesSetsHomeAndOpensSite() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        View screen = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class))
                .getWindow().getDecorView();
        // the News tab fetches the site lists from the server; the Site tab shows them
        waitFor(() -> SubscribeDataManager.getInstance().getDifangList().size() == 3);
        tap(withText(screen, "站点"));
        waitFor(() -> withText(screen, "北京") != null);
        RecyclerView list = screen.findViewById(R.id.rv_right);
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("北京", ((TextView) row.findViewById(R.id.text)).getText().toString());

        // subscribe: kept in the subscription database
        row.findViewById(R.id.dingyue).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(MySubscribeDataManager.getInstance().getSubscribeList().stream().anyMatch(s -> "bj".equals(s.getCname())));

        // set as home: the confirm dialog stores the home
        row = list.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.shouye).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_update).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("北京", SubscribeDataManager.getInstance().getHomeEntity().getName());

        // open the site
        row = list.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.text).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivityZD.class.getName(), next.getComponent().getClassName());
        assertEquals("bj", next.getStringExtra("shouye_cname"));
        assertEquals("yes", next.getStringExtra("is_shouye"));

        // the next launch starts in the site's own layout
        MainActivity again = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(again.getFragments().get(0) instanceof NewsZDFragment);
        assertNotNull(again);
    }
}

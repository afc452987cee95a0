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
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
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

    /**
     * The screens a test leaves open stay subscribed to the app's events in this process: closing
     * the app drops them, as a new process would.
     */
    public static void closeApp() {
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
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().visible();
        View screen = main.get().getWindow().getDecorView();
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
        MainActivity again = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        assertTrue(again.getFragments().get(0) instanceof NewsZDFragment);
        assertNotNull(again);
    }
}

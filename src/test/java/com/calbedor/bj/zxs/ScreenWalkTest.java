package com.calbedor.bj.zxs;

import static com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNewTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.MoreSettingActivity;
import com.calbedor.bj.zxs.activity.news.NewsSearchActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.activity.user.UserLoginActivity;
import com.calbedor.bj.zxs.activity.user.UserTextSizeActivity;
import com.calbedor.bj.zxs.fragment.MineFragment;
import com.calbedor.bj.zxs.fragment.VideoFragment;
import com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNew;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The ways in from the start on a phone of 360 by 740 dp, by touch: each control a person touches has a size,
 * lies on the screen, is the view the touch lands on, and does its job.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** The clickable view a touch at (x, y) of the window reaches: the topmost one under it. */
    private static View reached(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View hit = reached(((ViewGroup) view).getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    /** A person's tap on the middle of the control, which must have a size, lie in its window and take the touch. */
    private static void touch(View control) throws InterruptedException {
        View window = control.getRootView();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        String name = String.valueOf(control);
        assertTrue(name + " is 0 px", control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        int x = at[0] + control.getWidth() / 2;
        int y = at[1] + control.getHeight() / 2;
        assertTrue(name + " is off the screen", x < window.getWidth() && y < window.getHeight() && x >= 0 && y >= 0);
        View hit = reached(window, x, y);
        for (View v = hit; v != control; v = (View) v.getParent()) {
            assertTrue(name + " is covered by " + hit, v != null && v.getParent() instanceof View);
        }
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static Intent started(Class<? extends Activity> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void eachWayInFromTheStartTakesItsTouch() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch(4);
        Dialog notice = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.known) != null) {
                notice = shown;
            }
        }
        touch(notice.findViewById(R.id.known));
        assertFalse(notice.isShowing());

        // News tab: search, the channel manager, and the first article of the list.
        touch(main.findViewById(R.id.xw_search_btn));
        started(NewsSearchActivity.class);
        touch(main.findViewById(R.id.button_more_columns_lay));
        Dialog channels = ShadowDialog.getLatestDialog();
        assertTrue(channels.isShowing());
        channels.dismiss();
        View[] row = new View[1];
        waitFor(() -> (row[0] = find(main.getWindow().getDecorView(), NewsRow.class)) != null);
        touch(row[0]);
        started(NewsZwDetailsActivity.class);

        // The bottom tabs: each one shows its page.
        ViewGroup tabs = (ViewGroup) find(main.findViewById(R.id.indicator_bottom), CommonPagerTitleView.class).getParent();
        Class<?>[] pages = {VideoFragment.class, ZhanDianListFragmentNew.class, MineFragment.class};
        for (int i = 1; i <= 3; i++) {
            touch(tabs.getChildAt(i));
            assertEquals(pages[i - 1], main.getCurrentFragment().getClass());
        }

        // Mine tab: sign-in, then settings and the text size page from it.
        touch(main.findViewById(R.id.author_name));
        started(UserLoginActivity.class);
        touch(main.findViewById(R.id.item_more_setting));
        Activity settings = Robolectric.buildActivity(MoreSettingActivity.class, started(MoreSettingActivity.class))
                .setup().visible().get();
        ShadowLooper.idleMainLooper();
        touch(settings.findViewById(R.id.rl_text_size));
        started(UserTextSizeActivity.class);
    }

    /** A row of the news list: a clickable child of a list. */
    private static final class NewsRow {
    }

    /** The first view of the type (or news row) that shows under the given one. */
    private static View find(View view, Class<?> type) {
        boolean row = type == NewsRow.class && view.getParent() instanceof RecyclerView && view.isClickable();
        if ((row || type.isInstance(view)) && view.isShown() && view.getHeight() > 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

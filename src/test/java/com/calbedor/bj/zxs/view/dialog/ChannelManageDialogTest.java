package com.calbedor.bj.zxs.view.dialog;

import com.calbedor.bj.zxs.fragment.news.NewsFragmentTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.ChannelEntity;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.news.Screens;
import com.calbedor.bj.zxs.db.ChannelManager;
import com.calbedor.bj.zxs.fragment.news.NewsFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Managing channels from the News tab's "more columns" button: a removed channel leaves the tabs and a dragged order holds, also after a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChannelManageDialogTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** Names of the shown channels, in the stored order. */
    static List<String> shownChannels() {
        List<String> names = new ArrayList<>();
        for (ChannelEntity c : ChannelManager.getInstance().getAll()) if ("Y".equals(c.isShow)) names.add(c.getName());
        return names;
    }

    /** The channel store outlives a test (a static database session): the shown channels are put back. */
    @After
    public void showAllChannels() {
        List<ChannelEntity> all = ChannelManager.getInstance().getAll();
        for (ChannelEntity c : all) c.setIsShow("Y");
        ChannelManager.getInstance().saveChannels(all);
    }

    /** The dialog the News tab's "more columns" button opens. */
    private static ChannelManageDialog openDialog(MainActivity main) throws Exception {
        ((NewsFragment) main.getFragments().get(0)).getView().findViewById(R.id.button_more_columns_lay).performClick();
        NewsFragmentTest.idle(1000);
        ChannelManageDialog dialog = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ChannelManageDialog) dialog = (ChannelManageDialog) f;
        return dialog;
    }

    /** The dialog right after the tap, before the main looper has run what its loading posted. */
    private static ChannelManageDialog openDialogAtOnce(MainActivity main) {
        ((NewsFragment) main.getFragments().get(0)).getView().findViewById(R.id.button_more_columns_lay).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        ChannelManageDialog dialog = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ChannelManageDialog) dialog = (ChannelManageDialog) f;
        return dialog;
    }

    private static String channelAt(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvChannel)).getText().toString();
    }

    @Test
    public void aRemovedChannelLeavesTheTabsAndStaysRemovedAfterARestart() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch(6);
        NewsFragment news = (NewsFragment) main.getFragments().get(0);
        int before = news.viewPager.getAdapter().getCount();
        ChannelManageDialog dialog = openDialog(main);
        RecyclerView grid = dialog.getDialog().findViewById(R.id.recy_channel);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvEdit).performClick();
        NewsFragmentTest.idle(300);
        // Row 0 is the header; row 4 is the fourth own channel, which edit mode moves to the other channels.
        String removed = ((TextView) grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tvChannel)).getText().toString();
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        NewsFragmentTest.idle(1000);
        // It went to the empty other channels, whose header no longer says that all are added.
        assertTrue(Screens.texts(grid), Screens.texts(grid).contains(main.getString(R.string.click_to_add_more)));
        dialog.getDialog().findViewById(R.id.channel_close).performClick();
        NewsFragmentTest.idle(1000);

        assertEquals(before - 1, news.viewPager.getAdapter().getCount());
        assertFalse(shownChannels().contains(removed));
        // The main screen started again shows the stored choice.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewsFragmentTest.idle(1000);
        NewsFragment restarted = (NewsFragment) again.getFragments().get(0);
        assertEquals(before - 1, restarted.viewPager.getAdapter().getCount());
        assertTrue(ChannelManager.getInstance().getAll().stream().anyMatch(c -> removed.equals(c.getName()) && "N".equals(c.isShow)));
    }

    @Test
    public void theLastOtherChannelAddedBackLeavesTheNoMoreRowInTheGrid() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch(6);
        ChannelManageDialog dialog = openDialog(main);
        RecyclerView grid = dialog.getDialog().findViewById(R.id.recy_channel);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvEdit).performClick();
        NewsFragmentTest.idle(300);
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        NewsFragmentTest.idle(1000);
        // The removed channel is the only other channel, in the last row; tapped, it goes back and the "no more" row takes its place.
        int[] told = {grid.getAdapter().getItemCount()};
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                told[0] -= count;
            }
        });
        grid.findViewHolderForAdapterPosition(told[0] - 1).itemView.performClick();
        NewsFragmentTest.idle(1000);
        assertEquals(grid.getAdapter().getItemCount(), told[0]);
        assertTrue(Screens.texts(grid), Screens.texts(grid).contains(main.getString(R.string.added_all)));
    }

    @Test
    public void theMineTabOpensBeforeTheSubscriptionsHaveLoaded() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch(6);
        ChannelManageDialog dialog = openDialogAtOnce(main);
        RadioButton mine = dialog.getDialog().findViewById(R.id.rbt_mine);
        mine.performClick();
        NewsFragmentTest.idle(1000);
        assertTrue(mine.isChecked());
    }

    @Test
    public void aDialogClosedBeforeItsChannelsHaveLoadedOpensAgain() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch(6);
        openDialogAtOnce(main).getDialog().findViewById(R.id.channel_close).performClick();
        NewsFragmentTest.idle(1000);
        // The "more columns" button, locked while the dialog is open, takes taps again.
        assertTrue(((NewsFragment) main.getFragments().get(0)).getView().findViewById(R.id.button_more_columns_lay).isClickable());
    }

    @Test
    public void aDraggedOrderIsKeptInTheStoreTheTabsAfterARestartAndTheDialog() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch(6);
        ChannelManageDialog dialog = openDialog(main);
        RecyclerView grid = dialog.getDialog().findViewById(R.id.recy_channel);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvEdit).performClick();
        NewsFragmentTest.idle(300);
        // In edit mode a long press picks up the third own channel (row 3); dragged left over the second, it takes its place.
        String second = channelAt(grid, 2), third = channelAt(grid, 3);
        View item = grid.findViewHolderForAdapterPosition(3).itemView;
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        item.performLongClick();
        for (int i = 1; i <= 3; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 20 * i, MotionEvent.ACTION_MOVE, x - item.getWidth() * i / 2f, y, 0));
            NewsFragmentTest.idle(100);
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 80, MotionEvent.ACTION_UP, x - item.getWidth() * 1.5f, y, 0));
        NewsFragmentTest.idle(300);
        assertEquals(List.of(third, second), List.of(channelAt(grid, 2), channelAt(grid, 3)));
        dialog.getDialog().findViewById(R.id.channel_close).performClick();
        NewsFragmentTest.idle(1000);

        List<String> stored = shownChannels();
        assertEquals(List.of(third, second), stored.subList(1, 3));
        // The main screen started again shows the tabs and the dialog in that order.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewsFragmentTest.idle(1000);
        View tabs = ((NewsFragment) again.getFragments().get(0)).getView().findViewById(R.id.indicator);
        assertTrue(Screens.texts(tabs), Screens.texts(tabs).startsWith(String.join("\n", stored)));
        RecyclerView reopened = openDialog(again).getDialog().findViewById(R.id.recy_channel);
        assertEquals(List.of(third, second), List.of(channelAt(reopened, 2), channelAt(reopened, 3)));
    }
}

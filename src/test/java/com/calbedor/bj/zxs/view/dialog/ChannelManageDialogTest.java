package com.calbedor.bj.zxs.view.dialog;

import com.calbedor.bj.zxs.fragment.news.NewsFragmentTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.ChannelEntity;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.MainActivity;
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

/** Managing channels from the News tab's "more columns" button: a removed channel leaves the tabs, also after a restart. */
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

    @Test
    public void aRemovedChannelLeavesTheTabsAndStaysRemovedAfterARestart() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch(6);
        NewsFragment news = (NewsFragment) main.getFragments().get(0);
        int before = news.viewPager.getAdapter().getCount();
        news.getView().findViewById(R.id.button_more_columns_lay).performClick();
        NewsFragmentTest.idle(1000);
        ChannelManageDialog dialog = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ChannelManageDialog) dialog = (ChannelManageDialog) f;
        RecyclerView grid = dialog.getDialog().findViewById(R.id.recy_channel);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvEdit).performClick();
        NewsFragmentTest.idle(300);
        // Row 0 is the header; row 4 is the fourth own channel, which edit mode moves to the other channels.
        String removed = ((TextView) grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tvChannel)).getText().toString();
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        NewsFragmentTest.idle(1000);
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
}

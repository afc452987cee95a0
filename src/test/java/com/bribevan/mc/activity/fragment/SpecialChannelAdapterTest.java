package com.bribevan.mc.activity.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bribevan.mc.activity.viewer.widget.TimeView;
import com.bribevan.mc.xmlparser.Block;
import com.bribevan.mc.xmlparser.Item;
import com.bribevan.mc.xmlparser.Model;
import com.calbedor.bj.zxs.activity.news.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A topic page with its topic header on top: the rows below it show every block in order. */
@RunWith(RobolectricTestRunner.class)
public class SpecialChannelAdapterTest {

    private static Block block(String title, String pubtime) {
        Item item = new Item();
        item.setTitle(title + " story");
        Model model = new Model();
        model.setM_type("m2");
        model.setItems(new ArrayList<Item>(Collections.singletonList(item)));
        Block block = new Block();
        block.setB_title(title);
        block.setB_pubtime(pubtime);
        block.setModels(new ArrayList<Model>(Collections.singletonList(model)));
        return block;
    }

    private static SpecialChannelAdapter withTopicHeader(Activity activity, List<Block> blocks) {
        Item topic1 = new Item();
        topic1.setImg("http://img.example/1.jpg");
        Item topic2 = new Item();
        topic2.setImg("http://img.example/2.jpg");
        return new SpecialChannelAdapter(activity,
                activity.getSharedPreferences("cns_app", Context.MODE_PRIVATE), blocks,
                new ArrayList<Item>(Arrays.asList(topic1, topic2)), null);
    }

    @Test
    public void lastBlockShowsBelowTheTopicHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpecialChannelAdapter adapter = withTopicHeader(activity, new ArrayList<Block>(Arrays.asList(
                block("Block A", "2024-05-02 10:00:00"), block("Block B", "2024-05-02 09:00:00"))));

        StringBuilder shown = new StringBuilder();
        for (int row = 1; row < adapter.getCount(); row++) {
            shown.append(Screens.texts(adapter.getView(row, null, null)));
        }
        assertTrue(shown.toString(), shown.indexOf("Block A\n") >= 0);
        assertTrue(shown.toString(), shown.indexOf("Block B\n") >= 0);
    }

    @Test
    public void dateLineSitsBetweenTheBlocksOfTwoDaysBelowTheTopicHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpecialChannelAdapter adapter = withTopicHeader(activity, new ArrayList<Block>(Arrays.asList(
                block("Block A", "2024-05-02 10:00:00"), block("Block B", "2024-05-01 10:00:00"))));

        // Row 1 lies between the header and block A (row 2), row 3 between block A and block B.
        assertFalse(adapter.getView(1, null, null) instanceof TimeView);
        View between = adapter.getView(3, null, null);
        assertTrue(between instanceof TimeView);
        String text = Screens.texts(between);
        assertTrue(text, text.contains("2024-05-01"));
    }
}

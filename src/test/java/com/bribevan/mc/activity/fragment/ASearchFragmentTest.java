package com.bribevan.mc.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bribevan.mc.activity.HeldServer;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.application.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The older search screen: a query sent with Enter lists what the server found. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class ASearchFragmentTest {
    private HeldServer server;
    private String searchUrl;

    @Before
    public void start() throws Exception {
        server = new HeldServer();
        searchUrl = MyApp.searchUrl;
        MyApp.searchUrl = server.serve("/forapp/search.jsp", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><items>"
                + "<item><title>Lake in spring</title><pubtime>2024-05-01</pubtime><url>http://news.example/1.shtml</url></item>"
                + "<item><title>Lake at night</title><pubtime>2024-05-02</pubtime><url>http://news.example/2.shtml</url></item>"
                + "</items>");
    }

    @After
    public void stop() {
        MyApp.searchUrl = searchUrl;
        server.stop();
    }

    /** Enter leaves the screen free while the server searches, then the list shows what it found. */
    @Test
    public void enterListsTheResultsWithoutHoldingTheScreen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ASearchFragment search = new ASearchFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        EditText box = search.getView().findViewById(R.id.et_search);
        box.setText("Lake");

        server.hold();
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(0, server.answered());

        server.release();
        ListView list = search.getView().findViewById(R.id.search_history_list);
        assertTrue(HeldServer.waitFor(() -> list.getChildCount() == 2));
        assertEquals("Lake in spring", ((TextView) list.getChildAt(0).findViewById(R.id.ItemTitle)).getText().toString());
        assertEquals("Lake at night", ((TextView) list.getChildAt(1).findViewById(R.id.ItemTitle)).getText().toString());
    }
}

package com.bribevan.mc.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.bribevan.mc.activity.BaseMainActivity;
import com.bribevan.mc.activity.HeldServer;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.viewer.widget.CustomDialog;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.utils.FileUtil;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The older "me" tab: it marks a newer version of the app when the server has one, and downloads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class PersonalFragmentTest {
    /** The older main screen's frame, holding the tab in its content. */
    public static class Host extends BaseMainActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(R.id.content);
            setContentView(content);
        }

        @Override
        public void nightMode(boolean nightMode) {
        }
    }

    private HeldServer server;
    private String versionUrl;

    @Before
    public void start() throws Exception {
        server = new HeldServer();
        versionUrl = MyApp.versionUrl;
        MyApp.versionUrl = server.serve("/forapp/version.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><update>"
                + "<version>9.9</version><name>cns.apk</name><url>http://news.example/cns.apk</url><desc>New look</desc>"
                + "</update>");
    }

    @After
    public void stop() {
        MyApp.versionUrl = versionUrl;
        server.stop();
    }

    /** The tab comes up while the server is asked about versions, and marks the newer one when it answers. */
    @Test
    public void marksANewerVersionWithoutHoldingTheScreen() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PersonalFragment me = new PersonalFragment();

        server.hold();
        host.getSupportFragmentManager().beginTransaction().add(R.id.content, me).commitNow();
        assertEquals(0, server.answered());
        View mark = me.getView().findViewById(R.id.user_version_new);
        assertEquals(View.GONE, mark.getVisibility());

        server.release();
        assertTrue(HeldServer.waitFor(() -> mark.getVisibility() == View.VISIBLE));
    }

    /** A download cancelled once leaves the next one free to finish and go to the installer. */
    @Test
    public void downloadsAgainAfterACancelledDownload() {
        server.serve("/forapp/version.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><update>"
                + "<version>9.9</version><name>cns.apk</name><url>" + server.serve("/cns.apk", new byte[4096])
                + "</url><desc>New look</desc></update>");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PersonalFragment me = new PersonalFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.content, me).commitNow();

        for (int round = 0; round < 2; round++) {
            me.getView().findViewById(R.id.user_version_lay).performClick();
            assertTrue(HeldServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog
                    && ShadowDialog.getLatestDialog().isShowing()));
            Dialog notice = ShadowDialog.getLatestDialog();
            server.hold();
            notice.findViewById(R.id.tv_button_reg_confirm).performClick();
            AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
            if (round == 0) {
                download.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                ShadowLooper.idleMainLooper();
                server.release();
                // the cancelled download stops once it has written its first part
                File apk = new File(FileUtil.getFilePath("cache/download"), "cns.apk");
                assertTrue(HeldServer.waitFor(() -> apk.length() > 0));
            } else {
                server.release();
            }
        }
        assertTrue(HeldServer.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null));
        Intent install = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}

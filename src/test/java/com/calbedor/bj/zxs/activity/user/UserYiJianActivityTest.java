package com.calbedor.bj.zxs.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

/** Feedback: a message with a (sub-)category chosen from the server's list reaches the server; one without a category is refused. */
@RunWith(RobolectricTestRunner.class)
public class UserYiJianActivityTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    @Test
    public void feedbackNeedsACategory() throws Exception {
        Activity page = Robolectric.buildActivity(UserYiJianActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserYiJianActivity.class)).setup().get();
        RecyclerView labels = page.findViewById(R.id.feedbackRv).findViewById(R.id.mRecyclerView);
        UserLoginActivityTest.await(() -> labels.getAdapter() != null && labels.getChildCount() > 0);
        ((TextView) page.findViewById(R.id.et_yijian)).setText("列表页加载很慢");
        ((TextView) page.findViewById(R.id.et_shouji)).setText("13800007777");
        page.findViewById(R.id.btn_call_back).performClick();
        assertEquals(page.getString(R.string.feedback_pls_select_category), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void feedbackWithACategoryReachesTheServer() throws Exception {
        Activity page = Robolectric.buildActivity(UserYiJianActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserYiJianActivity.class)).setup().get();
        RecyclerView labels = page.findViewById(R.id.feedbackRv).findViewById(R.id.mRecyclerView);
        UserLoginActivityTest.await(() -> labels.getAdapter() != null && labels.getChildCount() > 0);
        TextView tab = labels.getChildAt(1).findViewById(R.id.feedbackTab);
        assertEquals("功能问题", tab.getText().toString());
        tab.performClick();
        // Its sub-categories open in a row of their own under it; one of them is chosen.
        UserLoginActivityTest.await(() -> subCategories(labels) != null && subCategories(labels).getChildCount() > 0);
        TextView crash = subCategories(labels).getChildAt(0).findViewById(R.id.feedbackTab);
        assertEquals("闪退", crash.getText().toString());
        crash.performClick();
        ((TextView) page.findViewById(R.id.et_yijian)).setText("视频播放时闪退");
        ((TextView) page.findViewById(R.id.et_shouji)).setText("13800007777");
        page.findViewById(R.id.btn_call_back).performClick();
        UserLoginActivityTest.await(page::isFinishing);
        assertTrue(page.isFinishing());
        List<JsonObject> sent = BackendServer.get().feedback();
        JsonObject last = sent.get(sent.size() - 1);
        assertEquals("闪退", last.get("category").getAsString());
        assertEquals("视频播放时闪退", last.get("message").getAsString());
        assertEquals("13800007777", last.get("contactName").getAsString());
        assertEquals("WIFI网络", last.get("netType").getAsString());
    }

    private static RecyclerView subCategories(RecyclerView labels) {
        for (int i = 0; i < labels.getChildCount(); i++) {
            if (labels.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) labels.getChildAt(i);
            }
        }
        return null;
    }
}

package com.calbedor.bj.zxs.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Feedback: once the server's categories are shown, a message without a category is refused by the code. */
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
}

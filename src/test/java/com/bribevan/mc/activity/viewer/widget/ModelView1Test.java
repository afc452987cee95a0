package com.bribevan.mc.activity.viewer.widget;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.bribevan.mc.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A special-channel item inflates special_model_1 and shows the title and time it is given. */
@RunWith(RobolectricTestRunner.class)
public class ModelView1Test {
    @Test
    public void showsTitleAndTimeInItsLayoutViews() {
        ModelView1 item = new ModelView1(RuntimeEnvironment.getApplication());
        item.setTitle("Headline");
        item.setTime("2024-05-01");
        assertEquals("Headline", ((TextView) item.findViewById(R.id.tv_model1_title)).getText().toString());
        assertEquals("2024-05-01", ((TextView) item.findViewById(R.id.tv_model1_time)).getText().toString());
        assertEquals(R.id.rl_model1_bodyview, item.getBodyView().getId());
    }
}

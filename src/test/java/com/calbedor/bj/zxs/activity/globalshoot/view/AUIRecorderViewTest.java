package com.calbedor.bj.zxs.activity.globalshoot.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideosdk.common.struct.effect.EffectFilter;
import com.aliyun.svideosdk.recorder.AliyunIRecorder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.globalshoot.utils.RecordCommon;
import com.calbedor.bj.zxs.activity.news.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** On the shooting screen, a filter picked in the filter chooser goes to the recorder. */
@RunWith(RobolectricTestRunner.class)
public class AUIRecorderViewTest {
    @Test
    public void aPickedFilterIsAppliedToTheRecorder() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        File filter = new File(RecordCommon.getFilterPath(activity), "warm");
        assertTrue(filter.mkdirs());
        List<String> applied = new ArrayList<>();
        // A recorder that notes the filters it is given; every other call does nothing.
        AliyunIRecorder recorder = (AliyunIRecorder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AliyunIRecorder.class}, (proxy, method, args) -> {
                    if (method.getName().equals("applyFilter")) {
                        applied.add(((EffectFilter) args[0]).getPath());
                    }
                    return method.getReturnType() == int.class ? 0 : null;
                });
        AUIRecorderView view = new AUIRecorderView(activity);
        activity.setContentView(view);
        view.setActivity(activity);
        view.setRecorder(recorder);

        view.findViewById(R.id.iv_filter).performClick();
        RecyclerView[] list = new RecyclerView[1];
        assertTrue("the chooser lists the filter folder", Screens.waitFor(() -> {
            DialogFragment chooser = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("filter");
            list[0] = chooser == null || chooser.getDialog() == null ? null
                    : chooser.getDialog().findViewById(R.id.ugsv_recorder_filter_container);
            return list[0] != null && list[0].findViewHolderForAdapterPosition(1) != null;
        }));
        list[0].findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals("[" + filter.getAbsolutePath() + "]", applied.toString());
    }
}

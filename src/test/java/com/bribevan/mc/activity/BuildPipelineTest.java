package com.bribevan.mc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;


import com.bribevan.mc.activity.databinding.DialogVerticalLiveRoomBottomSheetBinding;
import com.bribevan.mc.activity.databinding.ItemHistoryReadBinding;
import com.bribevan.mc.activity.databinding.PlaceholderEmptyBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's resources reach the app: a binding class inflates its layout from src/main/res through aapt's R. */
@RunWith(RobolectricTestRunner.class)
public class BuildPipelineTest {
    @Test
    public void bindingInflatesItsLayout() {
        PlaceholderEmptyBinding binding = PlaceholderEmptyBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertEquals(R.id.layout, binding.getRoot().getId());
        assertNotNull(binding.image);
        assertEquals(R.id.text, binding.text.getId());
        // An <include> with an id: the included layout's root takes the include's id.
        DialogVerticalLiveRoomBottomSheetBinding sheet = DialogVerticalLiveRoomBottomSheetBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertEquals(R.id.placeholdFail, sheet.failPlaceholder.getRoot().getId());
    }

    @Test
    public void historyReadRowBindingInflatesItsLayout() {
        ItemHistoryReadBinding row = ItemHistoryReadBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertEquals(R.id.left_title, row.summaryText.getId());
        assertEquals(R.id.tv_date, row.titleText.getId());
    }
}

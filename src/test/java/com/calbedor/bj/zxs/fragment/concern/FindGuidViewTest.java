package com.calbedor.bj.zxs.fragment.concern;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The follow-center guide: once shown, it dims the page around the view it points at. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FindGuidViewTest {
    @Test
    public void shownGuideDimsThePage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        FrameLayout page = new FrameLayout(activity);
        View follow = new View(activity);
        page.addView(follow, new FrameLayout.LayoutParams(200, 100, Gravity.CENTER));
        FindGuidView guide = new FindGuidView(activity);
        page.addView(guide, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(page);
        ShadowLooper.idleMainLooper();

        guide.showGuide(follow);
        ShadowLooper.idleMainLooper();

        Bitmap shot = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(shot));
        assertEquals(Integer.toHexString(FindGuidView.MASK_COLOR), Integer.toHexString(shot.getPixel(2, 2)));
    }
}

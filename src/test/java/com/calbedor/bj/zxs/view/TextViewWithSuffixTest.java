package com.calbedor.bj.zxs.view;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** A title with a "查看更多" badge after it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextViewWithSuffixTest {
    /** The badge is drawn on the background colour the title was given, with the default suffix. */
    @Test
    public void badgeIsDrawnInTheGivenColour() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        FrameLayout page = new FrameLayout(activity);
        TextViewWithSuffix title = new TextViewWithSuffix(activity);
        page.addView(title, new FrameLayout.LayoutParams(600, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(page);
        title.setLayoutWidth(600);
        title.setLookMoreBgColor(Color.BLUE);
        title.setOriginalText("冬季安全出行");
        ShadowLooper.idleMainLooper();

        Bitmap shot = Bitmap.createBitmap(title.getWidth(), title.getHeight(), Bitmap.Config.ARGB_8888);
        title.draw(new Canvas(shot));
        int blue = 0;
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) {
                if (shot.getPixel(x, y) == Color.BLUE) {
                    blue++;
                }
            }
        }
        assertTrue("blue pixels: " + blue, blue > 0);
    }
}

package com.calbedor.bj.zxs.glide;

import static org.junit.Assert.assertNotSame;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Freeing the pictures' memory. */
@RunWith(RobolectricTestRunner.class)
public class GlideHelperTest {

    @Test
    public void clearMemoryEmptiesTheBitmapPool() {
        Context app = RuntimeEnvironment.getApplication();
        BitmapPool pool = GlideApp.get(app).getBitmapPool();
        Bitmap kept = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        pool.put(kept);
        GlideHelper.clearMemory(app);
        assertNotSame(kept, pool.getDirty(10, 10, Bitmap.Config.ARGB_8888));
    }
}

/*
 * Glide transformation that redraws a bitmap through a shader, with rounded top corners and square
 * bottom corners. transform hands the pooled source to createRoundedBitmap. The disk cache key,
 * equals and hashCode all depend only on the radius, so instances with the same radius are treated
 * as the same transformation.
 */
package com.calbedor.bj.zxs.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class CustomRoundTransform extends BitmapTransformation {
    /**
     * Stored as a float but written to the cache key as an int. The int constructor means the
     * value is always whole.
     */
    private final float radius;
    private final String transformKey = "com.bumptech.glide.transformations.FillSpace";
    private final byte[] transformKeyBytes = transformKey.getBytes(Key.CHARSET);

    public CustomRoundTransform(int radius) {
        this.radius = radius;
    }

    private Bitmap createRoundedBitmap(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        // Takes a bitmap of the source size from the pool. outWidth and outHeight are not used, so
        // the output keeps the source size.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        if (result == null) {
            return Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // With the output the same size as the source, the CLAMP shader maps source pixels
        // one-to-one.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        // Rounds all four corners, and the strip drawn next squares the bottom two again. For a
        // 100x60 bitmap with radius 8, the strip covers y 52 to 60 across the full width.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        //底部矩形直角属性
        canvas.drawRect(0, rectF.bottom - radius, rectF.right, rectF.bottom, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(transformKeyBytes);
        // Appends the radius as four bytes after the fixed key bytes, so cached results differ by
        // radius.
        messageDigest.update(ByteBuffer.allocate(4).putInt((int) radius).array());
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return createRoundedBitmap(pool, toTransform);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CustomRoundTransform) {
            CustomRoundTransform that = (CustomRoundTransform) o;
            return radius == that.radius;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fixed seed combined with the radius hash, consistent with equals.
        return Util.hashCode(722809441, Util.hashCode(radius));
    }
}

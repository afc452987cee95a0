package com.calbedor.bj.zxs.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that flips a bitmap upside down; every instance counts as equal, so they
 * can share cached results.
 */
class TurnOverTransformation : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(messageDigest.digest())
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val matrix = Matrix()
        // Scaling y by -1 moves rows above the origin, and the translation moves them back; with
        // height 100, row 10 goes to -10 and then to 90.
        matrix.postScale(1f, -1f);
        matrix.postTranslate(0f, toTransform.height.toFloat());
        return Bitmap.createBitmap(
            toTransform, 0, 0, toTransform.width, toTransform.height, matrix,
            true
        )
    }

    /**
     * Any TurnOverTransformation equals any other, which matches the single fixed hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (other is TurnOverTransformation) {
            return true
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return -1521501062
    }
}

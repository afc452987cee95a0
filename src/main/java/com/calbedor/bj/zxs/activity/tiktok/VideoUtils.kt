/*
 * Extracts a single frame from a video URL for use as a thumbnail, either directly through
 * MediaMetadataRetriever or asynchronously. The async path runs the extraction on the RxJava io
 * scheduler and delivers the result on the Android main thread, passing null to the callback both
 * when no frame is found and when extraction throws.
 */
package com.calbedor.bj.zxs.activity.tiktok

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

import com.calbedor.bj.zxs.aop.PrintMethodTime

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.HashMap

object VideoUtils {


    @SuppressLint("CheckResult")
    fun loadThumbAsync(url: String, position: Int = 1, callback: (Bitmap?) -> Unit) {
        Observable.create(ObservableOnSubscribe { e: ObservableEmitter<Bitmap> ->
            val videoThumb = getVideoThumb(url, position)
            if (videoThumb != null) {
                e.onNext(videoThumb)
            } else {
                // A missing frame is turned into an error so that the error consumer below passes
                // null to the callback.
                e.onError(NullPointerException())
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Bitmap> { bitmap -> callback(bitmap) }, Consumer<Throwable> {
                    callback(null)
                })
    }

    /**
     *
     * @param url 视频地址
     * @param position 取帧的时间（秒）
     * @return 取到的帧，失败时为null
     */
    @PrintMethodTime
    @Throws(IOException::class)
    fun getVideoThumb(url: String, position: Int): Bitmap? {
        var retriever: MediaMetadataRetriever? = null
        try {
            retriever = MediaMetadataRetriever()
            retriever.setDataSource(url, HashMap())
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            //传递的position介于1~duration之间才取帧，否则返回null
            if (position in 1..duration!!.toInt() / 1000) {
                //转换为微秒
                return retriever.getFrameAtTime(position * 1000 * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            }
        } finally {
            // Release runs on the early return, on the null path and when an exception is thrown.
            retriever?.release()
        }
        return null
    }


}

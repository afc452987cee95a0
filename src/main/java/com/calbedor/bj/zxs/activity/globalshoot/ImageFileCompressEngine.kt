/*
 * Compression engine for the picture selector that passes the selected Uris to Luban and reports
 * each result back through the callback, keyed by source. Each output file gets a CMP_ name with
 * the source's extension. GIFs that fail the local-image check are left out, and a failed
 * compression reports null for that source.
 */
package com.calbedor.bj.zxs.activity.globalshoot

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class ImageFileCompressEngine : CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>,
                                 call: OnKeyValueResultCallbackListener) {
        // Luban leaves files smaller than the ignoreBy threshold uncompressed.
        Luban.with(context).load(source).ignoreBy(100).setRenameListener{ filePath:String ->
            var lastIndexOf = filePath.lastIndexOf(".")
            // Example: "/x/pic.png" keeps ".png", while a path with no dot falls back to ".jpg".
            var postfix = if (lastIndexOf != -1) {
                filePath.substring(lastIndexOf)
            } else {
                ".jpg"
            }
            DateUtils.getCreateFileName("CMP_") + postfix
        }.filter {path -> if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                true
            } else {
                PictureMimeType.isUrlHasGif(path).not()
            }
        }.setCompressListener(object : OnNewCompressListener {
            override fun onStart() {}
            override fun onSuccess(source: String, compressFile: File) {
                call?.onCallback(source, compressFile.absolutePath)
            }

            override fun onError(source: String, e: Throwable) {
                // The callback gets null as the path here, so the caller must handle a source with
                // no compressed file.
                call?.onCallback(source, null)
            }
        }).launch()
    }
}

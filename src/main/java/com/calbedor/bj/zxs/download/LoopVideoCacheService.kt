/*
 * Keeps downloaded videos in a "loopVideo" folder under the app's files directory, naming each
 * file by the last path segment of its URL. cacheVideo skips a URL that is already marked as
 * downloading or whose file already exists. Otherwise it marks the URL and hands it to
 * DownloadAdFileUtils. isCached and getCachePath build the same path from the URL.
 * clearCacheIfOversized removes the whole folder and all marks once it holds more than 30 MB.
 */
package com.calbedor.bj.zxs.download

import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.log.logI
import com.calbedor.bj.zxs.log.logW
import com.calbedor.bj.zxs.utils.DataCleanManager
import com.calbedor.bj.zxs.utils.DownloadAdFileUtils
import com.calbedor.bj.zxs.utils.FileUtilCache
import java.io.File

object LoopVideoCacheService {
    private val loopVideoDir: String =
        AppApplication.getContext().filesDir.toString() + File.separator + "loopVideo"
    /**
     * Marks URLs whose download was started. Only clearCacheIfOversized removes entries.
     */
    private val downloadingUrls = HashMap<String, Boolean>()

    /**
     * 检查缓存文件大小，若超过指定value，删除文件并清空urls
     */
    @Throws(Exception::class)
    fun clearCacheIfOversized() {
        val dir = File(loopVideoDir)
        // 30 × 1024 × 1024 = 31,457,280 bytes; the folder is cleared only when it is strictly
        // larger than this.
        val maxCacheSize = 30 * 1024 * 1024 // 30 MB
        val cacheSize =
            DataCleanManager.getFolderSize(dir)

        if (cacheSize > maxCacheSize) {
            logI("当前缓存文件超过30M，开始清理")
            downloadingUrls.clear()
            if (dir.exists()) {
                dir.deleteRecursively()
                logI("已经删除所有视频缓存文件")
            }
        }
    }

    fun isCached(url: String): Boolean {
        // For "x/y/clip.mp4" this gives "clip.mp4", so two URLs that end in the same file name
        // share one cache file.
        val fileName = url.substringAfterLast("/")
        val cacheFilePath = loopVideoDir + File.separator + fileName
        return FileUtilCache.isFileExist(cacheFilePath)
    }

    fun cacheVideo(url: String) {
        val fileName = url.substringAfterLast("/")

        // Checked before the file exists, so a second request for a download still in progress
        // returns here instead of starting another.
        if (downloadingUrls.containsKey(url)) {
            logW("$url 正在下载，请勿重复下载")
            return
        }
        if (isCached(url)) {
            logW("文件已存在，无需下载")
            return
        }

        downloadingUrls[url] = true

        val fileDir = loopVideoDir
        logI("$url 正在下载")
        DownloadAdFileUtils.downloadFile(
            url, fileDir, fileName, null
        )
    }

    fun getCachePath(url: String): String {
        val fileName = url.substringAfterLast("/")
        return loopVideoDir + File.separator + fileName
    }
}

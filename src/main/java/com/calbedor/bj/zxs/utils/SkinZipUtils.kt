/*
 * Manages skin package files kept in a skin folder under app storage. getSkinDir builds and
 * creates that folder, and each other method resolves names against it on every call. saveSkin
 * replaces a same-named file, deleteTrashSkin prunes unlisted files, and refreshSkin empties this
 * folder and the SkinFileUtils folder after a version change.
 */
package com.calbedor.bj.zxs.utils

import android.os.Environment
import androidx.annotation.NonNull
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bilibili.magicasakura.utils.SkinFileUtils
import com.calbedor.bj.zxs.app.AppApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

class SkinZipUtils {

    companion object {
        private val SKIN_DIR_NAME = File.separator + "skin"
        const val skinVersion = 6

        private fun isExternalStorageMounted(): Boolean {
            return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
        }

        /**
         * Uses the external files dir named zxs when storage is mounted and internal filesDir
         * otherwise. The skin suffix is appended and mkdirs runs on every call.
         */
        fun getSkinDir(): String {
            var path: String? = null
            if (isExternalStorageMounted()) {
                val externalStorageDir = AppApplication.getApp().getExternalFilesDir("zxs")
                if (externalStorageDir != null) {
                    path = externalStorageDir.absolutePath
                }
            } else {
                path = AppApplication.getApp().filesDir.toString()
            }
            val skinDir = File(path + SKIN_DIR_NAME)
            skinDir.mkdirs()
            return skinDir.absolutePath
        }

        private fun deleteSkin(resSkinName: String) {
            File(getSkinDir(), resSkinName).delete()
        }


        /**
         * 删除皮肤包
         */
        private fun deleteRecursively(filePath: String): Boolean {

            // Deletes the files below filePath, recursing into subdirectories, but leaves the
            // directories themselves. A missing path counts as success, while an existing path
            // that cannot be listed returns false. Results are ANDed, so one failed delete makes
            // the result false while the remaining deletes are still attempted.
            var isSuccess = true

            val fileOrDirectory = File(filePath)

            if (fileOrDirectory.exists()) {
                if (fileOrDirectory.listFiles() == null) return false

                for (file in fileOrDirectory.listFiles()) {
                    if (file.exists()) {
                        if (file.isDirectory) {
                            isSuccess = isSuccess and SkinZipUtils.deleteRecursively(file.absolutePath)
                        } else {
                            isSuccess = isSuccess and file.delete()
                        }
                    }
                }
            }

            return isSuccess
        }


        /**
         * 清除已有的皮肤包
         */
        private fun deleteAllSkins(): Boolean {

            var isSuccess = SkinZipUtils.deleteRecursively(SkinZipUtils.getSkinDir())

            val srcSkinDir = SkinFileUtils.getSkinDir(AppApplication.getApp()) //资源皮肤包目录
            isSuccess = isSuccess and SkinZipUtils.deleteRecursively(srcSkinDir)

            return isSuccess
        }


        @JvmStatic
        fun isSkinExists(fileName: String): Boolean {
            return File(getSkinDir(), fileName).exists()
        }


        @Throws(IOException::class)
        fun saveSkin(saveName: String, data: ByteArray) {
            // 检测是否存在同名皮肤,存在则先删除
            if (isSkinExists(saveName)) {
                deleteSkin(saveName)
            }

            // The stream is closed by use, and the file ends up holding exactly the given bytes;
            // I/O failures propagate as IOException.
            val outFile = File(getSkinDir(), saveName)
            if (!outFile.exists()) {
                outFile.createNewFile()
            }

            FileOutputStream(outFile).use { fos ->
                fos.write(data)
            }
        }

        @JvmStatic
        fun refreshSkin() {
            // The version is reset before deleting, so the next call skips the wipe even if some
            // deletes failed.
            if (SkinCompatManager.getInstance().isSkinVersionChanged()) {
                SkinCompatManager.getInstance().resetSkinVersion()
                deleteAllSkins()
            }
        }


        @JvmStatic
        fun deleteTrashSkin(@NonNull skinList: ArrayList<String>) {
            ThreadPool.getInstance().execute {
                val mDir = File(getSkinDir())

                if (!mDir.exists()) {
                    return@execute
                }

                if (mDir.listFiles() == null) return@execute

                for (file in mDir.listFiles()) {
                    // Names match by exact equality. A subdirectory is only removed if it is
                    // empty, because File.delete does not recurse.
                    if (file.exists() && !skinList.contains(file.name)) {
                        file.delete()
                    }
                }
            }
        }
    }
}

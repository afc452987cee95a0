/*
 * Fetches the basic configuration for a type and applies it in the success callback of subscribe.
 * It stores privacy-popup flags and a filter flag. When write permission is granted, it then
 * selects a built-in skin, reuses an unpacked one or downloads it, and records the result in
 * SkinPreference. Without the permission it posts a RequestWriteExternalStorageEvent instead.
 * Errors are ignored.
 */
package com.api.service

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.api.CallBack
import com.api.downloadservice.DownloadApi
import com.api.downloadservice.OnDownloadListener
import com.api.entity.BasicConfigurationEntity
import com.api.exception.ApiException
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bilibili.magicasakura.utils.SkinFileUtils
import com.bilibili.magicasakura.utils.SkinPreference
import com.bilibili.magicasakura.utils.SkinUtils
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.event.RequestWriteExternalStorageEvent
import com.calbedor.bj.zxs.utils.FileUtilCache
import com.calbedor.bj.zxs.utils.SharePreferences
import com.calbedor.bj.zxs.utils.SkinZipUtils
import com.calbedor.bj.zxs.utils.UserConfigurationUtils
import org.greenrobot.eventbus.EventBus
import java.io.File

class GetBasicConfigurationApi(context: Context?) : BaseApi(context) {

    /**
     * All effects happen asynchronously in onSuccess, and onError is empty, so a failed request
     * leaves stored settings as they were.
     */
    fun getBasicConfigurationInfo(type: Int) {
        subscribe(mRetrofitService.getBasicConfiguration(type), object: CallBack<BasicConfigurationEntity>{

            // Matches the Context.checkSelfPermission call below, which needs API 23.
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onSuccess(result: BasicConfigurationEntity?) {
                // A null result also takes the else branch: the popup flag becomes false and the
                // network-change flag true.
                if ("yes" == result?.popUpPrivacyPolicy) {
                    UserConfigurationUtils.putBoolean(AppApplication.getInstance(), "net_notice_deal_show", true)
                } else {
                    UserConfigurationUtils.putBoolean(AppApplication.getInstance(), "net_notice_deal_show", false)
                    UserConfigurationUtils.putBoolean(AppApplication.getInstance(), "net_notice_deal_show_from_net_change", true)
                }
                val skinInfoEntity = result?.skinInfo
                if (skinInfoEntity != null) {
                    // Stores true only for exactly "yes"; null or any other value stores false.
                    SharePreferences.putUserInfo(context, "useFilter", result?.skinInfo?.useFilter == "yes")
                }
                if (skinInfoEntity != null) {
                    //有读写权限
                    if (context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        // With both type and url empty, the current SkinPreference values are read
                        // back and committed unchanged, so the stored skin stays the same.
                        if (TextUtils.isEmpty(skinInfoEntity.type) && TextUtils.isEmpty(skinInfoEntity.url)) {
                            SkinPreference.getInstance()
                                    .setSkinName(SkinPreference.getInstance().getSkinName())
                                    .setSkinStrategy(SkinPreference.getInstance().getSkinStrategy())
                                    .setSkinSaveName(SkinPreference.getInstance().getSkinSaveName())
                                    .setServerSkin(SkinPreference.getInstance().isServerSkin())
                                    .commitEditor()
                        } else {
                            // Only this literal type leads to skin handling; any other non-empty
                            // type, or a url without it, changes nothing more.
                            if ("特色主题".equals(skinInfoEntity.type)) {
                                // saveName is joined into directory paths below, so a name with
                                // separators, ".", ".." or an empty name ends handling here.
                                if (!isPlainFileName(skinInfoEntity.saveName)) {
                                    return
                                }
                                val mSkinManager = SkinCompatManager.getInstance()
                                // Nothing to do when the server skin is already the active one.
                                if (mSkinManager.getCurSkinName() == skinInfoEntity.cname) {
                                    return
                                }
                                // A built-in skin needs no files, so its preference is written at
                                // once with serverSkin set to true.
                                var isSkinFileExit = SkinUtils.isBuiltinSkin(skinInfoEntity.cname)
                                if (isSkinFileExit) {
                                    SkinPreference.getInstance()
                                            .setSkinName(skinInfoEntity.cname)
                                            .setSkinStrategy(SkinUtils.getSkinType(skinInfoEntity.cname))
                                            .setSkinSaveName(skinInfoEntity.saveName)
                                            .setServerSkin(true)
                                            .commitEditor()
                                } else {
                                    // An already unpacked skin lives at <skin
                                    // dir>/<saveName>/skin; if that exists, it is selected without
                                    // downloading.
                                    var skinFile = SkinFileUtils.getSkinDir(AppApplication.getInstance()) + File.separator + skinInfoEntity.saveName + File.separator + "skin"
                                    if (File(skinFile).exists()) {
                                        SkinPreference.getInstance()
                                                .setSkinName(skinInfoEntity.cname)
                                                .setSkinStrategy(SkinUtils.getSkinType(skinInfoEntity.cname))
                                                .setSkinSaveName(skinInfoEntity.saveName)
                                                .setServerSkin(true)
                                                .commitEditor()
                                    } else {
                                        // onData saves the bytes through SkinZipUtils, copies that
                                        // folder into the SkinFileUtils skin directory, and
                                        // commits the preference only after the copy.
                                        var downloadManager = DownloadApi(skinInfoEntity.url, object : OnDownloadListener() {
                                            override fun onData(data: ByteArray) {
                                                SkinZipUtils.saveSkin(skinInfoEntity.saveName, data)
                                                val dirName = SkinZipUtils.getSkinDir() + File.separator + skinInfoEntity.saveName
                                                var targetFilePath = SkinFileUtils.getSkinDir(AppApplication.getInstance()) + File.separator + skinInfoEntity.saveName
                                                FileUtilCache.copyFile(dirName, targetFilePath)
                                                SkinPreference.getInstance()
                                                        .setSkinName(skinInfoEntity.cname)
                                                        .setSkinStrategy(SkinUtils.getSkinType(skinInfoEntity.cname))
                                                        .setSkinSaveName(skinInfoEntity.saveName)
                                                        .setServerSkin(true)
                                                        .commitEditor()
                                            }
                                        })
                                        // The preference stays unchanged until onData runs.
                                        downloadManager.startDownload()
                                    }
                                }
                            }
                        }
                    } else {
                        //无读写权限
                        val mSkinManager = SkinCompatManager.getInstance()
                        // Without storage permission, ask only for a non-empty cname that differs
                        // from the current skin and only outside night mode.
                        if (!mSkinManager.getCurSkinName().equals(skinInfoEntity.cname) && !TextUtils.isEmpty(skinInfoEntity.cname)) {
                            // In night mode no permission request is posted.
                            if (!mSkinManager.isInNightMode()) {
                                if ("特色主题".equals(skinInfoEntity.type)) {
                                    // The event carries 1 and the display name, not cname.
                                    EventBus.getDefault().post(RequestWriteExternalStorageEvent(1, skinInfoEntity.name))
                                }
                            }
                        }
                    }
                }
            }

            override fun onError(e: ApiException?) {

            }

        })
    }

    /**
     * Accepts only a single path component. File(name).name drops leading directories, so "a/b"
     * yields "b" and fails the equality, while "night" passes.
     */
    private fun isPlainFileName(name: String): Boolean {
        return name.isNotEmpty() && name != "." && name != ".." && File(name).name == name
    }

}

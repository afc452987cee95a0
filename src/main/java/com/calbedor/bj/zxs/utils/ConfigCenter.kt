/*
 * Turns the server's basic configuration into in-memory flags, stored preferences and skin changes
 * for the whole app. updateConfig is the entry point: it keeps the entity for the flag getters,
 * writes review, second-floor, privacy and translation flags, sets kaptchaOpen, and then may
 * apply, download or ask permission for a skin. Until updateConfig gets a non-null entity, the
 * basicConfig getters return false (video loop returns true) and kaptchaOpen stays true.
 * isSecondFloor and loadFinderConfig keep their first result in this object and reuse it until it
 * is cleared.
 */
package com.calbedor.bj.zxs.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import com.api.HttpCallback
import com.api.downloadservice.DownloadApi
import com.api.downloadservice.OnDownloadListener
import com.api.entity.BasicConfigurationEntity
import com.api.entity.FinderConfig
import com.api.entity.GrayConfigEntity
import com.api.exception.ApiException
import com.api.service.GetFindPageApi
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bilibili.magicasakura.utils.SkinFileUtils
import com.bilibili.magicasakura.utils.SkinPreference
import com.bilibili.magicasakura.utils.SkinUtils
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.event.RequestWriteExternalStorageEvent
import com.calbedor.bj.zxs.log.d
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.IOException

object ConfigCenter {
    var grayConfig: GrayConfigEntity? = null
    var finderConfig: FinderConfig? = null

    /**
     * Null means the stored flag has not been read yet; updateConfig writes the preference but
     * does not reset this cache.
     */
    private var secondFloorCache: Boolean? = null
    /**
     * Set only by updateConfig; the "yes"-based getters below read it and return false while it is
     * null.
     */
    private var basicConfig: BasicConfigurationEntity? = null

    /**
     * Starts true and changes only when updateConfig reads isOpenKaptcha; buildSaltedHash folds
     * its current value into the hash.
     */
    var kaptchaOpen: Boolean = true
    var enabled: Boolean = true


    fun isAireadassCardEnabled(): Boolean {
        // Only the exact string "yes" enables the card; "YES", "true" or null give false.
        return basicConfig?.isAireadassCard == "yes"
    }

    fun isAiSearchEnabled(): Boolean {
        return basicConfig?.isAiSearch == "yes"
    }

    fun isVideoLoopEnabled(): Boolean {
        // A missing config or a missing field defaults to true, but any present value other than
        // "true" (for example "yes") turns looping off.
        return basicConfig?.openVideoLoop?.let { it == "true" } ?: true
    }

    fun isShowPaikeEnabled(): Boolean {
        return basicConfig?.isShowPaike == "yes"
    }

    /**
     * 构建加盐的 hash 字符串：md5("cns_app"+uuid+open/close)，执行 5 次
     *
     * @param uuid 参与计算的 uuid
     * @return 最终的 saltedHash 字符串
     */
    fun buildSaltedHash(uuid: String): String {
        // The hash depends on kaptchaOpen at call time, so the same uuid gives different results
        // before and after updateConfig changes it.
        val isOpen = kaptchaOpen

        // 拼接前缀、uuid、open/close
        var result = "cns_app$uuid${if (isOpen) "open" else "close"}"
        result.d()

        // 执行 5 次 MD5，每次转大写
        repeat(5) {
            // Each round hashes the previous round's uppercased output, so all five rounds must
            // run in this order to reproduce the value.
            result = MD5Utils.digest(result).uppercase()
        }
        result.d()
        return result
    }

    /**
     * 是否二楼社区
     */
    fun isSecondFloor(): Boolean {
        // Returns the cached value even if updateConfig has since written a new flag;
        // clearSecondFloorCache must run first for a change to show.
        if (secondFloorCache != null) {
            return secondFloorCache!!
        }
        val result = UserConfigurationUtils.getBoolean(
            AppApplication.getApp(),
            "ISSecondFloor",
            false
        )
        secondFloorCache = result
        return result
    }


    fun isHeadReview(context: Context): Boolean {
        return UserConfigurationUtils.getBoolean(context, "ISHEADREVIEW", false)
    }

    fun isNickNameReview(context: Context): Boolean {
        return UserConfigurationUtils.getBoolean(context, "ISNICKNAMEREVIEW", false)
    }

    fun isKaptchaOpen(): Boolean {
        return kaptchaOpen
    }

    fun loadFinderConfig(httpCallback: HttpCallback<FinderConfig>?) {
        // A cached config is delivered synchronously and no request is made.
        finderConfig?.let {
            httpCallback?.onSuccess(it)
            return
        }
        GetFindPageApi(AppApplication.getApp()).requestFindPage(object : HttpCallback<FinderConfig> {
            override fun onSuccess(result: FinderConfig?) {
                // A null result is stored as null too, so the next call sends a new request.
                finderConfig = result
                httpCallback?.onSuccess(result)
            }

            override fun onError(e: ApiException?) {
                // Errors are only passed on; nothing is cached, so a later call retries.
                httpCallback?.onError(e)
            }
        })
    }

    fun clearSecondFloorCache() {
        secondFloorCache = null
    }

    /**
     * Resolves both paths canonically so that names such as "../x" or symbolic links cannot point
     * outside baseDir.
     */
    private fun isWithinDir(baseDir: String, name: String?): Boolean {
        if (name.isNullOrEmpty()) return false
        return try {
            val base = File(baseDir).canonicalFile
            val target = File(base, name).canonicalFile
            // Requiring the separator after the base rejects the base itself ("." resolves to
            // base) and sibling folders such as "skins2" next to "skins".
            target.path.startsWith(base.path + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    fun updateConfig(mContext: Context, result: BasicConfigurationEntity?) {
        // A null entity leaves every flag, preference and cached config as it was.
        if (result == null) return

        basicConfig = result
        // 灰模式
        grayConfig = result.ash
        // 审核版本
        UserConfigurationUtils.putBoolean(
            AppApplication.getApp(),
            "ISHEADREVIEW",
            "yes".equals(result.isHeadReview)
        )
        UserConfigurationUtils.putBoolean(
            AppApplication.getApp(),
            "ISNICKNAMEREVIEW",
            "yes".equals(result.isNickNameReview)
        )
        //二楼社区
        UserConfigurationUtils.putBoolean(
            AppApplication.getApp(),
            "ISSecondFloor",
            "yes".equals(result.isSecondFloor)
        );

        // 验证码
        ConfigCenter.kaptchaOpen = "yes" == result.isOpenKaptcha

        //检查隐私政策是否更新
        if ("yes" == result.popUpPrivacyPolicy) {
            // A "yes" only raises the notice flag; the network-change flag is written only in the
            // other branch.
            UserConfigurationUtils.putBoolean(
                AppApplication.getApp(),
                "net_notice_deal_show",
                true
            );
        } else {
            UserConfigurationUtils.putBoolean(
                AppApplication.getApp(),
                "net_notice_deal_show",
                false
            );
            UserConfigurationUtils.putBoolean(
                AppApplication.getApp(),
                "net_notice_deal_show_from_net_change",
                true
            );
        }
        // When showTranslation is "yes", languageList and every entry's name and code must be
        // non-null, or the !! below throws before anything else in this block is written.
        if ("yes" == result.translation?.showTranslation) {
            UserConfigurationUtils.putBoolean(
                AppApplication.getApp(),
                "show_translate",
                true
            );
            //将从后台获取到的数据构造为列表
            val userLanguages = arrayListOf<TranslateLanguageUtils.LanguageEntity>()
            result.translation!!.languageList!!.forEach { languageEntity ->
                userLanguages.add(
                    TranslateLanguageUtils.LanguageEntity(
                        languageEntity.name!!,
                        languageEntity.code!!
                    )
                )
            }
            // Replaces the whole list, so languages that the server drops disappear at once.
            TranslateLanguageUtils.userLanguages = userLanguages

            if (userLanguages.isEmpty()) {
                //检查可用语言列表，没有可用的就清除本地缓存的选择记录
                SharePreferences.putUserInfo(
                    mContext,
                    "key_global_translate_language", ""
                )
            } else {
                //检查本地选择是否在后台返回的列表内
                val countryCode = SharePreferences.getUserInfo(
                    mContext,
                    "key_global_translate_language", ""
                )
                // Compares the stored code with each countryCode; for example a stored "en"
                // against a list of "cn" and "cht" leaves can false and clears the choice.
                var can = false;
                userLanguages.forEach {
                    if (it.countryCode == countryCode) {
                        can = true;
                    }
                }
                if (!can) {
                    //不在就清空
                    SharePreferences.putUserInfo(
                        mContext,
                        "key_global_translate_language", ""
                    )
                }
            }

        } else {
            // userLanguages and the stored language choice are left unchanged when translation is
            // off.
            UserConfigurationUtils.putBoolean(
                AppApplication.getApp(),
                "show_translate",
                false
            );
        }

        // useFilter is written only when skinInfo is present; with no skinInfo the method returns
        // on the next line.
        result.skinInfo?.let { skinInfo ->
            // 是否使用滤镜效果
            SharePreferences.putUserInfo(
                mContext, "useFilter",
                "yes" == result.skinInfo?.useFilter
            )
        }
        val skinInfo = result.skinInfo ?: return
        // On devices below Android Q without storage permission, no skin is applied; at most a
        // permission request event is posted.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) && (mContext.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            // The request is sent only for a non-empty cname that differs from the current skin
            // while night mode is off.
            if (!SkinCompatManager.getInstance().getCurSkinName().equals(skinInfo.cname) && !TextUtils.isEmpty(
                    skinInfo.cname
                ) && !SkinCompatManager.getInstance().isInNightMode()
            ) {
                if ("特色主题" == skinInfo.type) {
                    EventBus.getDefault().post(
                        RequestWriteExternalStorageEvent(
                            1,
                            skinInfo.name
                        )
                    )
                }
            }
        } else {
            // With neither type nor url, the current skin settings are read and committed back
            // unchanged.
            if (TextUtils.isEmpty(skinInfo.type) && TextUtils.isEmpty(
                    skinInfo.url
                )
            ) {
                SkinPreference.getInstance().setSkinName(SkinPreference.getInstance().getSkinName()).setSkinStrategy(SkinPreference.getInstance().getSkinStrategy())
                    .setSkinSaveName(SkinPreference.getInstance().getSkinSaveName()).setServerSkin(SkinPreference.getInstance().isServerSkin())
                    .commitEditor()
            } else if ("特色主题" == skinInfo.type) {
                // A cname equal to SkinCompatManager.getInstance().getCurSkinName() ends the update here.
                if (SkinCompatManager.getInstance().getCurSkinName() == skinInfo.cname) {
                    return
                }
                // Built-in skins are committed at once and skip the path checks and download
                // below.
                if (SkinUtils.isBuiltinSkin(skinInfo.cname)) {
                    SkinPreference.getInstance().setSkinName(skinInfo.cname)
                        .setSkinStrategy(SkinUtils.getSkinType(skinInfo.cname))
                        .setSkinSaveName(skinInfo.saveName).setServerSkin(true).commitEditor()
                } else {
                    // saveName must resolve inside both skin folders, because it is joined into
                    // paths under each of them below.
                    if (!isWithinDir(
                            SkinFileUtils.getSkinDirFile(AppApplication.getApp()).toString(),
                            skinInfo.saveName
                        ) || !isWithinDir(SkinZipUtils.getSkinDir(), skinInfo.saveName)
                    ) {
                        return
                    }
                    // The package counts as downloaded when the "skin" file exists at <skin
                    // dir>/<saveName>/skin.
                    val skinPackagePath: String =
                        SkinFileUtils.getSkinDirFile(AppApplication.getApp())
                            .toString() + File.separator + skinInfo.saveName + File.separator + "skin"
                    val file = File(skinPackagePath)
                    if (file.exists()) {
                        //皮肤文件已下载
                        SkinPreference.getInstance().setSkinName(skinInfo.cname)
                            .setSkinStrategy(SkinUtils.getSkinType(skinInfo.cname))
                            .setSkinSaveName(skinInfo.saveName).setServerSkin(true).commitEditor()
                    } else {
                        try {
                            DownloadApi(skinInfo.url, object : OnDownloadListener() {
                                @Throws(IOException::class)
                                override fun onData(data: ByteArray) {
                                    // On download, the data is saved under SkinZipUtils' folder,
                                    // copied into the SkinFileUtils folder, and only then
                                    // committed as the active skin.
                                    SkinZipUtils.saveSkin(
                                        skinInfo.saveName,
                                        data
                                    )
                                    FileUtilCache.copy(
                                        SkinZipUtils.getSkinDir() + File.separator + skinInfo.saveName,
                                        SkinFileUtils.getSkinDirFile(AppApplication.getApp())
                                            .toString() + File.separator + skinInfo.saveName
                                    )
                                    SkinPreference.getInstance()
                                        .setSkinName(skinInfo.cname)
                                        .setSkinStrategy(
                                            SkinUtils.getSkinType(skinInfo.cname)
                                        )
                                        .setSkinSaveName(skinInfo.saveName).setServerSkin(true).commitEditor()
                                }
                            }).startDownload()
                        } catch (e: Exception) {
                            // Only exceptions thrown while setting up or starting the download are
                            // caught here; the skin preferences stay as they were.
                            e.printStackTrace()
                        }
                    }

                }
            }
        }


    }

}

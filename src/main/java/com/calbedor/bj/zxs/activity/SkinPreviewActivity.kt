/*
 * Shows preview images for one skin passed in by intent, and drives a single state button through
 * downloading and applying that skin. onCreate reads the entity, fills the pager, and sets the
 * button's starting state from the current skin name and from whether the skin is built in or
 * already saved. Clicking in the download state asks for write permission and streams the file to
 * disk. Clicking in the downloaded state asks for read permission, copies a non-built-in skin file
 * into the skin manager's directory on an IO thread, then loads the skin on the main thread and
 * saves it as the chosen skin. The copy-and-load chain is held in one CompositeDisposable that is
 * disposed in onDestroy.
 */
package com.calbedor.bj.zxs.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.api.downloadservice.DownloadApi
import com.api.downloadservice.OnDownloadListener
import com.api.entity.SkinInfoEntity
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bilibili.magicasakura.utils.SkinFileUtils
import com.bilibili.magicasakura.utils.SkinPreference
import com.bilibili.magicasakura.utils.SkinUtils
import com.bribevan.mc.activity.R
import com.tbruyelle.rxpermissions2.RxPermissions
import com.calbedor.bj.zxs.adapter.SkinPreviewAdapter
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.utils.FileUtilCache
import com.calbedor.bj.zxs.utils.NetUtil
import com.calbedor.bj.zxs.utils.SkinZipUtils
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.view.SkinDownLoadButton

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_skin_preview.*

import java.io.File

class SkinPreviewActivity : BaseActivity() {

    /**
     * Set in onCreate from the "data" extra before any other method reads it; being lateinit,
     * reading it earlier throws.
     */
    private lateinit var skinBean: SkinInfoEntity

    /**
     * Holds only the copy-then-load chain; the permission subscriptions and the download are not
     * added here.
     */
    private val disposables = CompositeDisposable()

    /**
     * Up to five non-empty preview URLs in pic1..pic5 order; the initial capacity of 5 matches the
     * five fields.
     */
    private val picUrls = ArrayList<String>(5)

    companion object {
        // JvmStatic lets Java callers write SkinPreviewActivity.start(...) without going through
        // Companion.
        @JvmStatic
        fun start(context: Activity, skinBean: SkinInfoEntity) {
            val intent = Intent(context, SkinPreviewActivity::class.java)
            // The key "data" must match the one read in onCreate; the entity travels as a
            // Serializable extra.
            intent.putExtra("data", skinBean)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView(LayoutInflater.from(this).inflate(R.layout.activity_skin_preview, null))
        setStatusBarStyle(1)
        // The cast throws if the extra is missing or is not a SkinInfoEntity.
        skinBean = intent.getSerializableExtra("data") as SkinInfoEntity

        skinBean.name?.let {
            genericTitle.setTitleText(skinBean.name!!)
        }

        // Both the pager and the button read skinBean, so they must run after it is assigned.
        initPager()

        initButton()

    }

    /**
     * Null or empty URLs are skipped, so with only pic1 and pic3 set the list is [pic1, pic3] and
     * the pager shows two pages.
     */
    private fun initPager() {
        if (!TextUtils.isEmpty(skinBean.pic1)) {
            picUrls.add(skinBean.pic1!!)
        }
        if (!TextUtils.isEmpty(skinBean.pic2)) {
            picUrls.add(skinBean.pic2!!)
        }
        if (!TextUtils.isEmpty(skinBean.pic3)) {
            picUrls.add(skinBean.pic3!!)
        }
        if (!TextUtils.isEmpty(skinBean.pic4)) {
            picUrls.add(skinBean.pic4!!)
        }
        if (!TextUtils.isEmpty(skinBean.pic5)) {
            picUrls.add(skinBean.pic5!!)
        }

        vp_skin.adapter = SkinPreviewAdapter(this, picUrls)

    }

    /**
     * Chooses the start state: a current skin name equal to cname gives using; a built-in skin
     * gives downloaded with no file needed; otherwise it is downloaded only if isSkinExists finds
     * saveName, else download.
     */
    private fun initButton() {
        val mCurSkinCompat = SkinCompatManager.getInstance()
        val mCurSkinName = mCurSkinCompat.getCurSkinName()
        if (mCurSkinName == skinBean.cname) {
            btn_skin_state.state = SkinDownLoadButton.STATE_USING
        } else {
            if (!SkinUtils.isBuiltinSkin(skinBean.cname)) {
                if (!SkinZipUtils.isSkinExists(skinBean.saveName)) {
                    btn_skin_state.state = SkinDownLoadButton.STATE_DOWNLOAD
                } else {
                    btn_skin_state.state = SkinDownLoadButton.STATE_DOWNLOADED
                }
            } else {
                btn_skin_state.state = SkinDownLoadButton.STATE_DOWNLOADED
            }
        }

        btn_skin_state.setOnDownLoadButtonClickListener(object : SkinDownLoadButton.OnDownLoadButtonClickListener {
            override fun onClick(v: View, type: Int) {
                // Only the download and downloaded states react here; clicks in any other state
                // fall through and do nothing.
                if (type == SkinDownLoadButton.STATE_DOWNLOAD) {
                    val rxPermissions = RxPermissions(this@SkinPreviewActivity)
                    rxPermissions
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(Consumer {
                                if (it) {
                                    // The download starts only after write permission is granted;
                                    // a denial shows a toast and leaves the button state
                                    // unchanged.
                                    startDownload()
                                } else {
                                    ToastUtils.showMessage(resources.getString(R.string.skin_download_error_no_permission))
                                }
                            }, Consumer {
                            })


                } else if (type == SkinDownLoadButton.STATE_DOWNLOADED) {
                    val rxPermissions = RxPermissions(this@SkinPreviewActivity)
                    rxPermissions
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(Consumer {
                                if (it) {
                                    disposables.add(
                                            Observable.just(0).observeOn(Schedulers.io()).map(
                                                    {
                                                        // Built-in skins have no downloaded file to copy and
                                                        // go straight to loading.
                                                        if (!SkinUtils.isBuiltinSkin(skinBean.cname)) {
                                                            // Copies from the download directory into the
                                                            // directory the skin manager loads from, keeping the
                                                            // same saveName on both sides.
                                                            FileUtilCache.copyFile(SkinZipUtils.getSkinDir() + File.separator + skinBean.saveName,
                                                                    SkinFileUtils.getSkinDir(AppApplication.getInstance()) + File.separator + skinBean.saveName)
                                                        }
                                                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                                        // 第二个参数传入皮肤
                                        SkinCompatManager.getInstance().loadSkin(skinBean.saveName, skinBean.cname, false,
                                                object : SkinCompatManager.SkinLoaderListener {
                                                    override fun onSuccess() {
                                                        // Preferences are written only after a successful
                                                        // load, so a failed load keeps the previously saved
                                                        // skin.
                                                        SkinPreference.getInstance()
                                                                .setSkinName(skinBean.cname)
                                                                .setSkinSaveName(skinBean.saveName)
                                                                .setServerSkin(false)
                                                                .setSkinStrategy(SkinUtils.getSkinType(skinBean.cname))
                                                                .commitEditor()

                                                        // Marks the button as in use, which matches the name
                                                        // check in initButton the next time this screen
                                                        // opens.
                                                        btn_skin_state.state = SkinDownLoadButton.STATE_USING
                                                        ToastUtils.showMessageRes(R.string.skin_load_success)
                                                    }

                                                    override fun onFailed(strErrMsg: String?) {
                                                        ToastUtils.showMessage(strErrMsg)
                                                    }

                                                    override fun onStart() {}
                                                }, SkinUtils.getSkinType(skinBean.cname))
                                    }, Consumer {
                                        // Errors thrown by the copy step arrive here and are shown
                                        // as the throwable's raw text.
                                        ToastUtils.showMessage(it.toString())
                                    })
                                    )
                                } else {
                                    ToastUtils.showMessage(resources.getString(R.string.skin_download_error_no_permission))
                                }
                            }, Consumer {

                            })
                }
            }
        })
    }

    /**
     * Connectivity is checked before a DownloadApi is created; with no network it shows a toast
     * and returns, leaving the button in the download state.
     */
    private fun startDownload() {
        // 0 表示无网络
        if (NetUtil.getNetworkState(this) == NetUtil.NETWORK_NONE) {
            ToastUtils.showMessageRes(R.string.skin_download_error_no_net)
            return
        }
        // The listener callbacks move the button to downloading on start, to downloaded on
        // completion, and back to download on error.
        val downloadApi = DownloadApi(skinBean.url, object : OnDownloadListener() {
            override fun onProgress(progress: Int) {
                // View.post queues the update on the UI thread, whichever thread calls onProgress.
                btn_skin_state.post {
                    btn_skin_state.setDownLoadProgress(progress)
                }
            }

            override fun onData(data: ByteArray) {
                // Data is saved under saveName, the same name that initButton checks with
                // isSkinExists.
                SkinZipUtils.saveSkin(skinBean.saveName, data)
            }

            override fun onComplete() {
                btn_skin_state.state = SkinDownLoadButton.STATE_DOWNLOADED
            }

            override fun onError(e: Throwable) {
                ToastUtils.showMessage(resources.getString(R.string.skin_download_error))
                btn_skin_state.state = SkinDownLoadButton.STATE_DOWNLOAD
            }

            override fun onStart() {
                btn_skin_state.state = SkinDownLoadButton.STATE_DOWNLOADING
            }
        })
        downloadApi.startDownload()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending copy-and-load chain, so its result is not delivered after the
        // activity is gone.
        disposables.dispose()
    }

    /**
     * 简约模式
     */
    override fun isSimpleSpeakMode(): Boolean {
        return true
    }


}

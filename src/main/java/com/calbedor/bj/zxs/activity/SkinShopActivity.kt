/*
 * Shows a skin shop screen. It fetches skin groups from GetSkinApi, flattens them into one list,
 * `sections`, and shows that list in a two-column grid where header rows span the full width.
 * Loading, success and error states go through loadDefaultView, and its refresh click runs the
 * fetch again. If write-storage permission is already granted, it refreshes skins on create and,
 * after each successful load, passes every listed skin's saveName to SkinZipUtils.deleteTrashSkin.
 * Most lifecycle methods also report to the NBS instrumentation agent.
 */
package com.calbedor.bj.zxs.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.api.CallBack
import com.api.entity.SkinShopEntity
import com.api.entity.SkinShopSectionEntity
import com.api.exception.ApiException
import com.api.service.GetSkinApi
import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.tbruyelle.rxpermissions2.RxPermissions
import com.calbedor.bj.zxs.adapter.SkinShopAdapter
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity
import com.calbedor.bj.zxs.utils.SkinZipUtils
import com.calbedor.bj.zxs.view.LoadDefaultView
import kotlinx.android.synthetic.main.activity_skin_shop.*

@NBSInstrumented
class SkinShopActivity : BaseSwipeBackActivity() {

    // Filled in place by parseSkins and read by the span lookup by position. The 10 is only an
    // initial capacity, not a limit.
    private val sections = ArrayList<SkinShopSectionEntity>(10)

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(this::class.java.name)
        super.onCreate(savedInstanceState)
        setView(LayoutInflater.from(this).inflate(R.layout.activity_skin_shop, null))
        setStatusBarStyle(1)

        val adapter = SkinShopAdapter(this, R.layout.item_skin_title, sections)
        //item 分组显示
        val manager = GridLayoutManager(this, 2)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Position 0 and every header take both spans, so each fills a whole row. Other
                // entries take one span each and sit two per row.
                return if (position == 0 || sections[position].isHeader) 2 else 1
            }
        }
        rcvSkin.adapter = adapter
        rcvSkin.layoutManager = manager
        loadDefaultView.setRefreshListener(View.OnClickListener { loadSkins() })
        loadSkins()
        val rxPermissions = RxPermissions(this)
        // The permission is only checked here, not requested. Without it the refresh is skipped.
        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 更新皮肤
            SkinZipUtils.refreshSkin()
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this::class.java.name)
        super.onResume()
        // Redraws only after data has arrived, for example when the user comes back from another
        // screen.
        if (sections.size > 0) {
            rcvSkin.adapter?.notifyDataSetChanged()
        }
        NBSAppInstrumentation.activityResumeEndIns()
    }

    private fun loadSkins() {
        loadDefaultView.showLoading()
        val api = GetSkinApi(this)
        api.getSkinList(object : CallBack<List<SkinShopEntity?>?> {
            override fun onSuccess(data: List<SkinShopEntity?>?) {
                // A null list leaves sections unchanged, but the loading view is still hidden
                // below.
                data?.let {
                    val skinList = parseSkins(it.filterNotNull())

                    //删除垃圾皮肤
                    val rxPermissions = RxPermissions(this@SkinShopActivity)
                    if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        SkinZipUtils.deleteTrashSkin(skinList);
                    }

                    rcvSkin.adapter?.notifyDataSetChanged()
                }
                loadDefaultView.hideLoading()
            }

            override fun onError(e: ApiException?) {
                loadDefaultView.showNoNetwork()
            }

        })
    }

    // Default skins are inserted at index 0, so a later default ends up ahead of earlier ones.
    // Other skins follow their group's header. Example: group A [x default, y] and group B [z]
    // give [x, header A, y, header B, z]. A group holding only default skins gets no header.
    private fun parseSkins(skins: List<SkinShopEntity>): ArrayList<String> {
        val skinList = ArrayList<String>()
        for (entity in skins) {
            val sectionEntities = ArrayList<SkinShopSectionEntity>()
            for (info in entity.list) {
                if (info.default == "yes") {
                    sections.add(0, SkinShopSectionEntity(info))
                } else {
                    sectionEntities.add(SkinShopSectionEntity(info))
                }
                // Every skin's saveName is collected, defaults included.
                skinList.add(info.saveName);
            }
            if (!sectionEntities.isEmpty()) {
                sections.add(SkinShopSectionEntity(true, entity.name))
            }
            sections.addAll(sectionEntities)
        }
        return skinList
    }

    override fun onDestroy() {
        // The adapter is cast to SkinShopAdapter so that its release method can be called when the
        // screen is destroyed.
        super.onDestroy()
        (rcvSkin.adapter as SkinShopAdapter).release()
    }

    override fun isSimpleSpeakMode(): Boolean {
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        @JvmStatic
        fun start(context: Activity) {
            // Needs an Activity so the new screen can start from a normal activity task.
            context.startActivity(Intent(context,SkinShopActivity::class.java))
        }
    }
    // @JvmField makes this a plain public Java field. Nothing here assigns it, so it stays null
    // unless set elsewhere.
    @JvmField
    var traceUnit: NBSTraceUnit? = null
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this::class.java.name)
        super.onStop()
    }
}

/*
 * Shows the user's downloaded videos, read from DownloadManager, as a list. Finished items play
 * full screen, and each row can open its news detail page. An edit mode lets the user select rows
 * and delete them. dataList and urlList are filled together and must stay index-aligned, because
 * onDownloadStatusUpdate finds a row's position in urlList and then reads dataList at that same
 * position. selectedList holds checked rows only while edit mode is on. editMode is mirrored into
 * the adapter and title bar by refreshEditStateOf and exitEditMode.
 */
package com.calbedor.bj.zxs.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.JZVideoPlayer
import cn.jzvd.JZVideoPlayerStandard
import com.api.entity.MyLoadEntity
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bribevan.mc.activity.R
import com.gyf.barlibrary.BarHide
import com.gyf.barlibrary.ImmersionBar
import com.liulishuo.okdownload.core.cause.EndCause
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity
import com.calbedor.bj.zxs.adapter.MyDownloadAdapter
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.db.DownloadManager
import com.calbedor.bj.zxs.download.FileUtil
import com.calbedor.bj.zxs.event.UpdataDownloadStatus
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.view.GenericTitle
import com.calbedor.bj.zxs.view.NormalPointsVideoPlayer
import kotlinx.android.synthetic.main.activity_my_download.*
import org.greenrobot.eventbus.Subscribe
import java.io.File

@NBSInstrumented
class MyDownloadActivity : BaseActivity() {

    /**
     * Created in onCreate before initListeners runs, since every listener is attached through
     * adapter?.
     */
    private var adapter: MyDownloadAdapter? = null
    /**
     * Root folder for downloaded files; each entry's file is deleted from a child of this folder
     * named by its newsId.
     */
    private var videoDir: File? = null
    /**
     * True while the title shows the cancel text and the delete button is visible; item taps don't
     * play video then.
     */
    private var editMode: Boolean = false
    /**
     * The same list instance is handed to the adapter, so removals here are what the list shows
     * after the next notify.
     */
    private val dataList = ArrayList<MyLoadEntity>()
    /**
     * Rows checked in edit mode; entries are removed by equality, first match only.
     */
    private val selectedList = ArrayList<MyLoadEntity>()
    /**
     * Holds the videoUrl of each row at the same index as dataList.
     */
    private val urlList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        setView(LayoutInflater.from(this).inflate(R.layout.activity_my_download, null))
        setStatusBarStyle(1)

        // Set before any delete can run, because deletion builds paths from it.
        videoDir = File(FileUtil.getZxsDir(), "videoDownload")

        adapter = MyDownloadAdapter(this, R.layout.item_my_download, dataList)
        initListeners()
        // Fills the lists the adapter already shares, then toggles the empty-state view.
        initScreenshotViews()
        val manager = LinearLayoutManager(this)
        downloadRv.adapter = adapter
        downloadRv.layoutManager = manager
        NBSAppInstrumentation.activityCreateEndIns()
    }


    fun initListeners() {

        downloadDel.setOnClickListener {
            // Stays true only if every file deletion succeeded; one failure shows the fail toast,
            // though all selected rows are still removed from the list and database.
            var result = true

            for (data in selectedList) {
                dataList.remove(data)
                // keep the url list aligned with the data list positions
                urlList.remove(data.videoUrl)
                val downloadManager = DownloadManager.getInstance()
                // Drops the stored download record that matches this row's url.
                downloadManager.deleteByUrl(data.videoUrl)
                if (!FileUtil.deleteFile(File(videoDir, data.newsId))) {
                    result = false
                }
            }

            // Skips the toast when nothing was selected; the button still leaves edit mode either
            // way.
            if (selectedList.size > 0) {
                if (result) {
                    ToastUtils.showMessageRes(R.string.delete_success)
                } else {
                    ToastUtils.showMessageRes(R.string.delete_fail)
                }
            }

            // Hides the list and the edit action once the last row is deleted.
            updateEmptyView()
            selectedList.clear()
            // exitEditMode ends in notifyDataSetChanged, which is what makes the removed rows
            // disappear on screen.
            exitEditMode()

        }

        adapter?.setOnItemClickListener { _, _, position ->
            val data = dataList[position]
            // A status of 0 is what onDownloadStatusUpdate sets on COMPLETED; any other value gets
            // the tip instead of playback.
            if (data.downloadStatus != 0) {//下载中还不可用
                ToastUtils.showMessageRes(R.string.user_download_fail_tip)
            } else {
                // In edit mode, tapping a finished row does nothing.
                if (!editMode) {
                    playEntity(data)
                }
            }
        }

        adapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.downloadToDetail ->
                    openDetailAt(position)
                R.id.downloadSelect -> {
                    val box = view as CheckBox
                    // The box has already toggled when this runs, so isChecked is the new state.
                    if (box.isChecked) {
                        selectedList.add(dataList[position])
                    } else {
                        selectedList.remove(dataList[position])
                    }
                }
            }
        }
        genericTitle.setMoreTextAction {
            // Ignores the tap on an empty list; updateEmptyView also hides this action in that
            // case.
            if (dataList.size == 0) {
                return@setMoreTextAction
            }
            if (editMode) {//退出编辑
                selectedList.clear()
                exitEditMode()

            } else {
                // Entering edit mode swaps the back arrow for the select-all text and turns the
                // action label into cancel.
                editMode = true
                refreshEditStateOf(editMode)
                genericTitle.setCanBack(false)
                genericTitle.setLeftSettingTextShowOrHide(true)
                genericTitle.setMoreTextContext(resources.getString(R.string.cancle))
                downloadDel.visibility = View.VISIBLE
            }
        }
        // Select-all replaces the current selection with every row and redraws them as checked.
        genericTitle.setLeftSettingTextAction {
            selectedList.clear()
            selectedList.addAll(dataList)
            adapter?.setCheckable(true)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Leaves selectedList untouched; both callers clear it first.
     */
    private fun exitEditMode() {
        editMode = false
        adapter?.setCheckable(false)
        refreshEditStateOf(editMode)
        genericTitle.setCanBack(true)
        genericTitle.setLeftSettingTextShowOrHide(false)
        genericTitle.setMoreTextContext(resources.getString(R.string.favorite_btn_edit))
        downloadDel.visibility = View.GONE
    }

    /**
     * Passes a fixed "sp" classify along with the row's newsId, title and isEcns flag.
     */
    private fun openDetailAt(index: Int) {
        val entity = dataList[index]
        val i = Intent(this, NewsZwDetailsActivity::class.java)
        i.putExtra("id", entity.newsId)
        i.putExtra("title", entity.title)
        i.putExtra("isEcns", entity.isIsEcns)
        i.putExtra("classify", "sp")
        startActivity(i)
    }

    private fun refreshEditStateOf(isEdit: Boolean) {
        adapter?.setSwipeOpen(isEdit)
        // downloadRv.adapter is the same MyDownloadAdapter set in onCreate.
        downloadRv.adapter?.notifyDataSetChanged()
    }

    private fun updateEmptyView() {
        if (dataList.size > 0) {
            genericTitle.setMoreTextShowOrHide(true)
            layoutAnomaly.visibility = View.GONE
            downloadRv.visibility = View.VISIBLE
        } else {
            genericTitle.setMoreTextShowOrHide(false)
            layoutAnomaly.visibility = View.VISIBLE
            ivAnomaly.setImageResource(R.drawable.nodownload)
            // Shows the no-downloads image and text in place of the list.
            tvAnomaly.text = activity.resources.getString(R.string.user_download_no_data)

            downloadRv.visibility = View.GONE
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the system bars for full-screen playback. Portrait restores them, with
        // colors chosen by the skin's night mode.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            ImmersionBar.with(this).reset().hideBar(BarHide.FLAG_HIDE_BAR).fitsSystemWindows(false).init()
        } else {//竖屏
            val immersionBar = ImmersionBar.with(this).reset().hideBar(BarHide.FLAG_SHOW_BAR)
                .flymeOSStatusBarFontColor(R.color.color_CCCCCC)
            if (SkinCompatManager.getInstance().isInNightMode()) {
                immersionBar.statusBarColor(R.color.color_333333).statusBarDarkFont(false).init()
            } else {
                immersionBar.statusBarColor(R.color.color_F5F5F5).statusBarDarkFont(true, 0.2f).init()
            }
        }
    }

    private fun playEntity(interact: MyLoadEntity) {
        // Plays videoUri, not the videoUrl used for bookkeeping, with an empty title.
        JZVideoPlayer.startFullscreen(this, NormalPointsVideoPlayer::class.java, interact.videoUri, "")
    }

    /**
     * Appends rather than replaces, so it relies on being called once, from onCreate.
     */
    fun initScreenshotViews() {
        val downloadManager = DownloadManager.getInstance()
        dataList.addAll(downloadManager.all)
        for (data in dataList) {
            urlList.add(data.videoUrl)
        }
        updateEmptyView()
    }


    /**
     * Maps a download event to its row by url. For example, with urlList [a, b] and taskId b, the
     * index is 1 and dataList[1] is updated. Unknown task ids are ignored.
     */
    @Subscribe
    fun onDownloadStatusUpdate(event: UpdataDownloadStatus) {
        val index = urlList.indexOf(event.taskId)
        if (index < 0) {
            return
        }
        val data = dataList[index]
        val cause = event.cause
        if (cause != null) {
            when (cause) {
                // Only COMPLETED marks the row playable; a null cause or any other cause leaves it
                // at 1.
                EndCause.COMPLETED -> data.downloadStatus = 0
                else -> {
                    data.downloadStatus = 1
                }
            }
        } else {
            data.downloadStatus = 1
        }
        //刷新UI
        downloadRv.adapter?.notifyItemChanged(index)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases any player left running by playEntity.
        JZVideoPlayer.releaseAllVideos()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        // The back key is consumed only when JZVideoPlayerStandard.backPress() returns true. Otherwise the
        // default handling runs.
        return if (keyCode == KeyEvent.KEYCODE_BACK && JZVideoPlayerStandard.backPress()) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun isSimpleSpeakMode(): Boolean {
        return true
    }
    /**
     * Lifecycle overrides place the base call between begin and end notifications to the NBS
     * agent.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * onStop()方法进入了后台
     */
    override fun onStop() {
        // The stopped notification is sent before the base onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }
}

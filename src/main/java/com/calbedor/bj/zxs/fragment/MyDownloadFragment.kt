/*
 * Shows the user's downloaded videos in a list, plays finished ones full screen, opens their
 * article, and offers an edit mode for deleting several entries at once. onCreateView builds the
 * adapter over dataList and wires listeners on the fragment's own views and on views owned by the
 * host CollectionAndHistoryActivity. It then loads rows from DownloadManager. dataList, urlList
 * and selectedList are shared state: urlList must stay index-aligned with dataList so
 * download-status events can find their row, and selectedList holds the entries picked for
 * deletion. Edit mode is switched on by the activity's right-hand text button and is only switched
 * off through resetEditMode.
 */
package com.calbedor.bj.zxs.fragment

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZVideoPlayer
import com.api.entity.MyLoadEntity
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.gyf.barlibrary.BarHide
import com.gyf.barlibrary.ImmersionBar
import com.liulishuo.okdownload.core.cause.EndCause
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.calbedor.bj.zxs.activity.CollectionAndHistoryActivity
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity
import com.calbedor.bj.zxs.adapter.MyDownloadAdapter
import com.calbedor.bj.zxs.base.BaseFragment
import com.calbedor.bj.zxs.db.DownloadManager
import com.calbedor.bj.zxs.download.FileUtil
import com.calbedor.bj.zxs.event.UpdataDownloadStatus
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.view.NormalPointsVideoPlayer
import java.io.File
import org.greenrobot.eventbus.Subscribe

@NBSInstrumented
class MyDownloadFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, and initViews assigns the two views below; reading any of them
     * earlier throws.
     */
    lateinit var rootView: View
    lateinit var downloadRv: RecyclerView
    lateinit var downloadDel: TextView
    /**
     * Created in onCreateView before bindListeners runs, so the adapter?. listener calls there
     * reach a real adapter.
     */
    private var adapter: MyDownloadAdapter? = null
    /**
     * True while the selection UI and delete button are shown; item clicks do not start playback
     * in this mode.
     */
    private var editMode: Boolean = false
    /**
     * Each entry's files live under this folder at a path named by its newsId, which the delete
     * handler removes.
     */
    private var downloadDir: File? = null
    /**
     * Rows shown by the list; this same list is handed to the adapter's constructor.
     */
    private val dataList: ArrayList<MyLoadEntity> = ArrayList()
    /**
     * Entries chosen for deletion, filled by checkbox clicks or select-all and cleared after
     * delete or on reset.
     */
    private val selectedList: ArrayList<MyLoadEntity> = ArrayList()
    // video URLs, index-aligned with dataList
    private val urlList: ArrayList<String> = ArrayList()

    /**
     * The adapter must exist before bindListeners, and loadData fills dataList before the adapter
     * is attached to the RecyclerView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.javaClass.name, "com.calbedor.bj.zxs.fragment.MyDownloadFragment", container)
        rootView = inflater.inflate(R.layout.fragment_my_download, container, false)
        downloadDir = File(FileUtil.getZxsDir(), "videoDownload")
        adapter = MyDownloadAdapter(activity as Context, R.layout.item_my_download, dataList)
        initViews()
        bindListeners()
        // loadData also calls updateEmptyState, which touches views in the host activity, so the
        // activity must already hold its toolbar views.
        loadData()
        val layoutManger = LinearLayoutManager(activity as Context)
        downloadRv.adapter = adapter
        downloadRv.layoutManager = layoutManger
        NBSFragmentSession.fragmentOnCreateViewEnd(this.javaClass.name, "com.calbedor.bj.zxs.fragment.MyDownloadFragment")
        return rootView
    }

    fun initViews() {
        downloadRv = rootView.findViewById(R.id.downloadRv)
        downloadDel = rootView.findViewById(R.id.downloadDel)

    }

    fun bindListeners() {
        downloadDel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                NBSActionInstrumentation.onClickEventEnter(v, this)
                // One failed file delete switches the toast to failure, but list rows and database
                // records are removed either way.
                var isAllDelSuccess = true

                // For each selected entry: drop the row, drop the first equal URL string (keeping
                // urlList aligned while URLs are unique), delete the database record, then the
                // files.
                for (item in selectedList) {
                    dataList.remove(item)
                    urlList.remove(item.videoUrl)
                    DownloadManager.getInstance().deleteByUrl(item.videoUrl)
                    if (!FileUtil.deleteFile(File(downloadDir, item.newsId))) {
                        isAllDelSuccess = false
                    }
                }

                // With nothing selected, no toast is shown and pressing delete simply leaves edit
                // mode.
                if (selectedList.size > 0) {
                    if (isAllDelSuccess) {
                        ToastUtils.showMessageRes(R.string.delete_success)
                    } else {
                        ToastUtils.showMessageRes(R.string.delete_fail)
                    }
                }

                // Rows removed above become visible once resetEditMode's refreshEditMode notifies
                // the adapter.
                updateEmptyState()
                selectedList.clear()
                resetEditMode()
                NBSActionInstrumentation.onClickEventExit()
            }
        })

        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                val myLoadEntity: MyLoadEntity = dataList[position]
                // Status 0 is what onDownloadStatusChanged sets for a completed download; any
                // other value shows the failure tip, even in edit mode.
                if (myLoadEntity.getDownloadStatus() != 0) {
                    ToastUtils.showMessageRes(R.string.user_download_fail_tip)
                } else {
                    if (!editMode) {
                        playVideo(myLoadEntity)
                    }
                }
            }
        })

        adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                when (view?.id) {
                    R.id.downloadCheck -> {
                        if ((view as CheckBox).isChecked) {
                            selectedList.add(dataList[position])
                        } else {
                            selectedList.remove(dataList[position])
                        }
                    }
                    R.id.downloadToDetail -> {
                        openDetailPage(position)
                    }
                }

            }

        })

        (activity as CollectionAndHistoryActivity).findViewById<TextView>(R.id.tv_my_download_right_text).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                NBSActionInstrumentation.onClickEventEnter(v, this)
                // An empty list ignores the edit button, which updateEmptyState also hides in that
                // case.
                if (dataList.size == 0) {
                    NBSActionInstrumentation.onClickEventExit()
                    return
                }
                // The same button acts as cancel on a second tap.
                if (editMode) {
                    resetEditMode()
                } else {
                    editMode = true
                    refreshEditMode(editMode)
                    (activity as CollectionAndHistoryActivity).findViewById<ImageView>(R.id.ivBack).visibility = View.GONE
                    (activity as CollectionAndHistoryActivity).findViewById<TextView>(R.id.tvLeftSetting).visibility = View.VISIBLE
                    (activity as CollectionAndHistoryActivity).findViewById<TextView>(R.id.tv_my_download_right_text).text = resources.getString(R.string.cancle)
                    downloadDel.visibility = View.VISIBLE
                }
                NBSActionInstrumentation.onClickEventExit()
            }

        })

        (activity as CollectionAndHistoryActivity).findViewById<TextView>(R.id.tvLeftSetting).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                NBSActionInstrumentation.onClickEventEnter(v, this)
                // Select-all replaces any partial selection with every entry, marks the adapter
                // checkable and rebinds all rows.
                selectedList.clear()
                selectedList.addAll(dataList)
                adapter?.setCheckable(true)
                adapter?.notifyDataSetChanged()
                NBSActionInstrumentation.onClickEventExit()
            }

        })
    }

    /**
     * Leaves edit mode and restores the back arrow, the hidden select-all text and the edit label;
     * used by both cancel and delete.
     */
    private fun resetEditMode() {
        editMode = false
        selectedList.clear()
        adapter?.setCheckable(false)
        refreshEditMode(editMode)
        (activity as CollectionAndHistoryActivity).findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
        (activity as CollectionAndHistoryActivity).findViewById<TextView>(R.id.tvLeftSetting).visibility = View.GONE
        (activity as CollectionAndHistoryActivity).findViewById<TextView>(R.id.tv_my_download_right_text).text = resources.getString(R.string.favorite_btn_edit)
        downloadDel.visibility = View.GONE
    }

    /**
     * Starts the article page with the entry's newsId, title and isEcns flag, always tagging the
     * classify extra as "sp".
     */
    private fun openDetailPage(position: Int) {
        val myLoadEntity: MyLoadEntity = dataList[position]
        val intent: Intent = Intent(activity as Context, NewsZwDetailsActivity::class.java)
        intent.putExtra("id", myLoadEntity.newsId)
        intent.putExtra("title", myLoadEntity.title)
        intent.putExtra("isEcns", myLoadEntity.isIsEcns)
        intent.putExtra("classify", "sp")
        startActivity(intent)
    }

    /**
     * Passes the edit flag to the adapter and rebinds every row so all items pick up the new mode.
     */
    private fun refreshEditMode(openSwipe: Boolean) {
        adapter?.setSwipeOpen(openSwipe)
        downloadRv.adapter?.notifyDataSetChanged()
    }

    /**
     * With rows, the list and the edit button show; with none, both are hidden and the placeholder
     * shows the no-download image and text.
     */
    private fun updateEmptyState() {
        if (dataList.size > 0) {
            (activity as CollectionAndHistoryActivity).findViewById<TextView>(R.id.tv_my_download_right_text).visibility = View.VISIBLE
            rootView.findViewById<ConstraintLayout>(R.id.layoutAnomaly).visibility = View.GONE
            downloadRv.visibility = View.VISIBLE
        } else {
            (activity as CollectionAndHistoryActivity).findViewById<TextView>(R.id.tv_my_download_right_text).visibility = View.GONE
            rootView.findViewById<ConstraintLayout>(R.id.layoutAnomaly).visibility = View.VISIBLE
            rootView.findViewById<ImageView>(R.id.ivAnomaly).setImageResource(R.drawable.nodownload)
            rootView.findViewById<TextView>(R.id.tvAnomaly).text = activity.resources.getString(R.string.user_download_no_data)
            downloadRv.visibility = View.GONE
        }
    }

    /**
     * Landscape hides the system bars entirely. Portrait brings them back with a status bar color
     * and font shade chosen by the skin manager's night mode.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this)
                    .reset()
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .fitsSystemWindows(false)
                    .init()

        } else {
            val mImmersionBar = ImmersionBar.with(this)
                    .reset()
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .flymeOSStatusBarFontColor(R.color.color_CCCCCC)
            if (SkinCompatManager.getInstance().isInNightMode()) {
                mImmersionBar.statusBarColor(R.color.color_333333)
                        .statusBarDarkFont(false)
                        .init()
            } else {
                mImmersionBar.statusBarColor(R.color.color_F5F5F5)
                        .statusBarDarkFont(true, 0.2f)
                        .init()
            }
        }
    }

    /**
     * Plays from videoUri, while videoUrl is the key used for the download record and status
     * events.
     */
    private fun playVideo(myLoadEntity: MyLoadEntity) {
        JZVideoPlayer.startFullscreen(activity as Context,
                NormalPointsVideoPlayer::class.java, myLoadEntity.videoUri, "")
    }

    /**
     * Rebuilds both lists from the same query in the same order, so urlList[i] is always
     * dataList[i].videoUrl after this call.
     */
    fun loadData() {
        dataList.clear()
        urlList.clear()
        dataList.addAll(DownloadManager.getInstance().all)
        // map is used only for its side effect of filling urlList; its result is discarded.
        dataList.map { urlList.add(it.videoUrl) }
        updateEmptyState()
    }

    /**
     * Matches the event's taskId against stored video URLs; an unknown URL is ignored. Example:
     * cause COMPLETED for the URL at index 2 sets dataList[2].downloadStatus to 0 and rebinds only
     * row 2, making it playable. Any other cause, or a null cause, sets status 1.
     */
    @Subscribe
    fun onDownloadStatusChanged(updataDownloadStatus: UpdataDownloadStatus) {
        val downloadUrl = updataDownloadStatus.taskId
        var index = urlList.indexOf(downloadUrl)
        if (index < 0) {
            return
        }
        val myLoadEntity: MyLoadEntity = dataList[index]
        if (updataDownloadStatus.cause != null) {
            when (updataDownloadStatus.cause) {
                EndCause.COMPLETED -> {
                    myLoadEntity.downloadStatus = 0
                }

                else -> myLoadEntity.downloadStatus = 1
            }
        } else {
            myLoadEntity.downloadStatus = 1
        }
        downloadRv.adapter?.notifyItemChanged(index)
    }

    @JvmField
    var traceUnit: NBSTraceUnit? = null

    /**
     * Fragment tracing starts before super.onCreate and the end marker is recorded after it, so
     * the instrumented span covers the superclass's work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(this.javaClass.name)

        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(this.javaClass.name)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // The pause hook runs before super.onPause, while isVisible still reflects the state
        // before pausing.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.javaClass.name, isVisible)
        super.onPause()
    }

    override fun onResume() {
        // The resume hooks wrap super.onResume, so the recorded span covers the superclass's work.
        NBSFragmentSession.fragmentSessionResumeBegin(this.javaClass.name, "com.calbedor.bj.zxs.fragment.MyDownloadFragment")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(this.javaClass.name, "com.calbedor.bj.zxs.fragment.MyDownloadFragment")
    }

    override fun onStart() {
        // The start hooks likewise wrap super.onStart.
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.javaClass.name, "com.calbedor.bj.zxs.fragment.MyDownloadFragment")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this.javaClass.name, "com.calbedor.bj.zxs.fragment.MyDownloadFragment")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The visibility hint is reported to the instrumentation before the superclass records it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
    }
}

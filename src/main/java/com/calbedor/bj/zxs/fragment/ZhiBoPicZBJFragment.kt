/*
 * Shows a picture-and-text live room: a collapsing header with the room's title, summary and cover
 * image, above a paged list of live entries fetched for the room id. onViewCreated runs initViews,
 * readArguments, bindNewsDetails and then loadData(true), and that order matters. Pull-to-refresh
 * reloads page 1 and load-more appends the next page, with the page field shared between them. For
 * rooms in preview status, the first successful refresh adds a header row with a countdown to the
 * start time and a book/cancel button that sets an alarm. The toolbar fades in as the app bar
 * collapses.
 */
package com.calbedor.bj.zxs.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.HttpCallback
import com.api.entity.LiveListEntity
import com.api.entity.NewsLiveEntity
import com.api.entity.ZBJListEntity
import com.api.exception.ApiException
import com.api.exception.FactoryException
import com.api.service.GetNewsLiveRoomApi
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bribevan.mc.activity.R
import com.google.android.material.appbar.AppBarLayout
import com.gyf.barlibrary.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.calbedor.bj.zxs.activity.LiveActivity
import com.calbedor.bj.zxs.adapter.ZhiBoPicZBJAdapter
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.base.BaseFragment
import com.calbedor.bj.zxs.db.ZbPreviewManager
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.utils.AlarmUtil
import com.calbedor.bj.zxs.utils.ClickFilterUtil
import com.calbedor.bj.zxs.utils.DialogUtil
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.utils.TimeUtil
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.utils.Utils
import com.calbedor.bj.zxs.view.LoadMoreFooter
import com.calbedor.bj.zxs.view.RefreshHeader
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 显示图文直播间的图片
 */
@NBSInstrumented
class ZhiBoPicZBJFragment : BaseFragment() {
    /**
     * View references assigned in initViews; being lateinit, reading them before onViewCreated
     * throws.
     */
    lateinit var mToolBar: Toolbar
    lateinit var mAppbar: AppBarLayout
    lateinit var mIvBack: ImageView
    lateinit var mIvShare: ImageView
    lateinit var mTvPictureTitle: TextView
    lateinit var mTvPictureDesc: TextView
    lateinit var mIvPic: ImageView
    lateinit var mTvAnomaly: TextView
    /**
     * Nullable toolbar title, shown only when the room has a title and the app bar is mostly
     * collapsed.
     */
    var toolbarTitle: TextView? = null

    var refreshLayout: SmartRefreshLayout? = null
    var adapter: ZhiBoPicZBJAdapter? = null
    /**
     * Room id from the arguments; it is both the fetch key and the booking key in
     * ZbPreviewManager.
     */
    lateinit var mId: String
    /**
     * Next page to request: reset to 1 on refresh, set to 2 after a successful refresh, and
     * incremented after each successful load-more.
     */
    var page: Int = 1
    var newsLiveEntity: NewsLiveEntity? = null
    /**
     * Copied onto every fetched entity in onSuccess.
     */
    var readCount = "0"
    /**
     * Countdown for the preview header, created in addPreHeadView and cancelled in onDestroy.
     */
    var timer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_zbj_pic, null, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the ticks that write into the header's countdown text once the fragment
        // is gone.
        if (timer != null) {
            timer!!.cancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        // readArguments must come before bindNewsDetails, which needs newsLiveEntity, and before
        // loadData, which needs mId; initViews must come first so the bound views exist.
        readArguments()
        bindNewsDetails()

        loadData(true)
    }

    private fun readArguments() {
        val arguments = arguments
        if (arguments != null) {
            // With an empty id the activity is finished and the method returns before reading the
            // entity, so newsLiveEntity stays null and bindNewsDetails binds nothing.
            mId = arguments.getString("id", "")
            readCount = arguments.getString("readCount", "0")
            if (mId.isEmpty()) {
                requireActivity().finish()
                return
            }
            // Expects the serializable stored under the same key by newInstance.
            newsLiveEntity = arguments.getSerializable("newsLiveEntity")!! as NewsLiveEntity
        }
    }

    private fun bindNewsDetails() {
        if (newsLiveEntity != null) {
            // A missing title hides both the header title and the toolbar title.
            if (newsLiveEntity!!.getTitle().isNullOrEmpty()) {
                mTvPictureTitle.visibility = View.GONE
                toolbarTitle?.visibility = View.GONE
            } else {
                mTvPictureTitle.visibility = View.VISIBLE
                mTvPictureTitle.text = newsLiveEntity!!.getTitle()
                toolbarTitle?.visibility = View.VISIBLE
                toolbarTitle?.text = newsLiveEntity!!.getTitle()
            }

            if (newsLiveEntity!!.getSummary().isNullOrEmpty()) {
                mTvPictureDesc.visibility = View.GONE
            } else {
                mTvPictureDesc.visibility = View.VISIBLE
                mTvPictureDesc.text = newsLiveEntity!!.getSummary()
            }

            val imageUrl = newsLiveEntity!!.getPicture()
            // The 16:9 placeholder is shown until the cover image loads.
            GlideHelper.loadImageWithPlaceholder(
                context,
                imageUrl,
                R.drawable.placehold16_9,
                mIvPic
            )
        }
    }

    private fun addPreHeadView() {
        // Only rooms whose status equals AppConstant.STATUS_PREVIEW get the countdown header.
        if (newsLiveEntity == null || AppConstant.STATUS_PREVIEW != newsLiveEntity!!.getStatus()) { //不是预告直播间不处理
            return
        }
        // The header check keeps repeated refreshes from adding a second header and starting a
        // second timer.
        if (adapter == null || adapter!!.headerLayoutCount > 0) {
            return
        }

        // Without a publish time there is nothing to count down to, so no header is added.
        if (newsLiveEntity!!.getPubtime().isNullOrEmpty()) {
            return
        }

        val headView = LayoutInflater.from(context)
            .inflate(R.layout.item_zbj_pic_pre, null)
        val countdown = headView.findViewById<TextView>(R.id.tvTimes)
        val tvBook = headView.findViewById<TextView>(R.id.tvBook)
        headView.findViewById<View>(R.id.vLineTop).visibility = View.INVISIBLE

        // The five-minute checks in the click handler use the time left at the moment of the click,
        // not countMilis as it was computed here when the header was built.
        val target = TimeUtil.parseDateTimeMillis(newsLiveEntity!!.getPubtime())
        val start = System.currentTimeMillis() //本地的时间
        val fiveMinutes: Long = 5 * 60 * 1000
        // For example, a start time ten minutes ahead gives 600000 ms, and the timer ticks once a
        // second until zero.
        val countMilis = target - start


        timer = object : CountDownTimer(countMilis, 1000) {
            override fun onTick(countMilis: Long) {
                // onTick receives the remaining milliseconds, which TimeUtil formats for display.
                val result = TimeUtil.formatCountdown(countMilis)
                countdown.text = result
            }

            override fun onFinish() {
                countdown.text = "00:00:00"
            }
        }.start()

        //回显预约状态
        val manager = ZbPreviewManager.getInstance()
        // A stored record for this room id means it is already booked, so the button starts as the
        // cancel state.
        if (manager.findByKey(mId) != null) {
            tvBook.text = "已预约"
        } else {
            tvBook.text = "预约"
        }


        // 预约
        val liveListEntity = LiveListEntity()
        liveListEntity.id = mId
        liveListEntity.picture = newsLiveEntity!!.getPicture()
        liveListEntity.title = newsLiveEntity!!.getTitle()
        liveListEntity.pubtime = newsLiveEntity!!.getPubtime()
        // The entity's hash code is stored as a string and later passed to the alarm as an int
        // request id.
        liveListEntity.hashCode = newsLiveEntity!!.hashCode().toString()

        tvBook.setOnClickListener(View.OnClickListener { v ->
            if (ClickFilterUtil.isFastClick()) {
                return@OnClickListener
            }
            val text = tvBook.text
            // The time left is recomputed at click time.
            val countMilis = target - System.currentTimeMillis()
            if ("预约".contentEquals(text)) {
                //开始时间 大于 现在时间 5 分钟
                if (countMilis > fiveMinutes) {
                    // When local push is disabled, a permission dialog is shown and nothing is
                    // saved or scheduled.
                    if (!Utils.isEnabled("localPush")) {
                        DialogUtil.showPermissionDialog(requireActivity())
                    } else {
                        ZbPreviewManager.getInstance().saveEntity(liveListEntity)
                        val hashCode = liveListEntity.hashCode
                        AlarmUtil.setAlarm(liveListEntity, hashCode.toInt(), countMilis - fiveMinutes)
                        ToastUtils.showMessage(getString(R.string.zb_yg_success))
                        tvBook.text = "已预约"
                    }
                } else {
                    ToastUtils.showMessage(getString(R.string.zb_yg_start_soon_toast))
                }
            } else { //取消预约
                if (countMilis > fiveMinutes) { //只能提前5分钟才能取消
                    // Cancels using the hash code stored with the booking rather than the one on
                    // the freshly built entity.
                    AlarmUtil.cancelAlarm(
                        liveListEntity,
                        ZbPreviewManager.getInstance().getHashCodeByKey(mId)
                    )
                    ZbPreviewManager.getInstance().deleteByKey(mId)
                    ToastUtils.showMessage(getString(R.string.zb_yg_cancel))
                    tvBook.text = "预约"
                } else {
                    ToastUtils.showMessage(getString(R.string.zb_yg_start_soon_toast))
                }
            }
        })

        adapter?.addHeaderView(headView)
    }

    private fun initViews(rootView: View) {
        mToolBar = rootView.findViewById(R.id.toolbar)
        mAppbar = rootView.findViewById(R.id.appbar)
        mIvBack = rootView.findViewById(R.id.ivBack)
        mIvShare = rootView.findViewById(R.id.ivShare)
        mTvPictureTitle = rootView.findViewById(R.id.tvPictureTitle)
        mTvPictureDesc = rootView.findViewById(R.id.tvPictureDesc)
        mIvPic = rootView.findViewById(R.id.ivPic)
        mTvAnomaly = rootView.findViewById(R.id.tvAnomaly)

        toolbarTitle = rootView.findViewById(R.id.tv_toolbar_title)

        // Top padding of the status-bar height keeps toolbar content below the status bar.
        mToolBar.setPadding(
            0,
            ImmersionBar.getStatusBarHeight(requireActivity()), 0, 0
        )

        mIvBack.setOnClickListener(View.OnClickListener {
            //close
            requireActivity().finish()
        })
        refreshLayout = rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout!!.setDragRate(0.5f)
        refreshLayout!!.setEnableOverScrollDrag(false)
        refreshLayout!!.setRefreshHeader(RefreshHeader(context)) //设置头部样式
        // A pull refresh restarts from page 1.
        refreshLayout!!.setOnRefreshListener { loadData(true) }

        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)

        recyclerView.layoutManager = LinearLayoutManager(context)

        // The adapter starts with no data; loadData fills it.
        adapter = ZhiBoPicZBJAdapter(null, activity)
        adapter!!.setLoadMoreView(LoadMoreFooter())
        adapter!!.bindToRecyclerView(recyclerView)
        // Reaching the list end requests the next page through loadData(false).
        adapter!!.setOnLoadMoreListener({ loadData(false) }, recyclerView)
        if (!SkinCompatManager.getInstance().isInNightMode()) {
            mToolBar.setBackgroundColor(Color.WHITE)
        } else {
            mToolBar.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_1d1d1d
                )
            )
        }
        val shareDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.iv_share_white)
        // One wrapped drawable is reused and re-tinted on every offset change.
        val drawable = DrawableCompat.wrap(shareDrawable!!)

        mAppbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val distanceRate = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
            var alpha = distanceRate
            // Clamping keeps alpha in 0..1 so the 0..255 background alpha is valid.
            if (alpha > 1) alpha = 1f
            if (alpha < 0) alpha = 0f
            if (alpha > 0.8) {
                mIvBack.setImageResource(R.drawable.back)
                toolbarTitle?.visibility = View.VISIBLE
                drawable.setTint(Color.DKGRAY)
                mIvShare.setImageDrawable(drawable)
            } else {
                mIvBack.setImageResource(R.drawable.icon_white_back_with_gray_shadow)
                drawable.setTint(Color.WHITE)
                mIvShare.setImageDrawable(drawable)
                toolbarTitle?.visibility = View.GONE
            }
            // mutate() keeps the alpha change from spreading to other drawables that share the
            // same state.
            mToolBar.background.mutate().alpha = (alpha * 255).roundToInt()
        })
        mIvShare.setOnClickListener {
            // Sharing delegates to the host activity's zb_shared view, so the host must be a
            // LiveActivity or the cast throws.
            val liveActivity = requireActivity() as LiveActivity
            liveActivity.findViewById<View>(R.id.zb_shared).performClick()
        }
    }

    private fun loadData(refresh: Boolean) {
        val api = GetNewsLiveRoomApi(context)
        if (refresh) {
            page = 1
        }
        api.fetchLiveRoom(LocaleUtils.getLanguage(), mId, page, object : HttpCallback<List<ZBJListEntity>> {
            override fun onError(exception: ApiException) {
                // A failed refresh stops the spinner and shows the anomaly text; the current list
                // is left as it was.
                if (refresh) {
                    refreshLayout?.finishRefresh()
                    mTvAnomaly.visibility = View.VISIBLE
                } else {
                    // NO_DATA on load-more ends paging; any other error marks the load as failed
                    // so it can be retried.
                    if (exception.code == FactoryException.NO_DATA) {
                        adapter!!.loadMoreEnd()
                    } else {
                        adapter!!.loadMoreFail()
                    }
                }
            }

            override fun onSuccess(zbjListEntities: List<ZBJListEntity>) {
                // Each entity gets the room's read count and status before it reaches the adapter.
                for (entity in zbjListEntities) {
                    entity.setReadCount(readCount)
                    entity.setStatus(newsLiveEntity?.getStatus())
                }

                if (refresh) {
                    // The preview header is added before the new data replaces the list.
                    addPreHeadView()
                    mTvAnomaly.visibility = View.GONE
                    adapter?.setNewData(zbjListEntities)
                    refreshLayout?.finishRefresh()
                    // Page 1 has just loaded, so the next load-more asks for page 2.
                    page = 2
                } else {
                    adapter?.addData(zbjListEntities)
                    adapter?.loadMoreComplete()
                    page++
                }
            }
        })
    }


    companion object {
        /**
         * Packs the arguments under the same keys that readArguments reads.
         */
        fun newInstance(
            id: String,
            newsLiveEntity: NewsLiveEntity,
            readCount: String
        ): ZhiBoPicZBJFragment {
            val fragment = ZhiBoPicZBJFragment()
            val args = Bundle()
            args.putString("id", id)
            args.putString("readCount", readCount)
            args.putSerializable("newsLiveEntity", newsLiveEntity)
            fragment.arguments = args
            return fragment
        }
    }


}

/*
 * Shows news cards as swipeable pages in a ViewPager2 with pull-to-refresh and pull-to-load-more.
 * Data flows from the refresh listeners and onViewCreated into CardListViewModel, and back through
 * its uiState flow, which updates the adapter, the refresh layout and the fail view. Each page
 * change stops card videos, plays a short sound and slides the AI entry button partly out of view.
 * Tapping the button brings it back, and a second tap opens a speech recognition dialog once
 * record-audio permission is granted. The recognized text is passed to AiQueryResultActivity. A
 * one-time tip and a one-time swipe guide are gated by flags stored in SharePreferences.
 */
package com.calbedor.bj.zxs.fragment.cardlist

import android.Manifest
import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ValueAnimator
import android.app.Activity
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.jzvd.JZVideoPlayer
import com.api.entity.NewsListEntity
import com.bilibili.magicasakura.widgets.Tintable
import com.bumptech.glide.Glide
import com.bribevan.mc.activity.R
import com.bribevan.mc.activity.databinding.FragmentCardlistBinding
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tbruyelle.rxpermissions2.RxPermissions
import com.calbedor.bj.zxs.activity.airesult.AiQueryResultActivity
import com.calbedor.bj.zxs.base.BaseFragment
import com.calbedor.bj.zxs.base.CommonRequestState
import com.calbedor.bj.zxs.ext.getNoOpHandler
import com.calbedor.bj.zxs.fragment.cardlist.adapter.CardListAdapter
import com.calbedor.bj.zxs.listener.SpeakRecognizerCallback
import com.calbedor.bj.zxs.log.d
import com.calbedor.bj.zxs.utils.ConfigCenter
import com.calbedor.bj.zxs.utils.KeyboardUtils
import com.calbedor.bj.zxs.utils.NetUtil
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.utils.SharePreferences
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.utils.UIUtils
import com.calbedor.bj.zxs.utils.Utils
import com.calbedor.bj.zxs.utils.ViewUtils
import com.calbedor.bj.zxs.view.AiSpeakToTxtDialog
import com.calbedor.bj.zxs.view.CustomDialog
import com.calbedor.bj.zxs.view.RefreshHeader
import io.reactivex.disposables.Disposable
import java.lang.reflect.Proxy
import kotlinx.coroutines.launch

@NBSInstrumented
class CardListFragment : BaseFragment(), Tintable {
    lateinit var binding: FragmentCardlistBinding
    lateinit var mViewModel: CardListViewModel
    /**
     * Assigned in onViewCreated; tint() checks isInitialized because it can run before the adapter
     * exists.
     */
    lateinit var mAdapter: CardListAdapter
    /**
     * Looked up by id in onViewCreated; when the layout has no such view it stays null, and
     * showing, hiding and clicking it do nothing.
     */
    var failView: ViewGroup? = null
    /**
     * Holds only the latest permission request; each call to requestRecordAudioPermission
     * overwrites it, and onDestroy disposes it.
     */
    private var permissionDisposable: Disposable? = null
    /**
     * Rationale popup from showPermissionTip, kept so the permission result can dismiss it.
     */
    private var permissionPopup: PopupWindow? = null
    /**
     * False from the moment the first-run guide is scheduled until its return animation ends, so
     * page changes don't slide the AI entry while the guide scrolls the pager.
     */
    private var canShowGuid: Boolean = true
    /**
     * Created per view in onViewCreated and released in onDestroyView, so it never outlives the
     * view that plays it.
     */
    private var soundPool: SoundPool? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this@CardListFragment, container)

        // attachToRoot is false because the fragment returns the root view and the framework
        // attaches it.
        binding = FragmentCardlistBinding.inflate(inflater, container, false)
  
        NBSFragmentSession.fragmentOnCreateViewEnd(this@CardListFragment)
        return binding.root
    }

    override fun onPrepare() {
        super.onPrepare()
        // autoRefresh fires the refresh listener set in onViewCreated, which ends in refreshData.
        binding.refreshLayout.autoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionDisposable?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view because onViewCreated builds a new pool each time the view is
        // recreated.
        soundPool?.release()
        soundPool = null
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this@CardListFragment)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this@CardListFragment)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this@CardListFragment)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this@CardListFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        failView = binding.root.findViewById(R.id.cl_fail_view)

        // 50dp applied as top and bottom padding to the pager's inner RecyclerView so neighbouring
        // cards stay partly visible.
        val padding = UIUtils.dp2px(context, 50f)
        // Scoped to the fragment, not the view, so the view model and its state survive view
        // recreation.
        mViewModel = ViewModelProvider(this)[CardListViewModel::class.java]
        // Starts empty; the uiState collector fills it with setNewData and addData.
        mAdapter = CardListAdapter(null)
        // Notification usage; load returns a sample id at once while the sound is decoded in the
        // background.
        val push: SoundPool = SoundPool.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            )
            .build()
        soundPool = push
        val sampleId: Int = push.load(
            context, R.raw.fy1_rate_16, 1
        )
        // Every item in the adapter must be a NewsListEntity, since the click casts it unchecked
        // before routing.
        mAdapter.setOnItemClickListener { baseAdapter, view, i ->
            val item = mAdapter.data[i]
            RouterUtils.openNewsList(
                getActivity(), item as NewsListEntity
            )
        }
        binding.refreshLayout.run {
            val header = RefreshHeader(context)
            header.setPaddingTop(UIUtils.dp2px(header.context, 60f))
            setRefreshHeader(header)
            // Load-more is on but not automatic, so loadMoreData runs only when the user pulls
            // past the last card.
            setEnableLoadMore(true)
            setEnableAutoLoadMore(false)
            setEnableNestedScroll(true)
            setOnRefreshListener {
                refreshData()
            }
            setOnLoadMoreListener {
                loadMoreData()
            }
        }
        binding.viewPager.run {
            this.adapter = this@CardListFragment.mAdapter
            // Keeps three pages bound on each side of the current one.
            this.offscreenPageLimit = 3
            // ViewPager2's first child is its internal RecyclerView; with clipToPadding off, the
            // padded area shows the adjacent pages.
            val recyclerView: RecyclerView = getChildAt(0) as RecyclerView
            recyclerView.setPadding(0, padding, 0, padding)
            recyclerView.clipToPadding = false
            val transformer = ScaleInTransformer(0.65f,0.9f)
            this.setPageTransformer(transformer)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Stops any playing card video, then plays the sample at half volume on both
                    // channels, priority 0, no loop, normal rate.
                    JZVideoPlayer.releaseAllVideos()
                    push.play(sampleId, 0.5f, 0.5f, 0, 0, 1f)
                    // Slides the entry right by the logo width only when it is fully shown and no
                    // guide is pending; the entry's click handler slides it back.
                    if (binding.aiEntry.translationX == 0f && canShowGuid) {
                        binding.aiEntry.animate().translationX(binding.aiLogo.width.toFloat())
                            .setDuration(800).start()
                    }
                }
            })
        }

        // Collected in the view lifecycle scope, so collection is cancelled with the view and
        // never touches a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.uiState
                .collect { uiState ->
                    // New value received
                    when (uiState.state) {
                        // Cached and refreshed data both replace the list; only a real refresh
                        // jumps to page 0 without animation, re-applies page transforms on the
                        // next frame, and may start the guide.
                        CommonRequestState.isCacheDataGetSuccess, CommonRequestState.refreshSuccess -> {
                            hideFailView()
                            binding.refreshLayout.finishRefresh()
                            mAdapter.setNewData(uiState.datas)
                            if (uiState.state == CommonRequestState.refreshSuccess) {
                                binding.viewPager.setCurrentItem(0, false)
                                binding.viewPager.post { binding.viewPager.requestTransform() }
                                showGuidAnimation()
                            }
                        }
                        CommonRequestState.loadMoreSuccess -> {
                            binding.refreshLayout.finishLoadMore()
                            // A load-more success is expected to carry a non-null list, since it
                            // is force-unwrapped.
                            mAdapter.addData(uiState.datas!!)
                        }
                        CommonRequestState.refreshFail -> {
                            binding.refreshLayout.finishRefresh()
                            // The fail view appears only when nothing is shown; cached cards stay
                            // visible after a failed refresh.
                            if (mAdapter.data.isEmpty()) {
                                showFailView()
                            }
                            ToastUtils.showMessage("刷新失败")
                        }
                        CommonRequestState.loadMoreFail -> {
                            binding.refreshLayout.finishLoadMore()
                            ToastUtils.showMessage("加载更多失败")
                        }
                        CommonRequestState.loadMoreNoData -> {
                            // Marks the end of data, so further load-more pulls are stopped until
                            // the layout is reset.
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            ToastUtils.showMessage("没有更多数据了")
                        }
                        else -> {}
                    }
                }
        }
        // The cache is requested before the network refresh so stored cards can appear while fresh
        // ones load.
        mViewModel.loadCachedCardList()
        refreshData()
        // Tapping the fail view retries the refresh; a success hides it again through
        // hideFailView.
        failView?.setOnClickListener {
            refreshData()
        }
        Utils.configViewPager2(binding.viewPager)
        binding.aiEntry.setOnClickListener {
            binding.aiTip.visibility = View.GONE
            // First tap on a slid-out entry brings it back over 800 ms; only a tap while it is
            // fully shown opens the recognizer.
            if (binding.aiEntry.translationX.toInt() != 0) {
                binding.aiEntry.animate().translationX(0f).setDuration(800).start()
            } else {
                showAiSpeechRecognizer()
            }
        }

        // Runs last, after the entry's click handler is set, and decides whether the entry is
        // visible at all.
        showAiTip()
    }

    // A skin change redraws the cards in the new skin.
    override fun tint() {
        if (::mAdapter.isInitialized) mAdapter.notifyDataSetChanged()
    }

    fun refreshData() {
        // Shared by the refresh listener, the fail view click and onViewCreated; results arrive
        // through uiState.
        mViewModel.loadCardList()
    }

    fun loadMoreData() {
        mViewModel.loadCardListMore()
    }

    private fun showAiTip() {
        // The entry and its animated GIF logo are shown only when ConfigCenter enables the
        // feature; otherwise the entry is hidden.
        if (ConfigCenter.isAireadassCardEnabled()) {
            binding.aiEntry.visibility = View.VISIBLE
            Glide.with(requireContext()).asGif().load(R.drawable.icon_ai_log_gif2)
                .into(binding.aiLogo)
        } else {
            binding.aiEntry.visibility = View.GONE
        }
        // The stored flag defaults to true and is written false at first display, so the tip shows
        // once; the main-thread handler hides it after 5000 ms.
        if (SharePreferences.getUserInfo(
                requireContext(),
                "isCreateCardShowAiTip",
                true
            ) as Boolean
        ) {
            SharePreferences.putUserInfo(
                requireContext(),
                "isCreateCardShowAiTip",
                false
            )
            binding.aiTip.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed({
                binding.aiTip.visibility = View.GONE
            }, 5000)
        }
    }

    private fun showAiSpeechRecognizer() {
        //判断网络
        if (NetUtil.getNetworkState(activity) == 0
        ) {
            ToastUtils.showMessageRes(R.string.net_error)
        } else {
            // The block runs only after the permission is granted; the soft keyboard is closed
            // first so it does not cover the dialog.
            requestRecordAudioPermission {
                //判断虚拟按键输入法是否打开
                if (KeyboardUtils.isSoftInputVisible(activity)) {
                    //关闭软键盘
                    KeyboardUtils.hideSoftInput(activity)
                }
                val aiSpeakToTxtDialog = AiSpeakToTxtDialog()
                aiSpeakToTxtDialog.setSpeakRecognizerCallback(object : SpeakRecognizerCallback {
                    override fun onRecognizeStart() {//开始
                        d("onRecognizeStart")
                    }

                    override fun onRecognizeResult(
                        result: String,
                    ) {//语音识别成功
                        d(result)
                        // Only a final result opens the result screen; start and partial callbacks
                        // are just logged.
                        AiQueryResultActivity.start(activity,result )
                    }

                    override fun onPartialResult(e: String) {//语音识别失败
                        d("onPartialResult")


                    }
                })
                // Shown through the activity's fragment manager under the tag "aiSpeechDialog".
                aiSpeakToTxtDialog.show(
                    activity.supportFragmentManager,
                    "aiSpeechDialog"
                )

            }
        }

    }

    /**
     * Used when recording is denied without a rationale; the single button only dismisses the
     * dialog, as does a touch outside it.
     */
    private fun showAudioPermissionDialog() {
        val dialog =
            CustomDialog(activity, R.style.custom_dialog_style)
        val view: View =
            LayoutInflater.from(activity).inflate(
                R.layout.dialog_user_push,
                null
            )
        view.findViewById<TextView>(R.id.push_title)
            .setText(activity.resources.getString(R.string.audio_permission_close))
        view.findViewById<TextView>(R.id.push_messeage)
            .setText(activity.resources.getString(R.string.open_audio_permission))
        view.findViewById<TextView>(R.id.push_ok).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view);
            dialog.dismiss()
            NBSActionInstrumentation.onClickEventExit();
        }
        dialog.addContentView(
            view, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    private fun hideFailView() {
        failView?.visibility = View.GONE
    }

    private fun showFailView() {
        failView?.visibility = View.VISIBLE
    }

    private fun showGuidAnimation() {
        try {
            // Reading the stored flag as Boolean and requireContext can both throw; any exception
            // is printed and the guide is skipped.
            val isCreateCardShowGuid = SharePreferences.getUserInfo(
                requireContext(), "isCreateCardShowGuid", true
            ) as Boolean
            if (isCreateCardShowGuid) {
                // Cleared before the delay so page selections during the wait don't slide the AI
                // entry.
                canShowGuid = false
                SharePreferences.putUserInfo(
                    requireContext(), "isCreateCardShowGuid", false
                )
                // The 1000 ms delay lets the pager lay out the refreshed cards before the guide
                // scrolls them.
                binding.viewPager.postDelayed(
                    { startGuideAnimation() },
                    1000
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Scrolls the first card away and back once to hint that the cards can be swiped
    private fun startGuideAnimation() {
        // Casts rely on ViewPager2's inner RecyclerView using a LinearLayoutManager; offsets are
        // in pixels.
        val manager = (binding.viewPager.getChildAt(0) as RecyclerView).layoutManager as LinearLayoutManager
        // Moves the first card from offset 0 to -500 px over 500 ms, so it slides toward the start
        // edge.
        val valueAnimator = ValueAnimator.ofInt(0, -500)
        valueAnimator.duration = 500
        valueAnimator.addUpdateListener { animation ->
            manager.scrollToPositionWithOffset(0, animation.animatedValue as Int)
        }
        // The proxy built from getNoOpHandler() backs the other AnimatorListener methods through
        // delegation, so only onAnimationEnd is written out.
        valueAnimator.addListener(object : AnimatorListener by Proxy.newProxyInstance(
            AnimatorListener::class.java.classLoader,
            arrayOf(AnimatorListener::class.java),
            getNoOpHandler(),
        ) as AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Return leg: after a 200 ms pause it animates from -500 back to 0 over 500 ms, so
                // the whole guide takes about 1200 ms after its start.
                val valueAnimator = ValueAnimator.ofInt(-500, 0)
                valueAnimator.duration = 500
                valueAnimator.addUpdateListener { animation ->
                    manager.scrollToPositionWithOffset(0, animation.animatedValue as Int)
                }
                valueAnimator.startDelay = 200
                valueAnimator.addListener(object : AnimatorListener by Proxy.newProxyInstance(
                    AnimatorListener::class.java.classLoader,
                    arrayOf(AnimatorListener::class.java),
                    getNoOpHandler(),
                ) as AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        // Only the end of the return leg re-enables the page-change slide of the
                        // AI entry.
                        canShowGuid = true
                    }
                })
                valueAnimator.start()
            }
        })
        valueAnimator.start()
    }

    private fun showPermissionTip(
        title: String,
        tipStr: String,
    ) {
        // Anchored to the decor view of the activity returned by Utils.getCurrentActivity, not
        // necessarily this fragment's host.
        val currentActivity: Activity = Utils.getCurrentActivity()
        val decorView: View = currentActivity.window.decorView
        // Stored so the permission result handler can dismiss it.
        permissionPopup = ViewUtils.showTipPopup(context, decorView, title, tipStr)
    }

    fun hasRecordPermission(): Boolean {
        // Asks RxPermissions for the current grant state of RECORD_AUDIO without starting a
        // request.
        return RxPermissions(activity as FragmentActivity).isGranted(Manifest.permission.RECORD_AUDIO)
    }

    private fun requestRecordAudioPermission(
        granted: () -> Unit,
    ) {
        // From API 23 on, a missing grant shows the explanation tip first; the request below runs
        // in every case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requireContext()
                .checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
        ) {
            val permissionDesc = getString(R.string.audio_permission_tip)
            showPermissionTip("权限使用说明", permissionDesc)
        }
        // When the permission is already granted, the emitted result is granted and the callback
        // runs without a system prompt.
        permissionDisposable =
            RxPermissions(activity as FragmentActivity).requestEach(Manifest.permission.RECORD_AUDIO)
                .subscribe { permission ->
                    if (permission
                            .name
                            .equals(Manifest.permission.RECORD_AUDIO, true
                            )) {
                        permissionPopup?.dismiss()
                        if (permission.granted) {
                            granted.invoke()
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            showAudioPermissionDialog()
                        }
                    }
                }
    }
}

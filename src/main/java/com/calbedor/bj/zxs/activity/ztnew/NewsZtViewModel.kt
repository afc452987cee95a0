/*
 * Drives a topic detail screen by loading a topic through a callback API and turning it into a UI
 * state. That state holds a flattened list of header, item and footer rows plus share data. After
 * a successful load it records read history and fetches the comment count and collect status for a
 * bottom bar. User actions go through dispatch into a buffered shared flow, which a single
 * coroutine started in init collects, so collect toggles and share requests run one at a time in
 * dispatch order. ztEntity, ztId and isCollected are shared state: loadZtDetail sets the first
 * two, and both actions do nothing until a load has succeeded.
 */
package com.calbedor.bj.zxs.activity.ztnew

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.api.HttpCallback
import com.api.entity.Collect4Show
import com.api.entity.Collect4Upload
import com.api.entity.CommentCountEntity
import com.api.entity.HistoryReadEntity
import com.api.entity.HistoryReadRedTipEntity
import com.api.entity.NewsSpecialDataEntity
import com.api.entity.NewsSpecialParentListEntity
import com.api.exception.ApiException
import com.api.service.CommentApi
import com.api.service.GetZtDetailNewsListApi
import com.api.stringservice.SetCollectApi
import com.api.stringservice.UserActionCollectionApi
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.db.CollectDataManager
import com.calbedor.bj.zxs.db.HistoryReadManager
import com.calbedor.bj.zxs.db.HistoryReadRedTipManager
import com.calbedor.bj.zxs.presenter.CollectPresenter
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.utils.OperationUtil
import com.calbedor.bj.zxs.utils.TimeUtil
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.view.ShareDialogNew
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NewsZtViewModel : ViewModel() {

    /**
     * Starts as Loading and changes only in the loadZtDetail callbacks, to Fail or onSuccess;
     * nothing in this class sets it back to Loading.
     */
    private val _uiState = MutableStateFlow<ZtUiState>(ZtUiState.Loading)
    val uiState: StateFlow<ZtUiState> = _uiState.asStateFlow()

    /**
     * Updated only through copy, so the comment-count and collect callbacks, which may arrive in
     * either order, each change just their own fields.
     */
    private val _bottomCommentState = MutableStateFlow(BottomCommentUIState(null, 0))
    val bottomCommentState: StateFlow<BottomCommentUIState> = _bottomCommentState.asStateFlow()

    /**
     * The extra buffer lets the non-suspending tryEmit in dispatch succeed while the collector is
     * busy; once 64 actions are queued, DROP_LATEST discards the action being dispatched and keeps
     * the older ones.
     */
    private val viewActions = MutableSharedFlow<ViewAction>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    /**
     * Has no replay and no buffer: emit suspends the action collector until current subscribers
     * take the value, and a share emitted while nothing collects is not kept.
     */
    private val _shareData: MutableSharedFlow<ShareData> = MutableSharedFlow()

    val shareData: SharedFlow<ShareData> = _shareData.asSharedFlow()

    /**
     * Assigned in onSuccess before buildSpecialList runs, because that method reads it with a
     * non-null assertion.
     */
    var ztEntity: NewsSpecialDataEntity? = null
    private var ztId: String? = null

    /**
     * Classify tag for collect requests; comment, collect-check and history calls pass the same
     * literal directly.
     */
    private val classify = "zy"

    var isCollected: Boolean = false

    init {
        // One collector for all actions, so a share request waits until any earlier collect toggle
        // has finished.
        viewModelScope.launch {
            viewActions.collect { action ->
                when (action) {
                    is ViewAction.ToCollect -> {
                        toggleCollect()
                    }

                    is ViewAction.ToShare -> {
                        // A share dispatched before a successful load is ignored.
                        val data = ztEntity ?: return@collect
                        _shareData.emit(buildShareData(data, action.simple))

                    }
                }
            }
        }
    }

    fun dispatch(viewAction: ViewAction) {
        // The Boolean result of tryEmit is ignored, so an action dropped by a full buffer is lost
        // silently.
        viewActions.tryEmit(viewAction)
    }

    fun loadZtDetail(ztId: String) {
        // Stored before the request returns, so collect toggles use this id even if the load later
        // fails.
        this.ztId = ztId
        val api = GetZtDetailNewsListApi(AppApplication.getContext())
        api.fetchZtDetail(ztId, LocaleUtils.getLanguage(), "", object : HttpCallback<NewsSpecialDataEntity> {
            override fun onError(e: ApiException) {
                _uiState.value = ZtUiState.Fail
            }

            override fun onSuccess(result: NewsSpecialDataEntity) {
                // Must be set before buildSpecialList at the call below.
                ztEntity = result
                val id = result.id
                val title = result.title
                val desc = result.desc

                // Uses bannerDft whenever banner is null or empty.
                val bannerPic =
                    if (result.banner.isNullOrEmpty()) result.bannerDft else result.banner
                // Mutates result.newsList in place, so buildSpecialList and everything after it
                // see only the sections that survive the filter.
                val filterNewsList = filterNewsList(result)

                val shareData = buildShareData(result, false)

                val transform = buildSpecialList(result)

                val data =
                    UIData(id, title, desc, bannerPic, filterNewsList, shareData, transform)
                _uiState.value = ZtUiState.onSuccess(data)

                // History and the bottom bar requests run only after a successful load; a failed
                // load records nothing.
                recordHistory(result)
                loadCommentAndCollect(ztId, result)

            }

        })
    }

    private fun filterNewsList(result: NewsSpecialDataEntity): List<NewsSpecialParentListEntity> {
        // Removing through the iterator allows deletion during traversal, which requires newsList
        // to be a mutable list.
        val iterator = result.newsList.iterator()
        while (iterator.hasNext()) {
            val listBean = iterator.next()

            // A section is dropped if isShowTitle is "n" or it has no column name; otherwise a
            // timeLine section needs live rooms and any other type needs itemBeans. For example, a
            // "recent" section with no itemBeans is removed.
            if ("n" == listBean.isShowTitle || listBean.colname.isNullOrEmpty()) {
                iterator.remove()
                continue
            } else if (listBean.newstype.equals("timeLine")) {
                if (listBean.liveRoomList.isNullOrEmpty()) {
                    iterator.remove()
                    continue
                }
            } else {
                if (listBean.itemBeans.isNullOrEmpty()) {
                    iterator.remove()
                    continue
                }
            }

            // Each child item gets its section's newstype, so a child row can be handled by
            // section type on its own.
            val newstype = listBean.newstype
            val list1 = listBean.itemBeans
            for (childListBean in list1) {
                childListBean.parentNewsType = newstype
            }
        }
        return result.newsList
    }

    private fun buildShareData(
        result: NewsSpecialDataEntity,
        isSimple: Boolean,
    ): ShareData {
        // A simple share request gets null platforms; a full one gets the collect and screenshot
        // entries.
        val platforms: ArrayList<ShareDialogNew.SharePlatform>? =
            if (isSimple) null else {
                val s = AppApplication.getContext().getString(R.string.screenshot)
                arrayListOf(
                    ShareDialogNew.SharePlatform("收藏", "collect", R.drawable.share_collect_no),
                    ShareDialogNew.SharePlatform(s, "screenshot", R.drawable.share_cut)
                )
            }
        val sharePic = result.sharePic
        // A null or empty share picture falls back to a fixed default image, and the share URL
        // below follows the same rule.
        val shareImg =
            if (null == sharePic || "" == sharePic) "https://img.portal.example/icon/logo.jpg" else sharePic
        val shareUrl = result.shareUrl
        val shareUrlChecked =
            if (null == shareUrl || "" == shareUrl) "http://www.portal.example/m/apps/?isPage=1&target=_blank" else shareUrl
        val shareTtl = result.shareTtl
        val posterPicture = result.posterPicture
        val collectPic = result.collectPic
        // True only when the field equals "no" exactly, with case counted.
        val isHideSharePoster = "no".equals(result.isHideSharePoster)
        val shareData = ShareData(
            shareImg, shareUrlChecked, shareTtl, posterPicture, collectPic,
            isHideSharePoster, platforms
        )
        return shareData
    }

    /**
     * Flattens sections into one row list: a head row, then item rows and an optional group
     * footer, or live-room rows plus a timeline_more row for timeLine sections. A final
     * specialFooter is added when enabled. Example: a "recent" section with 2 items yields head, 2
     * item rows and a group footer, 4 rows.
     */
    private fun buildSpecialList(result: NewsSpecialDataEntity): List<NewsSpecialParentListEntity> {
        if (result.newsList.isEmpty()) return emptyList()
        val transform: ArrayList<NewsSpecialParentListEntity> = ArrayList()

        for (newsSpecialData in result.newsList) {
            // The head row is added when either list has entries, so a section with both lists
            // empty gets no header.
            if (newsSpecialData.itemBeans.isNotEmpty() || newsSpecialData.liveRoomList.isNotEmpty()) {
                val parentListEntity = NewsSpecialParentListEntity()
                parentListEntity.classify = "specialHead"
                parentListEntity.colname = newsSpecialData.colname
                parentListEntity.newstype = newsSpecialData.newstype
                parentListEntity.id = newsSpecialData.id
                transform.add(parentListEntity)
            }

            if ("timeLine" != newsSpecialData.newstype) {
                for (listBean in newsSpecialData.itemBeans) {
                    val parentListEntity = NewsSpecialParentListEntity()
                    parentListEntity.newsSpecialChildListBean = listBean
                    transform.add(parentListEntity)
                }

                // Only dynamiclanmu and recent sections with at least one item get a group footer
                // carrying the tab share URL and exid.
                if (newsSpecialData.itemBeans.isNotEmpty() &&
                    (("dynamiclanmu" == newsSpecialData.newstype) ||
                            ("recent" == newsSpecialData.newstype))
                ) {
                    val parentListEntity = NewsSpecialParentListEntity()
                    parentListEntity.colname = newsSpecialData.colname
                    parentListEntity.isShow = newsSpecialData.isShow
                    parentListEntity.newstype = newsSpecialData.newstype
                    parentListEntity.id = newsSpecialData.id
                    parentListEntity.tabShareUrl = newsSpecialData.tabShareUrl
                    parentListEntity.exid = newsSpecialData.exid
                    parentListEntity.classify = "special_group_Footer"
                    transform.add(parentListEntity)
                }
            } else if (newsSpecialData.liveRoomList.isNotEmpty()) {
                for (zbjListEntity in newsSpecialData.liveRoomList) {
                    val parentListEntity = NewsSpecialParentListEntity()
                    parentListEntity.zbjListEntity = zbjListEntity
                    parentListEntity.newstype = "timeline_item"
                    transform.add(parentListEntity)
                }

                val parentListEntity = NewsSpecialParentListEntity()
                parentListEntity.newstype = "timeline_more"
                parentListEntity.id = newsSpecialData.zbId
                transform.add(parentListEntity)
            }
        }

        // Compared with case ignored, so "Y" also adds the footer.
        if ("y".equals(ztEntity!!.isShowButton, true)) {
            val footer = NewsSpecialParentListEntity()
            footer.id = ztEntity!!.id
            footer.classify = "specialFooter"
            transform.add(footer)
        }

        return transform
    }

    /**
     * 拉取评论和收藏状态
     */
    private fun loadCommentAndCollect(id: String?, result: NewsSpecialDataEntity) {
        val commentApi = CommentApi(AppApplication.getContext())
        // The count request uses result.id, while the collect check below uses the id passed in.
        commentApi.getCommentCountByEcns(
            result.id,
            "zy",
            false,
            object : HttpCallback<CommentCountEntity> {
                override fun onError(e: ApiException) {
                    // On failure the count shows as 0, but id and cmtp are still filled so the bar
                    // can render; result.id must not be null here.
                    _bottomCommentState.value =
                        _bottomCommentState.value.copy(id = result.id!!, 0, cmtp = result.cmtp)
                }

                override fun onSuccess(data: CommentCountEntity) {
                    _bottomCommentState.value =
                        _bottomCommentState.value.copy(id = result.id!!, data.commentCount, cmtp = result.cmtp)
                }

            })

        // Errors from this check leave isCollected and the bar unchanged.
        CollectPresenter.checkCollect(id, "zy", null, false,
            object : HttpCallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    isCollected = result
                    _bottomCommentState.value = _bottomCommentState.value.copy(isCollect = result)
                }

                override fun onError(e: ApiException?) {

                }

            })
    }

    /**
     * For anonymous users (userId null or empty), collecting is stored locally and the state flips
     * at once. For logged-in users the state flips first and the server result confirms it or
     * reverts it.
     */
    private fun toggleCollect() {
        val data = ztEntity ?: return
        val userId = AppConstant.userId
        if (null == userId || "" == userId) {
            if (isCollected) {
                // Un-collecting locally deletes the record keyed by ztId and reports false to the
                // action API.
                CollectDataManager.getInstance().deleteByKey(ztId)
                val actionCollectionApi = UserActionCollectionApi(ztId)
                actionCollectionApi.collect(false)
                ToastUtils.showMessage("取消收藏成功")
            } else {
                // Two records are saved together: one for display and one for upload, with the
                // current time in milliseconds stored as a string.
                val showEntity = Collect4Show()
                showEntity.id = ztId
                showEntity.picture = data.collectPic
                showEntity.title = data.collectTtl
                showEntity.classify = classify
                showEntity.language = AppApplication.language
                showEntity.isAiTopic = "yes"

                val curtime = System.currentTimeMillis()
                val showString = curtime.toString()
                val uploadEntity = Collect4Upload()
                uploadEntity.classify = classify
                uploadEntity.id = ztId
                uploadEntity.curtime = showString
                uploadEntity.isEcns = false
                CollectDataManager.getInstance().save(showEntity, uploadEntity)

                OperationUtil.recordSave("7", ztId, "", "")
                val actionCollectionApi = UserActionCollectionApi(ztId)
                actionCollectionApi.collect(true)
                ToastUtils.showMessage("收藏成功")
            }
            // Flipped only after the local branch has run, because that branch chose its work from
            // the old value.
            isCollected = !isCollected
            _bottomCommentState.value = _bottomCommentState.value.copy(isCollect = isCollected)
        } else {
            // Toggle first; the callbacks report against the new state
            isCollected = !isCollected
            val setCollectApi = SetCollectApi(AppApplication.getContext())
            setCollectApi.setCollect(
                userId,
                ztId,
                isCollected,
                classify,
                false,
                object : SetCollectApi.SetCollectCallback {
                    // isCollected already holds the new value here, so true means a collect
                    // succeeded; an un-collect also removes the local record.
                    override fun onCollectSuccess() {
                        if (isCollected) {
                            ToastUtils.showMessage("收藏成功")
                            OperationUtil.recordSave(
                                "7",
                                ztId,
                                "",
                                ""
                            )
                            val actionCollectionApi = UserActionCollectionApi(ztId)
                            actionCollectionApi.collect(true)
                        } else {
                            ToastUtils.showMessage("取消收藏成功")
                            val actionCollectionApi = UserActionCollectionApi(ztId)
                            actionCollectionApi.collect(false)
                            CollectDataManager.getInstance().deleteByKey(ztId)
                        }
                        _bottomCommentState.value =
                            _bottomCommentState.value.copy(isCollect = isCollected)
                    }

                    // Restores the previous value. For example, false becomes true before the
                    // call; on failure the collect-failed message shows and it returns to false.
                    // The bar was never changed, so it needs no update.
                    override fun onCollectFailure() {
                        if (isCollected) {
                            ToastUtils.showMessage("收藏失败")
                        } else {
                            ToastUtils.showMessage("取消收藏失败")
                        }
                        isCollected = !isCollected
                    }

                })
        }


    }

    /**
     *  历史浏览记录
     */
    fun recordHistory(item: NewsSpecialDataEntity) {
        // One timestamp feeds the date, the time of day and the raw milliseconds, so the three
        // fields agree.
        val curtime = System.currentTimeMillis()
        val day = TimeUtil.formatDate(curtime)
        val historyReadEntity = HistoryReadEntity()
        historyReadEntity.classfy = "zy"
        historyReadEntity.newsId = item.id
        historyReadEntity.title = item.title
        historyReadEntity.language = AppApplication.language
        historyReadEntity.openTime = TimeUtil.formatTimeOfDay(curtime)
        historyReadEntity.clickTimeYMD = day
        historyReadEntity.clickTime = curtime
        historyReadEntity.isAiTopic = "yes"
        historyReadEntity.picture = item.picture

        val manager = HistoryReadManager.getInstance()
        manager.insert(historyReadEntity)

        // The tip entry records only the language and the day string derived from the same
        // timestamp.
        val tipEntity = HistoryReadRedTipEntity()
        tipEntity.language = AppApplication.language
        tipEntity.time = day

        val tipManager = HistoryReadRedTipManager.getInstance()
        tipManager.insert(tipEntity)

    }

}

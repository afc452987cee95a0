/*
 * Holds the state for a picture live-room screen: it reads the room id, read count and room entity
 * from fragment arguments, then loads room items page by page, the collect flag and a comment
 * list, publishing each result through flows. unPackageArgs must run first, because mId is
 * lateinit and every request reads it. Refresh and load-more results are copied into one
 * PicZbjViewState together with a request state, while comments and the one-shot init data go out
 * on separate flows. The page counter is shared by refresh and load-more calls and moves only on
 * success.
 */
package com.calbedor.bj.zxs.fragment.piczbj

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.api.HttpCallback
import com.api.entity.CommentEntity
import com.api.entity.NewsLiveEntity
import com.api.entity.ZBJListEntity
import com.api.exception.ApiException
import com.api.exception.FactoryException
import com.api.service.CommentApi
import com.api.service.GetNewsLiveRoomApi
import com.calbedor.bj.zxs.base.CommonRequestState
import com.calbedor.bj.zxs.presenter.CollectPresenter
import com.calbedor.bj.zxs.utils.LocaleUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ZhiBoPicZBJViewModel : ViewModel() {
    // 参数
    private var page = 1
    private lateinit var mId: String
    /**
     * Assigned inside the coroutine launched by unPackageArgs, so reading it before that coroutine
     * runs throws.
     */
    private lateinit var mSelectStatus: SelectStatus
    private var newsLiveEntity: NewsLiveEntity? = null
    /**
     * Copied onto every loaded item, and stays "0" when the argument is absent.
     */
    private var readCount = "0"

    // 状态：组件状态
    private val _viewState = MutableStateFlow(PicZbjViewState())
    val viewStateFlow: StateFlow<PicZbjViewState> = _viewState.asStateFlow()
    // 状态：评论组件用的StateFlow
    private val _comments = MutableStateFlow<List<CommentEntity>>(emptyList())
    val commentsFlow = _comments.asStateFlow()
    // 状态: 初始化状态
    val initViewStateFlow = MutableSharedFlow<PicZbjInitViewState>()


    fun loadComments(context: Context) {
        val commentApi = CommentApi(context)
        // On error the list is set to empty rather than keeping comments from an earlier load.
        commentApi.getCommentListWithCache("zb", mId, false, 1, 100, object : HttpCallback<List<CommentEntity>> {
            override fun onError(e: ApiException) {
                e.displayMessage
                _comments.value = emptyList()
            }
            override fun onSuccess(data: List<CommentEntity>) {
                _comments.value = data
            }
        })
    }

    fun release() {

    }

    private suspend fun getCollectState() : Boolean {
        // Bridges the callback API into a suspend call; each callback branch resumes exactly once.
        return suspendCoroutine {
            CollectPresenter.queryCollectState(mId, "zb", null, false, object : HttpCallback<Boolean> {
                override fun onSuccess(collectResult: Boolean) {
                    it.resume(collectResult)
                }

                override fun onError(e: ApiException) {
                    // 获取收藏状态失败时按未收藏处理
                    it.resume(false)
                }
            })
        }
    }

    /*
     * 视图相关
     */
    ///  请求新内容
    fun loadData(
        isRefresh: Boolean,
        activity: Context?,
        isJustImport: Boolean = false,
        isCollapse: Boolean = false
    ) {
        val api = GetNewsLiveRoomApi(activity)
        if (isRefresh) {
            page = 1
        }
        api.fetchLiveRoom(LocaleUtils.getLanguage(), mId, page, object : HttpCallback<List<ZBJListEntity>> {
            override fun onSuccess(all: List<ZBJListEntity>) {
                // The room list takes no import filter, so the import-only view keeps the import items.
                val data = if (isJustImport) all.filter { it.isImport } else all
                // Mutates the returned entities in place before they are published.
                data.forEach {
                    it.readCount = readCount
                    it.status = newsLiveEntity?.status
                    it.isCollapse = isCollapse
                }
                if (isRefresh) {
                    // The collect state is awaited before publishing, so the items and the collect
                    // flag reach the UI in a single state update.
                    this@ZhiBoPicZBJViewModel.viewModelScope.launch {
                        val collectState = getCollectState()
                        _viewState.value = _viewState.value.copy(
                            datas = data,
                            state = CommonRequestState.refreshSuccess,
                            isCollect = collectState,
                            id = mId,
                            newsLiveEntity = newsLiveEntity,
                        )
                        // Set after the suspension: a refresh requests page 1 and leaves page at
                        // 2, so the next load-more requests 2 and then moves it to 3.
                        page = 2
                    }

                } else {
                    // datas is replaced with only this page, not appended, so the consumer must
                    // merge pages itself.
                    _viewState.value = _viewState.value.copy(state = CommonRequestState.loadMoreSuccess, datas = data)
                    page++
                }
            }

            override fun onError(e: ApiException) {
                if (isRefresh) {
                    if (e.code == FactoryException.NO_DATA) {
                        _viewState.value = _viewState.value.copy(state = CommonRequestState.refreshNoData)
                                .toggleForeRefreshView()
                    } else {
                        _viewState.value = _viewState.value.copy(state = CommonRequestState.refreshFail)
                                .toggleForeRefreshView()
                    }
                } else {
                    // A load-more with no data is the only failure that does not toggle the
                    // refresh view.
                    if (e.code == FactoryException.NO_DATA) {
                        _viewState.value = _viewState.value.copy(state = CommonRequestState.loadMoreNoData)
                    } else {
                        _viewState.value = _viewState.value.copy(state = CommonRequestState.loadMoreFail)
                                .toggleForeRefreshView()
                    }
                }
            }
        })
    }

    fun unPackageArgs(fragment: Fragment) {
        fragment.arguments?.let {
            mId = it.getString("id", "")
            readCount = it.getString("readCount", "0")
            // An empty id closes the activity and skips the rest; with no arguments bundle at all
            // nothing runs and mId stays uninitialized.
            if (mId.isEmpty()) {
                return fragment.requireActivity().finish()
            }
            // The !! throws if the entity was not passed.
            newsLiveEntity = it.getSerializable("newsLiveEntity")!! as NewsLiveEntity
            viewModelScope.launch {
                mSelectStatus = SelectStatusManager.getSelectStatus(mId)
                val initViewState = PicZbjInitViewState(
                    newsLiveEntity = newsLiveEntity,
                    selectStatus = mSelectStatus,
                    id = mId,
                )

                // The shared flow has no replay, so only collectors already subscribed receive
                // this state.
                initViewStateFlow.emit(initViewState)
            }
        }

    }


}

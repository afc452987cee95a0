/*
 * Holds the live detail screen's state as LiveData: the detail, its read count, qiang data, page
 * status, and the comment list paired with the first live-room entry. loadLiveDetail moves
 * pageStatus from LOADING to SUCCESS or ERROR, and its callback can deliver the read count and
 * qiang values on their own. loadCommentData is a suspend function that first awaits
 * getLiveRoomFirstData and then publishes the comments together with that entry. updateZanCount
 * records the action using the title and pubtime of whatever detail has been loaded when its
 * request succeeds.
 */
package com.calbedor.bj.zxs.activity.live

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.api.HttpCallback
import com.api.entity.CommentEntity
import com.api.entity.ContentReadCountEntity
import com.api.entity.GetQiangEntity
import com.api.entity.NewsLiveEntity
import com.api.entity.ZBJListEntity
import com.api.exception.ApiException
import com.api.service.CommentApi
import com.api.service.GetNewsLiveApi
import com.api.service.GetNewsLiveRoomApi
import com.api.stringservice.SetQiangApi
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.log.log
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.utils.OperationUtil

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LiveViewModel : ViewModel() {
    private val liveDetailData = MutableLiveData<NewsLiveEntity>()
    val liveDetail: LiveData<NewsLiveEntity> = liveDetailData

    private val readCountData = MutableLiveData<ContentReadCountEntity>()
    val readCount: LiveData<ContentReadCountEntity> = readCountData

    private val qiangData = MutableLiveData<GetQiangEntity>()
    val qiang: LiveData<GetQiangEntity> = qiangData

    private val pageStatusData = MutableLiveData(PageStatus.LOADING)
    val pageStatus: LiveData<PageStatus> = pageStatusData

    /**
     * The starting Pair(null, null) means not loaded yet, which differs from the empty list set
     * after a comment error.
     */
    private val commentsData = MutableLiveData<Pair<ArrayList<CommentEntity>?, ZBJListEntity?>>(Pair(null, null))
    val comments: LiveData<Pair<ArrayList<CommentEntity>?, ZBJListEntity?>> = commentsData

    suspend fun getLiveRoomFirstData(id: String): ZBJListEntity? {
        // Each callback path resumes exactly once; an error and an empty result both give null, so
        // callers cannot tell them apart.
        return suspendCoroutine { continuation ->
            GetNewsLiveRoomApi(AppApplication.getInstance()).fetchLiveRoom(LocaleUtils.getLanguage(), id, 1, object : HttpCallback<List<ZBJListEntity>> {
                override fun onError(e: ApiException?) {
                    continuation.resume(null)
                }

                override fun onSuccess(result: List<ZBJListEntity>?) {
                    if (!result.isNullOrEmpty()) {
                        continuation.resume(result[0])
                    } else {
                        continuation.resume(null)
                    }
                }
            })
        }
    }

    suspend fun loadCommentData(id: String) {
        val entity = getLiveRoomFirstData(id)
        // Fetches page 1 with size 500 of "zb" comments; an error still publishes an empty list
        // with the entity, so observers leave the not-loaded state.
        CommentApi(AppApplication.getInstance()).getCommentListWithCache("zb", id, false, 1, 500, object : HttpCallback<List<CommentEntity>> {
            override fun onError(e: ApiException) {
                val list = ArrayList<CommentEntity>()
                commentsData.value = Pair(list, entity)
            }

            override fun onSuccess(result: List<CommentEntity>) {
                // The cast needs the API to return an ArrayList; any other List type throws
                // ClassCastException.
                commentsData.value = Pair(result as ArrayList<CommentEntity>, entity)
            }
        })
    }

    fun loadLiveDetail(context: Context, id: String) {
        val deviceId = AppConstant.deviceId ?: ""
        // Reset to LOADING on each call, so a retry after ERROR shows loading again.
        pageStatusData.value = PageStatus.LOADING
        GetNewsLiveApi(context).fetchLiveDetail(id, deviceId, LocaleUtils.getLanguage(), object : GetNewsLiveApi.GetLiveDetailCallback {
            override fun onError4(e: ApiException?) {
                pageStatusData.value = PageStatus.ERROR
            }

            override fun onReadCountLoaded(result: ContentReadCountEntity) {
                readCountData.value = result
            }

            override fun onQiangLoaded(result: GetQiangEntity) {
                qiangData.value = result
            }

            override fun onNewsLiveLoaded(result: NewsLiveEntity) {
                // Status is set before the detail, so a status observer sees SUCCESS while
                // liveDetail may still hold the previous value.
                pageStatusData.value = PageStatus.SUCCESS
                liveDetailData.value = result
            }
        })
    }

    fun updateZanCount(mID: String, upLoadZanCount: Int) {
        SetQiangApi(AppApplication.getInstance()).setQiang(mID, upLoadZanCount, 0, "zb", object : SetQiangApi.setQiangCallback {
            override fun onSuccess() {
                // Title and pubtime are null if no detail has been loaded yet.
                OperationUtil.recordSave("6", mID,liveDetail.value?.title,liveDetail.value?.pubtime)
            }
            override fun onFailure() {}
        })
    }

    override fun onCleared() {
        super.onCleared()
        "LiveViewModel onCleared".log()
    }
}

/*
 * Loads one topic's detail by the "id" extra of the opening Intent and publishes it as uiState,
 * moving from Loading to onSuccess or Fail. On success it splits the date, builds share data,
 * decides the morning flag, prunes the section list and derives a speak list, then fetches the
 * comment count and collected status into bottomState. Collect taps arrive as ViewAction events
 * through an internal shared flow whose collector starts in init and calls toggleCollect. The
 * lookup helpers near the end read only the sections held in an onSuccess state.
 */
package com.calbedor.bj.zxs.activity.news.newspapers2

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.api.HttpCallback
import com.api.entity.Collect4Show
import com.api.entity.Collect4Upload
import com.api.entity.CommentCountEntity
import com.api.entity.NewsSpecialChildLisEntity
import com.api.entity.NewsSpecialDataEntity
import com.api.entity.NewsSpecialParentListEntity
import com.api.entity.SpeakContentEntity
import com.api.exception.ApiException
import com.api.service.CommentApi
import com.api.service.GetZtDetailNewsListApi
import com.api.stringservice.SetCollectApi
import com.api.stringservice.UserActionCollectionApi
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.db.CollectDataManager
import com.calbedor.bj.zxs.presenter.CollectPresenter
import com.calbedor.bj.zxs.utils.DateUtils
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.utils.OperationUtil
import com.calbedor.bj.zxs.utils.ToastUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PaperZtViewModelNew : ViewModel() {
    /**
     * Whether the current topic is collected.
     */
    var isCollected = false
    private val mutableUiState = MutableStateFlow<PagerZtUiState>(PagerZtUiState.Loading)
    val uiState: StateFlow<PagerZtUiState> = mutableUiState.asStateFlow()

    private val mutableBottomState=MutableStateFlow(BottomCommentUIState(null, 0))
    val bottomState:StateFlow<BottomCommentUIState> = mutableBottomState.asStateFlow()

    /**
     * No replay or buffer is configured, so an event emitted before the init collector subscribes
     * is not kept, and later events are handled one at a time in emission order.
     */
    private val actionEvents=MutableSharedFlow<ViewAction>()


    private var ztId:String?=null

    /**
     * Used as the classify value for every collect, comment-count and check request and for
     * locally saved records.
     */
    private val ztType="hotnewszy"

    /**
     * Set only by a successful loadDetail; toggleCollect does nothing while it is null.
     */
    var detailData: NewsSpecialDataEntity? = null


    init {
        viewModelScope.launch {
            // toggleCollect does not suspend, so each event's state flip and request start finish
            // before the next event is read.
            actionEvents.collect {
                when(it){
                    is ViewAction.ToCollect->{
                        // Without an id from initFromIntent the event is dropped.
                        ztId?.let { it1 -> toggleCollect(it1) }
                    }
                }
            }
        }
    }
    private fun hasContent(item: NewsSpecialChildLisEntity): Boolean {
        return !TextUtils.isEmpty(item.content)
    }
    private fun toggleCollect(id:String){
        val detailData = detailData?:return
        val userId=AppConstant.userId
        // A non-empty user id means the server holds the collection; otherwise it is kept only in
        // the local CollectDataManager store.
        if (!userId.isNullOrEmpty()) {
            // The flag is flipped before the request, so it holds the attempted state until the
            // callback; onCollectFailure flips it back.
            isCollected = !isCollected
            SetCollectApi(AppApplication.getContext()).setCollect(userId,id,isCollected,ztType,false,object :SetCollectApi.SetCollectCallback{
                override fun onCollectFailure() {
                    // isCollected still holds the attempted value here, so true means a failed
                    // collect and false a failed uncollect, before it is flipped back.
                    if (isCollected) {
                        ToastUtils.showMessage("收藏失败")
                    } else {
                        ToastUtils.showMessage("取消收藏失败")
                    }
                    isCollected = !isCollected
                }

                override fun onCollectSuccess() {


                    if (isCollected) {
                        ToastUtils.showMessage("收藏成功")
                        OperationUtil.recordSave("7", id, "", "")
                        UserActionCollectionApi(id).collect(true)
                    } else {
                        ToastUtils.showMessage("取消收藏成功")
                        UserActionCollectionApi(id).collect(false)
                        CollectDataManager.getInstance().deleteByKey(id)
                    }
                    // bottomState changes only on success, so it kept the old value through the
                    // request and a failure needs no rollback here.
                    mutableBottomState.value = mutableBottomState.value.copy(isCollect = isCollected)
                }

            })

        } else {
            // isCollected is the current state in this branch, since the flip comes after the
            // local change at the end.
            if (isCollected) {
                CollectDataManager.getInstance().deleteByKey(id)
                UserActionCollectionApi(id).collect(false)
                ToastUtils.showMessage("取消收藏成功")
            } else {
                // Save collection locally
                val collect = Collect4Show()
                collect.id = id
                collect.picture = detailData.collectPic
                collect.title = detailData.collectTtl
                collect.classify = ztType
                collect.language = AppApplication.language
                // Wall-clock milliseconds as a string, stored as the record's curtime.
                val str = System.currentTimeMillis().toString()
                val collect4Upload = Collect4Upload()
                collect4Upload.classify = ztType
                collect4Upload.id = id
                collect4Upload.curtime = str
                collect4Upload.isEcns = false
                collect.isAIDateTopic = detailData.isAIDateTopic
                CollectDataManager.getInstance().save(collect, collect4Upload)
                OperationUtil.recordSave("7", id, "", "")
                UserActionCollectionApi(id).collect(true)
                ToastUtils.showMessage("收藏成功")
            }
            // The flip and publish run in both local cases, so bottomState always matches the
            // local store after this branch.
            isCollected = !isCollected
            mutableBottomState.value = mutableBottomState.value.copy(isCollect = isCollected)
        }

    }
    private fun buildShareData(entity: NewsSpecialDataEntity): ShareData {
        // A null or empty value falls back to the fixed default; the title and poster fields pass
        // through unchecked.
        val sharePic = entity.sharePic?.takeIf { it.isNotEmpty() }
            ?: "https://i2.newsportal.example/app/icon/logo.jpg"
        val shareUrl = entity.shareUrl?.takeIf { it.isNotEmpty() }
            ?: "http://www.newsportal.example/m/apps/?isPage=1&target=_blank"

        return ShareData(
            shareImg = sharePic,
            shareUrl = shareUrl,
            shareTitle = entity.shareTtl,
            posterPicture = entity.posterPicture,
            posterCardImg = entity.collectPic,
            isShowPosterShare = "no" == entity.isHideSharePoster
        )
    }
    /**
     * Mutates result.newsList in place and returns that same list, so later readers of result see
     * the pruned data.
     */
    private fun cleanNewsList(result: NewsSpecialDataEntity): MutableList<NewsSpecialParentListEntity> {
        val iterator=result.newsList.iterator()
        while (iterator.hasNext()){
            val parent=iterator.next()
            val newstype=parent.newstype
            // Whole sections of this type are removed before their children are looked at.
            if ("tonglan" == newstype) {
                iterator.remove()
            } else {
                parent.itemBeans?.let {

                    val childIterator = it.iterator()
                    while (childIterator.hasNext()) {
                        val child = childIterator.next()
                        // Children with null or empty content are removed so they appear in no
                        // list or speak entry.
                        if (TextUtils.isEmpty(child.content)) {
                            childIterator.remove()
                        }
                    }
                }
                for (child in parent.itemBeans) {
                    // Each kept child records its section type, which the sections list alone
                    // would no longer give it.
                    child.parentNewsType = newstype
                }
            }
        }
        return result.newsList
    }
    private fun loadCommentAndCollect(id: String,ztEntity:NewsSpecialDataEntity) {
        // Runs in parallel with the collect check below; each callback copies the latest
        // bottomState, so the two merge in whatever order they return.
        CommentApi(AppApplication.getContext()).getCommentCountByEcns(ztEntity.id,ztType,false,object :HttpCallback<CommentCountEntity>{
            override fun onSuccess(result: CommentCountEntity) {
                mutableBottomState.value = mutableBottomState.value.copy(
                    id = ztEntity.id!!,
                    commentCount = result.commentCount,
                    cmtp = ztEntity.cmtp
                )

            }

            override fun onError(e: ApiException) {
                // A failed count still fills id and cmtp and shows zero comments.
                mutableBottomState.value = mutableBottomState.value.copy(
                    id = ztEntity.id!!,
                    commentCount =0,
                    cmtp = ztEntity.cmtp
                )
            }

        })

        CollectPresenter.checkCollect(
            id, ztType, null, false,
            object : HttpCallback<Any> {
                override fun onSuccess(result: Any) {
                    // The result is cast straight to Boolean, so a non-Boolean result would throw
                    // here.
                    isCollected = result as Boolean
                    mutableBottomState.value = mutableBottomState.value.copy(isCollect = isCollected)
                }

                // On error the collect flag and bottomState keep their previous values.
                override fun onError(e: ApiException?) {}
            }
        )
    }
    private fun loadDetail(id: String) {
        // Reset first so a reload shows Loading instead of stale content.
        mutableUiState.value = PagerZtUiState.Loading
        val language = LocaleUtils.getLanguage()
        GetZtDetailNewsListApi(AppApplication.getContext()).fetchZtDetail(id,language,ztType,object : HttpCallback<NewsSpecialDataEntity> {
            override fun onError(e: ApiException?) {
                mutableUiState.value = PagerZtUiState.Fail
            }

            override fun onSuccess(result: NewsSpecialDataEntity) {

                detailData=result
                // 日期计算

                val dateStrings=result.date.split("-")
                var year=""
                var week=""
                var md=""
                // Only a value with exactly three dash-separated parts is used; a value like
                // "Y-M-D" gives year "Y" and date "M/D", and any other shape leaves all three
                // empty.
                if(dateStrings.size==3) {
                    year=dateStrings[0]
                    week= DateUtils.getDayOfWeek(result.date)
                    md = "${dateStrings[1]}/${dateStrings[2]}"
                }
                // Arguments run in the order written, so subChannel is pruned before
                // buildSpeakList reads the same newsList.
                val uiData = UIData(
                    year = year,
                    dayOfWeek = week,
                    date = md,
                    shareData =buildShareData(result),
                    isMorning = isMorningPaper(result),
                    subChannel = cleanNewsList(result),
                    speakListData =  buildSpeakList(result)
                )

                mutableUiState.value = PagerZtUiState.onSuccess(uidate = uiData)

                // Load comment count and collect state

                loadCommentAndCollect(id,result)
            }
        })
    }
    private fun isMorningPaper(result: NewsSpecialDataEntity): Boolean {
        // A non-empty hotType decides alone; only when it is empty does the title's containing
        // that character count.
        return if (!TextUtils.isEmpty(result.hotType)) {
            "morningPaper" == result.hotType
        } else result.title.contains("早")
    }
    /**
     * Produces one entry per child with content, in section order then child order.
     */
    fun buildSpeakList(result: NewsSpecialDataEntity): List<SpeakContentEntity>{
        val speakList = mutableListOf<SpeakContentEntity>()
        for (parent in result.newsList) {
            for (child in parent.itemBeans) {
                if (!hasContent(child)) continue
                speakList.add(SpeakContentEntity(child))
            }
        }
        return speakList
    }

    /**
     * Emission happens in a coroutine, so this returns at once and the action is handled after the
     * call.
     */
    fun dispatchEvent(viewAction: ViewAction){
        viewModelScope.launch {
            actionEvents.emit(viewAction)
        }
    }

    /**
     * Must be called before any collect event, because toggleCollect needs ztId.
     */
    fun initFromIntent(intent: Intent){
        ztId = intent.getStringExtra("id")
        ztId?.let {
            loadDetail(it)
        } ?: run {
            mutableUiState.value = PagerZtUiState.Fail
        }
    }

    /**
     * Returns the first child with that id, searching the pruned sections in order; null when not
     * loaded or not found.
     */
    fun findChildById(id: String): NewsSpecialChildLisEntity? {
        val state=mutableUiState.value
        if(state is PagerZtUiState.onSuccess){
            state.uidate.subChannel?.forEach { parent->
               val find= parent.itemBeans.find { it.id==id }
                if(find!=null){
                    return find
                }
            }
        }
        return null
    }


    /**
     * Returns the order of the first section holding a child with the same id, or -1 when nothing
     * matches or the data is not loaded.
     */
    fun getOrderOfChild(arg: SpeakContentEntity):Int {
        val state=mutableUiState.value
        if(state is PagerZtUiState.onSuccess){
            state.uidate.subChannel?.forEach { parent->
                val has= parent.itemBeans.any { it.id==arg.id }
                if(has){
                    return parent.order.toInt()
                }
            }
        }
        return -1
    }

    /**
     * Takes the first section whose order equals the argument and returns its children, or an
     * empty list when none matches or the data is not loaded.
     */
    fun getChildListByOrder(order: Int?):List<NewsSpecialChildLisEntity>{
        val state=mutableUiState.value
        if(state is PagerZtUiState.onSuccess){
            val parent=state.uidate.subChannel?.find { it.order==order }
            return parent?.itemBeans?:emptyList()
        }else{
            return  emptyList()
        }
    }
}

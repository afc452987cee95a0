/*
 * Loads a topic page by the intent's "id" extra, builds a UIData into pagerStateFlow, then fetches
 * the comment count and collect state into bottomCommentFlow. loadFromIntent must run first
 * because it sets zoneId. toggleCollect also needs zoneData, which is set only by a successful
 * detail load. View events pass from dispatchEvent into viewActions, where the collector started
 * in init handles them, and only toCollect has an effect. Collecting goes through the server API
 * when a user id is present, or to the local collect store otherwise, and the outcome is copied
 * into the bottom state's isCollect.
 */
package com.calbedor.bj.zxs.activity.news.newspapers

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.api.HttpCallback
import com.api.entity.Collect4Show
import com.api.entity.Collect4Upload
import com.api.entity.CommentCountEntity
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
import com.calbedor.bj.zxs.log.d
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

class PaperZtViewModel : ViewModel() {

    var zoneId:String?=null
    /**
     * Set only in loadZtDetail's success callback, and until then toggleCollect does nothing.
     */
    var zoneData: NewsSpecialDataEntity? = null

    private var isCollected = false
    /**
     * Plain pass-through to isCollected, used by the callbacks so they read the value current at
     * callback time.
     */
    var collected: Boolean
        get() = isCollected
        set(value){
            this.isCollected = value
        }
    val classify = "hotnewszy"


    private val _uiState = MutableStateFlow<PagerZtUiState>(PagerZtUiState.Loading)
    val pagerStateFlow = _uiState.asStateFlow()

    /**
     * Starts with a count of zero and default id, cmtp and isCollect until loadComments fills them
     * in.
     */
    private val _bottomCommentState = MutableStateFlow(BottomCommentUIState(commentCount = 0))
    val bottomCommentFlow=_bottomCommentState.asStateFlow()

    /**
     * It has no replay, so events emitted before the init collector runs are not kept.
     */
    val viewActions = MutableSharedFlow<ViewAction>()

    init {viewModelScope.launch {
        viewActions.collect { action ->
            when(action){
                is ViewAction.toCollect ->{
                    // If zoneId is null, return@collect skips only this action, and the collector
                    // keeps running for later events.
                    toggleCollect(zoneId?:return@collect)
                }
                else -> Unit
            }
        }
    }

    }

     /**
      * Has two paths, chosen by whether AppConstant.userId (read into locale) is non-null and
      * non-empty. The server path reports its result asynchronously, while the local path changes
      * the store and the state at once.
      */
     private fun toggleCollect(id:String) {
        if (zoneData == null) {
            return
        }
        val locale: String? = AppConstant.userId
        if (locale != null && "" != locale) {
            // The state is flipped before the request. The callbacks read collected as the
            // requested state, and onCollectFailure flips it back.
            isCollected = !isCollected
            SetCollectApi(AppApplication.getContext()).setCollect(locale, id, isCollected, classify, false, object : SetCollectApi.SetCollectCallback {
                override fun onCollectFailure() {
                    if (collected) {
                        ToastUtils.showMessage("收藏失败")
                    } else {
                        ToastUtils.showMessage("取消收藏失败")
                    }
                   collected = !collected
                }
                override fun onCollectSuccess() {
                    if (collected) {
                        ToastUtils.showMessage("收藏成功")
                        OperationUtil.recordSave("7", id, "", "")
                        UserActionCollectionApi(id).collect(true)
                    } else {
                        ToastUtils.showMessage("取消收藏成功")
                        UserActionCollectionApi(id).collect(false)
                        CollectDataManager.getInstance().deleteByKey(id)
                    }
                    // Only success writes to the bottom state. On failure the bar keeps its old
                    // isCollect while collected is flipped back.
                    _bottomCommentState.value=_bottomCommentState.value.copy(isCollect=collected)
                }
            })
        } else {
            // Here isCollected still holds the state before the toggle, so true means remove and
            // false means save.
            if (isCollected) {
                CollectDataManager.getInstance().deleteByKey(id)
                UserActionCollectionApi(id).collect(false)
                ToastUtils.showMessage("取消收藏成功")
            } else {
                val collect4Show = Collect4Show()
                collect4Show.id = id
                // The !! relies on the zoneData null check at the top of the method.
                collect4Show.setPicture(zoneData!!.collectPic)
                collect4Show.title = zoneData!!.collectTtl
                collect4Show.classify = classify
                collect4Show.language = AppApplication.language
                val curtime = System.currentTimeMillis().toString()
                val collect4Upload = Collect4Upload()
                collect4Upload.classify = classify
                collect4Upload.id = id
                collect4Upload.curtime = curtime
                collect4Upload.setIsEcns(false)
                CollectDataManager.getInstance().save(collect4Show, collect4Upload)
                OperationUtil.recordSave("7", id, "", "")
                UserActionCollectionApi(id).collect(true)
                ToastUtils.showMessage("收藏成功")
            }
            // The flip comes after the side effects, so the branch above reads the old value.
            isCollected = !isCollected
            _bottomCommentState.value=_bottomCommentState.value.copy(isCollect=isCollected)
        }
    }

    /**
     * Changes result.newsList in place and returns that same list. For example, with parents [A
     * colname "x", B tonglan, C colname "", D colname "y"], A gets prefix 0, B is removed, C gets
     * none and D gets 1.
     */
    private fun prepareNewsList(result: NewsSpecialDataEntity):List<NewsSpecialParentListEntity>{
        val iterator = result.newsList.iterator()
        // 去除 tonglan，标注parentNewsType，构造colnamePositonPrefix
        var colnamePositonPrefix = 0
        while (iterator.hasNext()) {
            val parent = iterator.next()
            val newstype = parent.newstype
            if ("tonglan" == newstype) {
                iterator.remove()
            } else {
                for (o in parent.itemBeans) {
                    o.parentNewsType = newstype
                }
                // Parents of the two unprefixed types get no prefix and do not advance the
                // counter.
                if (AppConstant.firstUnprefixedNewsType != newstype && AppConstant.secondUnprefixedNewsType != newstype) {
                    if (!TextUtils.isEmpty(parent.getColname())) {
                        parent.setColnamePositonPrefix(colnamePositonPrefix)
                        // 只有导语不为空时才统计，序号不连续
                        colnamePositonPrefix++
                    }
                }
            }
        }

        return result.newsList
    }

    /**
     * An image or URL that is null or empty falls back to a fixed default. isShowPoster is true
     * only when isHideSharePoster is exactly "no".
     */
    private fun buildShareData(result: NewsSpecialDataEntity): ShareData{
        //分享
        var shareImg = result.sharePic
        if (shareImg == null || "" == shareImg) {
            shareImg = "https://i2.newsapp.example/app/icon/newsapp.jpg"//默认分享图标
        }
        var shareUrl = result.shareUrl
        if (shareUrl == null || "" == shareUrl) {
            shareUrl = "http://www.newsapp.example/m/apps/?isPage=1&target=_blank"
        }
        val shareTitle = result.shareTtl
        val posterPicture: String = result.posterPicture
        val collectPic: String = result.collectPic
        val isShowPoster = "no" == result.isHideSharePoster

        return ShareData(shareImg, shareUrl, shareTitle, posterPicture, collectPic, isShowPoster)
    }

    //   从网络数据中获取朗读列表
    fun buildSpeakContentList(result: NewsSpecialDataEntity): List<SpeakContentEntity> {
        val list: MutableList<SpeakContentEntity> = ArrayList()
        val iterator = result.getNewsList().iterator()
        while (iterator.hasNext()) {
            val parentbean = iterator.next()
            for (item in parentbean.itemBeans) {
                if (item.showZaoWanPosterAudioIcon()) {
                    val content: SpeakContentEntity = SpeakContentEntity(item)
                    list.add(content)
                }
            }
        }
        return list
    }

    /**
     * Sends two independent requests whose callbacks may finish in either order, and each copies
     * only its own fields. Errors are ignored, so those fields keep their earlier values. The
     * count uses result.id, while the collect query uses the id passed in.
     */
    private fun loadComments(id: String, result: NewsSpecialDataEntity){
        CommentApi(AppApplication.getContext()).getCommentCountByEcns(result.id, classify, false, object : HttpCallback<CommentCountEntity> {
            override fun onSuccess(commentCountEntity: CommentCountEntity) {
                // The third, positional argument fills cmtp, the third parameter of copy.
                _bottomCommentState.value=_bottomCommentState.value.copy(id=result.id!!,commentCount = commentCountEntity.commentCount,result.cmtp)
            }

            override fun onError(e: ApiException) {}
        })

        CollectPresenter.Companion.queryCollectState(id, classify, null, false, object : HttpCallback<Boolean> {
            override fun onSuccess(s: Boolean) {
                // Keeps the ViewModel's own flag in step with the server, so the next toggle
                // starts from the right state.
                collected = s
                _bottomCommentState.value=_bottomCommentState.value.copy(isCollect=s)
            }

            override fun onError(e: ApiException?) {

            }
        })
    }
    private fun loadZtDetail(id: String){
        val locale = LocaleUtils.getLocale()
        GetZtDetailNewsListApi(AppApplication.getContext()).fetchZtDetail(
            id,
            locale,
            classify,object : HttpCallback<NewsSpecialDataEntity> {
                override fun onSuccess(result: NewsSpecialDataEntity) {
                    zoneData = result

                    // A date that splits into exactly three parts on "-", such as yyyy-mm-dd,
                    // gives year yyyy and date mm/dd, with the weekday from DateUtils. Any other
                    // shape leaves all three empty.
                    val dateSplit: List<String> = result.date.split("-")
                    var year: String = ""
                    var week: String = ""
                    var date: String = ""
                    if (dateSplit.size == 3) {
                        year = dateSplit[0]
                        week = DateUtils.getDayOfWeek(result.date)
                        date = dateSplit[1] + "/" + dateSplit[2]
                    }
                    val data= UIData(year, week, date,
                    buildShareData(result),
                    isMorningPaper(result),
                    prepareNewsList(result),
                    buildSpeakContentList(result),
                        result.isAIDateTopic)
                        .also {
                            // The page state is published before loadComments, so the bottom bar
                            // updates later and separately.
                            _uiState.value=PagerZtUiState.onSuccess(it)
                        }

                    // Passes the intent id, not result.id, which loadComments uses for the
                    // collect-state query.
                    loadComments(id,result)

                }

                override fun onError(e: ApiException?) {
                    // The page shows failure, and no comment or collect request is made.
                    _uiState.value=PagerZtUiState.Fail
                }

            }
        )
    }

    //加载专题，给data赋值
    fun loadFromIntent(intent: Intent) {
        val id =intent.getStringExtra("id")
        zoneId=id
        // With no "id" extra, the page goes straight to Fail and no request is sent.
        if (zoneId==null) {
            _uiState.value = PagerZtUiState.Fail
        } else {
            loadZtDetail(zoneId!!)
        }
    }



    /**
     * A non-empty hotType decides on its own. Only when hotType is empty does the title's content
     * matter.
     */
    private fun isMorningPaper(result: NewsSpecialDataEntity): Boolean {
        return if (!TextUtils.isEmpty(result.hotType)) {
            "morningPaper" == result.hotType
        } else {
            result.title.contains("早")
        }
    }

    /**
     * Emits inside a launched coroutine, so callers from the view need not suspend.
     */
    fun dispatchEvent(viewAction:ViewAction){
        viewModelScope.launch {
            viewActions.emit(viewAction)
        }
    }

    override fun onCleared(){
        super.onCleared()
        d("PaperZtViewModel onCleared")
    }





}

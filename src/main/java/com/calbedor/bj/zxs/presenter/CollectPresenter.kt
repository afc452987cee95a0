/*
 * Reads and toggles whether an item is collected. When an account name is set, the server is the
 * source of truth; when it is empty, the local CollectDataManager store is used. Both paths keep
 * the collect view's icon in step with the result and report it through an optional callback. In
 * collect, isCollect is a one-element array owned by the caller and changed in place, so the
 * caller's flag always ends up holding the current state. On the server path the flag is flipped
 * before the request and flipped back if the request fails.
 */
package com.calbedor.bj.zxs.presenter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.api.CallBack
import com.api.HttpCallback
import com.api.entity.Collect4Show
import com.api.entity.Collect4Upload
import com.api.exception.ApiException
import com.api.stringservice.SetCollectApi
import com.api.stringservice.UserActionCollectionApi
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.db.CollectDataManager
import com.calbedor.bj.zxs.utils.OperationUtil
import com.calbedor.bj.zxs.utils.ResourcesUtils
import com.calbedor.bj.zxs.utils.ToastUtils

class CollectPresenter {
    companion object {
        /**
         * The collect status, told to an HttpCallback (true when collected): the same query as
         * getCollectStatus.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> queryCollectStatus(id: String?, classify: String?, view: View?, isVoice: Boolean, callBack: HttpCallback<T>) {
            getCollectStatus(id, classify, view, isVoice, object : CallBack<Boolean> {
                override fun onSuccess(collected: Boolean?) {
                    // A null result counts as not collected. The cast to T is unchecked, so
                    // callers should pass an HttpCallback<Boolean>.
                    callBack.onSuccess((collected == true) as T)
                }

                override fun onError(e: ApiException?) {
                    callBack.onError(e)
                }
            })
        }

        /**
         * Same behaviour as queryCollectStatus under another name.
         */
        @JvmStatic
        fun <T> checkCollect(id: String?, classify: String?, view: View?, isVoice: Boolean, callBack: HttpCallback<T>) =
            queryCollectStatus(id, classify, view, isVoice, callBack)

        /**
         * Same behaviour as queryCollectStatus under another name.
         */
        @JvmStatic
        fun <T> queryCollectState(id: String?, classify: String?, view: View?, isVoice: Boolean, callBack: HttpCallback<T>) =
            queryCollectStatus(id, classify, view, isVoice, callBack)

        /**
         * 获取收藏状态
         */
        @JvmStatic
        fun getCollectStatus(id: String?, classify: String?, view: View?, isVoice: Boolean, callBack: CallBack<Boolean>){
            val userName = AppConstant.ACCOUNT_NAME
            // An empty account name selects the local store; any other value queries the server.
            if ("" != userName) {
                // The view stays disabled until the server answers, and it is enabled again on
                // both success and error.
                view?.isEnabled = false
                SetCollectApi(AppApplication.getApp()).setCollectWithResult(userName, id, classify, isVoice, object : CallBack<Boolean> {
                    override fun onSuccess(o: Boolean?) {
                        // A null result from the server makes this cast throw before the view is
                        // re-enabled.
                        onStatusLoaded(o as Boolean)
                    }
                    // The icon is updated before the caller is told, so the caller sees the view
                    // already matching the state.
                    fun onStatusLoaded(isCollect:Boolean){
                        view?.isEnabled = true
                        updateCollectIcon(view, isCollect,id)
                        callBack.onSuccess(isCollect)
                    }
                    override fun onError(p0: ApiException?) {
                        view?.isEnabled = true
                        callBack.onError(p0)
                    }
                })
            }else{
                // With no account and a null id, neither callback method is called and the icon is
                // left unchanged.
                if (id != null){
                    callBack.onSuccess(CollectDataManager.getInstance().isCollected(id))
                    updateCollectIcon(view, CollectDataManager.getInstance().isCollected(id),id)
                }
            }

        }

        /**
         * 收藏
         *
         * @param isCollect 收藏标志，数组用于修改标志位
         * @param collect4Show  展示对象
         * @param collect          触发事件外观
         */
        @JvmStatic
        @JvmOverloads
        fun collect(isCollect: BooleanArray, id:String? , classify: String?, listid:String? , collect: View?, isVoice: Boolean, collect4Show:Collect4Show?,
                    callBack: HttpCallback<Boolean>? = null) {
            val userName = AppConstant.ACCOUNT_NAME
            if ("" != userName) {
                //改变值操作
                isCollect[0] = !isCollect[0]
                //更新服务器
                collect?.isEnabled = false
                // The view is disabled while the request is pending and enabled again in both
                // callbacks.
                SetCollectApi(AppApplication.getApp()).setCollect(userName, id, isCollect[0], classify, isVoice, object : SetCollectApi.SetCollectCallback {
                    override fun onCollectSuccess() {
                        collect?.isEnabled = true
                        // Collecting records the save with type "3"; uncollecting also deletes the
                        // local copy, so the local store does not keep showing the item.
                        if (isCollect[0]) {
                            ToastUtils.showMessage("收藏成功")
                            OperationUtil.recordSave("3", id,"","")
                            UserActionCollectionApi(id).collect(true)
                        } else {
                            ToastUtils.showMessage("取消收藏成功")
                            UserActionCollectionApi(id).collect(false)
                            CollectDataManager.getInstance().deleteByKey(id)
                        }
                        //修改按钮外观
                        updateCollectIcon(collect, isCollect[0],id)
                        callBack?.onSuccess(isCollect[0])
                    }

                    override fun onCollectFailure() {
                        collect?.isEnabled = true
                        if (isCollect[0]) {
                            ToastUtils.showMessage("收藏失败")
                        } else {
                            ToastUtils.showMessage(AppApplication.getApp().getResources().getString(R.string.collect_nonet_delete_error))
                        }
                        //回滚操作
                        isCollect[0] = !isCollect[0]
                        // The error code is always 0; the caller only learns that the toggle
                        // failed, not why.
                        callBack?.onError(ApiException(0, "collect failed"))
                    }
                })
            } else {
                //改变值操作
                if (isCollect[0]) {
                    CollectDataManager.getInstance().deleteByKey(id)
                    UserActionCollectionApi(id).collect(false)
                    ToastUtils.showMessage("取消收藏成功")
                } else {
                    collect4Show?.let {
                        // The collect time is epoch milliseconds written as a string.
                        val collectTime = System.currentTimeMillis().toString()
                        val upload = Collect4Upload()
                        upload.setId(id)
                        upload.setClassify(classify)
                        upload.setCurtime(collectTime)
                        CollectDataManager.getInstance().save(collect4Show, upload)
                        // Unlike the server path, this records the save with the caller's listid
                        // rather than a fixed type.
                        OperationUtil.recordSave(listid, id,"","")
                        UserActionCollectionApi(id).collect(true)
                    }
                    ToastUtils.showMessage("收藏成功")
                }
                isCollect[0] = !isCollect[0]
                //修改按钮外观
                updateCollectIcon(collect, isCollect[0],id)
                callBack?.onSuccess(isCollect[0])
            }


        }

        /**
         * An ImageView gets the yes or no drawable. A TextView is updated only when
         * TextSpeechManager.currentId equals id, with the icon drawn above its text. A null view
         * is ignored, and any other view type throws.
         */
        private fun updateCollectIcon(view: View?, collectFlag: Boolean, id: String?) {
            when (view) {
                null -> {}
                is ImageView -> {
                    val resId = if (collectFlag) R.drawable.collection_yes else R.drawable.collection_no
                    view.setImageResource(resId)
                }
                is TextView -> {
                    if (TextSpeechManager.currentId == id) {
                        val collectIcon: Drawable
                        if (collectFlag) {
                            collectIcon = ResourcesUtils.getDrawable3(AppApplication.getApp(), R.drawable.speak_collected)
                        } else {
                            collectIcon = ResourcesUtils.getDrawable3(AppApplication.getApp(), R.drawable.speak_collection)
                        }
                        view.setCompoundDrawablesWithIntrinsicBounds(null, collectIcon, null,null)
                    }
                }
                else -> throw Exception("View类型错误")//组件类型不合法
            }
        }
    }
}

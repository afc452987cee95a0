/*
 * Reports recommendation behaviour events (comment, up, share, click, collect) for one news item.
 * The constructor fills a shared parameter map with platform, timestamp, news id, device id and
 * account. Each action method adds its own entries to that map and sends it with its type through
 * getRecommendBehavior. Responses are only logged by the shared ignore observer, so callers
 * receive no result.
 */
package com.api.stringservice

import android.util.Log

import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.utils.DeviceInfoUtil

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class UserActionCollectionApi(newsId: String?) :
    BaseStringApi(AppApplication.getInstance()) {

    /**
     * Shared by every action on this instance: entries added by one call stay for later calls, so
     * "content" set by comment() is still sent by a following click().
     */
    private val params: HashMap<String?, String?> = HashMap<String?, String?>(7)

    val ignore: Observer<String> =
        object : Observer<String> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: String) {
                Log.i(
                    "buben",
                    "buben_success: $t"
                )
            }

            override fun onError(e: Throwable) {
                Log.i(
                    "buben",
                    "buben_error: $e"
                )
            }

            override fun onComplete() {}
        }

    fun comment(content: String) {
        params["app_id"] = "CHINANEWS"
        params["content"] = content
        execute(
            service.getRecommendBehavior(TYPE_COMMENT, params),
            ignore
        )
    }

    fun up(up: Boolean) {
        // up=true sends type "0" and up=false sends "1".
        params["type"] = if (up) "0" else "1"
        execute(
            service.getRecommendBehavior(TYPE_UP, params),
            ignore
        )
    }

    fun share() {
        // share_id reuses the news id stored as unq_id at construction, or an empty string if that
        // is missing.
        val s = params["unq_id"]
        params["share_id"] = s ?: ""
        params["share_type"] = "0"
        execute(
            service.getRecommendBehavior(TYPE_SHARE, params),
            ignore
        )
    }

    fun click(sceneId: String?, groupID: String?) {
        params["alg_group"] = groupID ?: ""

        params["scene_id"] = sceneId ?: ""
        execute(
            service.getRecommendBehavior(TYPE_CLICK, params),
            ignore
        )
    }

    fun collect(cancel: Boolean) {
        // Here cancel=true sends "0", the same value that up() sends for a positive vote.
        params["type"] = if (cancel) "0" else "1"
        execute(
            service.getRecommendBehavior(TYPE_COLLECT, params),
            ignore
        )
    }

    companion object {
        const val TYPE_COMMENT = "comment"
        const val TYPE_UP = "up"
        const val TYPE_SHARE = "share"
        const val TYPE_CLICK = "click"
        const val TYPE_COLLECT = "collect"
    }

    init {
        params["plt"] = "android"
        // Captured once at construction, so every event sent from this instance carries the same
        // timestamp.
        params["dt"] = System.currentTimeMillis().toString() + ""
        params["unq_id"] = newsId ?: ""
        params["guid"] =
            DeviceInfoUtil.getDeviceId(AppApplication.getInstance())
        params["uid"] = AppConstant.ACCOUNT_NAME
    }
}

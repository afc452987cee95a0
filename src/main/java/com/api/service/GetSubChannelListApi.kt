/*
 * Loads the sub-channel list for a channel either from the network or from the local cache
 * database, and both paths use the same key formatted from cache. The network path sets that key
 * on the base class when caching is enabled, and deletes the cached entry when the server reports
 * NO_DATA. The cache path reads the stored JSON and parses it with Gson. Results and failures of
 * both paths reach the caller only through the supplied callback.
 */
package com.api.service

import android.content.Context
import android.text.TextUtils

import com.api.CallBack
import com.api.entity.NetCacheEntity
import com.api.entity.NewsSubChannelEntity
import com.api.exception.ApiException
import com.api.exception.FactoryException
import com.api.exception.HttpTimeException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.db.NetCacheManager

@NBSInstrumented
class GetSubChannelListApi : BaseApi {

    /**
     * Format pattern for the cache key: channel "123" yields "getSubChannelList?channel=123", the
     * same key that both methods build.
     */
    var cache = "getSubChannelList?channel=%s"

    constructor(context: Context) : super(context) {

    }

    /**
     * 获取【栏目列表】信息
     *
     * @param mChannel 栏目id
     */
    fun getSubChannelList(
        mChannel: String,
        callBack: CallBack<List<NewsSubChannelEntity?>?>
    ) {
        if (isCacheEnabled) {
            // 以请求地址作为缓存键
            val cacheKey = String.format(cache, mChannel)
            // The key is set before the request is subscribed; the NO_DATA handler below reads it
            // back through cacheKey.
            setCacheKey(cacheKey)
        }
        val flowable = mRetrofitService
            .getSubChannelList(
                mChannel,
                if (AppConstant.THEME_JIAN == AppApplication.textFont) "chs" else "cht"
            )
        subscribe(
            flowable,
            object : CallBack<List<NewsSubChannelEntity?>?> {
                override fun onSuccess(t: List<NewsSubChannelEntity?>?) {
                    callBack.onSuccess(t)
                }

                override fun onError(e: ApiException?) {
                    // When the server reports that no data exists, the cached list for this key is
                    // removed so it is not served later.
                    if (e != null && e.code == FactoryException.NO_DATA) {
                        NetCacheManager.getInstance()
                            .deleteCache(this@GetSubChannelListApi.cacheKey)
                    }
                    callBack.onError(e)
                }
            })
    }

    /**
     * 加载【栏目列表】--从缓存数据库获取
     */
    fun getSubChannelListCache(
        mChannel: String,
        callBack: CallBack<List<NewsSubChannelEntity?>?>
    ) {
        try {
            val cacheEntity: NetCacheEntity = NetCacheManager.getInstance().getCache(
                String.format(
                    cache,
                    mChannel
                )
            )
            val json: String? = cacheEntity.getJson()
            // Null or empty JSON is reported as an error with code 6 rather than as an empty list.
            if (TextUtils.isEmpty(json)) {
                callBack.onError(
                    ApiException(
                        HttpTimeException(4099),
                        6,
                        ""
                    )
                )
            } else {

                val gson = Gson()
                // The TypeToken keeps the generic List element type, which Gson needs to build
                // NewsSubChannelEntity items instead of untyped maps.
                val typeToken: TypeToken<*> =
                    object : TypeToken<List<NewsSubChannelEntity?>?>() {}
                val datas: List<NewsSubChannelEntity> =
                    gson.fromJson(json, typeToken.type)
                callBack.onSuccess(datas)
            }
        } catch (e: Exception) {
            // Any failure during lookup or parsing, such as a null cache entry or malformed JSON,
            // becomes an ApiException with the same code 6.
            callBack.onError(
                ApiException(
                    e,
                    6,
                    ""
                )
            )
        }
    }
}

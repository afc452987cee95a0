/*
 * Supplies the home page card list in two ways: getCards reads the last cached list stored under
 * CARD_LIST_CACHE_KEY, and loadCards suspends on a network callback to fetch one page. For page 1
 * only, the fetched list is written to that cache. When ConfigCenter enables the AI card, a second
 * request for card names runs before the coroutine resumes, so page 1 waits on both responses.
 * Later pages are returned without caching. An error from the list request is thrown to the
 * caller, but a failed names request still returns the page.
 */
package com.calbedor.bj.zxs.repo.impl

import com.api.HttpCallback
import com.api.entity.NetCacheEntity
import com.api.entity.NewsListEntity
import com.api.exception.ApiException
import com.api.service.GetNewsCardListApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.db.NetCacheManager
import com.calbedor.bj.zxs.fragment.cardlist.adapter.InnovationCardType
import com.calbedor.bj.zxs.log.CnsLog
import com.calbedor.bj.zxs.log.logDebug
import com.calbedor.bj.zxs.log.logError
import com.calbedor.bj.zxs.repo.ICardListDataRepo
import com.calbedor.bj.zxs.utils.ConfigCenter
import com.calbedor.bj.zxs.utils.GsonUtils
import com.calbedor.bj.zxs.utils.LocaleUtils
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * 首页的列表数据API接口实现类
 */

const val CARD_LIST_CACHE_KEY: String = "CARD_LIST_REQ_KEY"
class CardListDataRepoImpl: ICardListDataRepo {
    /**
     * Built lazily on first use and then reused for both the list request and the card-names
     * request.
     */
    private val getNewsListApi: GetNewsCardListApi by lazy {
        GetNewsCardListApi(AppApplication.getContext())
    }

    /**
     * Synchronous read of the cached page-1 list, with no network call.
     */
    override fun getCards(): List<NewsListEntity> {
        val entity = NetCacheManager.getInstance().getCache(CARD_LIST_CACHE_KEY)
        // A null or empty cached string yields an empty list instead of being passed to Gson.
        return if (entity.json != null && entity.json.isNotEmpty()) {
            // The TypeToken keeps the generic element type, so Gson builds NewsListEntity objects
            // and not generic maps.
            Gson().fromJson(
                entity.json,
                object : TypeToken<List<NewsListEntity>>() {}.type
            )
        } else {
            emptyList()
        }
    }

    /**
     * Turns the callback API into a suspend call. Each callback path calls resume exactly once.
     * Only position 1 triggers caching and the AI card check.
     */
    override suspend fun loadCards(position: Int): List<NewsListEntity> {
        return suspendCoroutine {
            getNewsListApi.getNewsCardList(
                position, "home", LocaleUtils.getLanguage(),
                object : HttpCallback<List<NewsListEntity>> {
                    override fun onError(e: ApiException) {
                        // A failed list request surfaces as an ApiException thrown from loadCards,
                        // and nothing is cached.
                        it.resumeWithException(e)
                    }

                    override fun onSuccess(result: List<NewsListEntity>) {
                        //如果是第一页&&ai没有关闭
                        if (position == 1) {
                            if (ConfigCenter.isAireadassCardEnabled()) {
                                // The continuation is held until this nested callback fires, so
                                // the caller gets page 1 only after the card-names response
                                // arrives.
                                getNewsListApi.getCardNames(LocaleUtils.getLanguage(),
                                    object : HttpCallback<List<String>> {
                                        // The exception is nullable here, so the print is guarded.
                                        // The page is still cached and returned, without an AI
                                        // card.
                                        override fun onError(e: ApiException?) {
                                            e?.printStackTrace()
                                            logError(CnsLog.tag, "ai引导列表失败了")
                                            //缓存下老的数据
                                            NetCacheManager
                                                .getInstance()
                                                .saveCache(
                                                    NetCacheEntity(
                                                        CARD_LIST_CACHE_KEY,
                                                        0,
                                                        GsonUtils.toJson(result)
                                                    )
                                                )
                                            it.resume(result)
                                        }

                                        override fun onSuccess(aiResult: List<String>) {
                                            //缓存下新的数据
                                            NetCacheManager.getInstance().saveCache(
                                                NetCacheEntity(
                                                    CARD_LIST_CACHE_KEY,
                                                    0,
                                                    GsonUtils.toJson(result)
                                                )
                                            )
                                            //构造ai的新的卡片
                                            val entity = NewsListEntity()
                                            // The cache was already written above, before this
                                            // card is built, so the cached JSON that getCards
                                            // reads never contains the AI card.
                                            entity.cardType = InnovationCardType.cardTypeAi.value
                                            entity.aiQuestionList = aiResult
                                            // The AI card is inserted at index 2 only when the
                                            // page has more than two items. For example, a 5-item
                                            // page becomes 6 items with the AI card third, while a
                                            // 2-item page is returned unchanged.
                                            if(result.size>2)
                                            (result as MutableList<NewsListEntity>).add(2, entity)
                                            it.resume(result)
                                        }
                                    })
                            } else {
                                // AI card disabled: the page is cached and returned as received.
                                logDebug("不需要插入ai引导卡片")
                                //缓存下老的数据
                                NetCacheManager
                                    .getInstance()
                                    .saveCache(
                                        NetCacheEntity(
                                            CARD_LIST_CACHE_KEY,
                                            0,
                                            GsonUtils.toJson(result)
                                        )
                                    )
                                it.resume(result)
                            }

                        }else{
                            // Pages after the first are neither cached nor given an AI card.
                            it.resume(result)
                        }
                    }

                })
        }
    }

}

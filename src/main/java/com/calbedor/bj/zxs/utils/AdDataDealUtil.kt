/*
 * Places ad entries into a page of news items at positions counted across all loaded pages,
 * skipping "dlfheader" and "dlffooter" items when counting. insertAds picks each ad's position
 * (homePosition when cname is "home", otherwise listPosition) and turns it into an index within
 * the current page via findInsertPosition. It removes each placed ad from adDatas so later pages
 * see only the rest. reverseConsecutiveAds reorders runs of ads that share a position.
 */
package com.calbedor.bj.zxs.utils

import com.api.entity.NewsListEntity
import com.calbedor.bj.zxs.log.d
import com.calbedor.bj.zxs.log.i

class AdDataDealUtil {
    companion object {
        /**
         * Items with these classify values are not counted as news positions; getIgnoredClassifies
         * returns this same mutable list.
         */
        private val IGNORED_CLASSIFY: ArrayList<String> = arrayListOf("dlfheader", "dlffooter")

        fun getIgnoredClassifies(): ArrayList<String> {
            return IGNORED_CLASSIFY
        }

        /**
         * 新闻查询应该插入到新闻列表的合适位置
         */
        private fun findInsertPosition(datas: List<NewsListEntity>, originPosition: Int): Int {
            // An empty list yields -1 here, which insertAds turns into 0.
            if (datas.size <= originPosition) return datas.size - 1
            if (originPosition == 0) return originPosition

            // count walks every item, valuePosition only counted ones; the result is the index
            // just after the originPosition-th counted item, e.g. [dlfheader, A, B, C] with
            // originPosition 2 returns 3, after B. If the loop never reaches it, datas.size is
            // returned.
            var count = 0
            var valuePosition = 0
            for (item in datas) {
                count++
                valuePosition++
                if (IGNORED_CLASSIFY.contains(item.classify)) {
                    valuePosition--
                }
                if (valuePosition >= originPosition) {
                    break
                }
            }
            return count
        }

        /**
         * 统计指定数组中有多少个无效item
         */
        private fun countUncountedItems(historyData: List<NewsListEntity>): Int {
            var count = 0
            for (item in historyData) {
                if (IGNORED_CLASSIFY.contains(item.classify)) {
                    count++
                }
            }
            i("检测到该集合数据中有${count}个不计数item")
            return count
        }

        /**
         * 在每页插入对应页数的广告
         */
        @JvmStatic
        fun insertAds(cname:String ,pageIndex: Int, historyData: List<NewsListEntity>?, datas: MutableList<NewsListEntity>, adDatas: MutableList<NewsListEntity>) {
            val historySize = historyData?.size ?: 0
            if (adDatas.size == 0) {
                i("没有广告数据啦")
                return
            }
            //当前页长度 =  历史数据长度+本次请求数据长度
            val ignoredClassifies = if (null == historyData) 0 else countUncountedItems(historyData)

            i("开始对第${pageIndex}页插入数据 目前还剩广告个数：${adDatas.size}")

            try {
                val iterator = adDatas.iterator()
                while (iterator.hasNext()) {
                    val entity = iterator.next()
                    val position = if("home".equals(cname)) entity.homePosition else entity.listPosition
                    //本页广告需要的数据
                    val needDataCount = datas.size + historySize - ignoredClassifies - countUncountedItems(datas)
                    val adApplyCount = position
                    if (adApplyCount >= needDataCount) {
                        i("当前页数据插入完毕，break")
                        break
                    }
                    //计算下标
                    var subscript = position - historySize + ignoredClassifies
                    if (subscript <= 0) subscript = 0
                    //当前页的当前索引如果超出当前页数据本身的长度
                    if (subscript >= datas.size) subscript = datas.size - 1

                    i("要插入的位置当前数据：${datas[subscript].title}")

                    //寻找合适的索引
                    val formatPosition = findInsertPosition(datas, subscript).run {
                        if (this < 0) {
                            d("代码走到这里意味着出了问题，需要排查一下")
                            return@run 0
                        }
                        return@run this
                    }
                    datas.add(formatPosition, entity)
                    // Removing the placed ad keeps it from being inserted again on the next page.
                    iterator.remove()
                }

            } catch (e: Exception) {
                e.printStackTrace()
                d("代码走到这里意味着出了问题，需要排查一下 ${e.message}")
            }
        }

        private fun reverseRange(data: MutableList<NewsListEntity>, startIndex: Int, endIndex: Int) {
            d("要反转的索引： from $startIndex to $endIndex")
            // The sublist is a view, so this reverses the backing list in place; endIndex is
            // exclusive.
            data.subList(startIndex, endIndex).reverse()
        }

        /**
         * 将位置相同的连续广告反转顺序
         */
        @JvmStatic
        fun reverseConsecutiveAds(cname:String ,adsData: MutableList<NewsListEntity>) {
            try {
                // prevPos is the start index of the current run of equal positions, and ofs
                // becomes true once that run has more than one ad.
                var ofs = false
                var prevPos = 0
                var curIndex = 0

                for (item in adsData) {
                    if (curIndex != 0) {
                        val curPos = if("home".equals(cname)) item.homePosition else item.listPosition
                        val prevPos1 = if("home".equals(cname)) adsData[prevPos].homePosition else adsData[prevPos].listPosition
                        if (curPos == prevPos1) {
                            ofs = true
                        } else {
                            // For positions [3, 5, 5, 5, 8] the run at indices 1..3 is reversed
                            // when 8 is reached. In insertAds, ads with the same position get the
                            // same index, each pushing the previous one down, so a reversed run
                            // ends up there in its original order.
                            if (ofs && curIndex - 1 != prevPos) {
                                reverseRange(adsData, prevPos, curIndex)
                            }
                            ofs = false
                            prevPos = curIndex
                        }
                    }
                    curIndex++
                }
                // A run reaching the end of the list has no later ad to close it.
                if (ofs) {
                    reverseRange(adsData, prevPos, adsData.size)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


}

/*
 * Pairs a live entity and its SelectStatus with their id.
 */
package com.calbedor.bj.zxs.fragment.piczbj

import com.api.entity.NewsLiveEntity

data class PicZbjInitViewState(val newsLiveEntity: NewsLiveEntity?, val selectStatus: SelectStatus,val id:String)

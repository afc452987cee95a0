/*
 * Lists related news titles, one per row, with a divider under every row except the last. bindItem
 * detects the last row by comparing the holder's adapter position with the last index of mData.
 */
package com.calbedor.bj.zxs.adapter

import com.api.entity.NewsListEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.huawei.android.hms.base.R

class NewsDetailExtendAdapter(layoutResId: Int, data: MutableList<NewsListEntity>?) : BaseQuickAdapter<NewsListEntity, BaseViewHolder>(layoutResId, data) {
    public override fun convert(helper: BaseViewHolder?, item: NewsListEntity?) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder?, item: NewsListEntity?) {
        helper?.run {
            setText(R.id.tvTitle, item?.title)
            // the last item shows no divider
            if (mData != null && (mData.size - 1 == adapterPosition)) {
                setVisible(R.id.divider,false)
                // Both branches set visibility explicitly because rows are recycled. The early
                // return only skips re-showing the divider.
                return
            }
            setVisible(R.id.divider,true)
        }
    }
}

/*
 * Renders one credit history entry per row with its description, date and a signed amount. operate
 * equal to "add" gives a plus sign and one color. Any other value, including null, gives a minus
 * sign and a second color. The amount text is the sign, then the credits string, then the
 * integration unit, so credits "10" with "add" reads "+10" and the unit.
 */
package com.calbedor.bj.zxs.adapter

import com.api.entity.IntegralDetailsItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R

class IntegralDetailsAdapter(layoutResId: Int, data: MutableList<IntegralDetailsItemEntity>?) : BaseQuickAdapter<IntegralDetailsItemEntity, BaseViewHolder>(layoutResId, data) {
    public override fun convert(helper: BaseViewHolder?, item: IntegralDetailsItemEntity?) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder?, item: IntegralDetailsItemEntity?) {
        helper?.setText(R.id.tvTitle,item?.description)
        helper?.setText(R.id.tvDate,item?.createDate)
        val sb =StringBuilder()
        if("add" == item?.operate){
            sb.append("+")
            helper?.setTextColor(R.id.tvIntegration, mContext.resources.getColor(R.color.color_e10000));
        }else{
            sb.append("-")
            helper?.setTextColor(R.id.tvIntegration,mContext.resources.getColor(R.color.color_999999));
        }
        helper?.setText(R.id.tvIntegration,sb.append(item?.credits).append(mContext.resources.getString(R.string.integration)).toString())
    }
}

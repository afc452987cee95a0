/*
 * Binds each NewsSpecialChildLisEntity to a list row with its title, duration text and a
 * played-progress percentage. It reads shared state on TextSpeechManager (currentEntity,
 * playState, progress) to mark the row being read aloud and show its live progress. Rows that are
 * not being read show the progress saved in ZaoWanPaperPlayProgressManager. convertPayloads lets
 * callers send an Int payload that updates only the progress text, without a full rebind.
 */
package com.calbedor.bj.zxs.activity.news.newspapers2

import android.graphics.Color
import android.widget.TextView

import com.api.entity.NewsSpecialChildLisEntity
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.db.ZaoWanPaperPlayProgressManager
import com.calbedor.bj.zxs.presenter.TextSpeechManager

/**
 * 新版 报纸适配器
 */
class PaperZtNewSubListAdapter() : BaseQuickAdapter<NewsSpecialChildLisEntity, BaseViewHolder>(R.layout.fragment_paper_zt_new_sub_list_item) {
    override fun convert(holder: BaseViewHolder, item: NewsSpecialChildLisEntity) {
        // 颜色
        val tvTitle = holder.getView<TextView>(R.id.tv_news_title)
        // 获取当前播放信息内容
        val latestHelperEntity = TextSpeechManager.currentEntity
        // The row is highlighted only when its id matches the speech manager's current entity and
        // playState is "0" or "1". Rows are recycled, so the else branch must restore the skin
        // color and hide the tip.
        if (latestHelperEntity?.id == item.id && (TextSpeechManager.playState == "0" || TextSpeechManager.playState == "1")) {
            // 处于播报状态
            holder.setTextColor(R.id.tv_news_title, Color.RED)
            holder.setVisible(R.id.iv_select_tip, true)
        } else {
            tvTitle.setTextColor(SkinCompatResources.getColor(tvTitle.context, R.color.d_333333_n_878787_skin))
            holder.setVisible(R.id.iv_select_tip, false)
        }
        // title
        holder.setText(R.id.tv_news_title, item?.title ?: "")
        // 内容
        holder.setText(R.id.tv_content, TextSpeechUtils.formatDuration(item.content))
        // 播放进度
        if (TextSpeechManager.currentEntity?.id == item.id) {
            // The current item's progress comes live from TextSpeechManager even when it is not
            // playing. Other rows read the stored value.
            holder.setText(R.id.tv_progress,"已播："+"${TextSpeechManager.progress}%" )
        } else {
            // 获取保存的进度
            val progress =
                ZaoWanPaperPlayProgressManager.getInstance().getProgress(item.id)
            holder.setText(R.id.tv_progress, "已播：$progress%")
        }
        holder.addOnClickListener(R.id.tv_source)
    }

    override fun convertPayloads(
        holder: BaseViewHolder,
        item: NewsSpecialChildLisEntity?,
        payloads: List<Any?>
    ) {
        // 判断是否刷新进度条
        if (payloads.isNotEmpty()) {
            // Each Int payload replaces the progress text, so a payload of 42 shows "已播：42%".
            // Other payload types are ignored, and the rest of the row is left untouched.
            payloads?.forEach {
                when (it) {
                    is Int -> {
                        // 刷新当前进度
                        holder.setText(R.id.tv_progress, "已播："+"$it%")
                    }

                    else -> { // 其他payloads
                    }
                }
            }
        } else {
            super.convertPayloads(holder, item, payloads)
        }
    }
}

/*
 * Renders the action bar under a news card: comment, like, share and more. bindItem must come
 * first, since every click handler does nothing while newsItem is null. Binding stores the item,
 * sets the like icon from the local like record, and shows the like and comment counts. A like is
 * sent through SetQiangApi and recorded locally, which blocks repeats, and the count held in
 * qiangCount goes up by one.
 */
package com.calbedor.bj.zxs.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.api.entity.LocalZanRecordEntity
import com.api.entity.NewsListEntity
import com.api.stringservice.SetQiangApi
import com.bribevan.mc.activity.R
import com.bribevan.mc.activity.databinding.ViewInnovationCardBottomBinding
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.activity.tiktok.bottomsheet.CommentBottomSheetDialog
import com.calbedor.bj.zxs.activity.tiktok.bottomsheet.CommentSheetDialogDto
import com.calbedor.bj.zxs.db.LocalZanRecordManager
import com.calbedor.bj.zxs.utils.OperationUtil
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.utils.UrlUtils

@NBSInstrumented
class InnovationCardBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    var binding: ViewInnovationCardBottomBinding
    private var newsItem: NewsListEntity? = null
    /**
     * Holds the like count as text so like() can add one to it. It starts at "0" and is replaced
     * by each bound item's count.
     */
    var qiangCount: String

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_innovation_card_bottom, this, false)
        addView(view)
        binding = ViewInnovationCardBottomBinding.bind(view)
        binding.rlComment.setOnClickListener { showCommentDialog() }
        binding.rlZan.setOnClickListener { like() }
        binding.rlShare.setOnClickListener { showShareDialog() }
        binding.rlMore.setOnClickListener { openDetail() }
        qiangCount = "0"

    }
    private fun updateLikeCount(item: NewsListEntity){
        qiangCount = item.like
        // Zero or empty counts show as blank rather than "0".
        binding.tvZanNum.text = if (item.like != "0" && item.like != "") item.like else ""

    }
    private fun openDetail() {
        newsItem?.let {
            // The flag is set only around the router call, so the router sees it raised while the
            // bound item ends with it cleared. The context must be an Activity, or the cast
            // throws.
            it.autoOpenShare = true
            RouterUtils.openNewsList(context as Activity, it)
            it.autoOpenShare = false
        }
    }
    private fun showCommentDialog() {
        newsItem?.let {
            // The id must be non-null here. cmtp passes as "yes" only for that exact value;
            // anything else, null included, becomes "no". The comment count is taken from the
            // label, so it is blank when there are none.
            val dto = CommentSheetDialogDto(
                it.id!!, it.classify,
                if ("yes" == it.cmtp) "yes" else "no", binding.tvCommentNum.text.toString()
            )
            CommentBottomSheetDialog(dto).show(
                (context as AppCompatActivity).supportFragmentManager, "InnovationCardComment"
            )
        }
    }
    private fun showShareDialog() {
        newsItem?.let {
            ShareDialogNew.ShareBuilder(context).setText(context.resources.getString(R.string.come_from_zxsapp))
                .setImagePath(UrlUtils.getIconUrlOrDefault(it.picture)).setImageUrl(UrlUtils.getIconUrlOrDefault(it.picture))
                .setShareType(ShareDialogNew.ShareType.NORMAL).setUrl(UrlUtils.getMoreUrlOrDefault(it.shareUrl))
                .setTitle(it.title ?: "").build().show2()
        }
    }

    private fun updateZanIcon() {
        newsItem?.let {
            val zanIcon = if (LocalZanRecordManager.instance.hasZanRecord(it.id)) {
                ContextCompat.getDrawable(context, R.drawable.icon_tiktok_zan_yes)
            } else {
                ContextCompat.getDrawable(context, R.drawable.icon_zan)
            }
            binding.ivZan.setImageDrawable(zanIcon)


        }
    }

    private fun like() {
        newsItem?.let { item ->
            if (LocalZanRecordManager.instance.hasZanRecord(item.id)) return@let
            SetQiangApi(context).setQiang(item.id, 1, 0, item.classify, null)
            LocalZanRecordManager.instance.addZanRecord(LocalZanRecordEntity(item.id))

            // Type code by classify: "pic" gives "4", "sp" gives "5", "zb" gives "6", and anything
            // else gives "3".
            OperationUtil.recordLike(
                if ("pic" == item.classify) "4" else if ("sp" == item.classify) "5" else if ("zb" == item.classify) "6" else "3",
                item.id, item.title, item.pubtime
            )

            updateZanIcon()
            // With qiangCount "12" the label becomes 13. A count that is not an integer, such as
            // "", makes toInt throw, and the catch leaves both the label and qiangCount as they
            // were.
            try {
                var total = qiangCount.toInt() + 1
                binding.tvZanNum.text = total.toString()
                qiangCount = total.toString()
            } catch (e: Exception) {
            }
        }
    }

    val viewCache = mutableMapOf<Int, View>()
    fun clearViewCache() {
        viewCache.clear()
    }

    fun getCachedView(idRes: Int): View? {
        var result: View? = viewCache.get(idRes)

        if (result == null)
            result = findViewById(idRes)

        if (result == null)
            return null

        viewCache.put(idRes, result)
        return result
    }

    /**
     * Replaces the current item, so later clicks act on this one; call it again whenever the view
     * is shown for another item.
     */
    fun bindItem(item: NewsListEntity) {
        newsItem = item
        updateZanIcon()
        updateLikeCount(item)
        binding.tvCommentNum.text = if (item.cmt_sum != "0" && item.cmt_sum != "") item.cmt_sum else ""
    }
}

/*
 * Binds one comment row in a news list: the commenter's avatar and nickname, the IP location, a
 * formatted time and the comment body. The body goes into an expandable text view capped at four
 * lines. Its open or closed state is written back to the comment entity, so a recycled row shows
 * the same state when it is bound again. The body color is picked from the skin manager's
 * night-mode flag. The row registers under view type 61.
 */
package com.calbedor.bj.zxs.item.newslist

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.api.entity.NewsListEntity
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.utils.ScreenUtil
import com.calbedor.bj.zxs.utils.StringUtil
import com.calbedor.bj.zxs.utils.TimeUtil
import com.calbedor.bj.zxs.utils.UIUtils
import com.calbedor.bj.zxs.view.CircleImageView
import com.calbedor.bj.zxs.view.ExpandableTextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CommentItemStyle(context: Activity,channel: String) :BaseNewsItemProvider(context,channel){

    var context:Activity = context
    var dateFormat =  SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())


    override fun layout(): Int {
        return R.layout.item_news_comment
    }

    override fun convert(helper: BaseViewHolder, data: NewsListEntity, position: Int) {
        var ctvHead = helper.getView<CircleImageView>(R.id.civHead)
        var tvName = helper.getView<TextView>(R.id.tvName)
        var tvContent = helper.getView<ExpandableTextView>(R.id.tvContent)
        var tvSource = helper.getView<TextView>(R.id.tvSource)
        var tvTime = helper.getView<TextView>(R.id.tvTime)
        var commentEntity = data.commentEntity

        GlideHelper.loadImageWithPlaceholder(context,commentEntity.passport.img_url,R.drawable.minehead,ctvHead)
        tvName.text = StringUtil.toSafeText(commentEntity.passport.nickname)
        tvSource.text = commentEntity.ip_location
        var timeText = ""
      // create_time is first read as a number of milliseconds. If that throws
      // NumberFormatException, it is parsed as a date string instead. Any other failure, including
      // in the fallback, is swallowed and leaves the time text empty.
      try {
          //解析时间
          try {
              val time = commentEntity.create_time.toLong()
              timeText = TimeUtil.formatTimeOfDay(time)
          } catch (e: NumberFormatException) {
              val date = Date(commentEntity.create_time)
              timeText = TimeUtil.formatTimeOfDay(date.time)
          }
      }catch (e:Exception){}
        tvTime.text = timeText



        // 内容
        val contentKViewWidth = ScreenUtil.getScreenWidth() - UIUtils.dip2px(mContext, 68f)

        // The width is the screen width minus 68dp, converted to pixels. initWidth needs it to
        // measure where the four-line cut falls.
        tvContent.visibility = View.VISIBLE
        // If any of the expandable setup throws, the catch shows the full content as plain text
        // with no expand control.
        try {
            tvContent.initWidth(contentKViewWidth)
            tvContent.maxLines = 4
            tvContent.setHasAnimation(false)
            tvContent.setShowCloseSuffix(false)
            tvContent.setOpenSuffixColor(Color.parseColor("#538EFF"))
            tvContent.setOriginalText(commentEntity.content)
            // The callbacks store the state on the entity rather than in the view, because the
            // view is reused for other rows and the entity outlives it.
            tvContent.setOpenAndCloseCallback(object : ExpandableTextView.OpenAndCloseCallback {
                override fun onOpen() {
                    commentEntity.isCommentShowAll = true
                }

                override fun onClose() {
                    commentEntity.isCommentShowAll = false
                }
            })
            // 恢复历史记录
            tvContent.restoreOpenState(commentEntity.isCommentShowAll)
        } catch (e: Exception) {
            tvContent.text = commentEntity.content
        }

        // Both branches use the same call and differ only in the color resource chosen for day or
        // night skin.
        if (!SkinCompatManager.getInstance().isInNightMode()) {
            tvContent.setTextColor(ContextCompat.getColor(context,R.color.d_333333_n_878787_skin))
        } else {
            tvContent.setTextColor(ContextCompat.getColor(context,R.color.night_d_333333_n_878787_skin))
        }
    }

    override fun viewType(): Int {
        return 61
    }

}

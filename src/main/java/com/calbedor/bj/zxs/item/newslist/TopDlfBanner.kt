/*
 * Turns a list of news entries into pages of a Banner carousel, each showing a title with an
 * optional status icon, a cover picture and an embedded JZ video player. onCreateHolder inflates
 * each page. onBindView fills the title and picture, then checks the video-loop switch from
 * ConfigCenter. If it is on, a selected entry gets a delayed check that may start muted, looping
 * playback, while an unselected entry hides its player and stops playback. The pending check's
 * coroutine scope is stored on the entry's helpField, so rebinding the same entry cancels the
 * earlier check before scheduling a new one.
 */
package com.calbedor.bj.zxs.item.newslist

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZMediaManager
import cn.jzvd.JZVideoPlayer
import cn.jzvd.JZVideoPlayerStandard
import com.api.entity.NewsListEntity
import com.bumptech.glide.Glide
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.activity.MainActivity
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.app.AppManager
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.log.logError
import com.calbedor.bj.zxs.log.logInfo
import com.calbedor.bj.zxs.netstate.NetWorkUtil
import com.calbedor.bj.zxs.presenter.TextSpeechManager
import com.calbedor.bj.zxs.utils.BitmapUtil
import com.calbedor.bj.zxs.utils.ConfigCenter
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.view.MyImageSpan
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * banner is kept so the delayed playback check can compare the carousel's current item with the
 * bound position.
 */
class TopDlfBanner(datas: MutableList<NewsListEntity>?, var banner: Banner<*, TopDlfBanner>) :
    BannerAdapter<NewsListEntity, TopDlfBanner.BannerViewHolder>(datas) {

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView = view.findViewById(R.id.tv_title)
        /**
         * The image view is looked up with an id from the jzvd library's R class, not the app's.
         */
        var image: ImageView = view.findViewById(cn.jzvd.R.id.image)
        var videoPlayer: JZVideoPlayerStandard = view.findViewById(R.id.video_player)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_news_top_dlf_banner, parent, false)
        return BannerViewHolder(view)
    }

    /**
     * For classify "zb", videoClip is chosen only when isAutoSwipe is set and liveStatus equals
     * LIVE_STATUS_END, otherwise liveAddr. For other classify values, isAutoSwipe alone picks
     * videoClip over video. For example, "zb" with isAutoSwipe true but a different status returns
     * liveAddr. The result may be null or empty, so callers test it with TextUtils.isEmpty.
     */
    private fun getVideoUrl(data: NewsListEntity): String? {
        if (data.classify == "zb") {
            var targetVideoUrl: String? = ""
            if (data.isAutoSwipe && data.liveStatus == AppConstant.LIVE_STATUS_END) {
                // 视频轮播，list文章的播放链接
                targetVideoUrl = data.videoClip
            } else {
                // 正常播放直播流地址
                targetVideoUrl = data.liveAddr
            }
            return targetVideoUrl
        } else {
            var targetVideoUrl: String? = ""
            if (data.isAutoSwipe) {
                // 视频轮播，list文章的播放链接
                targetVideoUrl = data.videoClip
            } else {
                // 正常播放视频地址
                targetVideoUrl = data.video
            }
            return targetVideoUrl
        }

    }

    /**
     * A non-empty showSpecialIcon always wins, and classify and liveStatus are then ignored. An
     * unrecognised code gives no icon, even where classify alone would have produced one. The
     * locale check selects between two drawables for the "yg" and "sp" icons.
     */
    private fun getStatusIcon(data: NewsListEntity, context: Context): Drawable?{
        var iconDraw: Drawable? = null
        // 优先读取showSpecialIcon字段 直播正在进行、即将开始、直播已经结束 展示不同图标
        if (!TextUtils.isEmpty(data.showSpecialIcon)) {
            val showSpecialIcon = data.showSpecialIcon
            val iconId = when (showSpecialIcon) {
                "zb" -> R.drawable.icon_home_top_banner_zb_live
                "yg" -> {
                    if(LocaleUtils.isSimplifiedChinese())   R.drawable.icon_home_top_banner_zb_preview else R.drawable.icon_home_top_banner_zb_preview_f
                }
                "js" -> R.drawable.icon_home_top_banner_zb_finish
                "sp" ->  if(LocaleUtils.isSimplifiedChinese()) {  R.drawable.icon_home_top_banner_sp }else { R.drawable.icon_home_top_banner_sp_f}
                else -> 0
            }
            // An id of 0 means no code matched, so getDrawable is skipped and null is returned.
            if (iconId != 0) {
                iconDraw = ContextCompat.getDrawable(context, iconId)
            }
        } else {
            // Fallback path: only classify "sp", or "zb" with one of the three listed live
            // statuses, sets an id. Anything else leaves 0 and returns null.
            var resId: Int = 0
            // 视频
            if ("sp" == data.classify) {
                resId = if(LocaleUtils.isSimplifiedChinese()) {  R.drawable.icon_home_top_banner_sp }else { R.drawable.icon_home_top_banner_sp_f}
                // 直播 按liveStatus区分
            } else if ("zb" == data.classify) {
                // 正在直播
                if (data.liveStatus == AppConstant.LIVE_STATUS_LIVING) {
                    resId = R.drawable.icon_home_top_banner_zb_live
                    // 直播未开始
                } else if (data.liveStatus == AppConstant.LIVE_STATUS_PREVIEW) {
                    resId = if(LocaleUtils.isSimplifiedChinese()) {  R.drawable.icon_home_top_banner_zb_preview }else { R.drawable.icon_home_top_banner_zb_preview_f}
                    // 直播已结束
                } else if (data.liveStatus == AppConstant.LIVE_STATUS_END) {
                    resId = R.drawable.icon_home_top_banner_zb_finish
                }
            }
            if (resId != 0) {
                iconDraw = ContextCompat.getDrawable(context, resId)
            }
        }
       return iconDraw
    }

    /**
     * True only when the entry has a playback URL and this holder's own player reports that it is
     * the current player.
     */
    private fun canPlay(data: NewsListEntity, holder: BannerViewHolder): Boolean {
        return (!TextUtils.isEmpty(getVideoUrl(data))
                && holder.videoPlayer.isCurrentPlay())
    }

    private fun bindVideo(holder: BannerViewHolder, data: NewsListEntity) {
        // Without a network connection nothing is changed, so the player keeps whatever visibility
        // an earlier bind left it with.
        if (!(NetWorkUtil.isNetworkAvailable(holder.itemView.context))) {
            return
        }
        holder.videoPlayer.visibility = View.VISIBLE
        holder.videoPlayer.fullscreenButton.visibility = View.GONE
        holder.videoPlayer.setForbidAutoFullScreen(true)
        holder.videoPlayer.setLoopPlay(true)
        holder.videoPlayer.setShowTipNoWifiEnv(false)
        holder.videoPlayer.setShowErrorUi(false)
        var videoUrl = getVideoUrl(data)
        // Null becomes empty so that setUp gets a non-null string and isBlank can be called below.
        if (videoUrl == null) {
            videoUrl = ""
        }
        holder.videoPlayer.setUp(videoUrl, 0, "")
        GlideHelper.loadImageWithPlaceholder(
            holder.itemView.getContext(),
            data.picture,
            R.drawable.placehold16_9,
            holder.videoPlayer.thumbImageView
        )
        holder.videoPlayer.setSavePlayProgress(false)
        holder.videoPlayer.setVideoSilence(true)
        // Clicking the start button begins playback only for a non-blank URL. A blank URL leaves
        // the player showing just the thumbnail.
        if (!videoUrl.isBlank()) {
            holder.videoPlayer.startButton.performClick()
        }
        // The bottom control bar is made non-interactive.
        holder.videoPlayer.bottomContainer.isEnabled = false
        holder.videoPlayer.bottomContainer.isClickable = false
        // 视频点击跳转
        holder.videoPlayer.setOnClickListener {
            val context = holder.itemView.context
            // Assumes the holder's context is an Activity. Any other context would throw
            // ClassCastException on tap.
            RouterUtils.openNewsList(context as Activity, data)
        }
    }

    override fun onBindView(holder: BannerViewHolder, data: NewsListEntity, position: Int, size: Int) {
        // 重置数据
        holder.title.setText("")
        val context: Context = holder.itemView.getContext()
        val iconDraw = getStatusIcon(data, context)
        val title = data.getTitle()
        if (iconDraw != null) {
            // The two leading spaces matter. The span over index 0 replaces the first space with
            // the icon, and the second separates icon and text. For example, "News" becomes "
            // News" with the icon on [0,1).
            val ss = SpannableString("  $title")
            val icon = iconDraw
            // Bounds are set to the intrinsic size before the drawable is turned into a bitmap for
            // the span.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight())
            val image =
                MyImageSpan(holder.itemView.getContext(), BitmapUtil.drawableToBitmap(icon))
            ss.setSpan(image, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            holder.title.setText(ss)
        } else {
            holder.title.setText(title)
        }

        Glide.with(holder.image.getContext())
            .load(data.picture)
            .into(holder.image)
        // 判断视频轮播开关是否打开
        val videoLoopEnabled = ConfigCenter.isVideoLoopEnabled()
        // With the switch off, binding stops after title and picture, and the player's visibility
        // is left unchanged.
        if (!videoLoopEnabled){
          return
        }
        if (data.isSelected) {
            var playable = !TextUtils.isEmpty(getVideoUrl(data)) && "yg" != data.liveStatus

            // 存在播放地址 则开始准备持续播放
            if (playable) {
                // helpField holds the scope from a previous bind of the same entry. It is
                // cancelled so that only one pending check exists per entry.
                val job = data.helpField
                if (job is CoroutineScope) {
                    val job = job as CoroutineScope
                    if (job.isActive) {
                        job.cancel()
                    } else {
                        logInfo(" job not active")
                    }
                }
                // Main dispatcher, so bindVideo touches views on the UI thread.
                val scope = CoroutineScope(Dispatchers.Main)
                data.helpField = scope

                scope.launch {
                    try {
                        // Although repeat allows 100 rounds, scope.cancel() at the end of the
                        // first round makes the next delay throw CancellationException. The check
                        // therefore runs once, about one second after binding.
                        repeat(100) {
                            delay(1000) // 每1s循环
                            // 只有在当前显示主页面、没有其他音视频播放且当前banner为该条目时 去播放轮播视频
                            var visible = AppManager.getInstance().currentActivity()
                            if (visible == null) {
                                logError("当前页面为空")
                            }
                            if (visible is MainActivity) {
                                // Playback needs two things: no JZ player is registered as
                                // current, and TextSpeechManager.playState is not "0".
                                val user = cn.jzvd.JZVideoPlayerManager.getCurrentJzvd() == null
                                if (user && TextSpeechManager.playState != "0") {
                                    // The carousel's item index is compared with position + 1. For
                                    // example, entry 0 plays only when getCurrentItem() returns 1.
                                    if (banner.getCurrentItem() == position + 1) {
                                        bindVideo(holder, data)
                                    } else {
                                        logInfo("1s计时结束了，但没有显示当前页面，不能播放")
                                    }
                                } else {
                                    logInfo("有其他视频/音频在播放，轮播视频不播放")
                                }
                            } else {
                                logInfo("不是主页面，不播放视频")
                            }
                            scope.cancel()
                        }
                    } catch (e: CancellationException) {
                        println("Coroutine cancelled")
                    } catch (e: Exception) {
                        println("Coroutine cancelled")
                        logError("发生了异常")
                    } finally {
                        println("Cleanup resources if needed")
                    }
                }
            } else {
                // The log runs only when this entry's player is still the current one, and the
                // player is hidden either way.
                if (holder.videoPlayer.isCurrentPlay()) {
                    logError("当前正在播放视频 如果有改日志需要处理下 111111")
                }
                holder.videoPlayer.visibility = View.GONE
            }

        } else {
            // 非选中状态需要判断下是否视频播放，然后停止播放
            var canplay = canPlay(data, holder)
            if (canplay) {
                logInfo("当前正在播放视频，停止播放 $position")
                // releaseAllVideos stops every JZ player, not only this holder's.
                JZVideoPlayer.releaseAllVideos()
            }
            // Unselected entries always hide their player, whether or not playback was stopped.
            holder.videoPlayer.visibility = View.GONE
        }
    }
}

/*
 * Displays one news module's items in a RecyclerView through BaseQuickAdapter, either as plain
 * title and content rows when data.type is "keyinfo" or as timeline rows with time, summary,
 * importance colouring and up to three images. The constructor and setShowAll pick which slice of
 * data.list is shown, and isShowAll is read again while binding to choose between two image
 * layouts. convert hands each row to bindItem, which sets every view state on each bind because
 * view holders are reused. Taps on a summary go to openDetail and taps on images go to openMedia,
 * and both start activities with FLAG_ACTIVITY_NEW_TASK.
 */
package com.calbedor.bj.zxs.adapter

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView
import com.api.entity.NewsEventEntity.NewsEventModuleEntity
import com.api.entity.NewsEventEntity.NewsEventModuleEntity.NewsEventItemEntity
import com.api.entity.NewsEventEntity.NewsEventModuleEntity.NewsEventItemEntity.UrlEntity
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.activity.ZBJListVideoActivity
import com.calbedor.bj.zxs.activity.news.NewsImageShowActivity
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.utils.StringUtil
import com.calbedor.bj.zxs.utils.TimeUtil
import com.calbedor.bj.zxs.view.MyImageSpan
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.util.ArrayList

/**
 * The row layout is chosen once from data.type, so a module can't switch between text and mixed
 * rows later. The initial list is capped at 5 rows when collapsed; when expanded it is capped at
 * 20 unless isAllow is true. For example, with 25 items: collapsed gives 5, expanded with isAllow
 * false gives 20, and expanded with isAllow true gives 25.
 */
class EventsAdapter(
        private val context: Context,
        private val data: NewsEventModuleEntity,
        private var isShowAll: Boolean,
        private val isAllow: Boolean
) : BaseQuickAdapter<NewsEventItemEntity,BaseViewHolder>(
        if ("keyinfo" == data.type) R.layout.item_events_txt else R.layout.item_events_mix_content,
        if (isShowAll) {
            /**
             * The 20-row cap on the expanded view applies only when isAllow is false.
             */
            if (!isAllow) {
                //展开最多显示20
                if (data.list.toMutableList().size > 19) {
                    // The check is size > 19, so exactly 20 items yields subList(0, 20), which is
                    // the whole copy anyway. A list of 19 or fewer goes to the other branch
                    // unchanged.
                    data.list.toMutableList().subList(0, 20)
                } else {
                    data.list.toMutableList()
                }
            } else {
                data.list.toMutableList()
            }
        } else if (data.list.size > 5) {
            // The collapsed path calls subList on data.list directly, while setShowAll always
            // takes a toMutableList copy first.
            data.list.subList(0, 5)
        } else {
            data.list
        }){

    // All three options use a corner radius of 10 with no margin. The left and right variants give
    // the collapsed two- and three-image rows rounded outer edges only, and cornerOptions rounds
    // every corner of each expanded image.
    private val leftCornerOptions = RequestOptions.placeholderOf(R.drawable.placehold3_2).transform(RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.LEFT))
    private val rightCornerOptions = RequestOptions.placeholderOf(R.drawable.placehold3_2).transform(RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.RIGHT))
    private val cornerOptions = RequestOptions.placeholderOf(R.drawable.placehold3_2).transform(RoundedCornersTransformation(10, 0))

    // This resets the rows from data.list with the same 5 and 20 caps the constructor applies.
    fun setShowAll(showAll: Boolean) {
        // isShowAll is updated before the list is replaced, so rows bound after setNewData pick
        // the image layout that matches the new state.
        isShowAll = showAll
        setNewData(if (showAll) {
            if (!isAllow && data.list.size > 19) data.list.toMutableList().subList(0, 20) else data.list.toMutableList()
        } else if (data.list.size > 5) {
            data.list.toMutableList().subList(0, 5)
        } else {
            data.list.toMutableList()
        })
    }

    // This holds the module type once, and bindItem branches on it for every row.
    private val type = data.type

    // This delegates all binding to bindItem.
    override fun convert(helper: BaseViewHolder, item: NewsEventItemEntity) {
        bindItem(helper, item)
    }

    // Only "keyinfo" and "event" types are bound here; for any other type the inflated row
    // receives no data. Every branch sets visibility, text and listeners on each call because a
    // recycled holder keeps whatever the previous item left behind.
    private fun bindItem(helper: BaseViewHolder, item: NewsEventItemEntity) {
        if ("keyinfo" == type) {
            // isAllow selects skin-aware colours with a visible divider; otherwise fixed colours
            // are used and the divider is hidden.
            if (isAllow) {
                helper.setVisible(R.id.divider, true)
                helper.setText(R.id.title, item.title)
                helper.setText(R.id.content, item.content)
                helper.setTextColor(R.id.title, SkinCompatResources.getColor(context, R.color.d_333333_n_878787_skin))
                helper.setTextColor(R.id.content, SkinCompatResources.getColor(context, R.color.d_333333_n_878787_skin))
            } else {
                helper.setVisible(R.id.divider, false)
                helper.setText(R.id.title, item.title)
                helper.setText(R.id.content, item.content)
                helper.setTextColor(R.id.title, context.resources.getColor(R.color.color_333333))
                helper.setTextColor(R.id.content, context.resources.getColor(R.color.color_333333))
            }
        } else {
            if ("event" == type) {
                // In BaseViewHolder, setGone(id, false) makes the view GONE. The top divider is
                // therefore hidden only on the first adapter position, and every later row shows
                // it.
                if (helper.adapterPosition==0) {
                    helper.setGone(R.id.dividerTop, false)
                } else {
                    helper.setGone(R.id.dividerTop, true)
                }
                //时间
                helper.setText(R.id.time, TimeUtil.formatRelativeDateTime(item.showDate, "y" == item.showHM))
                // The colour set here is always replaced by the importance check further down.
                if (isAllow) {
                    helper.setTextColor(R.id.time, SkinCompatResources.getColor(context, R.color.d_b2b2b2_n_555555_skin))
                } else {
                    helper.setTextColor(R.id.time, context.resources.getColor(R.color.color_b2b2b2))
                }
                // The background drawable is chosen by manager.isInNightMode() only when isAllow is true.
                // Otherwise the fixed event_bg_top is used.
                helper.setBackgroundRes(R.id.time, if (isAllow) {
                    //如果是夜间模式
                    val manager = SkinCompatManager.getInstance()
                    if (manager.isInNightMode()) R.drawable.night_event_bg_top else R.drawable.event_bg_top
                } else R.drawable.event_bg_top)
                // The same isAllow and night-mode rule applies to the bottom background drawable
                // of the row.
                helper.setBackgroundRes(R.id.itemBg, if (isAllow) {
                    //如果是夜间模式
                    val manager = SkinCompatManager.getInstance()
                    if (manager.isInNightMode()) R.drawable.night_event_bg_btm else R.drawable.event_bg_btm
                } else R.drawable.event_bg_btm)

                //标题
                if ("yes" == item.isContent && isAllow) {
                    // Three spaces are appended so the more icon can sit on the last one. For
                    // example, a showTitle of length 8 gives a 11-character string, and the span
                    // covers index 10 to 11, the final space.
                    val spannableString = SpannableString(item.showTitle + "   ")
                    spannableString.setSpan(MyImageSpan(context, R.drawable.more), item.showTitle.length + 2, item.showTitle.length + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    val summary = helper.getView(R.id.summary) as TextView
                    summary.text = spannableString
                    // Only summaries that get the more icon open the detail screen.
                    summary.setOnClickListener {
                        openDetail(item)
                    }
                } else {
                    helper.setText(R.id.summary, item.showTitle)
                    // View.setOnClickListener marks the view clickable even when given null, so
                    // isClickable is cleared afterwards. Without that, a recycled summary would
                    // still take touches.
                    helper.getView<TextView>(R.id.summary).setOnClickListener(null)
                    helper.getView<TextView>(R.id.summary).isClickable = false
                }

                //重大动态，事件
                if ("normal" == item.important) {
                    helper.setTextColor(R.id.time, SkinCompatResources.getColor(context, R.color.d_b2b2b2_n_555555_skin))
                    helper.setTextColor(R.id.summary, SkinCompatResources.getColor(context, R.color.d_333333_n_878787_skin))
                    helper.setImageResource(R.id.leftCircle, R.drawable.events_point)
                } else {
                    val color = context.resources.getColor(R.color.color_e10000)
                    helper.setTextColor(R.id.time, color)
                    helper.setTextColor(R.id.summary, color)
                    helper.setImageResource(R.id.leftCircle, R.drawable.events_point_red)
                }

                // Every image view and play icon is hidden first so a recycled row starts from a
                // blank state. The cases below then switch on only what the current item needs.
                helper.setGone(R.id.imgGroup, false)
                helper.setGone(R.id.imgLeftPlay, false)
                helper.setGone(R.id.imgCenterPlay, false)
                helper.setGone(R.id.imgRightPlay, false)
                helper.setGone(R.id.imgVFirst, false)
                helper.setGone(R.id.imgVSecond, false)
                helper.setGone(R.id.imgVThird, false)
                helper.setGone(R.id.imgVFirstPlay, false)
                helper.setGone(R.id.imgVSecondPlay, false)
                helper.setGone(R.id.imgVThirdPlay, false)
                val picDatas = item.picDatas
                // When picDatas is null or empty, the row keeps all images hidden.
                if (picDatas != null && picDatas.size > 0) {
                    val picNum = picDatas.size
                    // The expanded layout uses the imgV views with fully rounded corners. The
                    // collapsed layout uses the imgGroup row with imgLeft, imgCenter and imgRight.
                    if (isShowAll) {//展开
                        helper.setGone(R.id.imgGroup,false)
                        helper.setGone(R.id.imgLeftPlay,false)
                        helper.setGone(R.id.imgCenterPlay,false)
                        helper.setGone(R.id.imgRightPlay,false)
                        val imgFirst = helper.getView<ImageView>(R.id.imgVFirst)
                        val imgSecond = helper.getView<ImageView>(R.id.imgVSecond)
                        val imgThird = helper.getView<ImageView>(R.id.imgVThird)
                        // Only counts of 1, 2 or 3 load anything. Any larger count matches else,
                        // and all expanded images stay hidden.
                        when (picNum) {
                            1 -> {
                                helper.setGone(R.id.imgVFirst, true)
                                // The play overlay is shown only when that entry's showVideo is
                                // not blank.
                                GlideHelper.loadImageWithOptions(context, picDatas[0].showPic, cornerOptions, imgFirst, isAllow)
                                if (!StringUtil.isBlank(picDatas[0].showVideo)) {
                                    helper.setGone(R.id.imgVFirstPlay, true)
                                }
                            }
                            2 -> {
                                helper.setGone(R.id.imgVFirst, true)
                                helper.setGone(R.id.imgVSecond, true)
                                GlideHelper.loadImageWithOptions(context, picDatas[0].showPic, cornerOptions, imgFirst, isAllow)
                                GlideHelper.loadImageWithOptions(context, picDatas[1].showPic, cornerOptions, imgSecond, isAllow)
                                if (!StringUtil.isBlank(picDatas[0].showVideo)) {
                                    helper.setGone(R.id.imgVFirstPlay, true)
                                }
                                if (!StringUtil.isBlank(picDatas[1].showVideo)) {
                                    helper.setGone(R.id.imgVSecondPlay, true)
                                }
                            }
                            3 -> {
                                helper.setGone(R.id.imgVFirst, true)
                                helper.setGone(R.id.imgVSecond, true)
                                helper.setGone(R.id.imgVThird, true)
                                GlideHelper.loadImageWithOptions(context, picDatas[0].showPic, cornerOptions, imgFirst, isAllow)
                                GlideHelper.loadImageWithOptions(context, picDatas[1].showPic, cornerOptions, imgSecond, isAllow)
                                GlideHelper.loadImageWithOptions(context, picDatas[2].showPic, cornerOptions, imgThird, isAllow)
                                if (!StringUtil.isBlank(picDatas[0].showVideo)) {
                                    helper.setGone(R.id.imgVFirstPlay, true)
                                }
                                if (!StringUtil.isBlank(picDatas[1].showVideo)) {
                                    helper.setGone(R.id.imgVSecondPlay, true)
                                }
                                if (!StringUtil.isBlank(picDatas[2].showVideo)) {
                                    helper.setGone(R.id.imgVThirdPlay, true)
                                }
                            }
                            else -> {
                            }
                        }
                        // In the expanded layout, click listeners are attached only when isAllow
                        // is true.
                        if (isAllow) {
                            // All three views get a listener whatever the picture count; openMedia
                            // ignores indices past the end of the list.
                            imgFirst.setOnClickListener {
                                openMedia(picDatas, 0)
                            }
                            imgSecond.setOnClickListener {
                                openMedia(picDatas, 1)
                            }
                            imgThird.setOnClickListener {
                                openMedia(picDatas, 2)
                            }
                        }
                    } else {//没有展开
                        //设置零散图片(最多3个)
                        helper.setGone(R.id.imgGroup, true)
                        val imgLeft = helper.getView<ImageView>(R.id.imgLeft)
                        val imgCenter = helper.getView<ImageView>(R.id.imgCenter)
                        val imgRight = helper.getView<ImageView>(R.id.imgRight)
                        // Clearing each view cancels pending loads and removes the previous row's
                        // bitmap. Views this item doesn't load, such as imgRight when there are
                        // two pictures, stay empty.
                        Glide.with(context).clear(imgLeft)
                        Glide.with(context).clear(imgCenter)
                        Glide.with(context).clear(imgRight)
                        when (picNum) {
                            1 -> {
                                // A single picture goes through the placeholder loader with no
                                // corner options, unlike the two- and three-picture cases.
                                GlideHelper.loadImageWithPlaceholder(context, picDatas[0].showPic, R.drawable.placehold3_2, imgLeft)
                                if (!StringUtil.isBlank(picDatas[0].showVideo)) {
                                    helper.setGone(R.id.imgLeftPlay, true)
                                }
                            }
                            2 -> {
                                GlideHelper.loadImage(context, picDatas[0].showPic, leftCornerOptions, imgLeft)
                                GlideHelper.loadImage(context, picDatas[1].showPic, rightCornerOptions, imgCenter)
                                if (!StringUtil.isBlank(picDatas[0].showVideo)) {
                                    helper.setGone(R.id.imgLeftPlay, true)
                                }
                                if (!StringUtil.isBlank(picDatas[1].showVideo)) {
                                    helper.setGone(R.id.imgCenterPlay, true)
                                }
                            }
                            3 -> {
                                GlideHelper.loadImage(context, picDatas[0].showPic, leftCornerOptions, imgLeft)
                                // In the three-picture row, the middle image uses
                                // loadImageNoAnimate with no corner options; only the outer images
                                // get rounded edges.
                                GlideHelper.loadImageNoAnimate(context, picDatas[1].showPic, imgCenter)
                                GlideHelper.loadImage(context, picDatas[2].showPic, rightCornerOptions, imgRight)
                                if (!StringUtil.isBlank(picDatas[0].showVideo)) {
                                    helper.setGone(R.id.imgLeftPlay, true)
                                }
                                if (!StringUtil.isBlank(picDatas[1].showVideo)) {
                                    helper.setGone(R.id.imgCenterPlay, true)
                                }
                                if (!StringUtil.isBlank(picDatas[2].showVideo)) {
                                    helper.setGone(R.id.imgRightPlay, true)
                                }
                            }
                            else -> {
                            }
                        }
                        // Unlike the expanded layout, these listeners are set whether or not
                        // isAllow is true.
                        imgLeft.setOnClickListener {
                            openMedia(picDatas, 0)
                        }
                        imgCenter.setOnClickListener {
                            openMedia(picDatas, 1)
                        }
                        imgRight.setOnClickListener {
                            openMedia(picDatas, 2)
                        }
                    }

                }
            }
        }
    }

    // The item's fields are copied into extras for the detail screen. content comes from
    // contentForDetail and posterImg from appImgSearch, so the screen reads those keys rather than
    // the item itself.
    private fun openDetail(newsZwEntity: NewsEventItemEntity) {
        val intent = Intent(context, NewsZwDetailsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("id", newsZwEntity.id)
        intent.putExtra("title", newsZwEntity.title)
        intent.putExtra("classify", newsZwEntity.classify)
        intent.putExtra("source", newsZwEntity.source)
        intent.putExtra("content", newsZwEntity.contentForDetail)
        intent.putExtra("topicId", newsZwEntity.topicId)
        intent.putExtra("topicName", newsZwEntity.topicName)
        intent.putExtra("pubtime", newsZwEntity.pubtime)
        intent.putExtra("expicture", newsZwEntity.expicture)
        intent.putExtra("exid", newsZwEntity.exid)

        intent.putExtra("cmid", newsZwEntity.cmid)
        intent.putExtra("cmtp", newsZwEntity.cmtp)

        intent.putExtra("shareUrl", newsZwEntity.shareUrl)
        intent.putExtra("picture", newsZwEntity.picture)
        intent.putExtra("posterImg", newsZwEntity.appImgSearch)
        context.startActivity(intent)
    }

    // A video entry opens the player with only its cover and URL. Otherwise every showPic in the
    // list is sent to the image viewer, with i as the start page. For example, with three pictures
    // and a tap on index 1 that has no video, the viewer gets all 3 URLs and pagerPosition 1.
    fun openMedia(list: List<UrlEntity>, i: Int) {
        // This guard lets callers bind a listener for a fixed slot (0, 1 or 2) even when the list
        // is shorter.
        if (list.size <= i) {
            return
        }
        val entity = list[i]
        // This checks showVideo with isEmpty, while the play overlay above uses isBlank.
        if (!StringUtil.isEmpty(entity.showVideo)) {
            val intent = Intent(context, ZBJListVideoActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("bigPic", entity.showPic)
            intent.putExtra("videoUrl", entity.showVideo)
            context.startActivity(intent)
        } else {
            val urls = ArrayList<String>()
            for (tmpEntity in list) {
                urls.add(tmpEntity.showPic)
            }
            //查看图片
            val intent = Intent(context, NewsImageShowActivity::class.java)
            intent.putStringArrayListExtra("infos", urls)
            intent.putExtra("pagerPosition", i)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}

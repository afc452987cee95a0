/*
 * Binds one news-list row for an item linked to a subscribable account named by hmName. convert
 * casts the entity and hands it to bindHuaMeiItem, which fills the image, title, badges, speak
 * icon, picture count, time, source and divider, partly through helpers inherited from
 * BaseNewsItemProvider. It then wires a subscribe button whose state is read from the
 * SubscribeDataManager singleton. A click flips that shared state, repaints the button in place
 * and posts a CancelDingYueEvent on the default EventBus.
 */
package com.calbedor.bj.zxs.item.newslist

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.api.entity.NewsListEntity
import com.api.entity.SubscribeEntity
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.event.CancelDingYueEvent
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.utils.ReadRecordUtil
import com.calbedor.bj.zxs.utils.ScreenUtil
import com.calbedor.bj.zxs.utils.StringUtil
import com.calbedor.bj.zxs.utils.SubscribeDataManager
import com.calbedor.bj.zxs.utils.TimeUtil
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.view.SpeakAnimView
import org.greenrobot.eventbus.EventBus

/**
 * 新闻列表子项目 -【华媒动态】
 */
class HuaMeiNewsItemProvider(activity: Activity, channel: String) : BaseNewsItemProvider(activity, channel) {

    /**
     * Type number the list adapter uses to route rows to this provider; it must stay distinct from
     * the other providers' numbers, such as 34 used by Level0NewsItemProvider.
     */
    override fun viewType(): Int {
        return 35
    }

    override fun layout(): Int {
        return R.layout.item_news_huamei
    }

    override fun convert(helper: BaseViewHolder, data: NewsListEntity?, position: Int) {
        // The cast to a non-null type throws if data is null, so the adapter must always pass an
        // entity.
        bindHuaMeiItem(helper, data as NewsListEntity, position)
    }

    /**
     * 绑定【华媒动态】的数据
     *
     * @param helper     ViewHolder
     * @param item       新闻数据源
     * @param i          条目的所处位置
     */
    fun bindHuaMeiItem(helper: BaseViewHolder, item: NewsListEntity, i: Int) {
        val pubtime = item.pubtime

        // In BaseViewHolder.setGone the second argument means visible, so false hides the image
        // block and true shows it. A showType of "-1" or an empty picture hides it.
        if ("-1" == item.showType || StringUtil.isEmpty(item.picture)) {
            helper.setGone(R.id.rl_image, false)
        } else {
            helper.setGone(R.id.rl_image, true)

            val imageView = helper.getView<ImageView>(R.id.left_image)

            // Width and height are reapplied on every bind because the holder is recycled, and the
            // size must be in place before Glide loads into the view.
            val layoutParams = imageView.layoutParams
            layoutParams.width = ScreenUtil.getListImageWidth()
            layoutParams.height = ScreenUtil.getListImageHeight()
            imageView.layoutParams = layoutParams

            //加载图片
            GlideHelper.loadImageWithPlaceholder(mContext, item.picture, R.drawable.placehold3_2, imageView)
        }

        // 新闻标题
        bindTitle(helper, item, R.id.left_title)
        // Both the read and unread styles are set explicitly so a recycled title never keeps the
        // previous row's style. setTextAppearance(int) needs API 23 (M); older devices use the
        // Context overload.
        val leftTitle = helper.getView<ChangeSizeTextview>(R.id.left_title)
        if (ReadRecordUtil.isRead(item.id)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                leftTitle.setTextAppearance(R.style.ListTitleRead)
            } else {
                leftTitle.setTextAppearance(mContext, R.style.ListTitleRead)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                leftTitle.setTextAppearance(R.style.ListTitleNormal)
            } else {
                leftTitle.setTextAppearance(mContext, R.style.ListTitleNormal)
            }
        }

        // 时长
        if ("sp" == item.classify) {
            // The classify codes "sp", "zb" and "pic" each drive one badge. Every badge is set in
            // both branches because the view is reused.
            helper.setGone(R.id.videoDuration, true).setText(R.id.videoDuration, item.videoDuration)
        } else {
            helper.setGone(R.id.videoDuration, false)
        }

        // 直播
        if ("zb" == item.classify) {
            helper.setGone(R.id.left_zhibo, true)
        } else {
            helper.setGone(R.id.left_zhibo, false)
        }

        // Registered on every bind, even when the icon ends up hidden, so the adapter's
        // child-click callback always gets this view.
        helper.addOnClickListener(R.id.iv_logo_speak)
        // 播报
        if (isAudioPlayable(item)) {
            // The entity currently being read aloud swaps the static icon for the running
            // SpeakAnimView. Items that are not playable hide both views.
            if (isSpeakingEntity(item)) {
                helper.setGone(R.id.iv_logo_speak, false).setGone(R.id.speak_anim, true)
                helper.getView<SpeakAnimView>(R.id.speak_anim).start()
            } else {
                helper.setGone(R.id.iv_logo_speak, true).setGone(R.id.speak_anim, false)
            }
        } else {
            helper.setGone(R.id.iv_logo_speak, false).setGone(R.id.speak_anim, false)
        }

        // 图集
        if ("pic" == item.classify) {
            // 图片数
            if (item.picCount == null || "" == item.picCount || "0" == item.picCount) {
                helper.setGone(R.id.left_picCount, false)
            } else {
                val picCount = item.picCount
                // parseInt throws NumberFormatException if picCount is not numeric; null, "" and
                // "0" have already been filtered out above.
                val picCountInt = Integer.parseInt(picCount)
                // For example, "12" is shown as is, while "5" becomes " 5", with a leading space
                // added to counts of one digit.
                if (picCountInt >= 10) {
                    helper.setText(R.id.left_picCount, item.picCount)
                } else {
                    helper.setText(R.id.left_picCount, " " + item.picCount)
                }

                helper.setGone(R.id.left_picCount, true)
            }
        } else {
            helper.setGone(R.id.left_picCount, false)
        }

        // 发表时间
        if (pubtime == null || "" == pubtime || "null" == pubtime) {
            // The literal string "null" counts as missing, just like null and "".
            helper.setGone(R.id.left_time, false)
        } else {
            helper.setText(R.id.left_time, TimeUtil.formatDateOrTime(pubtime)).setGone(R.id.left_time, true)
        }

        val titleStyle = helper.getView<ImageView>(R.id.info_titleStyle)
        setLogoImage(titleStyle, item.titleStyle)

        // bindHmItem receives left_source, but the source check below sets its visibility
        // afterwards, so that check decides whether it shows.
        bindHmItem(helper, item, R.id.info_hm_type, R.id.left_source)

        // 新闻来源
        if (item.source == null || "" == item.source || "null" == item.source) {
            helper.setGone(R.id.left_source, false)
        } else {
            helper.setGone(R.id.left_source, true).setText(R.id.left_source, item.source)
        }

        val eventInfo = helper.getView<TextView>(R.id.eventInfo)
        val leftSource = helper.getView<TextView>(R.id.left_source)
        // This runs after the source view's visibility and text are final, and is passed that same
        // view.
        bindEventInfo(eventInfo, leftSource, item)

        // 分割线
        updateDividerVisibility(helper, item, i, R.id.view_divider)

        val newsItemView: View = helper.itemView
        //订阅按钮
        val tvSubscribe: TextView = newsItemView.findViewById(R.id.tv_subscribe)
        //设置按钮背景、标题、文字颜色，以及按钮点击方法
        if (!TextUtils.isEmpty(item.hmName)) {
            if (SubscribeDataManager.getInstance().isSubscribedCname(item.hmName)){
                tvSubscribe.background = mContext.resources.getDrawable(R.drawable.bg_detail_dy_shape_grey)
                tvSubscribe.text = if (AppConstant.THEME_JIAN == AppApplication.textFont) mContext.resources.getString(R.string.j_cancel_dy) else mContext.resources.getString(R.string.f_cancel_dy)
                tvSubscribe.setTextColor(mContext.resources.getColor(R.color.color_626262))
            }else{
                tvSubscribe.background = mContext.resources.getDrawable(R.drawable.bg_detail_dy_shape_red)
                tvSubscribe.text = if (AppConstant.THEME_JIAN == AppApplication.textFont) "+ " + mContext.resources.getString(R.string.j_tosubscribeto) else "+ " + mContext.resources.getString(R.string.f_tosubscribeto)
                tvSubscribe.setTextColor(mContext.resources.getColor(cn.jzvd.R.color.color_d8413a))
            }
        }
        // A new listener replaces the old one on each bind and captures this bind's item and
        // button.
        tvSubscribe.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var detailHmName = SubscribeDataManager.getInstance().homeEntity.cname
                // If hmName equals the home entity's cname, only toast type 2 is shown and the
                // subscription is not changed.
                if (!TextUtils.isEmpty(detailHmName) && detailHmName == item.hmName) {
                    //本账号
                    ToastUtils.showSubscribeToast(mContext, 2)
                }else {
                    //非本账号，订阅 / 取消订阅
                    var subscribeEntity = SubscribeEntity()
                    // Looks up the full entity in huameiList by cname. If none matches, the blank
                    // SubscribeEntity created above is the one subscribed or unsubscribed.
                    var subscribeDatas = SubscribeDataManager.getInstance().huameiList
                    for (subscrEntity in subscribeDatas) {
                        if (subscrEntity.cname == item.hmName) {
                            subscribeEntity = subscrEntity
                            break
                        }
                    }
                    // Subscription state is read again at click time rather than taken from the
                    // button's look, so the action follows the manager's current state.
                    if (SubscribeDataManager.getInstance().isSubscribedCname(item.hmName)){
                        //取消订阅
                        SubscribeDataManager.getInstance().unsubscribe(subscribeEntity)
                        ToastUtils.showSubscribeToast(mContext,1)
                        tvSubscribe.background = mContext.resources.getDrawable(R.drawable.bg_detail_dy_shape_red)
                        tvSubscribe.text = if (AppConstant.THEME_JIAN == AppApplication.textFont) "+ " + mContext.resources.getString(R.string.j_tosubscribeto) else "+ " + mContext.resources.getString(R.string.f_tosubscribeto)
                        tvSubscribe.setTextColor(mContext.resources.getColor(cn.jzvd.R.color.color_d8413a))

                        // The two branches post the same event type and differ only in the second
                        // argument: false here, the default in the subscribe branch.
                        EventBus.getDefault().post(CancelDingYueEvent(null,false))
                    }else{
                        //订阅
                        SubscribeDataManager.getInstance().subscribe(subscribeEntity)
                        // Toast type 0 marks a subscribe and type 1 an unsubscribe, mirroring the
                        // button repaint that follows each.
                        ToastUtils.showSubscribeToast(mContext,0)
                        tvSubscribe.background = mContext.resources.getDrawable(R.drawable.bg_detail_dy_shape_grey)
                        tvSubscribe.text =  if (AppConstant.THEME_JIAN == AppApplication.textFont) mContext.resources.getString(R.string.j_cancel_dy) else mContext.resources.getString(R.string.f_cancel_dy)
                        tvSubscribe.setTextColor(mContext.resources.getColor(R.color.color_626262))

                        EventBus.getDefault().post(CancelDingYueEvent(null))
                    }
                }
            }
        })

    }
}

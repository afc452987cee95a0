/*
 * Header that lists a news event's modules and offers sharing. setEventData rebuilds the module
 * container from the entity, and setShareText stores the link the share dialog uses. Share dialogs
 * are built from the current eventEntity and shareText, so both setters need to run before the
 * first share tap for the dialog to carry them.
 */
package com.calbedor.bj.zxs.view.zwheader

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.api.entity.NewsEventEntity
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.listener.NoDoubleClickListener
import com.calbedor.bj.zxs.view.ShareDialog
import kotlinx.android.synthetic.main.header_news_zw_events.view.*

/**
 * 事件
 *
 *
 */
class EventsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var eventEntity: NewsEventEntity? = null
    private var shareDialog: ShareDialog? = null
    private var shareText: String? = ""

    init {
        initView()
    }

    fun initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.header_news_zw_events, this)
        mSharePic?.let {
            it.setOnClickListener {
                // The dialog is built once, with the entity and text held at the first tap, and
                // later taps reuse it.
                if (shareDialog == null) {
                    shareDialog = ShareDialog.ShareBuilder(context as Activity)
                        .setType(8)
                        .setNewsEvent(eventEntity)
                        .setUrl(shareText)
                        .build()
                }
                shareDialog?.show2()
            }
        }
    }

    /**
     * 设置新闻数据
     */
    fun setEventData(eventEntity: NewsEventEntity?) {
        this.eventEntity = eventEntity
        // Clears earlier modules so that a repeated call replaces them rather than appending.
        modules?.removeAllViews()
        eventEntity?.let {
            it.newsList?.forEach { item ->
                if ("y" == item.isShow) {
                    // Only items marked "y" get a view. The event's status is passed as the update
                    // flag, so a module shows its updating label only when status is "update" and
                    // its type is "event".
                    modules?.addView(
                        EventModuleView(
                            context,
                            item,
                            eventEntity.status
                        )
                    )
                }
            }
        }
    }

    fun setShareText(shareText: String?) {
        this.shareText = shareText;
    }

    var noDoubleClickListener: NoDoubleClickListener = object : NoDoubleClickListener() {

        override fun onSingleClick(v: View?) {
            ShareDialog.ShareBuilder(context as Activity)
                .setType(8)
                .setNewsEvent(eventEntity)
                .setUrl(shareText)
                .build()
                .show2()
        }
    }
}

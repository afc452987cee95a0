/*
 * Works out a text colour for notification content and caches the first result in the shared
 * notificationColor field. Detection runs only while that field still holds the -1 marker. An
 * AppCompatActivity context reads the title colour from an inflated default notification layout.
 * Any other context renders a built notification with a known title and reads the matching
 * TextView. If detection leaves the marker, the framework's primary_text_dark colour is tried,
 * then a fixed colour chosen by device model.
 */
package com.calbedor.bj.zxs.utils

import android.app.Notification
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import java.util.ArrayList

/**
 * 获取android原生通知的字体颜色
 */
class NotifyCompatUtils {
    companion object {
        private const val unsetColor = -1
        private const val notificationTitleKey = "notification_title"
        private var notificationColor = unsetColor

        /**
         * Opaque white for the two listed Build.MODEL strings and opaque black for every other
         * model; it is only used as the last fallback.
         */
        private val notificationColorInternal: Int
            @ColorInt
            get() = if (model == "M5 Note" || model == "Le X620") {
                0xFFFFFFFF.toInt()
            } else {
                0xFF000000.toInt()
            }

        @ColorInt
        fun resolveNotificationColor(context: Context): Int {
            detectColor(context)
            if (notificationColor == unsetColor) {
                notificationColor = ResourcesUtils.getColor3(context, android.R.color.primary_text_dark)
            }
            if (notificationColor == unsetColor) {
                notificationColor = notificationColorInternal
            }
            return notificationColor
        }

        private fun detectColor(context: Context) {
            if (notificationColor == unsetColor) {
                if (context is AppCompatActivity) {
                    notificationColor = findColorFromLayout(context)
                } else {
                    detectColorFromNotification(context)
                }
            }
        }

        /**
         * The title is set to notificationTitleKey so the rendered TextView can be recognised by
         * its text when android.R.id.title is missing. Any exception while building or applying
         * the notification switches to the layout inflation path.
         */
        private fun detectColorFromNotification(context: Context) {
            try {
                val builder = Notification.Builder(context)
                builder.setContentTitle(notificationTitleKey)
                val layout = FrameLayout(context)
                val contentView = builder.build().contentView.apply(context, layout) as ViewGroup
                val titleTextView = contentView.findViewById<TextView>(android.R.id.title)
                if (titleTextView == null) {
                    traverseViews(contentView, object : Filter {
                        override fun accept(view: View) {
                            if (view is TextView) {
                                val textView = view
                                val text = textView.text.toString()
                                if (notificationTitleKey == text) {
                                    notificationColor = (view as TextView).currentTextColor
                                }
                            }
                        }
                    })
                } else {
                    notificationColor = titleTextView.currentTextColor
                }
            } catch (e: Exception) {
                notificationColor = findColorFromLayout(context)
            }
        }

        /**
         * Inflates the layout id of an empty notification's content view and takes the title's
         * colour. If there is no title id, it takes the colour of the largest text instead. Any
         * failure is swallowed and Color.WHITE is returned.
         */
        private fun findColorFromLayout(context: Context): Int {
            var color = Color.WHITE
            try {
                val notification = Notification.Builder(context).build()
                val notificationView = notification.contentView

                val notificationLayoutId = notificationView.layoutId

                val contentView = LayoutInflater.from(context).inflate(notificationLayoutId, null) as ViewGroup

                val titleTextView = contentView.findViewById<TextView>(android.R.id.title)
                if (titleTextView != null) {
                    color = titleTextView.currentTextColor
                } else {
                    color = findTitleColor(contentView)
                }
            } catch (e: Exception) {
            }

            return color
        }

        /**
         * Depth-first pre-order walk: the filter sees each view before its children, and children
         * are visited in index order. A null view or null filter ends that branch.
         */
        private fun traverseViews(view: View?, filter: Filter?) {
            if (view == null || filter == null) {
                return
            }
            filter.accept(view)
            if (view is ViewGroup) {
                val viewGroup = view as ViewGroup?
                val childCount = viewGroup!!.childCount
                for (i in 0 until childCount) {
                    val v = viewGroup.getChildAt(i)
                    traverseViews(v, filter)
                }
            }
        }

        private fun findTitleColor(view: View?): Int {
            if (view == null) {
                return Color.WHITE
            }

            val textViews = getAllTextViews(view)
            val index = indexOfLargestText(textViews)
            return if (index != Integer.MIN_VALUE) textViews[index].currentTextColor else Color.WHITE

        }

        /**
         * Returns Integer.MIN_VALUE for an empty list. The strict comparison keeps the first of
         * several equal sizes, so sizes 14, 20, 20 give index 1.
         */
        private fun indexOfLargestText(textViews: List<TextView>): Int {
            var index = Integer.MIN_VALUE
            var maxTextSize = Integer.MIN_VALUE.toFloat()
            for (i in textViews.indices) {
                val textSize = textViews[i].textSize
                if (maxTextSize < textSize) {
                    maxTextSize = textSize
                    index = i
                }
            }
            return index
        }

        private fun getAllTextViews(view: View): List<TextView> {
            val textViews = ArrayList<TextView>()
            traverseViews(view, object : Filter {
                override fun accept(view: View) {
                    if (view is TextView) {
                        textViews.add(view)
                    }
                }
            })
            return textViews
        }

        val model: String
            get() = Build.MODEL

        val brand: String
            get() = Build.BRAND

        interface Filter {
            fun accept(view: View)
        }
    }
}

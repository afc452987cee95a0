/*
 * Comment entry bar that inflates its layout and wires taps to open a comment dialog or a
 * speech-to-text dialog, but only when commentEnabled is "yes". bind must be called first to
 * supply the activity, item data and listener that those taps use. A recognized speech result
 * reopens the comment dialog through performClick and writes the text into it.
 */
package com.calbedor.bj.zxs.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.listener.SpeakRecognizerCallback
import com.calbedor.bj.zxs.utils.KeyboardUtils
import com.calbedor.bj.zxs.utils.NetUtil
import com.calbedor.bj.zxs.utils.ToastUtils

class CommentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var pingLunDialog: PingLunDialog? = null
    private var itemId: String? = null
    private var itemTitle: String? = null
    private var commentEnabled: String? = null
    private var activity: Activity? = null
    private var commentListener: CommentListener? = null
    private var publishTime: Long = 0
    /**
     * The stored values are read lazily by the click handlers, so rebinding changes what later
     * taps submit.
     */
    fun bind(activity: Activity?, itemId: String?, itemTitle: String?,
             commentEnabled: String?, publishTime: Long, commentListener: CommentListener?) {
        this.itemId = itemId
        this.itemTitle = itemTitle
        this.commentListener = commentListener
        this.commentEnabled = commentEnabled
        this.activity = activity
        this.publishTime = publishTime
        // Re-enables the children that initClickListeners made non-clickable, the comment text
        // passing its taps on to this layout's listener; before bind, their taps reach that
        // listener directly.
        findViewById<TextView>(R.id.comment)?.setOnClickListener { performClick() }
        findViewById<ImageView>(R.id.speech)?.isClickable = true
    }

    private fun initClickListeners() {
        // Each tap builds a new dialog and keeps it in pingLunDialog, so a later speech result can
        // fill the most recent one. Before bind, commentEnabled is null and taps do nothing.
        setOnClickListener { view ->
            if ("yes" == commentEnabled) {
                pingLunDialog = PingLunDialog(activity, object : PingLunDialog.PriorityListener {
                    override fun onCommentSubmitted() {
                        if (commentListener != null) {
                            commentListener!!.refreshPriority()
                        }
                    }
                }, itemTitle, itemId, publishTime)
                pingLunDialog?.showDialog()
                pingLunDialog?.showSoftInput()
            }
        }
        // The speech icon has its own handler, which the click flags below do not remove.
        findViewById<ImageView>(R.id.speech).setOnClickListener { view ->
            if ("yes" == commentEnabled) {
                showSpeechDialog()
            }
        }
        findViewById<TextView>(R.id.comment).isClickable = false
        findViewById<ImageView>(R.id.speech).isClickable = false
    }

    private fun showSpeechDialog() {
        // A network type of 0 is treated as offline. A toast is shown and no dialog opens.
        val netWorkType =
                NetUtil.getNetworkType(activity)
        if (netWorkType == 0) {
            ToastUtils.showMessageRes(R.string.net_error)
            return
        }
        if (KeyboardUtils.isKeyboardShowing(activity)) {
            KeyboardUtils.hideKeyboard(activity)
        }
        val dl = SpeakToTxtDialog()
        dl.setCommandMode(false)
        dl.setSpeakCallback(object : SpeakRecognizerCallback {
            override fun onRecognizeStart() {

            }

            // performClick runs first so that, when comments are enabled, a fresh dialog exists
            // before the recognized text is set into it. Otherwise the result is dropped, or goes
            // to an older dialog.
            override fun onRecognizeResult(result: String) {
                performClick()
                pingLunDialog?.setInputText(result)
            }

            override fun onPartialResult(e: String) {
            }
        })
        // The dialog is shown through the platform fragment manager. A null activity passes a null
        // manager.
        dl.show(activity?.fragmentManager, "searchDl")
    }

    interface CommentListener {
        fun refreshPriority()
    }

    /**
     * Runs after the field initializers above, so the layout's views exist before
     * initClickListeners looks them up.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.comment_layout, this)
        initClickListeners()
    }
}

/*
 * Shows a fragment dialog with Cancel and Confirm buttons: Cancel dismisses it, while Confirm only
 * runs onConfirm and leaves dismissing to that callback. onStart sizes the window to three
 * quarters of the screen width with content height, on a transparent background.
 */
package com.calbedor.bj.zxs.activity.globalshoot.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.utils.ScreenUtil

class AuthenTipDialog : DialogFragment() {

    /**
     * Assign this before the user taps Confirm; while it is null, Confirm does nothing.
     */
    var onConfirm: (() -> Unit)? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_authtip, container, false)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)

        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        tvCancel.setOnClickListener {
            dismiss()
        }
        tvConfirm.setOnClickListener {
            onConfirm?.invoke()
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window?.apply {
            // Integer math, e.g. 1080 * 3 / 4 = 810 px.
            val width = ScreenUtil.getScreenWidth() * 3/4
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }
}

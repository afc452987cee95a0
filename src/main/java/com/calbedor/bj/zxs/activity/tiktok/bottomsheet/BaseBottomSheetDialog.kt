/*
 * Provides a bottom-sheet dialog fragment base that opens fully expanded, caps its content height
 * and closes itself when dragged down to the collapsed state. Peek height is set to zero, so the
 * collapsed state shows nothing; onViewCreated therefore adds a show listener that expands the
 * sheet and a state callback that dismisses it on collapse. Slide offsets from collapsed toward
 * expanded go to an optional callback set through setCallback. Subclasses must call
 * super.onViewCreated for this wiring and the height cap to apply, and several lifecycle hooks
 * also report to a fragment tracking helper.
 */
package com.calbedor.bj.zxs.activity.tiktok.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.bribevan.mc.activity.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.utils.ScreenUtil

@NBSInstrumented
open class BaseBottomSheetDialog  : BottomSheetDialogFragment() {
    /**
     * Memoizes findViewById results by id for findCachedView, and is cleared in onDestroyView
     * because the cached views belong to the destroyed view tree.
     */
    private val cachedViews = mutableMapOf<Int, View>()

    /**
     * Receives slide offsets only from 0 (collapsed) up toward 1 (expanded).
     */
    private var callback :((Float) -> Unit)? = null
    /**
     * 设置的最大高度
     */
    var maxHeight  = ScreenUtil.getScreenHeight() - ScreenUtil.getScreenWidth() * 9 / 16

    /**
     * Takes effect on the next layout pass, because the layout listener reads maxHeight each time
     * it fires; the default on a 1080x2340 screen is 2340 - 1080*9/16 = 2340 - 607 = 1733 px.
     */
    fun updateMaxHeight(height : Int){
        maxHeight = height
    }

    fun setCallback(callback: (Float) -> Unit) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetTiktok)
    }

    open fun clearViewCache() {
        cachedViews.clear();
    }

    /**
     * Returns null without caching when the fragment has no view or the id is not found, so a
     * later call searches again.
     */
    open fun findCachedView(id: Int): View? {
        return cachedViews[id] ?: (view?.findViewById<View>(id)?.also {
            cachedViews[id] = it
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated( view, savedInstanceState)
        // dialog is null when the fragment is not shown as a dialog, and then none of the sheet
        // setup runs; the cast relies on onCreateDialog returning a BottomSheetDialog.
        dialog?.let {
            val dialog = it as BottomSheetDialog
            dialog.setDismissWithAnimation(true)
            dialog.behavior.peekHeight = 0
            // The behavior of material 1.4.0 has no setMaxHeight, so the sheet's content is capped
            // at maxHeight once it is laid out taller.
            view.addOnLayoutChangeListener { v, _, top, _, bottom, _, _, _, _ ->
                if (bottom - top > maxHeight) v.post { v.layoutParams = v.layoutParams.apply { height = maxHeight } }
            }
            dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Reads the behavior's current state rather than newState; with zero peek
                    // height, reaching collapsed means the sheet is off screen, so the fragment is
                    // dismissed.
                    if (dialog.behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Negative offsets belong to the range between collapsed and hidden and are
                    // not forwarded.
                    if (slideOffset >= 0) {
                        callback?.invoke(slideOffset)
                    }
                }
            })

            dialog.setOnShowListener { di: DialogInterface ->
                if (dialog.behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Without this the sheet would open collapsed at zero height and not be
                    // visible.
                    dialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }

            // Sends any dismissal of the underlying dialog through the fragment's own dismiss.
            dialog.setOnDismissListener { dialogInterface ->
                dismiss()
            }
        }
        // This and the tracking calls in the hooks below run after the framework call returns.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }


}

/*
 * Shows the speech settings in a bottom sheet. The voice, speed and background-play controls start
 * from the values TextSpeechManager has stored. A change to any one control calls applySettings
 * with only that value and passes null for the other two. The stored values are set before the
 * listeners are attached, so filling in the controls does not call applySettings.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.Switch
import com.bribevan.mc.activity.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calbedor.bj.zxs.presenter.TextSpeechManager

class SpeakPlaySettingDialog : BottomSheetDialog {

    constructor(context: Context) : super(context) {
        setContentView(R.layout.dialog_play_setting)

        // A true voice preference checks the male button; false checks the female one.
        findViewById<RadioGroup>(R.id.radioGroup)!!.check(if(TextSpeechManager.loadVoicePref()) R.id.rbMale else R.id.rbFemale)
        findViewById<RangeBar>(R.id.rangeBar)!!.currentPosition = TextSpeechManager.loadSpeedPref()
        findViewById<Switch>(R.id.switchBack)!!.isChecked = TextSpeechManager.loadBackgroundPref()

        findViewById<Button>(R.id.btnClose)!!.setOnClickListener({ dismiss() })

        findViewById<RadioGroup>(R.id.radioGroup)!!.setOnCheckedChangeListener { group, checkedId ->
            TextSpeechManager.applySettings(checkedId == R.id.rbMale, null, null, true)
        }

        findViewById<RangeBar>(R.id.rangeBar)!!.setOnRangeBarListener(object : RangeBar.OnRangeBarListener {
            override fun onPositionSelected(position: Int) {
                // The RangeBar position is passed through unchanged as the speed value.
                TextSpeechManager.applySettings(null, position, null, true)
            }
        })

        findViewById<Switch>(R.id.switchBack)!!.setOnCheckedChangeListener { _, isChecked ->
            TextSpeechManager.applySettings(null, null, isChecked, true)
        }
    }

    /**
     * Like the play-list sheet, this opens at full height instead of the peek height.
     */
    override fun onStart() {
        BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.design_bottom_sheet) as View)?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

}

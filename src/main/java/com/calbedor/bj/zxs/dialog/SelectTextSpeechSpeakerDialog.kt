/*
 * Lists two speaker voices in a bottom sheet and lets a tap choose one. onViewCreated sets a
 * height value before the base setup runs, hooks the close icon, and fills the RecyclerView
 * through showSpeakers. Each row compares its label with the voice name held by a fresh
 * PersonateTTSParams to colour the current choice red and the others black; tapping a row writes
 * the choice back through setVoiceName, shows a toast and closes the sheet.
 */
package com.calbedor.bj.zxs.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.bribevan.mc.activity.databinding.DialogZaowanPaperSelectSpeedBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.activity.tiktok.bottomsheet.BaseBottomSheetDialog
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.presenter.player.PersonateTTSParams
import com.calbedor.bj.zxs.utils.UIUtils

/**
 * Speaker selection bottom sheet dialog.
 *
 * Binds: BaseQuickAdapter + item_select_text_speech_speed.xml
 *        Header "AI播音员" + 2 items (x4_lingyuzhao_oral / x4_lingfeiyi_oral)
 *        Selected item text #ff0000
 */
@NBSInstrumented
class SelectTextSpeechSpeakerDialog : BaseBottomSheetDialog() {

    private lateinit var binding: DialogZaowanPaperSelectSpeedBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.BottomSheetWithDim)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogZaowanPaperSelectSpeedBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs ahead of super.onViewCreated and passes four times the pixel size of 40dp, e.g. 4 ×
        // 80 = 320 px on a screen where 40dp is 80 px.
        updateMaxHeight(UIUtils.dip2px(requireContext(), 40f) * 4)
        super.onViewCreated(view, savedInstanceState)
        binding.closeIcon.setOnClickListener { dismiss() }
        showSpeakers()
    }

    private fun showSpeakers() {
        binding.speedText.text = "AI播音员"
        val mDataList = arrayListOf("超拟人女声", "超拟人男声")
        // Created once per showSpeakers call and shared by every row, both for reading the current
        // voice and for storing the new one.
        val mItemTTSParams = PersonateTTSParams()
        val mAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_select_text_speech_speed,
            mDataList
        ) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tv_speed, item)
                // Selected item → red (#ff0000)
                holder.setTextColor(
                    R.id.tv_speed,
                    if (item == "超拟人女声" && mItemTTSParams.voiceName == "x4_lingyuzhao_oral"
                        || item == "超拟人男声" && mItemTTSParams.voiceName == "x4_lingfeiyi_oral"
                    ) Color.parseColor("#ff0000") else Color.parseColor("#000000")
                )
                // The listener is set again on each bind, replacing any earlier one on a reused
                // view.
                holder.itemView.setOnClickListener {
                    // Evaluates to true only for the male label and to false for the female label.
                    mItemTTSParams.setVoiceName(item != "超拟人女声" && item == "超拟人男声")
                    Toast.makeText(
                        AppApplication.getAppContext(),
                        AppApplication.getAppContext().resources.getString(R.string.take_effect_in_next_play),
                        Toast.LENGTH_SHORT
                    ).show()
                    dismiss()
                }
            }
        }
        binding.dragRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.dragRecycler.adapter = mAdapter
    }
}

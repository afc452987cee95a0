/*
 * Shows a bottom sheet listing five speech speeds, marks the row that matches the current speed in
 * red, and stores the tapped speed before closing. onCreateDialog supplies a dimmed
 * BottomSheetDialog. onCreateView inflates the view binding. onViewCreated sets the sheet height,
 * wires the close icon and fills the RecyclerView. Each row reads and writes the same
 * PersonateTTSParams instance that showData creates, and instrumentation begin/end calls bracket
 * the view-creation, start and resume callbacks.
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
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.activity.tiktok.bottomsheet.BaseBottomSheetDialog
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.presenter.player.PersonateTTSParams
import com.calbedor.bj.zxs.utils.UIUtils

@NBSInstrumented
class SelectTextSpeechSpeedDialog : BaseBottomSheetDialog() {
    private lateinit var binding: DialogZaowanPaperSelectSpeedBinding
    private val viewCache = mutableMapOf<Int, View>()
    override fun clearViewCache() = viewCache.clear()
    /**
     * getOrPut's lambda returns null from the whole function when there is no view or no matching
     * child, so misses are not cached and a later call looks the id up again.
     */
    override fun findCachedView(id: Int): View? = viewCache.getOrPut(id) {
        view?.findViewById(id) ?: return null
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(),R.style.BottomSheetWithDim)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        binding = DialogZaowanPaperSelectSpeedBinding.inflate(layoutInflater)
        val view = binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return view
    }
    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }


    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }


    /**
     * Clears the cached views so that a view recreated after this point is not served stale
     * children.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets the height cap to seven 40dp rows before the base class handles the view; at
        // density 2 that is 80px × 7 = 560px.
        maxHeight = UIUtils.dip2px(requireContext(),40f) * 7
        super.onViewCreated(view, savedInstanceState)
        binding.closeIcon.setOnClickListener { onCloseClick() }
        showData()
    }

    private fun onCloseClick() {
        dismiss()
    }


    private fun showData() {
        // These labels are also the match keys in both `when` blocks below, so a label must be
        // edited in all three places together.
        val speeds = arrayListOf("0.5倍","0.75倍","1倍(正常）","1.5倍","2.0倍")
        val ttsParams = PersonateTTSParams()
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select_text_speech_speed, speeds) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tv_speed,item)

                // When reading, the speed is compared with 0, 25, 50, 75 and 100. When writing,
                // the same labels pass the indexes 0 to 4 in the same order. For example, "1.5倍"
                // is shown as selected when getSpeed() is 75, and tapping it calls setSpeed(3).
                val isSelt = when(item){
                    "1倍(正常）"->ttsParams.getSpeed()==50
                    "0.5倍"->ttsParams.getSpeed()==0
                    "1.5倍"->ttsParams.getSpeed()==75
                    "2.0倍"->ttsParams.getSpeed()==100
                    "0.75倍"->ttsParams.getSpeed()==25
                    else -> false
                }
                // The colour is set on every bind, both red and black, so a recycled holder never
                // keeps the highlight from another row.
                holder.setTextColor(R.id.tv_speed,Color.parseColor(if(isSelt)"#ff0000" else "#000000"))
                holder.itemView.setOnClickListener {
                    // the setter takes the index of the chosen level
                    when(item){
                        "1倍(正常）"->ttsParams.setSpeed(2)
                        "0.5倍"->ttsParams.setSpeed(0)
                        "1.5倍"->ttsParams.setSpeed(3)
                        "2.0倍"->ttsParams.setSpeed(4)
                        "0.75倍"->ttsParams.setSpeed(1)
                        else->ttsParams.setSpeed(2)
                    }
                    // The toast tells the user the change applies from the next playback, and the
                    // dialog closes at once, so the list is never redrawn to show the new choice.
                    Toast.makeText(AppApplication.getContext(),AppApplication.getContext().resources.getString(
                        R.string.take_effect_in_next_play),Toast.LENGTH_SHORT).show()
                    dismiss()
                }
            }
        }
        binding.dragRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.dragRecycler.adapter = adapter
    }
}

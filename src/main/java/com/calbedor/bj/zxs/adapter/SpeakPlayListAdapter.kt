/*
 * Shows TextSpeechManager's speak list as RecyclerView rows through BaseQuickAdapter. Each bind
 * sets the row title and then calls updatePlayState. The row whose id equals playingId gets the
 * bar chart, with animation running only while playState is "0", and the active colour. Every
 * other row gets a stop icon and the white colour. Callers set playingId and playState from
 * outside, and rows show the new values only when they are bound again. Clicking a row passes its
 * entity to TextSpeechManager.
 */
package com.calbedor.bj.zxs.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.api.entity.SpeakContentEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.presenter.TextSpeechManager
import com.calbedor.bj.zxs.utils.ResourcesUtils
import com.calbedor.bj.zxs.view.BarChartView

/**
 * 聆听时播放列表适配器
 */
class SpeakPlayListAdapter(context: Context) :
    BaseQuickAdapter<Any?, SpeakPlayListAdapter.MyViewHolder?>(R.layout.item_play_list) {


    private val activeColor: Int
    private val inactiveColor: Int
    /**
     * Compared with each bound entity's id to decide which row is shown as playing.
     */
    public var playingId: String? = ""
    /**
     * For the playing row, "0" starts the bar chart, and any other value, including null, stops
     * it.
     */
    public var playState: String? = ""

    override fun convert(helper: MyViewHolder?, item: Any?) {

        // Every item is cast to SpeakContentEntity, so the list may hold only that type.
        convertItem(helper!!, item as SpeakContentEntity)

    }

    protected fun convertItem(helper: MyViewHolder, item: SpeakContentEntity) {

        helper.itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
        updatePlayState(helper, item)

        helper.itemView.setOnClickListener {

            // Clicking the entry that is already current does nothing.
            if (TextSpeechManager.currentId != item.id){
                TextSpeechManager.setCurrentEntity(item)
            }
        }

    }

    private fun updatePlayState(holder: RecyclerView.ViewHolder, entity: SpeakContentEntity) {
        if (playingId == entity.id) {
            // Calling equals on the literal also handles a null playState.
            if ("0".equals(playState)) {
                holder.itemView.findViewById<BarChartView>(R.id.animPlay).start()
            } else {
                holder.itemView.findViewById<BarChartView>(R.id.animPlay).stop()
            }
            holder.itemView.findViewById<BarChartView>(R.id.animPlay).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.ivStop).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(activeColor)
        } else {
            holder.itemView.findViewById<BarChartView>(R.id.animPlay).stop()
            (holder.itemView.findViewById(R.id.animPlay) as BarChartView).visibility =
                View.INVISIBLE
            holder.itemView.findViewById<ImageView>(R.id.ivStop).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(inactiveColor)
        }
    }

    class MyViewHolder(itemView: View) : BaseViewHolder(itemView){

    }

    init {
        activeColor =
            ResourcesUtils.getColor3(context, R.color.speak_control_active_color)
        inactiveColor = ResourcesUtils.getColor3(context, R.color.white)
        // The speak list is cast to the adapter's item type and set as its data.
        setNewData(TextSpeechManager.speakList as MutableList<Any?>)
    }
}

/*
 * Pages a carousel of poster images, one page per entry in the speak list that TextSpeechManager
 * holds. getCount and getView both index the same list field, so a position always refers to one
 * entity. getView reuses a page when one is passed in and inflates a new one otherwise. It then
 * asks GlideHelper to load the entity's picture into the page's image view using the shared
 * request options.
 */
package com.calbedor.bj.zxs.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.api.entity.SpeakContentEntity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.presenter.TextSpeechManager
import java.util.ArrayList

/**
 * 聆听控制页海报轮播适配器
 */
class SpeakControlAdapter(activity: Activity) : RecyclingPagerAdapter() {

    private val layoutInflater: LayoutInflater
    private val activity: Activity
    private val requestOptions: RequestOptions
    /**
     * This is the list that TextSpeechManager.speakList returned when the adapter was built, and
     * the page count follows its current size.
     */
    private val dataList:ArrayList<SpeakContentEntity> = TextSpeechManager.speakList

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getView(position: Int, view: View?, container: ViewGroup?): View {
        var convertView = view
        var holder: ViewHolder
        // A null view means there is no page to reuse, so one is inflated without attaching it to
        // the container, and its holder is kept in the tag for the reuse path.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.view_speak_control, container, false)
            holder = ViewHolder(convertView)
            holder.convertView.findViewById<ImageView>(R.id.iv_speak_control).layoutParams
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        var entity = dataList[position]
        // The placeholder shows while the picture loads and stays if loading fails, as set in
        // requestOptions.
        GlideHelper.loadImage(
            activity,
            entity.picture,
            requestOptions,
            holder.convertView.findViewById(R.id.iv_speak_control)
        )
        return convertView!!
    }

    private class ViewHolder(val convertView: View)

    init {
        this.activity = activity
        layoutInflater = LayoutInflater.from(activity)
        /**
         * The same default drawable serves as both placeholder and error image, and
         * DiskCacheStrategy.ALL keeps both the source data and the decoded result on disk.
         */
        requestOptions = RequestOptions()
            .placeholder(R.drawable.default_pic_speak_control)
            .error(R.drawable.default_pic_speak_control)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    }
}

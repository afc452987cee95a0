/*
 * Binds a list of pictures into pages that each hold an image inside a scroll view plus a hint
 * that the picture is long. When Glide finishes loading, the picture's aspect ratio decides
 * whether its height at the image view's width exceeds the item's height; if so the entry is
 * flagged as long and the hint stays visible until the user scrolls down. Load outcomes are
 * written back into the PicInfoEntity objects in datas, and taps on the image or the whole item
 * call the one listener given to setListener.
 */
package com.calbedor.bj.zxs.fragment.cardlist.adapter

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.api.entity.PicInfoEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.view.AutoHeightImageView
import com.calbedor.bj.zxs.view.EventInterceptScrollView

class ImageAdapter(
    var datas: List<PicInfoEntity>
) : RecyclerView.Adapter<ImageViewHolder>() {

    /**
     * Null until setListener is called; taps before then do nothing.
     */
    private var listener: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_innovation_card_pic_item, parent, false))
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val imageView = holder.itemView.findViewById<AutoHeightImageView>(R.id.iv_img)
        val scrollView = holder.itemView.findViewById<EventInterceptScrollView>(R.id.scroll_view)
        val tipView = holder.itemView.findViewById<LinearLayout>(R.id.ll_look_long_img_tip)
        // Resets a recycled holder's scroll offset so the new picture starts at its top.
        scrollView.scrollTo(0, 0)
        val pic = datas[position]
        Glide.with(holder.itemView.context)
            .load(pic.src)
            .placeholder(R.drawable.placehold3_2)
            .listener(object : RequestListener<Drawable> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    datas[position].isLoadFail = true
                    // Returning false lets Glide still apply its own failure handling to the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    datas[position].isLoadFail = false
                    if (resource != null) {
                        // Width over height: a 1000 by 3000 picture gives about 0.33, so shown
                        // 1080 pixels wide it is about 3240 tall and in a 1920-pixel item it
                        // counts as long.
                        val imgScale = resource.minimumWidth.toFloat() / resource.minimumHeight.toFloat()
                        val imgH = imageView.width / imgScale
                        // a picture taller than the item is shown as a scrollable long picture
                        if (imgH > holder.itemView.height) {
                            datas[position].isLongPic = true
                            tipView.visibility = View.VISIBLE
                            // The scroll listener needs API 23; it keeps the hint only while the
                            // view is within 10 pixels of the top, and on older versions the hint
                            // simply stays visible.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                                    if (scrollY <= 10) {
                                        tipView.visibility = View.VISIBLE
                                    } else {
                                        tipView.visibility = View.GONE
                                    }
                                }
                            }
                        } else {
                            tipView.visibility = View.GONE
                        }
                    }
                    // False again so Glide places the drawable into imageView itself.
                    return false
                }
            }).into(imageView)
        imageView.setOnClickListener {
            listener?.invoke()
        }
        holder.itemView.setOnClickListener {
            listener?.invoke()
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

}

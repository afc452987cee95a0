/*
 * Binds a poster card. Glide loads the item's picture with rounded corners into a custom
 * ImageViewTarget, which shows a default background if the load fails. On success the drawable is
 * set, and once the container is laid out the ImageView is resized to fit inside it while keeping
 * the picture's aspect ratio.
 */
package com.calbedor.bj.zxs.fragment.cardlist.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.RelativeLayout
import com.api.entity.NewsListEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.glide.GlideRoundTransform

class InnovationCardPosterItemProvider : BaseCardNewsItemProvider() {

    override fun convert(helper: BaseViewHolder, data: NewsListEntity, position: Int) {
        val imgContainer = helper.getView<ImageView>(R.id.iv_img)
        val rlImContainer = helper.getView<RelativeLayout>(R.id.rl_img_container)
        Glide.with(mContext)
            .load(data.picture)
            .transform(GlideRoundTransform(20))
            .into(object : ImageViewTarget<Drawable>(imgContainer) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    imgContainer.setImageResource(R.drawable.icon_zxw_default_bg_big)
                }

                override fun setResource(resource: Drawable?) {
                    imgContainer.setImageDrawable(resource)
                    resource?.let {
                        // Posted so the container's width and height have been measured before
                        // they are used.
                        rlImContainer.post {
                            adjustImageSize(rlImContainer, it, imgContainer)
                        }
                    }
                }
            })
    }

    /**
     * 调整图片宽高
     */
    private fun adjustImageSize(
        rlContainer: RelativeLayout,
        drawable: Drawable,
        ivImage: ImageView
    ) {
        val containerWidth = rlContainer.width
        val containerHeight = rlContainer.height
        val containerAspectRatio = containerWidth.toFloat() / containerHeight
        // minimumWidth and minimumHeight return the drawable's intrinsic size when it is positive,
        // otherwise 0.
        val drawableWidth = drawable.minimumWidth.toFloat()
        val drawableHeight = drawable.minimumHeight.toFloat()
        val imageAspectRatio = drawableWidth / drawableHeight
        // 更新 ImageView 的布局参数
        val layoutParams = ivImage.layoutParams as RelativeLayout.LayoutParams
        // Matches the limiting side. A 1000x500 container has ratio 2. An 800x800 picture (ratio
        // 1) takes the else branch and ends up 500x500, while a 1600x400 picture (ratio 4) ends up
        // 1000x250.
        if (imageAspectRatio > containerAspectRatio) {
            layoutParams.width = containerWidth
            // Reading ivImage.layoutParams.width gets the width just assigned, because
            // layoutParams is that same object.
            layoutParams.height = (ivImage.layoutParams.width / imageAspectRatio).toInt()
        } else {
            layoutParams.height = containerHeight
            layoutParams.width = (ivImage.layoutParams.height * imageAspectRatio).toInt()
        }
        // Assigning the params back requests a new layout pass at the new size.
        ivImage.layoutParams = layoutParams
    }

    override fun viewType(): Int {
        return InnovationCardType.cardTypePoster.ordinal
    }

    override fun layout(): Int {
        return R.layout.item_innovation_card_poster
    }
}

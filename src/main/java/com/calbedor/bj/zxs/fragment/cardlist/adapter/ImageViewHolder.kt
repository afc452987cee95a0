/*
 * Bare holder; ImageAdapter finds the child views itself on every bind.
 */
package com.calbedor.bj.zxs.fragment.cardlist.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}

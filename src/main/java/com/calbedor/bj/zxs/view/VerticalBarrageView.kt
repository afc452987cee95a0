/*
 * Runs a vertical comment ticker. setBarrageData stores comments. startBarrage pads showData with
 * invisible null rows and starts a main-thread Runnable, which appends one comment every two
 * seconds and smooth-scrolls to it. A scroll listener fades the rows below the top one as it
 * slides out. When the comments run out the index wraps to zero: with fewer than maxHeight
 * comments the ticker stops and the view fades out, otherwise it loops. reset clears the rows,
 * hides the view and cancels the pending tick.
 */
package com.calbedor.bj.zxs.view

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.entity.CommentEntity
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.utils.StringUtil
import com.calbedor.bj.zxs.utils.UIUtils
import kotlin.math.abs

class VerticalBarrageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    /**
     * Never reassigned, so a finished fade leaves the view fully transparent until startBarrage
     * sets alpha back to 1.
     */
    private var targetAlpha: Float = 0f

    var currentIndex = 0
    val barrageData = ArrayList<CommentEntity>()
    /**
     * Rows bound to the adapter; null entries are placeholders drawn invisible, and comments are
     * appended at the end.
     */
    val showData = ArrayList<CommentEntity?>()
    val mHandler = Handler(Looper.getMainLooper())
    val mRunnable = MyRunnable()
    val delayTime = 2000L
    /**
     * Rows visible at once; sets the height in setBarrageData and the wrap threshold in
     * MyRunnable.
     */
    val maxHeight = 5// 最大高度
    var mAdapter: Adapter<*>? = null

    init {
        layoutManager = SmoothScrollLayoutManager(context, RecyclerView.VERTICAL, false)
        mAdapter = MAdapter()
        adapter = mAdapter

        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (showData.isEmpty()) {
                    return
                }
                val linearLayoutManager = layoutManager as LinearLayoutManager
                // 根据第一个可见item滑出的比例，计算其后两个item的透明度
                //找到第一个可见的position
                val firstPosition = linearLayoutManager.findFirstVisibleItemPosition()
                val firstView = linearLayoutManager.findViewByPosition(firstPosition)!!
                //计算可见比例和透明度变换比例的关系,一般应该和可见比例一致
                val ratio = abs(firstView.y) / firstView.height
                val secondView = linearLayoutManager.findViewByPosition(firstPosition + 1)
                secondView?.alpha = 0.5f - 0.5f * ratio
                val thirdView = linearLayoutManager.findViewByPosition(firstPosition + 2)
                thirdView?.alpha = 1 - (0.5f * ratio)


            }
        })
    }

    /**
     * Returning false reports every touch as unhandled, so the list cannot be scrolled by hand.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return false
    }


    // 5秒后淡出
    private fun postFadeOut() {
        mHandler.postDelayed({
            val fadeOut = ObjectAnimator.ofFloat(this, "alpha", 1f, targetAlpha)
            fadeOut.duration = 1000
            fadeOut.start()
        }, 5000)
    }

    /**
     * 重置，清空显示数据并停止滚动
     */
    fun reset() {
        currentIndex = 0
        showData.clear()
        mAdapter?.notifyDataSetChanged()
        visibility = View.GONE
        mHandler.removeCallbacks(mRunnable)
    }

    /**
     * 设置数据
     */
    fun setBarrageData(data: List<CommentEntity>) {
        if (data.isEmpty()) {
            return
        }
        barrageData.clear()
        barrageData.addAll(data)
        // Five rows of 45dp each; layoutParams must already exist, so call this once the view sits
        // in a layout.
        layoutParams.height = maxHeight * UIUtils.dip2px(context, 45f)
    }

    /**
     * 开始弹幕
     */
    fun startBarrage() {
        // Clears any pending tick or fade-out so a restart does not run two tickers, and undoes an
        // earlier fade.
        mHandler.removeCallbacksAndMessages(null)
        alpha = 1f
        if (barrageData.isEmpty()) {
            return
        }
        if (showData.isEmpty()) {
            // The range is inclusive, so this adds maxHeight + 1 = 6 placeholders before the first
            // comment arrives.
            for (i in 0..maxHeight) {
                showData.add(null)
            }
        }
        visibility = View.VISIBLE
        mHandler.postDelayed(mRunnable, delayTime / 2)
    }

    inner class MAdapter : Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tuwen_zhibo_barrage, null)
            return MyViewHolder(view)
        }


        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            bindBarrageItem(holder as MyViewHolder, position)
        }

        override fun getItemCount(): Int {
            return showData.size
        }

        fun bindBarrageItem(holder: MyViewHolder, position: Int) {
            val itemView = holder.itemView
            val model = showData[position]
            if (model == null) {
                itemView.visibility = View.INVISIBLE
                return
            }
            itemView.visibility = View.VISIBLE
            // A recycled view may still carry alpha dimmed by the scroll listener, so it is reset
            // here.
            itemView.alpha = 1f

            holder.contentText.text = StringUtil.formatContent(model.content)

            //设置图片
            GlideHelper.loadImageWithPlaceholder(
                context,
                model.passport.img_url, R.drawable.minehead,
                holder.headImage
            )
        }
    }

    inner class MyViewHolder(itemView: View) : ViewHolder(itemView) {
        var contentText: TextView
        var headImage: CircleImageView

        init {
            contentText = itemView.findViewById(R.id.tvContent)
            headImage = itemView.findViewById(R.id.iv_head)
        }
    }

    inner class MyRunnable : Runnable {
        override fun run() {
            // Lists shorter than maxHeight play once, then fade out after five seconds; longer
            // lists restart from the first comment.
            if (currentIndex >= barrageData.size) {
                currentIndex = 0
                if (barrageData.size < maxHeight) {
                    postFadeOut()
                    return
                }
            }
            showData.add(barrageData[currentIndex++])
            // itemCount - 1 is the index of the comment just appended.
            mAdapter?.notifyItemInserted(mAdapter!!.itemCount - 1)
            smoothScrollToPosition(mAdapter!!.itemCount - 1)
            mHandler.postDelayed(mRunnable, delayTime)
        }
    }
}

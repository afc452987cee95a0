/*
 * Shows a bottom-anchored dialog whose seek bar sets a beauty level, with a bubble showing the
 * value above the thumb. Dragging stores the level, notifies the listener from
 * setOnProgressChangedListener and moves the bubble, which fades in when a touch starts and out
 * when it ends. setLevel works before or after onCreate.
 */
package com.calbedor.bj.zxs.activity.globalshoot.dialog

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar

import com.bribevan.mc.activity.databinding.DialogBeautyLevelBinding

class BeautyLevelDialog(context: Context) : Dialog(context) {
    private lateinit var binding: DialogBeautyLevelBinding
    private var progressListener: ((Int) -> Unit)? = null
    /**
     * Holds a value from setLevel until onCreate copies it into the seek bar and bubble.
     */
    private var level = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBeautyLevelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM) // 固定在底部
            setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = attributes
            layoutParams.dimAmount = 0f
            // The dim flag is set with a zero dim amount, so the screen behind stays undarkened.
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes = layoutParams
        }
        setCanceledOnTouchOutside(true)
        // 初始化显示当前level
        binding.seekBar.progress = level
        binding.tvLevelBubble.text = level.toString()
        // 初始化时气泡隐藏
        binding.tvLevelBubble.alpha = 0f
        // 设置进度条监听器
        setupSeekBar()
    }

    private fun setupSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // fromUser is not checked, so programmatic changes such as setLevel after onCreate
                // also reach the listener.
                level = progress
                progressListener?.invoke(progress)
                updateLabel(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                showLabel()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                hideLabel()
            }
        })
    }

    /**
     * 更新标签位置
     * 计算滑块拇指的位置，并调整标签位置
     */
    private fun updateLabel(progress: Int) {
        val max = binding.seekBar.max
        val seekBarWidth = binding.seekBar.width - binding.seekBar.paddingLeft - binding.seekBar.paddingRight
        // Example: width 600 with padding 30 per side gives a 540 track; progress 50 of max 100
        // gives 30 + 540*50/100 = 300 px.
        val thumbPosition = binding.seekBar.paddingLeft + (seekBarWidth * progress / max)
        binding.tvLevelBubble.text = progress.toString()

        // 让气泡居中对准滑块
        binding.tvLevelBubble.translationX = thumbPosition.toFloat() - (binding.tvLevelBubble.width / 2f)
    }


    // 显示 气泡
    private fun showLabel() {
        ObjectAnimator.ofFloat(binding.tvLevelBubble, View.ALPHA, 0f, 1f).apply {
            duration = 150
            start()
        }
    }

    // 隐藏 气泡
    private fun hideLabel() {
        ObjectAnimator.ofFloat(binding.tvLevelBubble, View.ALPHA, 1f, 0f).apply {
            duration = 200
            start()
        }
    }

    /**
     * 设置美颜水平
     */
    fun setLevel(newLevel: Int) {
        // E.g. 150 becomes 100 and -5 becomes 0.
        level = newLevel.coerceIn(0, 100)
        // Before onCreate there is no binding yet, so only level is stored.
        if (::binding.isInitialized) {
            binding.seekBar.progress = level
            binding.tvLevelBubble.text = level.toString()
        }
    }

    /**
     * 设置进度变化监听
     */
    fun setOnProgressChangedListener(listener: (Int) -> Unit) {
        progressListener = listener
    }
}

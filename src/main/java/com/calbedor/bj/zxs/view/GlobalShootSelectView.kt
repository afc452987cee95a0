/*
 * Builds a labelled selection row whose right side is plain text, not an editor. init inflates the
 * layout, applies the label, initial right text, tip flag and arrow flag from the
 * global_shoot_select attributes, and forwards taps on the right text to rightClick. Afterwards
 * the caller sets the chosen value, its colour and the arrow's visibility, and reads the text back
 * through inputContent.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class GlobalShootSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    /**
     * The hint attribute is written in as real text, so before any setRightValue this returns the
     * hint itself rather than an empty string.
     */
    val inputContent:String
        get() = tvRight.text.toString()
    lateinit var tvLeft: TextView
    lateinit var tvRight: TextView
    lateinit var ivRightArrow: ImageView
    var rightClick : (()->Unit)? = null
    init {
        View.inflate(context, R.layout.view_globalshoot_select, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.global_shoot_select)
        val leftText = typedArray.getString(0)
        val rightHint = typedArray.getString(1)
        val rightTip = typedArray.getBoolean(3, false)
        // The arrow defaults to shown, unlike the tip, which defaults to hidden.
        val rightSpot = typedArray.getBoolean(4, true)
        typedArray.recycle()

        tvLeft = findViewById(R.id.tv_left)
        tvRight = findViewById(R.id.tv_right)
        val tvTip: TextView = findViewById(R.id.tv_tip)
        ivRightArrow = findViewById(R.id.iv_arrow)

        tvLeft.text = leftText

        tvRight.text = rightHint

        if(rightTip)
            tvTip.visibility = View.VISIBLE
        else
            tvTip.visibility = View.INVISIBLE

        if(rightSpot)
            ivRightArrow.visibility = View.VISIBLE
        else
            ivRightArrow.visibility = View.INVISIBLE

        // Only the right text reacts to taps, and rightClick is read at tap time, so it may be set
        // after construction.
        tvRight.setOnClickListener {
            rightClick?.invoke()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    val viewCache = mutableMapOf<Int, View>()
    fun clearViewCache() {
        viewCache.clear()
    }
    fun getCachedView(idRes: Int): View?{
        var result: View? = viewCache.get(idRes)

        if (result == null)
            result = findViewById(idRes)

        if(result == null)
            return null

        viewCache.put(idRes, result)
        return result
    }
    public fun hideRightArrow(){
        ivRightArrow.visibility = View.INVISIBLE
    }
    public fun showRightArrow(){
        ivRightArrow.visibility = View.VISIBLE
    }
    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for text it cannot parse.
     */
    public fun setRightTextColor(color: String){
        tvRight.setTextColor(Color.parseColor(color))
    }
    public fun setRightTextColor(color: Int){
        tvRight.setTextColor(color)
    }
    public fun setRightValue(value: String){
        tvRight.text = value
    }
}

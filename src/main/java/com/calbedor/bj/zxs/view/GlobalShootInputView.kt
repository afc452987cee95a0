/*
 * Builds a labelled single-line input row. init inflates the layout, reads the label, hint, tip
 * flag, length limit and input type from the global_shoot_input attributes, and forwards clicks on
 * the field to rightClick. Callers read the typed text back through inputContent.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class GlobalShootInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    val inputContent:String
        get() = etRight.text.toString()
    lateinit var tvLeft: TextView
    lateinit var etRight: EditText
    var rightClick : (()->Unit)? = null
    init {
        View.inflate(context, R.layout.view_globalshoot_input, this)
        // Attributes are read by position in the styleable array: 0 is the type, 1 the label, 3
        // the hint, 4 the tip flag and 5 the length limit.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.global_shoot_input)
        val leftText = typedArray.getString(1)
        val rightHint = typedArray.getString(3)
        val rightTip = typedArray.getBoolean(4, false)
        val limitLen = typedArray.getInt(5, -1)
        val limitType: String? = typedArray.getString(0)
        typedArray.recycle()

        tvLeft = findViewById(R.id.tv_left)
        etRight = findViewById(R.id.tv_right)
        val tvTip: TextView = findViewById(R.id.tv_tip)

        tvLeft.text = leftText

        etRight.hint = rightHint

        // INVISIBLE rather than GONE keeps the tip's space, so the row does not shift when the tip
        // is hidden.
        if(rightTip)
            tvTip.visibility = View.VISIBLE
        else
            tvTip.visibility = View.INVISIBLE

        // rightClick is read at click time, so it can be assigned after construction.
        etRight.setOnClickListener {
            rightClick?.invoke()
        }

        // -1 is the "no limit" default. Assigning the array replaces any filters the layout set,
        // so with a limit of 10 the field holds just a 10-character cap.
        if(limitLen != -1)
            etRight.filters = arrayOf(
                InputFilter.LengthFilter(limitLen)
            )

        // Only the exact value "phone" changes the input type. Any other value, or none, leaves
        // the layout's own.
        if(limitType == "phone"){
            etRight.inputType = InputType.TYPE_CLASS_PHONE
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
}

/*
 * Stacks a recommend view and an already-followed view, and shows one at a time. showDatas records
 * the type, hides the other child and passes the list to the visible one. Any type other than
 * TYPE_RECOMMEND goes to the followed view.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.api.entity.ConCernEntity

class ConcernHeadView @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null): FrameLayout(context,attrs) {

    private val recommendConcernView by lazy { RecommendConcernView(context) }
    private val alreadyConcernView by lazy { AlreadyConcernView(context) }
    /**
     * It starts at 0, which equals TYPE_RECOMMEND, yet both children stay visible until showDatas
     * first runs.
     */
    var mType = 0

    init {
        addView(recommendConcernView)
        addView(alreadyConcernView)
    }

    fun getType(): Int {
        return mType
    }

    fun showDatas(type:Int, datas: List<ConCernEntity>) {
        mType = type
        if(type== TYPE_RECOMMEND){
            recommendConcernView.visibility = View.VISIBLE
            alreadyConcernView.visibility = View.GONE
            recommendConcernView.setConcernData(datas)
        }else{
            recommendConcernView.visibility = View.GONE
            alreadyConcernView.visibility = View.VISIBLE
            alreadyConcernView.setData(datas)
        }
    }
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Non-null lookups by id are stored until clearCache.
     */
    fun findCachedView(resId: Int):View? {
        var res = viewCache[resId]
        if (res == null) {
            res = findViewById(resId)
            if (res != null) {
                viewCache[resId] = res
            }

        }
        return res
    }

    fun clearCache() {
        viewCache.clear()
    }
}

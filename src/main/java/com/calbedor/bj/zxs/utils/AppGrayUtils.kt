/*
 * Switches views between grayscale and normal color according to flags in ConfigCenter.grayConfig,
 * where only the string "yes" turns a flag on. setGrayscale and restoreColor do the drawing work
 * and mark a view with the R.id.grayModel tag, so each acts only when the view is not already in
 * the requested state. The setGrayModel overloads and setSearchGoneAndGrayModel decide which flag
 * applies. With no gray config loaded, none of the entry points change anything.
 */
package com.calbedor.bj.zxs.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.fragment.MineFragment
import com.calbedor.bj.zxs.fragment.VideoFragment
import com.calbedor.bj.zxs.fragment.concern.ConcernFragment
import com.calbedor.bj.zxs.fragment.news.NewsFragment
import com.calbedor.bj.zxs.log.i

object AppGrayUtils {
    /**
     * 设置灰色模式
     * @param view
     */
    fun setGrayModel( isSite:Boolean=false, view: View?,bottomBg:View){
        if (view == null) {
            return
        }
        val grayConfigEntity = ConfigCenter.grayConfig
        if (null != grayConfigEntity) {
            // isSite selects the site-wide flag, otherwise the bottom flag; the same result is
            // applied to both view and bottomBg.
            if (isSite) {
                if ("yes" == grayConfigEntity.isSiteAsh) {
                    setGrayscale(view)
                    setGrayscale(bottomBg)
                }else{
                    restoreColor(view);
                    restoreColor(bottomBg);
                }
            } else {
                if ("yes" == grayConfigEntity.isBottomAsh) {
                    setGrayscale(view)
                    setGrayscale(bottomBg)
                }else{
                    restoreColor(view);
                    restoreColor(bottomBg);
                }
            }
        }
    }

    /**
     * Only ever grays the view; it never restores color when the flag is off.
     */
    fun setSearchGoneAndGrayModel(view:View){
        val grayConfigEntity = ConfigCenter.grayConfig

        if(null != grayConfigEntity){
            val searchVal = grayConfigEntity.isSearchAsh
            if("yes" == searchVal ){
                setGrayscale(view)
            }
        }
    }


    /**
     * @param fragment
     * @param mFLContainer
     * @param index
     */
    fun setGrayModel(isSite:Boolean=false,fragment: Fragment?,mFLContainer:FrameLayout?,index:Int){
        val grayConfigEntity = ConfigCenter.grayConfig;

        if(null != grayConfigEntity ){
            if(null == mFLContainer){
                return
            }
            if(isSite){//全站置灰判断
                // When the site-wide flag is off nothing changes here, so a container grayed
                // earlier stays gray; when on, only index 0 is grayed and other indexes are
                // restored.
                if("yes".equals(grayConfigEntity.isSiteAsh)){
                    if (index == 0) {
                        setGrayscale(mFLContainer); //全站置灰
                    }else{
                        restoreColor(mFLContainer);
                    }
                }
            }else {
                var isGray = false;
                // NewsFragment and any fragment not listed here leave isGray false, so their
                // container is restored to color.
                if (fragment is NewsFragment) {//首页
                    isGray = false
                } else if (fragment is VideoFragment) { //精彩视频
                    isGray = "yes" == grayConfigEntity.isBottomVideoAsh
                } else if (fragment is ConcernFragment) { //发现
                    isGray = "yes" == grayConfigEntity.isBottomFindAsh
                } else if (fragment is MineFragment) { //我的
                    isGray = "yes" == grayConfigEntity.isBottomMineAsh
                }
                if (isGray) {
                    setGrayscale(mFLContainer)
                } else {
                    restoreColor(mFLContainer)
                }
            }
        }
    }

    //恢复彩色模式
    fun restoreColor(view:View){
        // The tag check makes this do nothing on views never grayed by setGrayscale.
        val gray = "true".equals(view.getTag(R.id.grayModel))
        if(!gray){
            return
        }
        i("还原灰色模式")
        val paint = Paint()
        val colorMatrix = ColorMatrix()
        // Saturation 1 leaves colors unchanged, so the view keeps a hardware layer but draws in
        // normal color.
        colorMatrix.setSaturation(1f)
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        view.setTag(R.id.grayModel,null)
    }


    //设置灰色模式
    fun setGrayscale(view: View) {
        val hasSetGray = "true".equals(view.getTag(R.id.grayModel))
        if (hasSetGray) { //已经设置过的不再设置
            return
        }
        val paint = Paint()
        val cm = ColorMatrix()
        // Saturation 0 removes all color; applied through the paint of a hardware layer, it grays
        // the whole view including its children.
        cm.setSaturation(0f)
        paint.colorFilter = ColorMatrixColorFilter(cm)
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        // Marking the view lets later calls skip it and tells restoreColor it has work to do.
        view.setTag(R.id.grayModel,"true")
        i("设置暗色模式")

    }
}

/*
 * Popup dialog with two actions: switching between simplified and traditional text, and opening
 * the recommended-app screen. Callers position and open it with showAt, which sets the window's
 * top-left offsets before show. onCreate then runs and wires both rows. The font toggle rewrites
 * shared state in SharePreferences, AppApplication.textFont and AppConstant's language query,
 * switches the locale, then posts ChangeTextFont. The recommend row is shown or hidden from cached
 * entrance data, and touches outside the window cancel the dialog.
 */
package com.calbedor.bj.zxs.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Toast
import com.api.CallBack
import com.api.entity.ActivityEntranceEntity
import com.api.exception.ApiException
import com.api.service.GetActivityEntranceApi
import com.bribevan.mc.activity.R
import com.gyf.barlibrary.ImmersionBar
import com.calbedor.bj.zxs.activity.RecommendAppActivity
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.event.ChangeTextFont
import com.calbedor.bj.zxs.presenter.TextSpeechManager
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.utils.SharePreferences
import com.calbedor.bj.zxs.utils.UIUtils
import kotlinx.android.synthetic.main.dialog_home_action.*
import org.greenrobot.eventbus.EventBus

class HomeActionDialog(private val activity: Activity) : Dialog(activity, R.style.custom_dialog_style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_home_action)
        setCanceledOnTouchOutside(true)
        val configuration = ViewConfiguration.get(context)
        //移动的距离
        val touchSlop = configuration.getScaledWindowTouchSlop()

        // The label names the mode a tap switches to, not the current one: in simplified mode it
        // shows the traditional string.
        updateFontLabel()
        tvFont.setOnClickListener {
            if (AppConstant.THEME_JIAN == AppApplication.textFont) {
                SharePreferences.putUserInfo(activity, "textfont", AppConstant.THEME_FAN)
                AppApplication.textFont = AppConstant.THEME_FAN
                AppConstant.LANGUAGE_PARAM = "&language=cht"
                // Both language params are stripped before appending, so repeated toggles never
                // stack them. For example, "...&language=chs" becomes "..." and then
                // "...&language=cht".
                AppConstant.DEVICE_QUERY = AppConstant.DEVICE_QUERY.replace("&language=chs", "").replace("&language=cht", "")
                AppConstant.DEVICE_QUERY+=AppConstant.LANGUAGE_PARAM
                if (TextSpeechManager.playState != "2") {
                    Toast.makeText(AppApplication.getInstance(), "繁体模式下将关闭语音播报功能", Toast.LENGTH_SHORT)
                        .show()
                    // Speech is stopped only when switching to traditional. Switching back to
                    // simplified does not restart it.
                    TextSpeechManager.stop()
                }
                LocaleUtils.switchLanguage(false)
            } else {
                SharePreferences.putUserInfo(activity, "textfont", AppConstant.THEME_JIAN)
                AppApplication.textFont = AppConstant.THEME_JIAN
                AppConstant.LANGUAGE_PARAM = "&language=chs"
                AppConstant.DEVICE_QUERY = AppConstant.DEVICE_QUERY.replace("&language=chs", "").replace("&language=cht", "")
                AppConstant.DEVICE_QUERY+=AppConstant.LANGUAGE_PARAM
                LocaleUtils.switchLanguage(true)
            }
            updateFontLabel()
            // Posted after the preference and the globals are updated, so subscribers already read
            // the new textFont.
            EventBus.getDefault().post(ChangeTextFont())
            dismiss()
        }
        tvRecommend.setOnClickListener {
            activity.startActivity(Intent(activity,RecommendAppActivity::class.java))
            dismiss()
        }
        // The recommend row, its icon and the divider are shown together only when the cached
        // entrance has a non-null recommend. On error all three are hidden.
        GetActivityEntranceApi(activity).loadCachedEntrance(object :CallBack<ActivityEntranceEntity>{
            override fun onSuccess(entity: ActivityEntranceEntity?) {
                if(entity!!.recommend!=null){
                    tvRecommend.visibility=View.VISIBLE
                    ivRecommend.visibility=View.VISIBLE
                    divider.visibility=View.VISIBLE
                }else{
                    tvRecommend.visibility=View.GONE
                    ivRecommend.visibility=View.GONE
                    divider.visibility=View.GONE
                }
            }

            override fun onError(e: ApiException) {
                tvRecommend.visibility=View.GONE
                ivRecommend.visibility=View.GONE
                divider.visibility=View.GONE
            }

        })

    }

    private fun updateFontLabel() {
        if (AppConstant.THEME_JIAN == AppApplication.textFont) {
            tvFont.text=activity.resources.getString(R.string.traditional)
        } else {
            tvFont.text=activity.resources.getString(R.string.simplified)
        }
    }

    fun showAt(x:Int,y:Int){
        val attributes = window?.attributes
        attributes?.gravity = Gravity.TOP or Gravity.START
        // With TOP|START gravity, x and y are offsets from the window's top-left. For example, at
        // density 2 with a 50 px status bar, x=500 and y=300 give x=336 (500-164) and y=300
        // (300-50+50).
        attributes?.x = x - UIUtils.dip2px(activity, 82f)
        attributes?.y = y-ImmersionBar.getStatusBarHeight(activity)+UIUtils.dip2px(activity, 25f)
        window?.attributes = attributes
        show()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A down touch beyond the decor view's bounds, or ACTION_OUTSIDE, cancels the dialog and
        // is consumed. All other events return false.
        if (isShowing() && isOutsideTouchEvent(event)) {
            cancel()
            return true
        }
        return false
    }

    private fun isOutsideTouchEvent(event: MotionEvent): Boolean {
        return ((event.getAction() == MotionEvent.ACTION_DOWN)
        && isTouchOutside(event))
        || (event.getAction() == MotionEvent.ACTION_OUTSIDE)
    }

    private fun isTouchOutside(event: MotionEvent): Boolean {
        val x = event.getX().toInt()
        val y = event.getY().toInt()

        // x and y are relative to the window. If the decor view is null its size counts as 0, so
        // any touch right of or below the origin counts as outside.
        val decorView = window?.decorView

        //点击的范围超出了decorview的大小
        return x < 0 || y < 0
                || x > (decorView?.width ?: 0)
                || y > (decorView?.height ?: 0)
    }
}

/*
 * Runs a city-picker screen. It shows a vertical city list with a side index bar, and a header row
 * with the located city, a home-page toggle, the current city name and a horizontal history strip.
 * onCreate builds the list and header, starts collecting two view-model flows, then dispatches a
 * data load followed by a location request. The location flow rewrites the header's located-city
 * text and click action for each state. The UI-state flow fills the city list, index bar, history
 * and current name. Choosing the located city or a history entry posts a ChangeCityEvent on the
 * default EventBus and finishes the activity.
 */
package com.calbedor.bj.zxs.activity.changecity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.api.entity.SubscribeEntity
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.activity.MainActivity
import com.calbedor.bj.zxs.activity.MainActivityZD
import com.calbedor.bj.zxs.adapter.ChangeCityAdapter
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.event.CancelShouYeEvent
import com.calbedor.bj.zxs.event.ChangeCityEvent
import com.calbedor.bj.zxs.log.logD
import com.calbedor.bj.zxs.log.logE
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.utils.OperationUtil
import com.calbedor.bj.zxs.utils.SubscribeDataManager
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.view.indexlib.IndexBar.widget.IndexBar
import com.calbedor.bj.zxs.view.tdialog.TDialog

import kotlinx.android.synthetic.main.activity_change_city.*
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

@NBSInstrumented
class ChangeCityActivityNew : BaseActivity() {
    /**
     * Assigned first in onCreate. initRecyclerView, observeData and every dispatch run after that,
     * so reading it earlier would throw the lateinit access exception.
     */
    private lateinit var mViewModel:ChangeCityViewModel

    /**
     * Created in initRecyclerView and shared with the index bar in updateCityIndex, so both work
     * from the same list and scroll position.
     */
    var adapter: ChangeCityAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * These header views stay null until initRecyclerView looks them up inside the inflated
     * header, so each `?.` access does nothing before that.
     */
    var historyList: RecyclerView? = null
    var historyTip:TextView?=null
    var homeSettingView:TextView?=null
    var locationView: TextView? = null
    var currentCityView: TextView? = null


    /**
     * Two collectors run on the lifecycle scope. The location one runs for the scope's whole life,
     * while the city-data one only collects while the activity is resumed.
     */
    private fun observeData(){

        lifecycleScope.launch {
            // collectLatest abandons the handling of a state once a newer one arrives. Each branch
            // both sets the text and replaces the click listener, so a tap always matches the
            // latest state.
            mViewModel.locationState.collectLatest{
                state->
                when(state){
                    is LocationUIState.NoGPSLocation->{
                        locationView?.text="去开启"
                        locationView?.setOnClickListener {
                            //开启定位服务
                            mViewModel.dispatch(ViewAction.OpenLocationService(this@ChangeCityActivityNew))
                        }
                    }
                    is LocationUIState.Locating->{
                        locationView?.text="定位中..."
                        locationView?.setOnClickListener {
                            ToastUtils.showMessage("定位中请稍等...")
                        }
                    }
                    is LocationUIState.LocationFail->{
                        "获取定位失败".logE()
                        ToastUtils.showMessage("定位失败，请重新获取")
                        locationView?.text="去开启"
                        locationView?.setOnClickListener {
                            //重新点击获取定位
                            mViewModel.dispatch(ViewAction.RequestLocation(this@ChangeCityActivityNew))
                        }
                    }
                    is LocationUIState.LocationSuccess->{
                        // Tapping the located city posts its entity and closes the screen, the
                        // same result as picking a history entry.
                        updateLocationUI(state)
                        locationView?.setOnClickListener {
                            EventBus.getDefault().post(ChangeCityEvent(state.locationInfo))
                            finish()
                        }
                    }
                    is LocationUIState.NoPermission->{
                        "永久拒绝了权限".logE()
                        locationView?.text="去开启"
                        locationView?.setOnClickListener {
                            mViewModel.dispatch(ViewAction.OpenPermissionPage(this@ChangeCityActivityNew))
                        }
                    }
                    else -> {}
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            // Only Success and Fail change the screen; any other state is ignored.
            mViewModel.uiState.collectLatest {uiState->           //筛选关键状态
                when(uiState.state){
                    is ChangeCityState.Success->{
                        // A null cityData keeps the current list and index. Null or empty history
                        // hides the history row.
                        uiState.cityData?.let {
                            updateCityIndex(it)
                        }
                        updateHistory(uiState.historyData)
                        currentCityView?.text=uiState.currentName
                    }
                    is ChangeCityState.Fail->{
                        ToastUtils.showMessage((uiState.state as ChangeCityState.Fail).msg)
                    }
                    else -> {}
                }                   //处理城市列表的状态
            }
        }

    }


    /**
     * Replaces the adapter data, then points the index bar at the same layout manager and
     * RecyclerView. It also passes the adapter's header count, then sets the new source data and
     * redraws the bar.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateCityIndex(datas:List<SubscribeEntity>):Unit{
        adapter?.setNewData(datas)

        //数据加载完成后
        indexBar.setHintTextView(null).setNeedRealIndex(true).setLayoutManager(layoutManager).setRecyclerView(rv)

        adapter?.headerLayoutCount?.let {
            indexBar.setHeaderViewCount(it)
        }

        indexBar.setSourceData(datas).invalidate()     //初始化索引
    }

    /**
     * Null or empty input hides both the tip and the strip and returns early. Otherwise each call
     * installs a fresh adapter and horizontal layout manager, so a repeated Success replaces the
     * items rather than appending to them.
     */
    private fun updateHistory(datas:List<SubscribeEntity>?):Unit{
        if(datas.isNullOrEmpty()){
            historyTip?.visibility=View.GONE
            historyList?.visibility=View.GONE
            return
        }
        historyTip?.visibility=View.VISIBLE
        historyList?.visibility=View.VISIBLE
        val historyAdapter=HistoryItemAdapter(R.layout.activity_change_city_history_item)
        historyList?.adapter=historyAdapter
        historyList?.layoutManager= LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        historyAdapter.addData(datas)
        // This adapter has no header, so position indexes datas directly. Tapping the third chip
        // posts datas[2].
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            EventBus.getDefault().post(ChangeCityEvent(datas[position]))
            finish()
        }
        return
    }


    //更新定位成功的UI显示
    private fun updateLocationUI(result: LocationUIState.LocationSuccess){
        // Shows the located name and reveals the home toggle, labelled by isAlreadySettingHome.
        // The dialog below captures this result, so a confirm acts on the flag from the most
        // recent LocationSuccess.
        val entity=result.locationInfo
        locationView?.text=entity.name
        homeSettingView?.visibility=View.VISIBLE

        if(result.isAlreadySettingHome){
            homeSettingView?.text=getString(R.string.cancel_thesetup)

        }else{
            homeSettingView?.text=getString(R.string.setto_thehomepage)
        }
        homeSettingView?.setOnClickListener {
            // Each tap builds a new dialog sized to 0.8 of the screen width, centered, with 0.3
            // dimming.
            TDialog.Builder(this@ChangeCityActivityNew.supportFragmentManager)
                .setLayoutRes(R.layout.dialog_zhandian_delete_new)
                .setScreenWidthAspect(this@ChangeCityActivityNew,0.8f)
                .setGravity(Gravity.CENTER).setDimAmount(0.3f)
                .addOnClickListener(R.id.btn_update, R.id.btn_cancel)
                .setOnViewClickListener { viewHolder, view, tDialog ->
                    when(view.id){
                        R.id.btn_update->{
                            // If the city is already home, confirming clears the saved home entity
                            // and opens MainActivity. Otherwise it saves this entity, records the
                            // choice and opens MainActivityZD. Both paths then post
                            // CancelShouYeEvent(null) and dismiss.
                            if(result.isAlreadySettingHome){
                                // 确认取消主页显示
                                SubscribeDataManager.getInstance().saveHomeEntity(null)
                                this@ChangeCityActivityNew.startActivity(Intent(this@ChangeCityActivityNew, MainActivity::class.java))
                            }else{
                                // 切换主页显示地区
                                SubscribeDataManager.getInstance().saveHomeEntity(entity)
                                OperationUtil.recordType8("city", entity.cname)

                                val intentss =
                                    Intent(this@ChangeCityActivityNew, MainActivityZD::class.java)
                                // The extras carry the entity's name, cname, fname and code, plus
                                // an "is_shouye" marker set to "yes".
                                intentss.putExtra("shouye", entity.name)
                                intentss.putExtra("shouye_cname", entity.cname)
                                intentss.putExtra("shouye_fname", entity.fname)
                                intentss.putExtra("is_shouye", "yes")
                                intentss.putExtra("shouye_code", entity.code)
                                this@ChangeCityActivityNew.startActivity(intentss)
                            }

                            //重新更新主页选择
                            EventBus.getDefault().post(CancelShouYeEvent(null))
                            tDialog.dismiss()
                        }
                        R.id.btn_cancel->{
                            tDialog.dismiss()
                        }
                    }
                }
                .setOnBindViewListener { viewHolder ->
                    val tv_shuoming=viewHolder.getView(R.id.version_shuoming) as TextView
                    val ok_button=viewHolder.getView(R.id.btn_update) as TextView
                    // The prompt and button text follow the same isAlreadySettingHome flag as the
                    // confirm action. LocaleUtils picks simplified or traditional wording.
                    if(result.isAlreadySettingHome){
                        if (LocaleUtils.isSimplifiedChinese()) {
                            tv_shuoming.text ="将该账号取消设置为首页"
                            ok_button.text ="确定"
                        } else {
                            tv_shuoming.text ="將該賬號取消設置爲首頁"
                            ok_button.text ="確定"
                        }
                    }else{
                        if (LocaleUtils.isSimplifiedChinese()) {
                            tv_shuoming.text ="将该账号设置为首页"
                            ok_button.text ="确定"
                        } else {
                            tv_shuoming.text ="將該賬號設置爲首頁"
                            ok_button.text ="確定"
                        }
                    }
                }.create().show()
        }
    }

    /**
     * Must run after addContentLayout, because rv comes from the synthetic layout binding. It also
     * has to come before observeData, so the header fields exist when the first states arrive.
     */
    fun initRecyclerView():Unit{

        layoutManager = LinearLayoutManager(this)
        rv.setLayoutManager(layoutManager)

        var decoration: DividerItemDecoration

        decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The divider colour is read through the skin resources, so it follows the active skin.
        val drawable: Drawable? = SkinCompatResources.getDrawable(this, R.color.d_f2f2f2_n_000000_skin)
        decoration.setDrawable(drawable!!)
        rv.addItemDecoration(decoration)

        adapter=ChangeCityAdapter(this)
        rv.adapter = adapter

        // The header is inflated without a parent and added as an adapter header, so it scrolls
        // with the list and is included in headerLayoutCount.
        val headView=LayoutInflater.from(this).inflate(R.layout.activity_change_city_headview, null)
        adapter?.addHeaderView(headView)

        historyList=headView.findViewById(R.id.rvHistory)
        historyTip=headView.findViewById(R.id.tvHistoryTip)
        homeSettingView=headView.findViewById(R.id.tvSettingHome)
        locationView=headView.findViewById(R.id.tvLocation)
        currentCityView=headView.findViewById(R.id.tvCurrentCityName)
    }

    /**
     * The item layout's root view is cast to TextView. It shows name when the locale is simplified
     * Chinese, otherwise fname.
     */
    inner class HistoryItemAdapter(resId:Int):BaseQuickAdapter<SubscribeEntity,BaseViewHolder>(resId){
        override fun convert(helper: BaseViewHolder, item: SubscribeEntity) {
            if(LocaleUtils.isSimplifiedChinese()){
                (helper.itemView as TextView).setText(item.name)
            }else{
                (helper.itemView as TextView).setText(item.fname)
            }
        }
    }

    /**
     * Lets the user swipe back to close this screen.
     */
    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    /**
     * The order matters: get the view model, set the layout, build the list and header, start the
     * collectors, then request the city data and the location.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)

        mViewModel= ViewModelProvider(this).get(ChangeCityViewModel::class.java)
        addContentLayout(R.layout.activity_change_city)
        initRecyclerView()
        observeData()
        mViewModel.dispatch(ViewAction.LoadData)
        mViewModel.dispatch(ViewAction.RequestLocation(this))
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onStart() {
        // Each lifecycle override wraps its super call between begin and end instrumentation
        // calls. onStop makes a single instrumentation call before super.
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onKeyDown(i: Int, keyEvent: KeyEvent?): Boolean {
        // Key and touch events are reported to instrumentation first, then handled as usual.
        NBSActionInstrumentation.onKeyDownAction(i)
        return super.onKeyDown(i, keyEvent)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logD("onActivityResult")
        // A result for request code 100 or 101 triggers another location request, whatever
        // resultCode is.
        if(requestCode==100||requestCode==101){
            mViewModel.dispatch(ViewAction.RequestLocation(this))
        }
    }

}

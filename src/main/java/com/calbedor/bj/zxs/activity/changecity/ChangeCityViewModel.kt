/*
 * Backs a city-switching screen with three flows: UI state holding the current channel name plus
 * the city and history lists, a nullable location state, and a shared flow of view actions.
 * Callers pass actions to dispatch, which emits them; a collector started in init runs each action
 * in turn. A location request checks GPS, then permissions, showing a tip popup while the system
 * prompt is open. Only then does it start LocationService, whose listener maps the reported
 * province to an entry of the difang list.
 */
package com.calbedor.bj.zxs.activity.changecity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.api.entity.CNSLocation
import com.api.entity.SubscribeEntity
import com.bribevan.mc.activity.R
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.calbedor.bj.zxs.db.ChangeCityRecordManager
import com.calbedor.bj.zxs.db.ChannelManager
import com.calbedor.bj.zxs.location.CNSLocationListener
import com.calbedor.bj.zxs.location.LocationService
import com.calbedor.bj.zxs.log.printLog
import com.calbedor.bj.zxs.repo.impl.DfDataRepoImpl
import com.calbedor.bj.zxs.utils.SubscribeDataManager
import com.calbedor.bj.zxs.utils.ViewUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChangeCityViewModel : ViewModel() {
    private val repository = DfDataRepoImpl()
    /**
     * Holds the permission tip popup so onPermissionResult can dismiss it once the user answers
     * the system prompt.
     */
    var popupWindow: PopupWindow? = null

    //当前频道
    val channelName = SubscribeDataManager.getInstance().getHomeEntity().name

    //UI状态
    private val _uiState = MutableStateFlow(
        ChangeCityUISate(
            currentName = channelName,
            state = ChangeCityState.Loading,
        )
    )
    val uiState = _uiState.asStateFlow()

    //当前定位状态
    private val _locationState = MutableStateFlow<LocationUIState?>(null)
    val locationState = _locationState.asStateFlow()

    // SharedFlow，用于分发 ViewAction
    private val _viewActions = MutableSharedFlow<ViewAction>()
    /**
     * Exposes the mutable flow itself. With no replay, an emit suspends until the collector in
     * init takes the action.
     */
    val viewActions = _viewActions

    // 当前选中的订阅
    val selectedSubscribe
        get() = SubscribeDataManager.getInstance().getHomeEntity()

    init {
        viewModelScope.launch {
            // Actions run one at a time in emission order, so a slow LoadData delays later
            // actions. LoadData fills the city list before the history, and each step sets the
            // state to Success.
            viewActions.collect { action ->
                when (action) {
                    is ViewAction.LoadData -> {
                        loadCityList()
                        loadHistoryCities()
                    }

                    is ViewAction.RequestLocation -> requestLocation(action.activity)
                    is ViewAction.OpenLocationService -> openLocationSettings(action.activity)
                    is ViewAction.OpenPermissionPage -> openAppSettings(action.activity)
                }
            }
        }
    }

    private var locationService: LocationService? = null
    /**
     * Receives results from LocationService and turns them into a LocationUIState.
     */
    private val locationListener = object : CNSLocationListener {
        override fun onLocationResult(location: CNSLocation) {
            if (location.isSuccess) {
                val address: String = location.province
                //不再需要定位时，停止定位
                locationService!!.stopLocation()

                // The first difang entry whose name appears in the province wins. For example,
                // province "广东省" matches name "广东". isSelected is true when its cname equals the
                // home entity's cname.
                SubscribeDataManager.getInstance().getDifangList().forEach { sub ->
                    if (address.contains(sub.name)) {
                        val selected = selectedSubscribe
                        val isSelected =
                            selected != null && sub.cname.equals(selected.cname)
                        _locationState.value = LocationUIState.LocationSuccess(sub, isSelected)
                        return
                    }
                }
                // A successful fix whose province matches no entry is reported the same way as a
                // failed fix.
                _locationState.value = LocationUIState.LocationFail
            } else {
                _locationState.value = LocationUIState.LocationFail
            }
            locationService!!.stopLocation()
            locationService!!.removeLocationListener(this)
        }
    }


    /**
     * Sets Locating first so the UI shows progress at once. If GPS is off, it reports
     * NoGPSLocation without asking for any permission. The prompt appears only when fine or coarse
     * location is missing.
     */
    private fun requestLocation(activity: AppCompatActivity) {
        // 在这里检查权限、开启定位服务
        _locationState.value = LocationUIState.Locating

        if (isGpsEnabled(activity)) {
            val rxPermissions = RxPermissions(activity)
            if (rxPermissions.isGranted("android.permission.ACCESS_FINE_LOCATION") && rxPermissions.isGranted("android.permission.ACCESS_COARSE_LOCATION")) {
                startLocation(activity)
            } else {
                val permissionTip = activity.getString(R.string.location_permission_tip)
                showPermissionDialog(activity, "权限使用说明", permissionTip)
                // requestEachCombined emits a single Permission for both requests. It counts as
                // granted only when both are granted.
                rxPermissions.requestEachCombined(
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
                ).subscribe {
                    onPermissionResult(activity, it)
                }
            }
        } else _locationState.value = LocationUIState.NoGPSLocation
    }


    /**
     * 处理权限申请回调。
     */
    private fun onPermissionResult(activity: AppCompatActivity, permission: Permission) {
        popupWindow?.dismiss()
        if (permission.granted) {
            startLocation(activity)
        } else if (permission.shouldShowRequestPermissionRationale) {
            _locationState.value = LocationUIState.LocationFail
        } else {
            _locationState.value = LocationUIState.NoPermission
        }
    }

    private fun startLocation(activity: AppCompatActivity) {
        // Created lazily with the application context so the service does not hold the activity.
        // It is reused across requests, and the listener is set again before each start.
        if (locationService == null) {
            locationService = LocationService(activity.applicationContext)
        }
        locationService!!.setListener(locationListener)
        locationService!!.startLocation()
    }

    private suspend fun loadCityList() {
        // Reads the local store first and fetches from the network only when it is empty. A null
        // result or a thrown error leaves an empty list, and the state still becomes Success.
        var dataList = repository.getSubscribes()
        if (dataList.isEmpty()) {
            try {
                dataList = repository.loadSubscribes() ?: emptyList()
            } catch (e: Throwable) {
                printLog("请求失败，原始界面没有该逻辑，重构也不处理")
            }
        }
        _uiState.value = _uiState.value.copy(cityData = dataList, state = ChangeCityState.Success)
    }

    private suspend fun loadHistoryCities() {
        // Each history record becomes a SubscribeEntity carrying only cname, fname and name.
        val historyCities = ChangeCityRecordManager.queryAll().map {
            SubscribeEntity().apply {
                cname = it.cname
                fname = it.fname
                name = it.name

            }
        }
        _uiState.value =
            _uiState.value.copy(historyData = historyCities, state = ChangeCityState.Success)
    }

    private fun showPermissionDialog(activity: AppCompatActivity, title: String, content: String) {
        // Posting to the decor view queues the popup on the UI thread until the window can anchor
        // it.
        activity.window.decorView.post {
            showPopup(activity, title, content)
        }
    }

    private fun showPopup(activity: AppCompatActivity, title: String, content: String) {
        popupWindow = ViewUtils.showTipPopup(
            activity, activity.window.decorView,
            title, content
        )
        // The popup is captured locally so that on destroy the field is cleared only if it still
        // refers to this popup, leaving a newer one untouched.
        val popup = popupWindow
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                popup?.dismiss()
                if (popupWindow === popup) popupWindow = null
            }
        })
    }

    /**
     * Stops location and detaches the listener so no result arrives after the ViewModel is gone.
     */
    override fun onCleared() {
        locationService?.stopLocation()
        locationService?.removeLocationListener(locationListener)
        super.onCleared()
    }

    fun dispatch(viewAction: ViewAction) {
        // emit suspends, so it needs a coroutine. The action is delivered on viewModelScope.
        viewModelScope.launch {
            _viewActions.emit(viewAction)
        }
    }

    fun isGpsEnabled(ctx: Context): Boolean {
        val locationManager = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so a device with network location alone counts as
        // disabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun openLocationSettings(ctx: Activity) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // The activity receives the outcome in onActivityResult under this request code.
        ctx.startActivityForResult(intent, 100)
    }

    fun openAppSettings(ctx: Activity) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package URI opens the details page of this app rather than a generic settings list.
        intent.setData(Uri.fromParts("package", ctx.packageName, null))
        ctx.startActivityForResult(intent, 101)
    }

}

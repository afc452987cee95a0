package com.calbedor.bj.zxs.activity.globalshoot.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.api.service.RetrofitHelper
import com.api.service.RetrofitService
import com.calbedor.bj.zxs.ext.awaitResult
import com.calbedor.bj.zxs.utils.LocaleUtils
import kotlinx.coroutines.launch

class PakeVideoDetailViewModel : ViewModel() {
    private val service: RetrofitService by lazy { RetrofitHelper.getInstance().getService() }
    private val _uiState = MutableLiveData<UIState>()
    val uiState: LiveData<UIState> get()= _uiState
    fun getVideoDetail(id: String) {
        viewModelScope.launch {
            // Loading is posted before the request starts, so observers can show progress until
            // Success or Error replaces it.
            _uiState.value = UIState.Loading
            kotlin.runCatching {
                // Asks for page 1 of the video list under this id in the current app language; its
                // first item is the video shown. Any exception from the call or from awaitResult
                // ends in Error.
                service.getVideoList(id, 1,LocaleUtils.getCurrentLanguage()).awaitResult().first()
            }.onSuccess { video ->
                _uiState.value = UIState.Success(video)
            }.onFailure {
                // Falls back to an empty message when the exception carries none.
                _uiState.value = UIState.Error(it.message ?: "")
            }


        }
    }
}

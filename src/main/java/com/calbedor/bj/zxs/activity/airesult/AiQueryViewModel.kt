/*
 * Fetches the answer to a query and exposes the progress as a read-only StateFlow of
 * AiQueryUIState. queryAnswer first resets the state to loading. It then hands the query, the
 * current language and the user id to AiRequestApi, whose callback replaces the state with either
 * a failure or the result.
 */
package com.calbedor.bj.zxs.activity.airesult

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.api.HttpCallback
import com.api.entity.AiQueryResult
import com.api.exception.ApiException
import com.api.service.AiRequestApi
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.utils.UserCenter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AiQueryViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(AiQueryUIState())
    val state = mutableState.asStateFlow()

    val api = AiRequestApi(AppApplication.getContext())

    fun queryAnswer(query: String) {
        viewModelScope.launch {
            // This is a fresh object, so a repeated call also drops any earlier result and shows
            // the loading view again.
            mutableState.value = AiQueryUIState(isLoading = true)
            api.requestAiQuery(
                LocaleUtils.getLanguage(),
                query,
                UserCenter.getUserId2(),
                object : HttpCallback<AiQueryResult> {
                    // The exception is not inspected. Every failure produces the same
                    // unsuccessful, non-loading state, which makes the activity show its error
                    // view.
                    override fun onError(e: ApiException?) {
                        mutableState.value = AiQueryUIState(result = null, isSuccess = false, isLoading = false)
                    }

                    override fun onSuccess(result: AiQueryResult) {
                        // A result without a classify counts as a failed query
                        if(TextUtils.isEmpty(result.classify)){
                            mutableState.value = AiQueryUIState(result = null, isSuccess = false, isLoading = false)
                        } else {
                            // Only this branch sets isSuccess to true, so the activity fills its
                            // answer text and title only from a result with a non-empty classify.
                            mutableState.value = AiQueryUIState(result = result, isSuccess = true, isLoading = false)
                        }
                    }
                })
        }
    }
}

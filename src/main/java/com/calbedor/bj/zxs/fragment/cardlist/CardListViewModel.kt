/*
 * Holds the card list screen state as a StateFlow and fills it from the card repository in three
 * ways: a refresh that always asks for page 1, a load-more that asks for the current page, and a
 * synchronous read of cached cards. Each path copies the current CardListUIState with a new
 * request state, then copies it again with the result, so fields not set keep their values. The
 * page field links the calls: a successful refresh sets it to 2 and each successful load-more
 * advances it by one.
 */
package com.calbedor.bj.zxs.fragment.cardlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.api.exception.ApiException
import com.api.exception.FactoryException
import com.calbedor.bj.zxs.base.CommonRequestState
import com.calbedor.bj.zxs.repo.ICardListDataRepo
import com.calbedor.bj.zxs.repo.impl.CardListDataRepoImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CardListViewModel : ViewModel() {

    // mutable data
    private val mutableUiState = MutableStateFlow(CardListUIState())
    /**
     * Read-only view for observers; only this class writes through mutableUiState.
     */
    val uiState: StateFlow<CardListUIState> = mutableUiState.asStateFlow()

    // repo
    private val repo: ICardListDataRepo by lazy {
        // Built on first use by any of the three load methods.
        CardListDataRepoImpl()
    }

    /**
     * Next page loadCardListMore will request; for example after a refresh it is 2, and after one
     * more successful load-more it is 3.
     */
    var page = 1

    fun loadCardList() {
        viewModelScope.launch {
            mutableUiState.value = mutableUiState.value.copy(
                state = CommonRequestState.isRefreshing
            )
            runCatching {
                repo.loadCards(1)
            }.onSuccess {
                mutableUiState.value = mutableUiState.value.copy(
                    state = CommonRequestState.refreshSuccess,
                    datas = it,
                )
                page = 2
            }.onFailure {
                if (it is ApiException) {
                    // A NO_DATA code is reported as an empty result rather than a failure.
                    if (it.code == FactoryException.NO_DATA) {
                        mutableUiState.value = mutableUiState.value.copy(
                            state = CommonRequestState.refreshNoData,
                        )
                    } else {
                        mutableUiState.value = mutableUiState.value.copy(
                            state = CommonRequestState.refreshFail,
                        )
                    }
                }
            }
        }
    }

    fun loadCachedCardList() {
        val cards = repo.getCards()
        // An empty cache leaves the state unchanged, so the UI keeps whatever it showed before.
        if (cards.isNotEmpty()) {
            mutableUiState.value = mutableUiState.value.copy(
                state = CommonRequestState.isCacheDataGetSuccess,
                datas = cards,
            )
        }
    }

    fun loadCardListMore(): Job = viewModelScope.launch {
        mutableUiState.value = mutableUiState.value.copy(
            state = CommonRequestState.isLoadMoreing,
        )
        runCatching {
            repo.loadCards(page)
        }.onSuccess {
            // The page advances only on success, so a failed load-more asks for the same page next
            // time.
            page = page + 1
            mutableUiState.value = mutableUiState.value.copy(
                state = CommonRequestState.loadMoreSuccess,
                datas = it,
            )
        }.onFailure {
            if (it is ApiException) {
                if (it.code == FactoryException.NO_DATA) {
                    mutableUiState.value = mutableUiState.value.copy(
                        state = CommonRequestState.loadMoreNoData,
                    )
                } else {
                    mutableUiState.value = mutableUiState.value.copy(
                        state = CommonRequestState.loadMoreFail,
                    )
                }
            }
        }
    }

}

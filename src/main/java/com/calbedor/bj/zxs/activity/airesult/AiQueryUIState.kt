/*
 * Holds what the result screen shows. It starts as loading, with no result.
 */
package com.calbedor.bj.zxs.activity.airesult

import com.api.entity.AiQueryResult

data class AiQueryUIState(
    var result: AiQueryResult? = null,
    var isSuccess: Boolean = false,
    var isLoading: Boolean = true
)

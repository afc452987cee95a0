/*
 * Three fixed states, PASS, CHECKING and FAIL, for a check's result.
 */
package com.calbedor.bj.zxs.utils

sealed class CheckStatus {
    object PASS : CheckStatus()
    object CHECKING : CheckStatus()
    object FAIL : CheckStatus()
}

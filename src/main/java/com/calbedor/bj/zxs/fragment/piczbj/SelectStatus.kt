/*
 * Mutable toggles: barrage on, import and collapse off by default.
 */
package com.calbedor.bj.zxs.fragment.piczbj

data class SelectStatus(var isOpenBarrage:Boolean = true,var isImport:Boolean = false,var isCollapse: Boolean = false)

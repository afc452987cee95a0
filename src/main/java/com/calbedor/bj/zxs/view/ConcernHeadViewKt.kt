/*
 * Type codes for ConcernHeadView.showDatas that select which child is shown.
 */
@file:JvmName("ConcernHeadViewKt")

package com.calbedor.bj.zxs.view

const val TYPE_RECOMMEND = 0
const val TYPE_ALREADY = 1

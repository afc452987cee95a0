package com.calbedor.bj.zxs.log

/*
 * Kotlin shorthands for CnsLog, as plain functions and as String extensions.
 */

fun d(content: String?, tag: String = CnsLog.tag) = CnsLog.debug(tag, content.toString())

fun String?.d() = CnsLog.debug(CnsLog.tag, this.toString())

fun e(content: String?, tag: String = CnsLog.tag) = CnsLog.e(tag, content.toString())

fun i(content: String?) = CnsLog.i(CnsLog.tag, content.toString())

fun String?.log() = CnsLog.debug(CnsLog.tag, this.toString())

fun logD(content: String?) = CnsLog.debug(CnsLog.tag, content.toString())

fun logDebug(content: String?) = CnsLog.debug(CnsLog.tag, content.toString())

fun String?.logE() = CnsLog.e(CnsLog.tag, this.toString())

fun logError(content: String?) = CnsLog.e(CnsLog.tag, content.toString())

fun logError(tag: String, content: String?) = CnsLog.e(tag, content.toString())

fun logI(content: String?) = CnsLog.i(CnsLog.tag, content.toString())

fun logInfo(content: String?) = CnsLog.i(CnsLog.tag, content.toString())

fun logW(content: String?) = CnsLog.w(CnsLog.tag, content.toString())

fun printLog(content: String?, tag: String = CnsLog.tag) = CnsLog.debug(tag, content.toString())

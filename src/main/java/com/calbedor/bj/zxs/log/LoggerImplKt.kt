/*
 * Shared yyyy-MM-dd formatter that dates LoggerImpl's daily log file.
 */
package com.calbedor.bj.zxs.log

import java.text.SimpleDateFormat

var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

/*
 * Sends debug, error, info and warning calls to the Logger library under the given tag.
 * Construction registers two global adapters: a pretty console one and a disk one built on
 * FileFormatStrategy. Both override isLoggable to return false, so Logger hands neither any
 * message. Each new instance adds both adapters again.
 */
package com.calbedor.bj.zxs.log

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.DiskLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.calbedor.bj.zxs.log.strategy.FileFormatStrategy
import java.util.Date

class LoggerImpl: ICnsLog {

    init {

        // Console output shows thread info and two stack frames, skipping five frames of the call
        // stack before them.
        val pretty = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)
                .methodCount(2)
                .methodOffset(5)
                .build()
        //配置logger
        Logger.addLogAdapter(object : AndroidLogAdapter(pretty){
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })

        //配置日志文件
        val fileName = simpleDateFormat.format(Date())
        // The file is named by the day this logger is constructed. Files are capped at 512000
        // bytes and kept for 7 days.
        val formatStrategy = FileFormatStrategy.newBuilder()
                .setDate(simpleDateFormat.parse(fileName))
                .setMaxFileSize(500 * 1024)
                .setRetentionDays(7)
                .build()
        Logger.addLogAdapter(object: DiskLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })
    }


    override fun debug(tag: String, content: String) {
        // Logger.t sets a tag that applies only to the next log call.
        Logger.t(tag).d(content)
    }

    override fun e(tag: String, content: String) {
        Logger.t(tag).e(content)
    }

    override fun i(tag: String, content: String) {
        Logger.t(tag).i(content)
    }

    override fun w(tag: String, content: String) {
        Logger.t(tag).w(content)
    }
    
}

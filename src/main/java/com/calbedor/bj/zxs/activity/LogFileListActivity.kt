/*
 * Lists the files in the "cnslog" folder under the app's files directory in a bare RecyclerView
 * filled once in onCreate. A tap opens a file as plain text through a VIEW intent. A long press
 * deletes the file and removes its row. LogAdapter draws each File as a one-line text row and
 * holds the open and delete logic.
 */
package com.calbedor.bj.zxs.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.app.AppApplication

import java.io.File

@NBSInstrumented
class LogFileListActivity : AppCompatActivity() {
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        val rv = RecyclerView(this, null)
        setContentView(rv)

        // listFiles returns null when this folder is missing or is not a directory, and that null
        // is passed straight to setNewData.
        val logFile =
            File("${AppApplication.getInstance().filesDir}${File.separator}cnslog")
        val adapter = LogAdapter()
        rv.apply {
            layoutManager = LinearLayoutManager(this@LogFileListActivity, RecyclerView.VERTICAL, false)
            this.adapter = adapter
        }
        adapter.setNewData(
            logFile.listFiles()?.toMutableList()
        )
        NBSAppInstrumentation.activityCreateEndIns()
    }

    @NBSInstrumented
    inner class LogAdapter:
    BaseQuickAdapter<File, BaseViewHolder>(android.R.layout.simple_list_item_1) {

        /**
         * The simple_list_item_1 layout's root view is a TextView, which allows the cast; colours
         * are set directly because the layout's defaults would apply otherwise.
         */
        override fun convert(helper: BaseViewHolder, item: File?) {
            (helper.itemView as TextView).apply {
                setBackgroundColor(Color.WHITE)
                setTextColor(Color.BLACK)
                text = item?.name
                setOnClickListener {
                    openFile(item?.path, context)
                }
                setOnLongClickListener {
                    // The row is removed from data only when the file was actually deleted; the
                    // list is refreshed in either case, and returning true marks the long press as
                    // handled.
                    if (item?.delete() == true) this@LogAdapter.data.remove(item)
                    this@LogAdapter.notifyDataSetChanged()

                    return@setOnLongClickListener true
                }
            }
        }


        /**
         * Builds a VIEW intent for the file and grants read access to the Uri; any failure, such
         * as a null path, no matching viewer or a Uri that cannot be built, ends in the catch with
         * a toast.
         */
        fun openFile(filePath: String?, activity: Context) {
            try {
                val file = File(filePath)
                val intent = Intent("android.intent.action.VIEW")
                intent.addCategory("android.intent.category.DEFAULT")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                var uri: Uri? = null
                uri = if (Build.VERSION.SDK_INT >= 24) {
                    FileProvider.getUriForFile(
                        activity,
                        activity.packageName + ".fileprovider",
                        file
                    )
                } else {
                    Uri.fromFile(file)
                }
                activity.grantUriPermission(
                    activity.packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.setDataAndType(uri, "text/plain")
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(activity, "Unable to open file", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

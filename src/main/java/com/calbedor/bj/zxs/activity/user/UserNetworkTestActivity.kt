/*
 * Runs a network check against a list of hosts, then uploads the results or offers to share a
 * file. A tap on statusBtn drives a small state machine: loadDomains gathers built-in and
 * server-supplied hosts, and startTesting runs one ping task per host on a thread pool plus a
 * hop-by-hop traceroute per host as chained IO coroutines. Both paths parse the text output of the
 * system ping command into per-host entries in pingResults and traceResults. Each path sets its
 * done flag once its count reaches the host count, and checkAllDone then switches to the upload
 * state. Uploading posts both maps as JSON; if the upload fails, sharing is offered.
 */
package com.calbedor.bj.zxs.activity.user

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.core.content.FileProvider
import com.api.CallBack
import com.api.exception.ApiException
import com.api.service.GetDomainApi
import com.api.stringservice.PostNetworkDiagnosisApi
import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.calbedor.bj.zxs.base.BaseActivity
import com.calbedor.bj.zxs.download.FileUtil
import com.calbedor.bj.zxs.utils.GsonUtils
import com.calbedor.bj.zxs.utils.NetUtil
import com.calbedor.bj.zxs.utils.ThreadPoolManager
import com.calbedor.bj.zxs.utils.ToastUtils
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.InetAddress
import kotlinx.android.synthetic.main.activity_user_network_test.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Activity whose screen state follows status: STATE_IDLE, STATE_TESTING, then STATE_UPLOADING, and
 * finally STATE_FINISHED, with STATE_ERROR reachable from any ping or traceroute failure.
 */
@NBSInstrumented
class UserNetworkTestActivity : BaseActivity() {

    /**
     * Declared for the tracing agent and never assigned here, so reading it would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var traceUnit: NBSTraceUnit

    companion object {
        private const val STATE_IDLE = 0       //初始
        private const val STATE_TESTING = 1    //测试中
        private const val STATE_ERROR = 2      //测试报错
        private const val STATE_UPLOADING = 3  //上传
        private const val STATE_FINISHED = 4   //完成

        /**
         * Substrings matched against ping output. They are declared var, but nothing here
         * reassigns them.
         */
        private var PING_PREFIX = "PING"
        private var FROM_MARK = "From"
        private var FROM_LOWER_MARK = "from"
        private var OPEN_PAREN = "("
        private var CLOSE_PAREN = ")"
        private var TIME_MARK = "time="
        private var EXCEED_MARK = "exceed"
        /**
         * A hop's reply counts as lost only when this appears without EXCEED_MARK, because a "Time
         * to live exceeded" reply also reports full packet loss.
         */
        private var PACKET_LOSS_MARK = "100%"  //丢包
    }

    //记录当前检测状态
    private var status = STATE_IDLE

    /**
     * Holds the latest hop time measured by any thread; the per-hop values come from hopTime.
     */
    private var elapsedTime: Float = 0F

    //每个线程自己的单跳耗时
    private val hopTime = ThreadLocal<Float>()

    /**
     * Parent of every traceroute coroutine, so that cancelling it in onDestroy stops all pending
     * hops together.
     */
    private val traceJob = Job()

    /**
     * Number of hosts whose traceroute is recorded; it is compared with domains.size to set
     * traceDone.
     */
    private var finishedCount = 0
    private var pingDone = false
    private var traceDone = false

    //存放ping结果 key=域名
    private val pingResults = mutableMapOf<String, String>()

    //存放traceroute结果 key=域名
    private val traceResults = mutableMapOf<String, String>()

    //key：主域名 value：traceroute的记录
    private val tracerouteResults = mutableMapOf<String, ArrayList<TracerouteContainer>>()

    //key：主域名 value：地址ip
    private val resolvedAddresses = mutableMapOf<String, String>()

    /**
     * Highest TTL tried per host, so a traceroute stops after 10 hops even if the target address
     * never answers.
     */
    private val maxTraceRetries = 10

    /**
     * Hosts under test; its size is the target count for both completion checks.
     */
    private var domains: MutableList<String> = ArrayList()

    override fun isSimpleSpeakMode(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //埋点
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_network_test)
        initScreenshotViews()
        NBSAppInstrumentation.activityCreateEndIns() //埋点
    }


    //初始化view
    fun initScreenshotViews() {
        statusBtn.setOnClickListener {
            // Taps in STATE_TESTING and STATE_FINISHED match no branch and do nothing, so a test
            // cannot be restarted while it runs.
            when (status) {
                STATE_IDLE -> loadDomains()
                STATE_UPLOADING -> {
                    tipsError.visibility = View.INVISIBLE
                    uploadResults()
                }
                STATE_ERROR -> showIdleState()
            }
        }
        shareBtn.setOnClickListener {
            shareResult()
        }
    }

    //上传
    private fun uploadResults() {
        mProgressBar.visibility = View.VISIBLE
        // Sends both result maps as JSON. On success the screen moves to the finished state; on
        // error it shows the error tips, which also reveal the share button.
        PostNetworkDiagnosisApi(activity).networkDiagnosis(
            GsonUtils.getNetworkTestJson(pingResults),
            GsonUtils.getNetworkTestJson(traceResults),
            object : CallBack<String> {
                override fun onSuccess(result: String?) {
                    showFinishedState()
                }

                override fun onError(e: ApiException?) {
                    showErrorTips()
                }
            })

    }

    private fun loadDomains() {
        //有网才能检测
        if (NetUtil.getNetworkType(activity) == NetUtil.NETWORK_NONE) {
            ToastUtils.showMessageRes(R.string.net_error)
            return
        }
        // Clearing first keeps hosts from an earlier run out of this list before the two built-in
        // hosts and the server list are appended.
        domains.clear()
        domains.add("dw.portal.example")
        domains.add("appuser.portal.example")
        GetDomainApi(activity).getDomain(object : CallBack<List<String>> {
            override fun onSuccess(result: List<String>) {
                domains.addAll(result)
                startTesting(domains)
            }

            // If the domain request fails, the test still runs on the two built-in hosts.
            override fun onError(e: ApiException?) {
                startTesting(domains)
            }
        })
    }

    fun startTesting(list: List<String>?) {
        // A null list throws here because of !!, while an empty list returns before the UI
        // changes.
        if (list!!.size <= 0) return
        //更新UI
        showTestingState()

        pingResults.clear()
        traceResults.clear()
        tracerouteResults.clear()
        // All counters and flags are reset before any task starts, because the completion checks
        // compare them with domains.size.
        finishedCount = 0
        pingDone = false
        traceDone = false
        //开始执行Traceroute
        for (host in list) {
            // Every traceroute starts at TTL 1; onTracerouteResult then launches the next hop, so
            // hops for one host run one after another while different hosts run in parallel.
            executeTraceroute(maxTraceRetries, host, 1)
        }
        //开始Ping测试
        for (host in list) {
            //开启线程进行Ping
            val pingRunnable = Runnable { pingHost(host) }
            //线程加入线程池
            ThreadPoolManager.instance.execute2("ping", pingRunnable)

        }
    }

    /**
     * 在后台执行一跳Traceroute，TTL为当前跳数
     */
    private fun executeTraceroute(
        max: Int,
        url: String,
        TTL: Int
    ) {
        // Each hop runs on Dispatchers.IO under traceJob, so cancelling traceJob cancels every
        // pending hop.
        GlobalScope.launch(Dispatchers.IO + traceJob) {
            // All hops of one host append to the same list, which is created on the first hop.
            var traces = this@UserNetworkTestActivity.tracerouteResults[url]
            if (traces == null) {
                traces = ArrayList()
                tracerouteResults[url] = traces
            }
            var out = ""
            try {
                // If executePing throws, for example on an invalid host or empty output, out stays
                // empty and onTracerouteResult treats that as a failed test.
                out = executePing(url, TTL)
                var container: TracerouteContainer
                //丢包
                if (out.contains(PACKET_LOSS_MARK) && !out.contains(EXCEED_MARK)) {
                    // A lost hop is recorded as "*" unless the output still contains a "From" line
                    // whose address can be parsed.
                    container =
                        TracerouteContainer("", if (out.contains(FROM_MARK)) parseTraceAddress(out) else "*", hopTime.get())
                } else {
                    container = TracerouteContainer(
                        "",
                        parseTraceAddress(out),
                        if (TTL == max) parseTraceTime(out).toFloatOrNull() ?: hopTime.get() else hopTime.get()
                    )
                }
                //获取domain
                if (container.ip != "*") container.setHostname(InetAddress.getByName(container.ip).hostName)
                traces.add(container)

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Skipped after traceJob is cancelled, so no further hops start and no UI updates run
            // once the activity is destroyed.
            if (isActive) onTracerouteResult(out, traces, max, url, TTL)
        }

    }


    /**
     * Decides after each hop whether that host's traceroute is finished or needs another hop.
     */
    fun onTracerouteResult(
        result: String, traces: ArrayList<TracerouteContainer>,
        max: Int,
        url: String, TTL: Int
    ) {
        // Empty output means the ping command failed, so the whole test goes to the error state
        // and this host is never recorded.
        if (TextUtils.isEmpty(result)) {
            //是空的，ping失败
            showErrorState()
            return
        }
        val lastIndex = traces.lastOrNull()

        //返回真实域名对应的ip地址
        if (lastIndex?.ip == resolvedAddresses[url]) {
            recordTraceroute(url, traces)
        } else {
            if (TTL < max) {
                executeTraceroute(max, url, TTL + 1)
            } else {
                recordTraceroute(url, traces)
            }
        }
    }

    /**
     * 控制台Ping
     */
    private fun executePing(host: String, count: Int): String {
        //只需要一次
        checkHost(host)
        // Sends one packet with a 4-second deadline, and count is passed as the TTL, so routers at
        // that hop distance answer with "Time to live exceeded" "From" lines.
        val command = arrayOf("ping", "-c", "1", "-w", "4", "-t", count.toString(), host)
        val output = StringBuilder()
        val before = System.nanoTime()
        // Reset to 0 so a hop without a "From" line reports 0 ms rather than the previous hop's
        // time on this thread.
        hopTime.set(0F)
        val process = Runtime.getRuntime().exec(command)

        val inputStream = BufferedReader(InputStreamReader(process.inputStream))

        while (true) {
            val line = inputStream.readLine() ?: break
            output.append(line).append("\n")
            if (line.contains(FROM_MARK) || line.contains(FROM_LOWER_MARK)) {
                // Elapsed milliseconds from process start to the "From" line. For example,
                // 12,500,000 ns gives 12.5.
                hopTime.set((System.nanoTime() - before) / 1000000F)
                elapsedTime = hopTime.get()
            }
        }
        process.destroy()

        // Empty output throws IllegalArgumentException, which executeTraceroute catches, leaving
        // its result empty.
        require(output.toString() != "")
        //第一次DNS之后拿到ip地址存储起来
        if (count == 1) {
            // The header line has the form "PING host (address)", so the target's address is saved
            // from the first hop and used by onTracerouteResult as the stop condition.
            resolvedAddresses[host] = parsePingAddress(output.toString())
        }

        return output.toString()
    }

    // 在两个内容都完成后执行 UI 更新
    fun checkAllDone() {
        // Called from both the ping and traceroute paths on the UI thread; only the call that
        // finds both flags set moves the screen to the upload state.
        if (pingDone && traceDone) {
            showUploadingState()
        }
    }


    private fun checkHost(host: String) {
        // Rejects hosts that are empty, contain whitespace or start with "-", which ping would
        // read as an option.
        if (host.isEmpty() || host.startsWith("-") || host.any { it.isWhitespace() }) {
            throw IOException("Invalid host: $host")
        }
    }

    /**
     * Runs on a pool thread; unlike executePing it sets no TTL, so the full route to the host is
     * used.
     */
    private fun pingHost(host: String) {
        val runtime = Runtime.getRuntime()
        val command = arrayOf("ping", "-c", "1", "-w", "4", host)
        val output = StringBuilder()
        var inputStream: InputStream? = null
        var inputStreamReader: InputStreamReader? = null
        var bufferedReader: BufferedReader? = null
        try {
            checkHost(host)
            val process = runtime.exec(command)
            inputStream = process.inputStream
            inputStreamReader = InputStreamReader(inputStream)
            bufferedReader = BufferedReader(inputStreamReader)
            var line: String? = null
            while (bufferedReader.readLine().also { line = it } != null) {
                output.append(line).append(" \n")
            }
        } catch (e: IOException) {
            showErrorState()
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                inputStreamReader?.close()
                bufferedReader?.close()
            } catch (e: IOException) {
                showErrorState()
                e.printStackTrace()
            }
        }
        pingResults[host] = output.toString()
        // Completion is measured by map size against domains.size, and pingDone is set on the UI
        // thread so checkAllDone sees it there.
        if (pingResults.size >= domains.size) {
            //切换到主线程
            runOnUiThread {
                pingDone = true
                checkAllDone()
            }
        }
    }

    private fun recordTraceroute(url: String, traces: ArrayList<TracerouteContainer>) {
        // Incremented under the activity's lock because several host coroutines can finish at the
        // same time.
        synchronized(this) { finishedCount++ }

        // One line per hop in the "hostname ip timems" form from TracerouteContainer.toString.
        val trace = StringBuilder(30)
        for (container in traces) {
            trace.append(container.toString() + " \n")
        }
        traceResults[url] = trace.toString()
        if (finishedCount >= domains.size) {
            traceDone = true
            runOnUiThread {
                checkAllDone()
            }
        }

    }

    private fun parseTraceAddress(output: String): String {
        val trimmedOutput: String
        // 解析出 IP 地址
        if (output.contains(FROM_MARK)) {
            trimmedOutput = output.substring(output.indexOf(FROM_MARK) + 5)
            if (trimmedOutput.contains(OPEN_PAREN)) {
                val openParen = trimmedOutput.indexOf(OPEN_PAREN)
                val closeParen = trimmedOutput.indexOf(CLOSE_PAREN)
                // If the remaining text contains parentheses anywhere, the text inside the first
                // pair is taken as the address.
                return trimmedOutput.substring(openParen + 1, closeParen)
            } else {
                // Without parentheses, the address is the first line up to its first colon, or
                // else up to its first space.
                val newLine = trimmedOutput.indexOf("\n")
                val result = trimmedOutput.substring(0, newLine)
                return if (result.contains(":")) {
                    val colon = result.indexOf(":")
                    result.substring(0, colon)
                } else {
                    val space = result.indexOf(" ")
                    result.substring(0, space)
                }
            }
        } else {
            // Without a "From" line, the reply came from the target, so the parenthesized address
            // in the PING header is used.
            val openParen = output.indexOf(OPEN_PAREN)
            val closeParen = output.indexOf(CLOSE_PAREN)
            return output.substring(openParen + 1, closeParen)
        }
    }

    /**
     * Returns an empty string when there is no PING header, and then no hop IP can match it in
     * onTracerouteResult.
     */
    private fun parsePingAddress(output: String): String {
        var ipAddress = ""
        if (output.contains(PING_PREFIX)) {
            val openParen = output.indexOf(OPEN_PAREN)
            val closeParen = output.indexOf(CLOSE_PAREN)
            ipAddress = output.substring(openParen + 1, closeParen)
        }
        return ipAddress
    }

    /**
     * 解析Traceroute时间
     */
    private fun parseTraceTime(output: String): String {
        if (output.contains(TIME_MARK)) {
            val trimmedOutput = output.substring(output.indexOf(TIME_MARK) + TIME_MARK.length)
            // "time=12.3 ms" gives "12.3". An empty result gives no number, and executeTraceroute
            // falls back to the measured time.
            return trimmedOutput.substring(0, trimmedOutput.indexOf(" "))
        }
        return ""
    }

    /**
     * One hop of a traceroute. The hostname starts empty and is filled by the reverse lookup, and
     * ip is "*" for a lost hop.
     */
    inner class TracerouteContainer(
        private var hostname: String?,
        val ip: String,
        private val elapsedTime: Float
    ) {
        fun setHostname(hostname: String) {
            this.hostname = hostname
        }

        override fun toString(): String {
            return "$hostname $ip ${elapsedTime}ms"
        }
    }

    /**
     * Reached by tapping statusBtn in the error state, so the next tap starts a new test.
     */
    fun showIdleState() {
        status = STATE_IDLE
        statusLogo.setImageResource(R.drawable.network_test_nomal)
        tipsSummary.visibility = View.VISIBLE
        tipsTitle.gravity = Gravity.LEFT
        tipsTitle.text = activity.resources.getString(R.string.net_test_start_title)
        tipsSummary.text = activity.resources.getString(R.string.net_test_start_summary)
        statusBtn.text = activity.resources.getString(R.string.net_test_start_btn)
    }


    //测试态UI
    fun showTestingState() {
        mProgressBar.visibility = View.VISIBLE
        status = STATE_TESTING
        statusLogo.setImageResource(R.drawable.network_test_ing)
        tipsSummary.visibility = View.GONE
        tipsTitle.text = activity.resources.getString(R.string.net_test_ing_summary)
        statusBtn.text = activity.resources.getString(R.string.net_test_ing_btn)
    }

    //检测出错UI
    fun showErrorState() {
        // Posted to the UI thread because both the ping thread and traceroute coroutines call
        // this.
        runOnUiThread {
            mProgressBar.visibility = View.GONE
            status = STATE_ERROR
            statusLogo.setImageResource(R.drawable.network_test_error)
            tipsTitle.text = activity.resources.getString(R.string.net_test_test_error_summary)
            tipsTitle.gravity = Gravity.CENTER
            statusBtn.text = activity.resources.getString(R.string.finish)
        }
    }

    //上报失败的tips
    fun showErrorTips() {
        // The error tips leave status at STATE_UPLOADING, so another tap on statusBtn retries the
        // upload.
        mProgressBar.visibility = View.GONE
        tipsError.visibility = View.VISIBLE
        tipsShare.visibility = View.VISIBLE
        shareBtn.visibility = View.VISIBLE

    }

    //上传完成UI
    fun showFinishedState() {
        // Sets the button's background to R.drawable.login_unclickable. Clicks in STATE_FINISHED
        // match no branch in the click handler.
        mProgressBar.visibility = View.GONE
        status = STATE_FINISHED
        statusLogo.setImageResource(R.drawable.network_test_finish)
        tipsError.visibility = View.INVISIBLE
        tipsShare.visibility = View.GONE
        shareBtn.visibility = View.GONE
        statusBtn.text = activity.resources.getString(R.string.net_upload_finish_btn)
        statusBtn.setBackgroundResource(R.drawable.login_unclickable)
    }

    //即将上传Ui
    fun showUploadingState() {
        // Called from checkAllDone; the next tap on statusBtn calls uploadResults.
        mProgressBar.visibility = View.GONE
        status = STATE_UPLOADING
        statusLogo.setImageResource(R.drawable.network_test_upload)
        tipsTitle.gravity = Gravity.CENTER
        tipsTitle.text = activity.resources.getString(R.string.net_test_finish_summary)
        statusBtn.text = activity.resources.getString(R.string.net_test_finish_btn)
        statusBtn.setBackgroundResource(R.drawable.bg_corner_4bd964)
    }

    fun shareResult() {
        val file = File(FileUtil.getZxsDir(), "NetWorkDiagnosisResult.cns")
        // An empty file is created if none exists, so the share intent always points at an
        // existing file.
        if (!file.exists()) {
            file.createNewFile()
        }
        try {
            //调用系统的分享
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_EMAIL, "")
            intent.type = "text/plain"
            if (Build.VERSION.SDK_INT >= 24) {
                //getUriForFile是FileProvider的一个静态方法，用来将文件转化为URI
                val uri = FileProvider.getUriForFile(
                    this,
                    "$packageName.fileProvider",
                    file
                )
                intent.putExtra(Intent.EXTRA_STREAM, uri)
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
            }
            startActivity(Intent.createChooser(intent, ""))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /*****************************************埋点*****************************************/
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Reports each key press to the tracing agent before normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns() //埋点
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

    override fun onDestroy() {
        // Cancels every traceroute coroutine before the views go away. Ping tasks already on the
        // thread pool are not stopped by this call.
        traceJob.cancel()
        super.onDestroy()
    }
}

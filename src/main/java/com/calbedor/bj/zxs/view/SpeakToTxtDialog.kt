/*
 * Shows a bottom dialog that records speech with the cloud recognizer and returns the recognised
 * text to a SpeakRecognizerCallback. Touch events from SpeakView drive a session. A press checks
 * the network and the RECORD_AUDIO permission, pauses TextSpeechManager playback when its
 * playState is "0", clears the buffer and starts listening. A move either cancels or stops
 * listening. Result chunks collect in resultBuffer until the last one, which goes to the callback
 * before the dialog is dismissed. resetView, showListening and showError switch the same views
 * between idle, recording and error states, and onDestroy releases the recognizer, the animator
 * and the permission subscription.
 */
package com.calbedor.bj.zxs.view

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.DialogFragment
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.bribevan.mc.activity.R
import com.iflytek.cloud.ErrorCode
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.calbedor.bj.zxs.listener.SpeakOnTouchCallback
import com.calbedor.bj.zxs.listener.SpeakRecognizerCallback
import com.calbedor.bj.zxs.presenter.TextSpeechManager
import com.calbedor.bj.zxs.utils.NetUtil
import com.calbedor.bj.zxs.utils.ScreenUtil
import com.calbedor.bj.zxs.utils.ToastUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 作用 显示语音搜索的对话框
 */
@NBSInstrumented
class SpeakToTxtDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before any view or dialog exists, so the custom dialog
        // theme applies when the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.custom_dialog_style)
        NBSFragmentSession.fragmentOnCreateEnd(javaClass.name)
    }

    /**
     * Picks which idle prompt resetView puts in text_second. resetView first runs inside
     * onCreateView, so a setCommandMode call made later only shows after the next reset.
     */
    private var commandMode = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(javaClass.name, "com.calbedor.bj.zxs.view.SpeakToTxtDialog", container)
        // rootView must be assigned first, because every later lookup (resetView, showListening,
        // showError) goes through it and silently does nothing while it is null.
        rootView = inflater.inflate(R.layout.dialog_speak_to_txt, container)
        // A failed init code is only reported as a toast; the recognizer is kept and used anyway.
        recognizer = SpeechRecognizer.createRecognizer(activity, initListener)
        rootView?.findViewById<SpeakView>(R.id.speakView)?.setOnSpeakCallback(touchCallback)
        // image_first ends the dialog without recording. It reports onRecognizeStart and
        // dismisses, which still lets onDismiss resume paused playback.
        rootView?.findViewById<ImageView>(R.id.image_first)?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    NBSActionInstrumentation.onClickEventEnter(v, this)
                    callback?.onRecognizeStart()
                    dismiss()
                    NBSActionInstrumentation.onClickEventExit()
                }
            })
        }
        // Must follow createRecognizer, since applyRecognizerParams does nothing when recognizer
        // is null.
        applyRecognizerParams()
        resetView()
        val view = rootView
        NBSFragmentSession.fragmentOnCreateViewEnd(javaClass.name, "com.calbedor.bj.zxs.view.SpeakToTxtDialog")
        return view
    }

    fun setCommandMode(mode: Boolean) {
        commandMode = mode
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(javaClass.name, "com.calbedor.bj.zxs.view.SpeakToTxtDialog")
        super.onStart()
        // Uses 80% of the screen height; for a 2000 px screen the window is 1600 px tall, full
        // width, anchored to the bottom.
        val height = ScreenUtil.getScreenHeight() * 0.8
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height.toInt())
        dialog!!.setCanceledOnTouchOutside(true)
        NBSFragmentSession.fragmentStartEnd(javaClass.name, "com.calbedor.bj.zxs.view.SpeakToTxtDialog")
    }

    /**
     * 重置View
     */
    fun resetView() {
        // Returns the views to the idle state: the status line is hidden, the prompt follows
        // commandMode, the spin is stopped and hidden, and the skinned idle icon is restored.
        rootView?.findViewById<TextView>(R.id.text_first)?.apply {
            visibility = View.GONE
        }

        rootView?.findViewById<TextView>(R.id.text_second)?.apply {
            text = if (commandMode) {
                this@SpeakToTxtDialog.resources.getString(R.string.speech_recognizer_normal)
            } else {
                this@SpeakToTxtDialog.resources.getString(R.string.speech_recognizer_normal_commend)
            }
        }
        if (rotateAnimator != null) {
            rotateAnimator?.cancel()
        }
        rootView?.findViewById<ImageView>(R.id.image_second)?.apply {
            visibility = View.GONE
        }

        val skinManager = SkinCompatManager.getInstance()
        skinManager.isInNightMode()
        rootView?.findViewById<ImageView>(R.id.image_third)?.apply {
            // Loading through SkinCompatResources lets the idle icon follow the current skin.
            setImageDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.speech_normal))
        }
    }

    /**
     * 显示正在录音中
     */
    fun showListening() {
        // Recording state: the status line is shown, the prompt tells the user how to finish, and
        // the spinning ring and the pressed icon appear.
        rootView?.findViewById<TextView>(R.id.text_first)?.apply {
            visibility = View.VISIBLE
        }

        rootView?.findViewById<TextView>(R.id.text_first)?.apply {
            text = activity.resources.getString(R.string.speech_recognizer_start)
        }

        rootView?.findViewById<TextView>(R.id.text_second)?.apply {
            text = activity.resources.getString(R.string.speech_recognizer_finish)
        }

        rootView?.findViewById<ImageView>(R.id.image_second)?.apply {
            visibility = View.VISIBLE
        }

        rootView?.findViewById<ImageView>(R.id.image_third)?.apply {
            setImageResource(R.drawable.speech_press)
        }

        // The animator is built once and reused. It repeats forever, one turn per 2000 ms, so
        // every path that hides image_second also cancels it: resetView, showError and
        // onDestroy.
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(rootView?.findViewById<ImageView>(R.id.image_second), "rotation", 0f, 360f)
            rotateAnimator!!.duration = 2000
            rotateAnimator!!.repeatCount = ValueAnimator.INFINITE
            rotateAnimator!!.interpolator = LinearInterpolator()
        }
        // start on the reused animator restarts it from 0 degrees after an earlier cancel.
        rotateAnimator!!.start()
    }

    /**
     * 显示识别错误
     */
    fun showError() {
        // Error state: the error message and a retry prompt are shown, the spin stops and the idle
        // icon returns, so the next press can start a new session.
        rootView?.findViewById<TextView>(R.id.text_first)?.apply {
            visibility = View.VISIBLE
        }

        rootView?.findViewById<TextView>(R.id.text_first)?.apply {
            text = activity.resources.getString(R.string.speech_recognizer_error)
        }

        rootView?.findViewById<TextView>(R.id.text_second)?.apply {
            text = activity.resources.getString(R.string.speech_recognizer_retry)
        }

        rotateAnimator?.cancel()


        rootView?.findViewById<ImageView>(R.id.image_second)?.apply {
            visibility = View.GONE
        }

        rootView?.findViewById<ImageView>(R.id.image_third)?.apply {
            setImageDrawable(SkinCompatResources.getInstance().getDrawable(R.drawable.speech_normal))
        }
    }

    /**
     * 录音触摸监听
     * 1.点击更换底部的图标
     */
    private val touchCallback = object : SpeakOnTouchCallback {
        // The checks run in order: network first, then permission. A missing permission only
        // triggers the request, so the user has to press again once it is granted.
        override fun onTouchDown() {
            if (NetUtil.getNetWorkState(activity) == 0) {
                // 网络不可用
                ToastUtils.showMessageRes(R.string.net_error)
            } else {
                //网络可用
                if (!hasAudioPermission()) {
                    // 不存在音频权限
                    requestAudioPermission()
                } else {
                    // 存在音频权限
                    speechMode = TextSpeechManager.playState
                    if (TextSpeechManager.playState == "0") {
                        TextSpeechManager.pause()
                    }
                    // Clearing the buffer keeps text from an earlier session from being prepended
                    // to the new result.
                    resultBuffer.setLength(0)
                    recognizer?.startListening(recognizerListener)
                    showListening()
                }
            }
        }

        // Any move resumes paused playback. Then a rawY above 100 cancels the session (e.g. 150),
        // while 100 or less stops listening (e.g. 80), which lets the recognizer deliver the final
        // result.
        override fun onTouchMove(rawY: Float) {
            if (speechMode == "0") {
                TextSpeechManager.resume()
            }
            if (rawY > 100) {
                // 取消录音
                if (recognizer != null && recognizer!!.isListening) {
                    recognizer?.cancel()
                    resetView()
                }
            } else {
                // 停止录音识别
                recognizer?.stopListening()
            }
        }

        // Only changes the label; the actual stop or cancel is done in onTouchMove.
        override fun onTouchUp(rawY: Float) {
            rootView?.apply {
                findViewById<TextView>(R.id.text_second)?.apply {
                    text = activity.resources.getString(if (rawY > 100) {
                        R.string.speech_recognizer_cancel
                    } else {
                        R.string.speech_recognizer_finish
                    })
                }
            }
        }
    }

    /**
     * Collects result chunks, because onResult can be called several times within one session
     * before isLast arrives.
     */
    private var resultBuffer: StringBuffer = StringBuffer()
    /**
     * 初始化的内部类
     */
    private val initListener = InitListener { code ->
        if (code != ErrorCode.SUCCESS) {
            ToastUtils.showMessage("初始化失败，错误码：$code")
        }
    }

    /**
     * 识别的回调结果
     */
    private val recognizerListener = object : RecognizerListener {
        override fun onVolumeChanged(volumn: Int, data: ByteArray) {
        }

        override fun onBeginOfSpeech() {

        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
        }

        override fun onEndOfSpeech() {

        }

        // Each chunk is appended in order. The last one sends the whole text to the callback and
        // dismisses, and onDismiss then resumes playback if it was paused.
        override fun onResult(results: RecognizerResult, isLast: Boolean) {
            // 服务端返回识别结果
            resultBuffer.append(results.resultString)
            if (isLast) {
                callback?.onRecognizeResult(resultBuffer.toString())
                dismiss()
            }
        }

        override fun onError(error: SpeechError) {
            // The error text is passed through onPartialResult and the view switches to the error
            // state. The buffer is kept until the next press clears it.
            callback?.onPartialResult(error.getPlainDescription(true))
            showError()
        }
    }


    /**
     * 应用识别参数设置
     */
    fun applyRecognizerParams() {
        // Clearing PARAMS first makes the settings below start from a blank set. Silence before
        // speech and after speech each allow 10000 ms, and the whole input is limited to 15000 ms.
        recognizer?.apply {
            // 清空参数
            setParameter(SpeechConstant.PARAMS, null)
            // 设置听写引擎
            setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD)
            // 设置返回结果为纯文本
            setParameter(SpeechConstant.RESULT_TYPE, "plain")
            // 设置中文
            setParameter(SpeechConstant.LANGUAGE, "zh_cn")
            // 设置普通话
            setParameter(SpeechConstant.ACCENT, "mandarin")
            // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
            setParameter(SpeechConstant.VAD_BOS, "10000")
            // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
            setParameter(SpeechConstant.VAD_EOS, "10000")
            // 设置标点符号，设置为"0"返回结果无标点，设置为"1"返回结果有标点
            setParameter(SpeechConstant.ASR_PTT, "0")
            setParameter(SpeechConstant.SPEECH_TIMEOUT, "15000")

        }
    }

    /**
     * Kept so onDestroy can dispose the permission subscription if the dialog goes away while the
     * request is pending.
     */
    private var permissionDisposable: Disposable? = null

    /**
     * 请求音频录音权限
     */
    fun requestAudioPermission() {
        // requestEach emits one Permission for RECORD_AUDIO. The hint dialog appears only when the
        // permission is denied and no rationale should be shown; a plain denial does nothing.
        permissionDisposable = RxPermissions(activity as FragmentActivity)
                .requestEach(Manifest.permission.RECORD_AUDIO)
                .subscribe(Consumer<Permission> { permission ->
                    if (permission.name.equals(Manifest.permission.RECORD_AUDIO, ignoreCase = true)
                            && !permission.granted && !permission.shouldShowRequestPermissionRationale) {
                        // 拒绝并且不再提示
                        showAudioPermissionDialog()
                    }
                })
    }

    /**
     * 显示没有使用的权限的提示的对话框
     */
    fun showAudioPermissionDialog() {
        // A separate CustomDialog explains that the permission is off. Its OK button only closes
        // it.
        val dialog = CustomDialog(activity, R.style.custom_dialog_style)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_user_push, null)
        val title = view.findViewById<TextView>(R.id.push_title)
        title.text = activity.resources.getString(R.string.audio_permission_close)

        val content = view.findViewById<TextView>(R.id.push_messeage)
        content.text = activity.resources.getString(R.string.open_audio_permission)

        view.findViewById<TextView>(R.id.push_ok).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                NBSActionInstrumentation.onClickEventEnter(v, this)
                dialog.dismiss()
                NBSActionInstrumentation.onClickEventExit()
            }
        })

        dialog.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }


    /**
     * 是否拥有录音的权限
     */
    fun hasAudioPermission(): Boolean {
        // The cast requires the host activity to be a FragmentActivity; any other activity makes
        // it throw.
        val rxPermissions = RxPermissions(activity as FragmentActivity)
        return rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * The recognizer is cancelled before it is destroyed, so a running session stops first.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (recognizer != null) {
            recognizer!!.cancel()
            recognizer!!.destroy()
        }
        rotateAnimator?.cancel()
        if (permissionDisposable != null) {
            permissionDisposable!!.dispose()
        }
    }

    /**
     * Empty until the first press, so neither onTouchMove nor onDismiss resumes playback unless a
     * press saw state "0".
     */
    private var speechMode = ""

    /**
     * Nullable: when no callback is set, results, errors and the image_first click are not
     * reported to anyone.
     */
    private var callback: SpeakRecognizerCallback? = null
    fun setSpeakCallback(speakCallback: SpeakRecognizerCallback) {
        this.callback = speakCallback
    }

    /**
     * Runs for every dismiss path (final result, image_first, touch outside), so playback paused
     * by a press is resumed whichever way the dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // 音乐播放
        if (speechMode == "0") {
            TextSpeechManager.resume()
        }
    }

    private var rootView: View? = null

    private var rotateAnimator: ObjectAnimator? = null

    private var recognizer: SpeechRecognizer? = null

    @JvmField
    var NBSInstrumentation_Method: NBSTraceUnit? = null

    /**
     * Each lifecycle override wraps the framework call with the matching NBSFragmentSession hook.
     */
    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(javaClass.name, this.isVisible)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(javaClass.name, "com.calbedor.bj.zxs.view.SpeakToTxtDialog")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(javaClass.name, "com.calbedor.bj.zxs.view.SpeakToTxtDialog")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
    }
}

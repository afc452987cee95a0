/*
 * A bottom-anchored dialog that records speech with a cloud recognizer and collects the plain-text
 * results. It hands the text to a callback once the user taps to stop, and it also offers three
 * shortcut buttons that open a news-casting screen. onCreateView builds the recognizer and posts
 * startListening after 300 ms. startListening resets the per-session flags, pauses text-to-speech
 * when its play state is "0", and starts recognition. Listener results and errors then switch the
 * UI between the listening and retry states. The flags stopped, error, textReceived and
 * stopRequested are shared by the listener, the delayed hint and the click handlers.
 */
package com.calbedor.bj.zxs.view

import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bribevan.mc.activity.R
import com.bribevan.mc.activity.databinding.DialogAiSpeakToTxtBinding
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.calbedor.bj.zxs.activity.airesult.NewsCastingActivity
import com.calbedor.bj.zxs.listener.SpeakRecognizerCallback
import com.calbedor.bj.zxs.log.d
import com.calbedor.bj.zxs.presenter.SpeechInit
import com.calbedor.bj.zxs.presenter.TextSpeechManager
import com.calbedor.bj.zxs.utils.ToastUtils
import io.reactivex.disposables.Disposable

class AiSpeakToTxtDialog : DialogFragment() {
    lateinit var mBinding: DialogAiSpeakToTxtBinding
    private var loadingView: View? = null
    private var animator: ObjectAnimator? = null
    private var speakCallback: SpeakRecognizerCallback? = null
    private var recognizer: SpeechRecognizer? = null
    private var subscription: Disposable? = null
    private val startHandler = Handler(Looper.getMainLooper())
    private val startRunnable = Runnable { startListening() }
    /**
     * Set to true only by tapping the animation; onResult treats a final result without this flag
     * as a failed recognition.
     */
    private var stopRequested = false
    var error = false
    var stopped = false
    /**
     * Holds every result chunk of one session and is cleared on each start and on each error.
     */
    private val resultBuffer: StringBuffer = StringBuffer()
    var textReceived = false
    /**
     * The play state captured at start; when it is "0", startListening paused playback, so the
     * stop tap, dismiss and onCancel resume it.
     */
    private var mode = ""

    private fun showInitError(code: Int) {
        // Code 0 counts as success, so only non-zero codes show a toast.
        if (code != 0) {
            ToastUtils.showMessage("初始化失败，错误码：" + code)
        }
    }

    private val initListener = InitListener { code -> showInitError(code) }

    var hintText = "你可以说“帮我播放今天的新闻”"
    private var stopHint = "点击下方  停止收音"

    /**
     * After 2000 ms, switches the tips to the listening text unless the dialog has stopped, text
     * has arrived or an error was shown; it is scheduled once, from onCreateView.
     */
    private fun scheduleListeningHint() {
        Handler(Looper.getMainLooper())
            .postDelayed({
                if (stopped) {
                    return@postDelayed
                }
                if (textReceived) {
                    return@postDelayed
                }
                if (error) {
                    return@postDelayed
                }
                hintText = "我正在听~"
                mBinding.tvTipOne.text = hintText
                mBinding.tvTipTwo.text = stopHint
            }, 2000)
    }

    private fun configureRecognizer() {
        // Parameters are cleared first, then set for cloud recognition of Mandarin with plain-text
        // results; VAD_BOS and VAD_EOS are the silence limits in milliseconds before and after
        // speech.
        recognizer?.setParameter(SpeechConstant.PARAMS, null)
        recognizer?.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD)
        recognizer?.setParameter(SpeechConstant.RESULT_TYPE, "plain")
        recognizer?.setParameter(SpeechConstant.LANGUAGE, "zh_cn")
        recognizer?.setParameter(SpeechConstant.ACCENT, "mandarin")
        recognizer?.setParameter(SpeechConstant.VAD_BOS, "20000")
        recognizer?.setParameter(SpeechConstant.VAD_EOS, "20000")
        recognizer?.setParameter(SpeechConstant.ASR_PTT, "0")
        recognizer?.setParameter("speech_timeout", "15000")
    }

    private val recognizerListener = object : RecognizerListener {
        override fun onVolumeChanged(volume: Int, data: ByteArray) {
        }

        override fun onBeginOfSpeech() {
        }

        override fun onEndOfSpeech() {

        }

        // Each chunk is appended before the stopped check, so text still accumulates after onStop.
        // On the last chunk, the whole buffer goes to onRecognizeResult and the dialog closes only
        // if the user tapped stop; otherwise the retry state is shown.
        override fun onResult(results: RecognizerResult, isLast: Boolean) {
            results.resultString.d()
            isLast.toString().d()

            resultBuffer.append(results.resultString)
            // A non-empty buffer marks text as received, which makes the delayed hint return
            // early.
            if (!TextUtils.isEmpty(resultBuffer.toString())) {
                results.resultString.d()
                textReceived = true
            }

            if (stopped) {
                return
            }
            mBinding.tvTipOne.text = "同步输入中..."
            if (isLast) {
                if (!stopRequested) {
                    showRecognitionError()
                } else {
                    speakCallback?.onRecognizeResult(resultBuffer.toString())
                    dismiss()
                }

            }
        }

        // The error description is forwarded as a partial result before the retry state replaces
        // the listening UI.
        override fun onError(error: SpeechError) {
            speakCallback?.onPartialResult(error.getPlainDescription(true))
            showRecognitionError()
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
        }
    }

    fun setSpeakRecognizerCallback(mSpeakRecognizerCallback: SpeakRecognizerCallback) {
        speakCallback = mSpeakRecognizerCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.custom_dialog_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogAiSpeakToTxtBinding.inflate(inflater)
        SpeechInit.init()
        recognizer =
            SpeechRecognizer.createRecognizer(activity, initListener)
        configureRecognizer()
        // Posted through startHandler so dismiss, onCancel and onDestroy can remove it if the
        // dialog closes within 300 ms.
        startHandler.postDelayed(startRunnable, 300)

        // Each shortcut dismisses first, which resumes paused playback, then opens
        // NewsCastingActivity with its own key ("zwb", "day" or "hour").
        mBinding.tvOne.setOnClickListener {
            dismiss()
            context?.let {
                NewsCastingActivity.start(it, "zwb")
            }
        }

        mBinding.tvTwo.setOnClickListener {
            dismiss()
            context?.let {
                NewsCastingActivity.start(it, "day")
            }
        }

        mBinding.tvThree.setOnClickListener {
            dismiss()
            context?.let {
                NewsCastingActivity.start(it, "hour")
            }
        }


        Glide.with(requireContext())
            .asGif()
            .load(R.drawable.icon_ai_log_gif2)
            .into(mBinding.ivAILogo)

        scheduleListeningHint()
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        startHandler.removeCallbacks(startRunnable)
        recognizer?.cancel()
        recognizer?.destroy()
        animator?.cancel()
        subscription?.dispose()

    }

    private fun startListening() {
        // Resets all per-session state so a retry does not inherit text or flags from the previous
        // attempt.
        resultBuffer.setLength(0)
        stopRequested = false
        stopped = false
        textReceived = false
        error = false
        mode = TextSpeechManager.playState
        // Playback is paused only in state "0", and mode keeps that state so the matching resume
        // can happen later.
        if (TextSpeechManager.playState == "0") {
            TextSpeechManager.pause()
        }
        recognizer?.startListening(recognizerListener)
        updateListeningUi()
    }

    private fun updateListeningUi() {
        mBinding.tvTipOne.text = hintText
        mBinding.tvTipTwo.text = stopHint
        mBinding.lottieRecognizer.visibility = View.VISIBLE
        mBinding.ivStart.visibility = View.GONE
        if (!mBinding.lottieRecognizer.isAnimating()) {
            mBinding.lottieRecognizer.playAnimation()
        }
        // A tap requests the end of recognition; the final onResult then sees stopRequested and
        // delivers the buffered text.
        mBinding.lottieRecognizer.setOnClickListener {
            if (mode == "0") {
                TextSpeechManager.resume()
            }
            stopRequested = true
            recognizer?.stopListening()
        }
    }

    private fun showRecognitionError() {
        // Clearing the buffer keeps failed text out of the next session, and error stops the
        // delayed hint from overwriting this message.
        resultBuffer.delete(0, resultBuffer.length)
        error = true
        mBinding.tvTipOne.text = "抱歉，我没听清"
        mBinding.tvTipTwo.text = "请点击下方按钮再说一遍吧"
        mBinding.lottieRecognizer.visibility = View.GONE
        mBinding.ivStart.visibility = View.VISIBLE
        if (mBinding.lottieRecognizer.isAnimating()) {
            mBinding.lottieRecognizer.cancelAnimation()
        }
        // The retry button sets the listening hint before restarting, so updateListeningUi shows
        // it in place of the initial example.
        mBinding.ivStart.setOnClickListener {
            hintText = "我正在听~"
            startListening()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // make the dialog can be canceled when click the outside anywhere.
        dialog!!.setCanceledOnTouchOutside(true)
    }

    override fun onStop() {
        super.onStop()
        // stopped makes onResult skip UI changes and makes the delayed hint return early;
        // startListening clears it again on restart.
        stopped = true
        recognizer?.cancel()
        mBinding.tvTipOne.text = "收音中断"
        mBinding.tvTipTwo.text = "请点击下方按钮重新开始"
        hintText = "我正在听~"
        mBinding.lottieRecognizer.visibility = View.GONE
        mBinding.ivStart.visibility = View.VISIBLE
        if (mBinding.lottieRecognizer.isAnimating()) {
            mBinding.lottieRecognizer.cancelAnimation()
        }
        mBinding.ivStart.setOnClickListener {
            startListening()
        }
    }

    /**
     * Removes any pending start and resumes playback if this dialog paused it.
     */
    override fun dismiss() {
        super.dismiss()
        startHandler.removeCallbacks(startRunnable)
        if (mode == "0") {
            TextSpeechManager.resume()
        }
    }

    /**
     * Cancelling, such as by touching outside the dialog, reaches onCancel without calling the
     * overridden dismiss, so the same cleanup is repeated here.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        startHandler.removeCallbacks(startRunnable)
        if (mode == "0") {
            TextSpeechManager.resume()
        }
    }
}

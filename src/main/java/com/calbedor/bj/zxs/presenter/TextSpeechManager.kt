/*
 * Reads a queue of news items aloud. Items without an audio URL go to the iFlytek synthesizer, and
 * items with one are streamed through a MediaPlayer. Each entry point fills speakList, stores the
 * paging query with setRequestParams and hands the first item to startPlayService, which plays it
 * through playEntity and starts NotificationPlayer. The completion callbacks of both engines call
 * advance, which moves to the next item or marks the queue completed. playEntity also asks
 * fetchMoreList for more items when the second-to-last item starts. Observers receive state
 * strings, the entity that has just started, Int progress values and SpeakGetMoreListEntity
 * results. Audio focus is taken while an item plays and given up on pause, stop or completion.
 */
package com.calbedor.bj.zxs.presenter

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast

import cn.jzvd.JZVideoPlayer

import com.api.CallBack
import com.api.HttpCallback
import com.api.entity.NewsListEntity
import com.api.entity.SpeakContentEntity
import com.api.entity.SpeakGetMoreListEntity
import com.api.exception.ApiException
import com.api.exception.FactoryException
import com.api.service.AiRequestApi
import com.api.service.GetSpeakListApi
import com.bribevan.mc.activity.R
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SynthesizerListener
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.utils.LocaleUtils
import com.calbedor.bj.zxs.utils.NetUtil
import com.calbedor.bj.zxs.utils.StringUtil
import com.calbedor.bj.zxs.utils.ToastUtils

import java.util.Observable
import java.util.Timer
import java.util.TimerTask

object TextSpeechManager : Observable() {

    /**
     * These strings go through notifyObservers along with entities, Int progress and
     * SpeakGetMoreListEntity, so observers tell the updates apart by type.
     */
    const val STATE_PLAYING = "0"
    const val STATE_PAUSED = "1"
    const val STATE_STOPPED = "2"
    const val STATE_COMPLETED = "3"
    const val STATE_LOADING = "4"


    /**
     * Every use is a safe call, so when this is null, synthesis calls are simply skipped.
     */
    private val synthesizer: SpeechSynthesizer?

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Ticks only for MediaPlayer items; synthesizer progress arrives through onSpeakProgress
     * instead.
     */
    private var progressTimer: Timer? = null
    private var progressTask: ProgressTimerTask? = null
    /**
     * Position in speakList. It is -1 before anything is queued, which makes currentEntity null.
     * startPlayService resets it to 0.
     */
    private var index = -1
    /**
     * listId through sourceType form the GetSpeakListApi query that fetchMoreList sends; page goes
     * up by one after each successful fetch.
     */
    private var listId: String = ""
    private var page: Int = 0
    private var dlfType: String? = ""
    private var subType: String? = ""
    private var classify: String? = ""
    private var sourceType: Int = -1
    /** The AI cast list (zwb, day or the hourly one) that more items come from, or null. */
    private var aiType: String? = null

    /**
     * The "SpeakSetting" file holds voice_name, speed and background_sound, which are written by
     * applySettings when save is true.
     */
    private val prefs: SharedPreferences
    private val prefsEditor: SharedPreferences.Editor
    /**
     * Lets only one fetch run at a time. Both callbacks clear it, so a request that never answers
     * blocks all later fetches.
     */
    private var loadingList: Boolean = false

    //进度条
    var progress = 0

    //当前播放的状态
    var playState: String
        private set
    /**
     * The playback queue. addToList keeps ids unique, but startSpeak copies its list in as given.
     */
    val speakList = ArrayList<SpeakContentEntity>()

    var keyword: String? = ""
        private set

    init {
        // The init listener ignores its result code, so a failed engine init is not reported here.
        synthesizer = SpeechSynthesizer.createSynthesizer(AppApplication.getApp(), InitListener { _ ->
        })
        // The synthesizer is kept from taking focus itself, so requestFocus alone decides when
        // focus is held.
        synthesizer?.setParameter("request_audio_focus", "false")
        playState = STATE_STOPPED
        prefs = AppApplication.getApp().getSharedPreferences("SpeakSetting", Context.MODE_PRIVATE)
        prefsEditor = prefs.edit()
        //语音合成设置
        applySettings(loadVoicePref(), loadSpeedPref(), loadBackgroundPref(), false)
    }

    /**
     * Appends the playable items of list to speakList, skipping any whose id is already queued.
     * Items with neither content nor an audio URL are left out.
     */
    private fun addToList(list: List<NewsListEntity>) {
        for (newsListEntity in list) {
            var isExit = false
            for (speakContentEntity in speakList) {
                if (speakContentEntity.getId() == newsListEntity.id) {
                    isExit = true
                    break
                }
            }
            if (isExit) {
                continue
            }
            if (!TextUtils.isEmpty(newsListEntity.content) || !TextUtils.isEmpty(newsListEntity.audioUrl)) {
                speakList.add(SpeakContentEntity(newsListEntity))
            }
            // A "rddlf"/"topdoclb" item also queues one of its dlfList entries right after it. The
            // entry is checked for content on its own, so it can be queued even when its parent
            // was not.
            if ("rddlf" == newsListEntity.classify && "topdoclb" == newsListEntity.dlfType
                    && newsListEntity.dlfList != null && newsListEntity.dlfList.size != 0) {
                val cache = AppApplication.getApp()
                        .getSharedPreferences("level_0_news_cache-" + newsListEntity.id, Context.MODE_PRIVATE)
                // If the cached last_fresh_time still equals freshTime, the entry at
                // last_local_index is queued. For example, a matching time and a stored index of 2
                // queue dlfList[2]. Otherwise dlfList[0] is queued.
                if (cache.getString("last_fresh_time", "").equals(newsListEntity.freshTime)) {
                    val index = cache.getInt("last_local_index", 0)
                    val dlfNews = newsListEntity.dlfList[index]
                    if (TextUtils.isEmpty(dlfNews.content) && TextUtils.isEmpty(dlfNews.audioUrl)) {
                        continue
                    }
                    speakList.add(SpeakContentEntity(dlfNews))
                } else {
                    val firstNews = newsListEntity.dlfList[0]
                    if (TextUtils.isEmpty(firstNews.content) && TextUtils.isEmpty(firstNews.audioUrl)) {
                        continue
                    }
                    speakList.add(SpeakContentEntity(firstNews))
                }
            }
        }

    }

    /**
     * Plays a single item and then fetches related items keyed by its id, from page 1 with
     * sourceType 12. With that sourceType, fetchMoreList reports the end of the list once page
     * passes 5.
     */
    fun play(contentEntity: SpeakContentEntity) {
        speakList.clear()
        speakList.add(contentEntity)
        val id = contentEntity.id
        setRequestParams(id, 1, "", "", "", "", 12)
        startPlayService(contentEntity)
        fetchMoreList()
    }

    /**
     * Same as play, but with sourceType -1, so the end is reported only by an empty fetch or a
     * NO_DATA error.
     */
    fun playDirect(contentEntity: SpeakContentEntity) {
        speakList.clear()
        speakList.add(contentEntity)
        val id = contentEntity.id
        setRequestParams(id, 1, "", "", "", "", -1)
        startPlayService(contentEntity)
        fetchMoreList()
    }

    /**
     * Same as playDirect, but the keyword is stored and sent with every fetchMoreList request.
     */
    fun playWithKeyword(contentEntity: SpeakContentEntity, keyword: String?) {
        speakList.clear()
        speakList.add(contentEntity)
        val id = contentEntity.id
        setRequestParams(id, 1, keyword, "", "", "", -1)
        startPlayService(contentEntity)
        fetchMoreList()
    }

    /**
     * Queues a loaded page and plays its first item. For classify "dy", isEcns items are dropped
     * first. If nothing playable remains, speakList[0] throws, so callers must pass at least one
     * item with content or an audio URL.
     */
    fun loadAndPlay(list: List<NewsListEntity>, page: Int, keyword: String?,
                    classify: String?, dlfType: String?, subType: String?, sourceType: Int) {
        speakList.clear()
        val contentList: List<NewsListEntity>
        if ("dy" == classify) {
            val arrayList = ArrayList<NewsListEntity>()
            for (news in list) {
                if (!news.isEcns) {
                    arrayList.add(news)
                }
            }
            contentList = arrayList
        } else {
            contentList = list
        }
        addToList(contentList)
        setRequestParams("", page, keyword, classify, dlfType, subType, sourceType)
        startPlayService(speakList[0])
    }

    /**
     * Queues a ready list (a paper's items) and plays it from index. With play false the list and
     * the position are only taken over, and the item already sounding goes on.
     */
    @JvmOverloads
    fun startSpeak(list: List<SpeakContentEntity>, index: Int, play: Boolean = true) {
        // startPlayService resets index to 0, so the index is assigned after it. With play false,
        // only the queue and position are replaced.
        speakList.clear()
        speakList.addAll(list)
        setRequestParams("", 1, "", "", "", "", -1)
        if (play) {
            startPlayService(speakList[index])
        }
        this.index = index
    }

    /**
     * The index comes from indexOf, which uses equals, so the entity is expected to already be in
     * speakList.
     */
    fun setCurrentEntity(entity: SpeakContentEntity) {
        index = speakList.indexOf(entity)
        playEntity(entity)
    }

    /**
     * position must lie within speakList, or the lookup throws.
     */
    fun playAt(position: Int) {
        index = position
        val entity = speakList[index]
        playEntity(entity)
    }

    /**
     * Restarts the current item from its beginning, but only while something is playing.
     */
    private fun replayCurrent() {
        if (playState == STATE_PLAYING) {
            val entity = speakList[index]
            playEntity(entity)
        }
    }

    fun stop() {
        // Returns early so that a repeated stop does not notify again or release focus again.
        if (playState == STATE_STOPPED) {
            return
        }
        PointsManager.stopMusicTiming()
        // The state change is posted to the main looper, so observers hear it on the main thread.
        // Until the post runs, playState still holds the old value.
        Handler(Looper.getMainLooper()).post {
            playState = STATE_STOPPED
            setChanged()
            notifyObservers(playState)
        }
        synthesizer?.stopSpeaking()
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        stopProgressTimer()
        requestFocus(false)

    }

    fun next() {
        // The notification's next button can be tapped on the last item too: nothing follows it.
        if (!hasNext()) return
        // hasNext has just ensured that index + 1 is a valid position.
        index++
        val entity = speakList[index]
        playEntity(entity)
    }

    fun previous() {
        if (hasPrevious()) {
            index--
            val entity = speakList[index]
            playEntity(entity)
        } else {
            // At the first item, a toast is shown instead of restarting it.
            ToastUtils.showMessageRes(R.string.speak_was_first)
        }

    }

    fun pause() {
        val currentEntity = currentEntity
        // For synthesized items, STATE_PAUSED is set later, when the synthesizer calls
        // onSpeakPaused. A null current entity falls through to the MediaPlayer branch.
        if (currentEntity != null && StringUtil.isEmpty(currentEntity.audioUrl)) {
            synthesizer?.pauseSpeaking()
            requestFocus(false)
            return
        }
        mediaPlayer?.pause()
        setPausedState()
        requestFocus(false)

    }

    fun  resume() {
        requestFocus(true)
        // A stopped or completed queue has no paused engine to resume, so the current item
        // restarts from its beginning. This requires a valid index.
        if (playState == STATE_STOPPED || playState == STATE_COMPLETED) {
            val entity = speakList[index]
            playEntity(entity)
            return
        }
        val currentEntity = currentEntity

        if (currentEntity != null && StringUtil.isEmpty(currentEntity.audioUrl)) {
            // Playing state for synthesized items arrives through onSpeakResumed.
            synthesizer?.resumeSpeaking()
            return
        }
        mediaPlayer?.start()
        setPlayingState()
    }

    private fun startPlayService(entity: SpeakContentEntity) {
        // Every caller passes the item at position 0, except startSpeak, which corrects the index
        // right after this call.
        index = 0
        playEntity(entity)
        // Without a network, playEntity has already refused to play, so no notification service is
        // started.
        if (NetUtil.getNetworkType(AppApplication.getApp()) == 0) {
            return
        }
        val notIntent = Intent(AppApplication.getApp(), NotificationPlayer::class.java)
        notIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // From Android O on, a service started from the background must be started as a foreground
        // service.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            AppApplication.getApp().startForegroundService(notIntent)
        } else {
            AppApplication.getApp().startService(notIntent)
        }


    }

    /**
     * Locked on the manager so two plays cannot interleave their teardown and start. Any previous
     * player, synthesis and progress timer are stopped before the new item begins.
     */
    @Synchronized
    private fun playEntity(entity: SpeakContentEntity) {
        if (NetUtil.getNetworkType(AppApplication.getApp()) == 0) {
            ToastUtils.showMessageRes(R.string.no_network_connection_check_network_status)
            return
        }
        PointsManager.startMusicTiming()

        JZVideoPlayer.goOnPlayOnPause()
        progress = 0
        stopProgressTimer()
        mediaPlayer?.release()
        mediaPlayer = null
        synthesizer?.stopSpeaking()
        requestFocus(true)

        if (StringUtil.isEmpty(entity.audioUrl)) {
            // The state is set only when it changes, so moving between synthesized items while
            // playing sends no repeat playing notice.
            synthesizer?.startSpeaking(entity.content, speakListener)
            if (STATE_PLAYING != playState) {
                setPlayingState()
            }
        } else {
            if (STATE_PLAYING != playState) {
                // STATE_LOADING lasts until the player's prepared listener sets STATE_PLAYING.
                setLoadingState()
            }
            startAudio(entity.audioUrl)
        }
        setChanged()
        notifyObservers(entity)
        // Starting the second-to-last item fetches more. With 5 queued items, that happens at
        // index 3.
        if (index == speakList.size - 2) {
            fetchMoreList()
        }
    }

    private fun setRequestParams(listId: String, page: Int, keyword: String?,
                                 classify: String?, dlfType: String?, subType: String?, sourceType: Int) {
        this.listId = listId
        this.page = page
        this.keyword = keyword
        this.classify = classify
        this.dlfType = dlfType
        this.subType = subType
        this.sourceType = sourceType
        // Clearing this makes every entry point fall back to GetSpeakListApi. startSpeakList sets
        // it again afterwards.
        this.aiType = null
    }

    /**
     * Plays an AI cast list from its first item. More items come from the same AI list from page
     * on, as the casting page loads it.
     */
    fun startSpeakList(list: List<NewsListEntity>, type: String, page: Int) {
        speakList.clear()
        addToList(list)
        setRequestParams("", page, "", "", "", "", -1)
        // Set after setRequestParams, which clears it, so that fetchMoreList reads from the AI
        // list.
        aiType = type
        startPlayService(speakList[0])
    }

    fun fetchMoreList() {
        if (loadingList) {
            return
        }
        loadingList = true
        // Results are reported as SpeakGetMoreListEntity: 0 means items were added, 1 means no
        // more items, 2 means any other error.
        val callBack = object : HttpCallback<List<NewsListEntity>> {
            override fun onSuccess(result: List<NewsListEntity>) {
                val queued = speakList.size
                addToList(result)
                page++
                loadingList = false
                setChanged()
                // play() starts at page 1, so the sixth success leaves page at 6 and sends 1. This
                // is the same value an error with code 6 sends. A list that is not paged (推荐,
                // type 10) answers the same items again: nothing new queued also sends 1.
                if (sourceType == 12 && page > 5 || speakList.size == queued) {
                    notifyObservers(SpeakGetMoreListEntity(1))
                } else {
                    notifyObservers(SpeakGetMoreListEntity(0))
                }

            }

            override fun onError(e: ApiException) {
                loadingList = false
                setChanged()
                if (e.code == FactoryException.NO_DATA) {
                    notifyObservers(SpeakGetMoreListEntity(1))
                } else {
                    notifyObservers(SpeakGetMoreListEntity(2))
                }
            }
        }
        // The value is copied to a local for the null check, and a non-null AI type selects
        // AiRequestApi paged by language.
        val type = aiType
        if (type != null) {
            AiRequestApi(AppApplication.getApp()).loadNewsList(LocaleUtils.getLanguageCode(), page, type, callBack)
        } else {
            GetSpeakListApi(AppApplication.getApp()).getSpeakList(page, listId, keyword, classify,
                    dlfType, subType, sourceType, callBack)
        }
    }

    fun hasNext(): Boolean {
        // With 3 items, index 1 gives true and index 2 gives false. An empty list with index -1
        // also gives false.
        return index < speakList.size - 1
    }

    fun hasPrevious(): Boolean {
        return index > 0
    }

    val currentEntity: SpeakContentEntity?
        get() {
            // Null when index is -1 or past the end of the list, for example after the queue was
            // replaced with a shorter list.
            return if (index >= 0 && speakList.size > index) {
                speakList[index]
            } else {
                null
            }
        }

    val currentId: String
        get() {
            val entity = currentEntity
            // Gives "" both when nothing is current and when the current item has no id.
            return if (entity == null) "" else if (entity.getId() == null) "" else entity.getId()
        }

    fun isKeywordEmpty(): Boolean {
        return TextUtils.isEmpty(keyword)
    }

    //设置发音人、语速、背景音；save 为 true 时保存设置
    fun applySettings(isMale: Boolean?, speed: Int?, backgroundSound: Boolean?, save: Boolean) {
        //设置默认性别
        if (isMale != null) {
            // Each null argument leaves its setting unchanged, so a caller can change one setting
            // alone. isMale true selects "xiaoyu".
            synthesizer?.setParameter("voice_name", if (isMale) "xiaoyu" else "xiaoyan")
            if (save) {
                prefsEditor.putBoolean("voice_name", isMale)
            }
        }
        //合成 倍速
        if (speed != null) {
            // Speed levels 0, 1, 3 and 4 map to "0", "25", "75" and "100". Every other level,
            // including the default 2, maps to "50".
            synthesizer?.setParameter("speed", if (speed == 0) "0" else if (speed == 1) "25" else if (speed == 3) "75" else if (speed == 4) "100" else "50")
            if (save) {
                prefsEditor.putInt("speed", speed)
            }
        }
        //背景音
        if (backgroundSound != null) {
            synthesizer?.setParameter("background_sound", if (backgroundSound) "1" else "0")
            if (save) {
                prefsEditor.putBoolean("background_sound", backgroundSound)
            }
        }
        // One apply() covers all puts, followed by a toast saying the change takes effect on the
        // next play.
        if (save) {
            prefsEditor.apply()
            Toast.makeText(AppApplication.getApp(), AppApplication.getApp().resources.getString(R.string.take_effect_in_next_play), Toast.LENGTH_SHORT).show()
        }
    }

    fun loadVoicePref(): Boolean {
        return prefs.getBoolean("voice_name", false)
    }

    fun loadSpeedPref(): Int {
        // Level 2 is the default, which applySettings maps to "50".
        return prefs.getInt("speed", 2)
    }

    fun loadBackgroundPref(): Boolean {
        return prefs.getBoolean("background_sound", false)
    }

    //如果要求焦点 true 取得焦点，否则不占有
    fun requestFocus(request: Boolean) {
        // Transient music focus is requested. Abandoning matches by listener, so focusListener
        // must still be the same object that requested focus.
        val am = AppApplication.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (request) {
            am.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        } else {
            am.abandonAudioFocus(focusListener)
        }
    }

    var focusListener: AudioManager.OnAudioFocusChangeListener = object : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {
            // Only permanent loss pauses playback; transient losses are ignored.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                if (playState == STATE_PLAYING) {
                    pause()
                }
            }
        }
    }

    fun startAudio(url: String) {
        // A fresh player is made for each item; playEntity releases the previous one before
        // calling this.
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setOnCompletionListener {
            // A finished stream moves on through advance, the same path that synthesis completion
            // takes.
            advance()
        }
        mediaPlayer?.setOnPreparedListener { mp: MediaPlayer ->
            mp.start()
            // The progress timer starts only after preparation, because duration and position are
            // read from the prepared player.
            startProgressTimer()
            setPlayingState()
        }

        // Returning true keeps MediaPlayer from calling the completion listener, so a failed
        // stream ends the queue as completed, as a synthesis error does, without moving to the
        // next item.
        mediaPlayer?.setOnErrorListener { mp: MediaPlayer, what: Int, extra: Int ->
            PointsManager.stopMusicTiming()
            stopProgressTimer()
            progress = 0
            playState = STATE_COMPLETED
            requestFocus(false)
            setChanged()
            notifyObservers(playState)
            true
        }
        mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
        val uri = Uri.parse(url)
        // The URL is parsed as given, and preparation runs asynchronously so the calling thread is
        // not blocked.
        mediaPlayer?.setDataSource(AppApplication.getApp(), uri)
        mediaPlayer?.prepareAsync()
    }

    /**
     * For synthesized items, pause and resume state comes from these callbacks, not from pause()
     * and resume().
     */
    private val speakListener = object : SynthesizerListener {
        override fun onSpeakBegin() {}

        override fun onSpeakPaused() {
            setPausedState()
        }

        override fun onSpeakResumed() {
            setPlayingState()
        }

        override fun onBufferProgress(progress: Int, beginPos: Int, endPos: Int, info: String?) {}

        override fun onSpeakProgress(progress: Int, beginPos: Int, endPos: Int) {
            postProgress(progress)
        }

        // A null error means the text finished, so the queue advances. An error instead ends the
        // queue as completed, without moving on.
        override fun onCompleted(speechError: SpeechError?) {
            if (speechError == null) {
                advance()
            } else {
                PointsManager.stopMusicTiming()
                progress = 0
                playState = STATE_COMPLETED
                requestFocus(false)
                setChanged()
                notifyObservers(playState)
                if (NetUtil.getNetworkType(AppApplication.getApp()) != 0) {
                    // With a network, the engine's own error text is shown. Without one, the
                    // no-connection message is shown.
                    ToastUtils.showMessage(speechError.getErrorDescription())
                } else {
                    ToastUtils.showMessageRes(R.string.no_network_connection_check_network_status)
                }
            }
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {

        }

    }

    private fun advance() {
        // Listening time is stopped here; playEntity starts it again for the next item.
        PointsManager.stopMusicTiming()
        if (hasNext()) {
            next()
        } else {
            progress = 0
            playState = STATE_COMPLETED
            requestFocus(false)
            setChanged()
            notifyObservers(playState)
        }
    }

    private fun setPausedState() {
        playState = STATE_PAUSED
        setChanged()
        notifyObservers(playState)
        PointsManager.stopMusicTiming()
    }

    private fun setPlayingState() {
        playState = STATE_PLAYING
        setChanged()
        notifyObservers(playState)
        PointsManager.startMusicTiming()
    }

    private fun setLoadingState() {
        playState = STATE_LOADING
        setChanged()
        notifyObservers(playState)
    }

    private fun postProgress(progress: Int) {
        // Only increases pass, except 0, which resets. With progress at 40, 35 is dropped and 45
        // is sent.
        if (0 == progress || progress > this.progress) {
            this.progress = progress
            setChanged()
            notifyObservers(this.progress)
        }
    }

    //进度条
    fun startProgressTimer() {
        // The previous timer is cancelled first so that only one ticks. Ticks run every 300 ms,
        // starting at once.
        stopProgressTimer()
        progressTimer = Timer()
        progressTask = ProgressTimerTask()
        progressTimer!!.schedule(progressTask, 0, 300)
    }

    fun stopProgressTimer() {
        // The cancelled objects are kept; the next startProgressTimer replaces them.
        if (progressTimer != null) {
            progressTimer!!.cancel()
        }
        if (progressTask != null) {
            progressTask!!.cancel()
        }
    }

    class ProgressTimerTask : TimerTask() {
        /**
         * Runs on the Timer thread, and the player is read on the main thread through a Handler
         * post.
         */
        override fun run() {
            if (playState == STATE_PLAYING) {
                Handler(Looper.getMainLooper()).post {
                    // Any exception is dropped and that tick is skipped, for example when the
                    // player was released between the post and the run.
                    try {
                        if (mediaPlayer != null) {
                            if (mediaPlayer!!.isPlaying()) {
                                val maxDuration = mediaPlayer!!.getDuration()
                                var glideDuration = mediaPlayer!!.getCurrentPosition()
                                // A zero duration would divide by zero, so progress is 0
                                // instead. Otherwise 45000 ms of 180000 ms gives
                                // 45000*100/180000 = 25.
                                if (maxDuration == 0) {
                                    glideDuration = 0
                                } else {
                                    glideDuration = glideDuration * 100 / maxDuration
                                }
                                postProgress(glideDuration)
                            }
                        }
                    } catch (ignored: Exception) {

                    }
                }
            }
        }
    }

    /** The manager itself, for Java callers that ask for an instance. */
    @JvmField
    val instance: TextSpeechManager = this

    /** True while there is something in the list to read. */
    fun hasTask(): Boolean = speakList.isNotEmpty()
}

/*
 * Keeps an ongoing foreground notification that mirrors and drives text-to-speech playback held in
 * TextSpeechManager. Starting the service builds a small and a big RemoteViews layout, then
 * registers as an Observer of TextSpeechManager and as a receiver for four button actions. Button
 * broadcasts become TextSpeechManager calls, and TextSpeechManager in turn calls update with a
 * play state, a progress value or new content; each case edits the layouts and re-posts under id
 * 123. The cover is loaded with Glide and shrunk off the main thread.
 */
package com.calbedor.bj.zxs.presenter

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.IBinder
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.api.entity.SpeakContentEntity
import com.api.entity.SpeakGetMoreListEntity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.calbedor.bj.zxs.activity.SpeakControlActivity
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.glide.GlideApp
import com.calbedor.bj.zxs.utils.NotifyCompatUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Observer

class NotificationPlayer : Service(), Observer {
    private val appApplication = AppApplication.getInstance()
    private var notification: Notification? = null
    /**
     * Both layout objects are replaced whenever initRemoteViews runs; the image callbacks compare
     * against smallRemoteViews to detect that.
     */
    private var smallRemoteViews: RemoteViews? = null
    private var bigRemoteViews: RemoteViews? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Set on the first initBuilder call and reused by setWhen, so the shown time does not jump
     * when the builder is rebuilt.
     */
    private var startTime: Long = 0
    private var notificationManager: NotificationManager? = null
    private val requestOptions: RequestOptions = RequestOptions()
            .placeholder(R.drawable.placehold3_2)
            .error(R.drawable.placehold3_2)
            .diskCacheStrategy(DiskCacheStrategy.ALL)

    /**
     * Lists exactly the actions clickReceiver handles; it is registered with the receiver in
     * startPlayback and removed in stopPlayback.
     */
    private val intentFilter = object : IntentFilter() {
        init {
            addAction(ACTION_CLICK_START)
            addAction(ACTION_CLICK_NEXT)
            addAction(ACTION_CLICK_LAST)
            addAction(ACTION_CLICK_CLOSE)
        }
    }
    /**
     * Maps each notification button broadcast to a TextSpeechManager call; any other action is
     * ignored.
     */
    private val clickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ACTION_CLICK_LAST -> TextSpeechManager.previous()
                ACTION_CLICK_START -> {
                    // A playState of "0" pauses and any other value resumes, matching the pause
                    // icon that bindRemoteViews shows for "0".
                    if (TextSpeechManager.playState == "0") {
                        TextSpeechManager.pause()
                    } else {
                        TextSpeechManager.resume()
                    }
                }
                ACTION_CLICK_NEXT -> TextSpeechManager.next()
                ACTION_CLICK_CLOSE -> TextSpeechManager.stop()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        initBuilder()

    }

    //初始化 Builder
    private fun initBuilder() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }

        val intent = Intent(appApplication, SpeakControlActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(appApplication, 0, intent, 0)
        notificationBuilder = NotificationCompat.Builder(this, "channel_speak")
                .setOngoing(true)
                .setSmallIcon(R.drawable.icon)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent)
                .setWhen(startTime)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setGroup("yinyue")
    }

    //初始化 RemoteViews
    private fun initRemoteViews(entity: SpeakContentEntity?) {
        // Fresh RemoteViews are created on each call, so earlier edits such as a bitmap or
        // progress are dropped and everything is rebound below.
        smallRemoteViews = RemoteViews(appApplication.packageName, R.layout.notify_speak_small)
        bigRemoteViews = RemoteViews(appApplication.packageName, R.layout.notify_speak)
        // Captures the current small layout so a slow image result can tell whether a later call
        // has replaced it.
        val views = smallRemoteViews
        notification = notificationBuilder!!
                .setCustomContentView(smallRemoteViews)
                .setCustomBigContentView(bigRemoteViews)
                .build()

        val requests = GlideApp.with(AppApplication.getInstance())
        // The picture is read from TextSpeechManager.currentEntity rather than from the entity
        // argument.
        requests.load(TextSpeechManager.currentEntity?.getPicture()).apply(requestOptions).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // Non-bitmap drawables cannot be compressed below, so the placeholder is shown
                // instead.
                if (resource !is BitmapDrawable) {
                    smallRemoteViews?.setImageViewResource(R.id.ivPhoto, R.drawable.placehold3_2)
                    bigRemoteViews?.setImageViewResource(R.id.ivPhoto, R.drawable.placehold3_2)
                    startForeground(123, notification)
                    return
                }
                Observable.just(resource.bitmap).observeOn(Schedulers.computation())
                        .map {
                            compressBitmap(it)
                        }.observeOn(AndroidSchedulers.mainThread()).subscribe({ bitmapLast ->
                            if (views === smallRemoteViews) {
                                // Applied only while the layouts captured in views are still
                                // current; otherwise the result is discarded.
                                smallRemoteViews?.setImageViewBitmap(R.id.ivPhoto, bitmapLast)
                                bigRemoteViews?.setImageViewBitmap(R.id.ivPhoto, bitmapLast)
                                startForeground(123, notification)
                            }
                        }, {
                            if (views === smallRemoteViews) {
                                smallRemoteViews?.setImageViewResource(R.id.ivPhoto, R.drawable.placehold3_2)
                                bigRemoteViews?.setImageViewResource(R.id.ivPhoto, R.drawable.placehold3_2)
                                startForeground(123, notification)
                            }
                        })
            }

            override fun onLoadFailed(drawable: Drawable?) {
                super.onLoadFailed(drawable)
                smallRemoteViews?.setImageViewResource(R.id.ivPhoto, R.drawable.placehold3_2)
                bigRemoteViews?.setImageViewResource(R.id.ivPhoto, R.drawable.placehold3_2)
                startForeground(123, notification)
            }
        })

        // Texts and buttons are bound right away, before the image arrives; both callers call
        // startForeground afterwards to show these bindings.
        bindRemoteViews(bigRemoteViews!!, true, entity)
        bindRemoteViews(smallRemoteViews!!, false, entity)
    }

    /**
     * Fills one layout from entity and TextSpeechManager; isBig adds the source text and the
     * enabled state and click target of the previous button. With a null entity, title, progress
     * and source keep the layout's defaults.
     */
    private fun bindRemoteViews(views: RemoteViews, isBig: Boolean, entity: SpeakContentEntity?) {
        views.setTextColor(R.id.tvTitle, NotifyCompatUtils.resolveNotificationColor(appApplication))
        if (entity != null) {
            views.setTextViewText(R.id.tvTitle, entity.getTitle())
            // Progress uses a 0 to 100 scale, the same maximum that update uses.
            views.setProgressBar(R.id.mProgressBar, 100, TextSpeechManager.progress, false)
            if (isBig) {
                views.setTextViewText(R.id.tvSource, entity.getSource())
            }
        }
        if (TextSpeechManager.playState == "0") {
            views.setImageViewResource(R.id.ivPlay, R.drawable.speak_pause)
        } else {
            views.setImageViewResource(R.id.ivPlay, R.drawable.speak_play)
        }
        // Next and previous icons switch between a red and a null variant depending on
        // availability.
        views.setImageViewResource(R.id.ivNext, if (TextSpeechManager.hasNext()) R.drawable.speak_next_red else R.drawable.speak_next_null)
        views.setImageViewResource(R.id.ivLast, if (TextSpeechManager.hasPrevious()) R.drawable.speak_last_red else R.drawable.speak_last_null)
        views.setBoolean(R.id.ivNext, "setEnabled", TextSpeechManager.hasNext())
        if (isBig) {
            views.setBoolean(R.id.ivLast, "setEnabled", TextSpeechManager.hasPrevious())
            // All broadcasts share request code 0; they remain distinct PendingIntents because
            // each Intent carries a different action.
            views.setOnClickPendingIntent(R.id.ivLast, PendingIntent.getBroadcast(appApplication, 0, Intent(ACTION_CLICK_LAST), 0))
        }
        views.setOnClickPendingIntent(R.id.ivPlay, PendingIntent.getBroadcast(appApplication, 0, Intent(ACTION_CLICK_START), 0))
        views.setOnClickPendingIntent(R.id.ivNext, PendingIntent.getBroadcast(appApplication, 0, Intent(ACTION_CLICK_NEXT), 0))
        views.setOnClickPendingIntent(R.id.ivClose, PendingIntent.getBroadcast(appApplication, 0, Intent(ACTION_CLICK_CLOSE), 0))
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Every start command rebuilds the layouts and re-posts; START_NOT_STICKY means the system
     * does not recreate the service after killing it unless starts are pending.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startPlayback()
        return Service.START_NOT_STICKY
    }

    private fun startPlayback() {
        initRemoteViews(TextSpeechManager.currentEntity)
        // Shows the notification at once with text and buttons; the cover follows when Glide or
        // compression finishes.
        startForeground(123, notification)
        TextSpeechManager.addObserver(this)
        registerReceiver(clickReceiver, intentFilter)
    }

    private fun stopPlayback() {
        // The observer is removed before the service stops, so no further update calls touch the
        // layouts.
        TextSpeechManager.deleteObserver(this)
        unregisterReceiver(clickReceiver)
        stopForeground(true)
        stopSelf()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopPlayback()
    }

    /**
     * Dispatches on the type of data: a String play state, an Int progress, a new
     * SpeakContentEntity or a SpeakGetMoreListEntity; other types are ignored.
     */
    override fun update(observable: java.util.Observable?, data: Any?) {
        if (data is String) {
            if (data == "1") {
                bigRemoteViews?.setImageViewResource(R.id.ivPlay, R.drawable.speak_play)
                smallRemoteViews?.setImageViewResource(R.id.ivPlay, R.drawable.speak_play)
            } else if (data == "0") {
                bigRemoteViews?.setImageViewResource(R.id.ivPlay, R.drawable.speak_pause)
                smallRemoteViews?.setImageViewResource(R.id.ivPlay, R.drawable.speak_pause)
            } else if (data == "2") {
                stopPlayback()
            }
            startForeground(123, notification)
        } else if (data is Int) {
            // Odd percentages are skipped, so the bar redraws at most every 2 percent: 37 returns
            // early, 38 is drawn.
            if (data % 2 != 0) {
                return
            }
            bigRemoteViews?.setProgressBar(R.id.mProgressBar, 100, data, false)
            smallRemoteViews?.setProgressBar(R.id.mProgressBar, 100, data, false)
            startForeground(123, notification)
        } else if (data is SpeakContentEntity) {
            // A new entity rebuilds both layouts from scratch, including a new cover load.
            handleSpeakContent(data)
        } else if (data is SpeakGetMoreListEntity) {
            // When requestSuccess is 0, only the next button's icon and enabled state are
            // re-evaluated from hasNext.
            if (data.requestSuccess == 0) {
                bigRemoteViews?.setImageViewResource(R.id.ivNext, if (TextSpeechManager.hasNext()) R.drawable.speak_next_red else R.drawable.speak_next_null)
                bigRemoteViews?.setBoolean(R.id.ivNext, "setEnabled", TextSpeechManager.hasNext())
                smallRemoteViews?.setImageViewResource(R.id.ivNext, if (TextSpeechManager.hasNext()) R.drawable.speak_next_red else R.drawable.speak_next_null)
                smallRemoteViews?.setBoolean(R.id.ivNext, "setEnabled", TextSpeechManager.hasNext())
                startForeground(123, notification)
            }
        }
    }

    private fun handleSpeakContent(entity: SpeakContentEntity) {
        if (notificationBuilder == null) {
            initBuilder()
        }
        initRemoteViews(entity)
        startForeground(123, notification)
    }

    //压缩图片
    private fun compressBitmap(image: Bitmap): Bitmap? {
        // Re-encodes as JPEG, lowering quality by 10 until the bytes fit in 40960 or quality
        // passes 0. Traced: 100 is encoded twice, then 90, 80 and so on; if 80 first fits, the
        // loop exits with options at 70 and the 80 output in baos.
        val baos = ByteArrayOutputStream()
        var options = 100
        image.compress(Bitmap.CompressFormat.JPEG, options, baos)
        while (baos.toByteArray().size > 40 * 1024 && options >= 0) {
            baos.reset()
            image.compress(Bitmap.CompressFormat.JPEG, options, baos)
            options -= 10
        }
        val isBm = ByteArrayInputStream(baos.toByteArray())
        // A null decode result reaches map, which makes RxJava call the error handler, so the
        // placeholder is shown.
        return NBSBitmapFactoryInstrumentation.decodeStream(isBm, null, null)
    }

    companion object {
        private const val ACTION_CLICK_START = "com.bribevan.mc.activity.click_start"
        private const val ACTION_CLICK_NEXT = "com.bribevan.mc.activity.click_next"
        private const val ACTION_CLICK_LAST = "com.bribevan.mc.activity.click_last"
        private const val ACTION_CLICK_CLOSE = "com.bribevan.mc.activity.click_close"
        val instance = this
    }
}

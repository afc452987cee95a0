/*
 * Binds list rows that each hold a title, a thumbnail and a SurfaceView, and plays one row's video
 * at a time through a single static MediaPlayer that every adapter instance shares. Tapping a
 * row's start button records that row's holder and surface, then playVideo resets or recreates the
 * player and prepares it asynchronously. onPrepared shows the duration, starts playback, attaches
 * the recorded surface and starts a thread that copies the position into the seek bar until
 * onCompletion clears the shared flag. Taps on the surface pause and resume through the static
 * Constants.playPosition, and destroying the recorded surface releases the player.
 */
package com.calbedor.bj.zxs.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.calbedor.bj.zxs.bean.YXVideoListBean;
import com.calbedor.bj.zxs.utils.UniversalImageLoadTool;
import com.calbedor.bj.zxs.view.video.Constants;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class YXVideoGridAdapter extends BaseAdapter implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener {

    List<YXVideoListBean> list;
    Context mContext;

    LayoutInflater inflater;
    /**
     * Set by the start button to the tapped row's surface. onPrepared attaches the player to it,
     * and surfaceDestroyed compares against it so that only this surface's teardown releases the
     * player.
     */
    SurfaceHolder surfaceHolder;

    /**
     * Holds the holder of the row most recently bound in getView. Apart from onPrepared, the player
     * callbacks and the progress thread update whichever row this points at.
     */
    ViewHolder holder;

    /**
     * Holds the holder of the row whose start button was tapped last. onPrepared updates this row.
     */
    ViewHolder playingHolder;

    /**
     * Static, so every adapter instance and every row drive the same player. It is set to null
     * when the playing row's surface is destroyed, and playVideo creates a new one.
     */
    static MediaPlayer mediaPlayer;


    int screenWidth;
    int screenHeight;

    String pathString;
    long videoTimeLong;
    String videoTimeString;

    /**
     * Releases any player left by an earlier adapter before creating a new one, so building a
     * second adapter stops whatever the first was playing.
     */
    public YXVideoGridAdapter(List<YXVideoListBean> mList,
                              Context mContext) {
        super();
        this.list = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();

    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Always returns null, and getItemId always returns 0; rows read their data straight from list
     * by position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    int playPosition = -1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A freshly inflated row gets its own injected holder and its own SurfaceCallback; a
        // recycled row reuses both through the view tag.
        if (convertView == null) {
            convertView = inflater
                    .inflate(R.layout.activity_surface_view_test, null);
            // Assigns the field, not a local, so the player callbacks and the progress thread
            // follow whichever row was bound last.
            holder = new ViewHolder();
            ViewUtils.inject(holder, convertView);
            holder.surfaceView.getHolder().addCallback(new SurfaceCallback());// 为SurfaceView添加状态监听

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final YXVideoListBean bean = list.get(position);
        holder.title.setText(bean.getTitle());

        UniversalImageLoadTool.disPlay(bean.getImg(), holder.video_slt, mContext);
        // The start button records its row and surface. onPrepared later attaches the player's
        // output to that surface.
        final ViewHolder rowHolder = holder;
        final SurfaceHolder rowSurfaceHolder = holder.surfaceView.getHolder();// SurfaceHolder是SurfaceView的控制接口
        rowSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);// 因为这个SurfaceView不持有在它自己的surface，但是需要显示。SURFACE_TYPE_PUSH_BUFFERS表明该Surface不包含原生数据，Surface用到的数据由其他对象提供，在Camera图像预览中就使用该类型的Surface，有Camera负责提供给预览Surface数据，这样图像预览会比较流畅。就是增加缓冲区

        // The listeners capture rowHolder, rowSurfaceHolder and bean, so they keep pointing at
        // this row even after the holder field moves on to a later row.
        holder.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Both fields must be set before playVideo, because onPrepared later reads
                // playingHolder and surfaceHolder.
                playingHolder = rowHolder;
                surfaceHolder = rowSurfaceHolder;
                playVideo(bean.getVideo());
                // Shows the seek bar area and the loading spinner and hides the start button;
                // onPrepared hides the spinner once the video is ready.
                rowHolder.seekbar_lin.setVisibility(View.VISIBLE);
                rowHolder.progressBar.setVisibility(View.VISIBLE);
                rowHolder.startButton.setVisibility(View.GONE);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // With a live player this rewinds to 0 and resumes if paused. After the player was
                // released, playVideo prepares again, and onPrepared then uses the holder and
                // surface from the last start tap.
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(0);
                    holder.seekBar.setProgress(0);
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                    }
                } else {
                    playVideo(bean.getVideo());
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Toggles playback. For example, a tap at 42 s stores 42000 and pauses; the next
                // tap seeks to 42000, starts, and stores -1 again. While paused with -1 stored, a
                // tap does nothing.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        Constants.playPosition = mediaPlayer.getCurrentPosition();
                        mediaPlayer.pause();
                        holder.playButton.setVisibility(View.VISIBLE);
                    } else {
                        if (Constants.playPosition >= 0) {
                            mediaPlayer.seekTo(Constants.playPosition);
                            mediaPlayer.start();
                            holder.playButton.setVisibility(View.GONE);
                            Constants.playPosition = -1;
                        }
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // 暂停按钮的处理
        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Resumes only when a pause left a position of at least 0 in
                // Constants.playPosition, the same path a second surface tap takes.
                if (mediaPlayer != null && Constants.playPosition >= 0) {
                    mediaPlayer.seekTo(Constants.playPosition);
                    mediaPlayer.start();
                    holder.playButton.setVisibility(View.GONE);
                    Constants.playPosition = -1;
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // 条目点击监听
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Toast.makeText(mContext, "跳转到详情", Toast.LENGTH_LONG).show();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Converts the long duration from onPrepared to int through a string and moves the bar to
        // its end. Clearing the flag then ends the progress thread's loop.
        holder.seekBar.setProgress(Integer.parseInt(String.valueOf(videoTimeLong)));
        seekBarAutoFlag = false;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // The two switches are independent, so one error can show two toasts. For example, what =
        // MEDIA_ERROR_UNKNOWN with extra = MEDIA_ERROR_IO shows both messages.
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:// 发生视频错误时触发。
                Toast.makeText(mContext, "MEDIA_ERROR_UNKNOWN", Toast.LENGTH_SHORT).show();
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:// 媒体服务挂掉时触发。
                Toast.makeText(mContext, "MEDIA_ERROR_SERVER_DIED", Toast.LENGTH_SHORT).show();
                break;
        }
        switch (extra) {
            case MediaPlayer.MEDIA_ERROR_IO:// 接收数据错误
                Toast.makeText(mContext, "MEDIA_ERROR_IO", Toast.LENGTH_SHORT).show();
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:// 媒体文件不符合有关编码标准
                Toast.makeText(mContext, "MEDIA_ERROR_MALFORMED", Toast.LENGTH_SHORT).show();
                break;
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:// 确定视频视频的内容不能用于顺序播放
                Toast.makeText(mContext, "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK", Toast.LENGTH_SHORT).show();
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:// 操作超时
                Toast.makeText(mContext, "MEDIA_ERROR_TIMED_OUT", Toast.LENGTH_SHORT).show();
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:// 解析文件不支持时触发
                Toast.makeText(mContext, "MEDIA_ERROR_UNSUPPORTED", Toast.LENGTH_SHORT).show();
                break;
        }
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call
        // onCompletion.
        return false;
    }

    /**
     * 对应 [MediaPlayer setOnPreparedListener(OnPreparedListener listener)]
     * Description:MediaPlayer是否准备好的监听  prepare()或者prepareAsync()完了以后就回调
     *
     * @param mp
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // 影藏加载状态
        playingHolder.progressBar.setVisibility(View.GONE);
        // Applies a stored resume position once, then clears it to -1 so later prepares start from
        // the beginning.
        if (Constants.playPosition >= 0) {
            mediaPlayer.seekTo(Constants.playPosition);
            Constants.playPosition = -1;
        }
        // Must be true before the thread starts below, or the loop in runnable exits at once.
        seekBarAutoFlag = true;
        // 得到视频总时长
        playingHolder.seekBar.setMax(mediaPlayer.getDuration());
        // The duration is in milliseconds. For example, 90000 formats as "01:30", and the same
        // value becomes the seek bar maximum.
        videoTimeLong = mediaPlayer.getDuration();
        videoTimeString = getShowTime(videoTimeLong);
        playingHolder.vedioTiemTextView.setText("00:00:00/");
        playingHolder.vedioTotalTimeTextView.setText(videoTimeString);
        // A new listener is installed on every prepare, and it replaces any earlier one on that
        // seek bar.
        playingHolder.seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener());
        mediaPlayer.start();// 播放
        /**
         * 设置显示以SurfaceHolder为基础
         */
        mediaPlayer.setDisplay(surfaceHolder);
        // Each prepare starts another thread running runnable. It polls the player for as long as
        // seekBarAutoFlag stays true.
        new Thread(runnable).start();
        mediaPlayer.setScreenOnWhilePlaying(true);
        surfaceHolder.setKeepScreenOn(true);
    }

    /**
     * Description:SurfaceHolder状态监听
     */
    private class SurfaceCallback implements SurfaceHolder.Callback {

        // SurfaceView被创建时回调
        @Override
        public void surfaceCreated(SurfaceHolder holder) {

        }

        // Surface的size发生变化时触发 如weight、height
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {
        }

        // Surface被销毁时触发
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The comparison is by identity, so rows without the recorded surface can scroll away
            // without touching the player. Setting it to null makes playVideo build a new player,
            // and makes the click handlers skip their player calls.
            if (mediaPlayer != null && holder == surfaceHolder) { // 销毁的时候停止
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    /**
     * Description:缓冲监听
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    /**
     * Shared between the UI callbacks and the progress thread. onPrepared sets it to true and
     * onCompletion sets it to false.
     */
    boolean seekBarAutoFlag = false;

    /**
     * 播放视频
     *
     * @param pathString
     */
    public void playVideo(String pathString) {
        // 播放器在Surface销毁时已被释放，需重新创建
        if (mediaPlayer == null) {
            // A new player has no listeners yet, which is why every listener below is set again on
            // each call.
            mediaPlayer = new MediaPlayer();
        } else {
            // reset returns an existing player to its idle state, so setDataSource can take a new
            // source without creating another object.
            mediaPlayer.reset();
        }
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // 每当影片播放完成将通知信息传递给我们。
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);// 设置错误监听
        mediaPlayer.setOnBufferingUpdateListener(this);
        // With a null path the listeners are set but nothing is prepared, so onPrepared is not
        // called.
        if (pathString != null) {
            Uri uri = Uri.parse(pathString);
            try {
                mediaPlayer.setDataSource(mContext, uri);
                // prepareAsync returns right away. onPrepared, or onError, follows later on the
                // player's callback thread.
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(mContext
                        , "视频异常，不能播放", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 时间格式话
     *
     * @param milliseconds
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public String getShowTime(long milliseconds) {
        // Formats through Calendar and SimpleDateFormat in UTC. 90000
        // ms / 60000 = 1 picks mm:ss, while 3600000 ms / 60000 = 60 picks HH:mm:ss.
        SimpleDateFormat dateFormat;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        if (milliseconds / 60000 >= 60) {
            dateFormat = new SimpleDateFormat("HH:mm:ss");
        } else {
            dateFormat = new SimpleDateFormat("mm:ss");
        }
        // Using UTC keeps 0 ms at 00:00 whatever the device time zone, because the duration is
        // formatted as if it were a time of day.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Description:SeekBar进度改变事件
     *
     */
    private class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // Only user drags seek the player. Progress set by the polling thread only refreshes
            // the labels, which belong to the row in the holder field.
            if (progress >= 0) {
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(progress);
                }
                holder.vedioTiemTextView.setText(getShowTime(progress));
                holder.vedioTotalTimeTextView.setText(videoTimeString);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Descripton:SeekBar线程操作
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Spins while the flag is true and pushes the current position into the seek bar
                // of the last-bound row whenever the player is playing. Any exception ends the
                // thread after its trace is printed.
                while (seekBarAutoFlag) {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        holder.seekBar.setProgress(mediaPlayer
                                .getCurrentPosition());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    class ViewHolder {
        @ViewInject(R.id.video_list_item_title)
        private TextView title;
        @ViewInject(R.id.surfaceView)
        private SurfaceView surfaceView;// 显示视频的控件
        @ViewInject(R.id.button_play)
        private ImageView startButton;//开始
        @ViewInject(R.id.button_replay)
        private Button replayButton;//重新播放按钮
        @ViewInject(R.id.button_pause)
        private ImageView playButton;//播放按钮
        @ViewInject(R.id.video_slt)
        private ImageView video_slt;//视频缩略图
        @ViewInject(R.id.progressBar)
        private ProgressBar progressBar;// 加载视频进度条
        @ViewInject(R.id.seekbar_lin)
        private LinearLayout seekbar_lin;//拖动条布局
        @ViewInject(R.id.seekbar)
        private SeekBar seekBar;//拖动条
        @ViewInject(R.id.textView_showTime)
        private TextView vedioTiemTextView;//时间显示
        @ViewInject(R.id.textView_totalTime)
        private TextView vedioTotalTimeTextView;//时间显示
    }
}

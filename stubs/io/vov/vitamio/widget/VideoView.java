// Stand-in for Vitamio (io.vov.vitamio) (widget.VideoView), which no registry serves: Android's VideoView,
// taking Vitamio's listener types (buffering updates come from the prepared Android player).
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends android.widget.VideoView {

    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnBufferingUpdateListener bufferingListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPreparedListener(mp -> {
            MediaPlayer player = new MediaPlayer(mp);
            mp.setOnBufferingUpdateListener((m, percent) -> {
                if (bufferingListener != null) {
                    bufferingListener.onBufferingUpdate(player, percent);
                }
            });
            if (preparedListener != null) {
                preparedListener.onPrepared(player);
            }
        });
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        bufferingListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        super.setOnCompletionListener(mp -> listener.onCompletion(new MediaPlayer(mp)));
    }
}

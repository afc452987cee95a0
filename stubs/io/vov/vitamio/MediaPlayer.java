// Stand-in for Vitamio (io.vov.vitamio) (MediaPlayer), which no registry serves: the player handed to the
// listeners, over android.media.MediaPlayer.
package io.vov.vitamio;

public class MediaPlayer {

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(MediaPlayer mp, int percent);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    /** The Android player this one stands for. */
    final android.media.MediaPlayer player;

    public MediaPlayer(android.media.MediaPlayer player) {
        this.player = player;
    }

    /** Plays at the speed (1.0 normal). */
    public void setPlaybackSpeed(float speed) {
        player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
    }
}

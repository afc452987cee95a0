// Stand-in for the player fork's VolumeChangeObserver (cn.jzvd), which the served jiaozivideoplayer
// 6.2.12 lacks: reads the media volume.
package cn.jzvd;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;

public final class VolumeChangeObserver {

    private VolumeChangeObserver() {
    }

    /** The current music stream volume (0 when muted). */
    public static int getCurrentMusicVolume() {
        Application app = AppContexts.application();
        AudioManager audio = app == null ? null : (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        return audio == null ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
}

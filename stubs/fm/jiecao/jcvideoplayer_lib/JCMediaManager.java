// Stand-in for JieCaoVideoPlayer (fm.jiecao.jcvideoplayer_lib) (JCMediaManager), which no registry serves: the one
// android.media.MediaPlayer all players share, shown on the current player's TextureView.
package fm.jiecao.jcvideoplayer_lib;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import java.util.Map;

public class JCMediaManager implements TextureView.SurfaceTextureListener {

    private static JCMediaManager instance;
    MediaPlayer mediaPlayer;
    private Surface surface;

    public static synchronized JCMediaManager instance() {
        if (instance == null) {
            instance = new JCMediaManager();
        }
        return instance;
    }

    /** Opens the url (with the request headers, if any) and starts it once prepared. */
    public void prepare(String url, Map<String, String> headers, boolean looping) {
        releaseMediaPlayer();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            JCVideoPlayer owner = JCVideoPlayerManager.listener();
            if (owner != null && headers != null && !headers.isEmpty()) {
                player.setDataSource(owner.getContext(), android.net.Uri.parse(url), headers);
            } else {
                player.setDataSource(url);
            }
            player.setLooping(looping);
            if (surface != null) {
                player.setSurface(surface);
            }
            player.setOnPreparedListener(mp -> {
                mp.start();
                JCVideoPlayer p = JCVideoPlayerManager.listener();
                if (p != null) {
                    p.onPrepared();
                }
            });
            player.setOnCompletionListener(mp -> {
                JCVideoPlayer p = JCVideoPlayerManager.listener();
                if (p != null) {
                    p.onAutoCompletion();
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                JCVideoPlayer p = JCVideoPlayerManager.listener();
                if (p != null) {
                    p.onError(what, extra);
                }
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            JCVideoPlayer p = JCVideoPlayerManager.listener();
            if (p != null) {
                p.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}

// Stand-in for JieCaoVideoPlayer (fm.jiecao.jcvideoplayer_lib) (JCVideoPlayerManager), which no registry serves: keeps the player
// that owns the shared media player.
package fm.jiecao.jcvideoplayer_lib;

import java.lang.ref.WeakReference;

public class JCVideoPlayerManager {

    private static WeakReference<JCVideoPlayer> listener;
    private static WeakReference<JCVideoPlayer> scrollListener;

    private JCVideoPlayerManager() {
    }

    /** The player that gets the media player's callbacks. */
    public static void putListener(JCVideoPlayer player) {
        listener = new WeakReference<>(player);
    }

    /** The player that list scrolling concerns (the one playing). */
    public static void putScrollListener(JCVideoPlayer player) {
        scrollListener = new WeakReference<>(player);
    }

    static JCVideoPlayer listener() {
        return listener == null ? null : listener.get();
    }

    static JCVideoPlayer scrollListener() {
        return scrollListener == null ? null : scrollListener.get();
    }

    /** Ends the playing video, if any: its player shows the completed state. */
    public static void completeAll() {
        JCVideoPlayer player = listener();
        listener = null;
        scrollListener = null;
        if (player != null) {
            player.onCompletion();
        }
    }
}

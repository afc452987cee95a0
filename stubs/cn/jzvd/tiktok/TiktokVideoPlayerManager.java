// Stand-in for the player fork's TiktokVideoPlayerManager (cn.jzvd.tiktok), which no registry serves:
// the current player of the served JZVideoPlayerManager when it is a tiktok player.
package cn.jzvd.tiktok;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

public class TiktokVideoPlayerManager {

    public static TiktokVideoPlayer getCurrentPlayer() {
        JZVideoPlayer current = JZVideoPlayerManager.getCurrentJzvd();
        return current instanceof TiktokVideoPlayer ? (TiktokVideoPlayer) current : null;
    }
}

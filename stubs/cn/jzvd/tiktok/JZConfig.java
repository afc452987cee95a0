// Stand-in for the player fork's JZConfig (cn.jzvd.tiktok), which no registry serves: the options a
// tiktok player is set up with, read by TikTokVideoPlayerStandard and its callers.
package cn.jzvd.tiktok;

public class JZConfig {
    public boolean fullscreen;
    public boolean vertical;
    public boolean showLoading = true;
    public boolean showBottomProgress = true;
    public boolean loop;
    public boolean tapToPlay = true;

    public static class Builder {
        private final JZConfig config = new JZConfig();

        public Builder fullscreen(boolean fullscreen) {
            config.fullscreen = fullscreen;
            return this;
        }

        public Builder vertical(boolean vertical) {
            config.vertical = vertical;
            return this;
        }

        public Builder showLoading(boolean showLoading) {
            config.showLoading = showLoading;
            return this;
        }

        public Builder showBottomProgress(boolean showBottomProgress) {
            config.showBottomProgress = showBottomProgress;
            return this;
        }

        public Builder loop(boolean loop) {
            config.loop = loop;
            return this;
        }

        public Builder tapToPlay(boolean tapToPlay) {
            config.tapToPlay = tapToPlay;
            return this;
        }

        public JZConfig build() {
            return config;
        }
    }
}

// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: sharing and third-party sign-in are not
// available; each share or sign-in call reports failure through the caller's PlatformActionListener.
// A share or sign-in target (QQ, WeChat, Weibo, ...). No account is ever authorised: share() and
// showUser() report onError on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void share(ShareParams params) {
        notAvailable(ACTION_SHARE, "sharing to " + name + " is not available");
    }

    public void showUser(String account) {
        notAvailable(ACTION_USER_INFOR, "sign-in with " + name + " is not available");
    }

    private void notAvailable(final int action, final String message) {
        final PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                target.onError(Platform.this, action, new UnsupportedOperationException(message));
            }
        });
    }

    public static class ShareParams {
        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setText(String text) {
        }

        public void setUrl(String url) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setImagePath(String imagePath) {
        }
    }
}

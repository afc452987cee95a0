// Stand-in for the Umeng social SDK (com.umeng.socialize), which no registry serves: sharing and
// third-party sign-in are not available; each call reports failure through the caller's listener.
// The activity Weibo calls back into after a share; no share is started, so it has nothing to handle.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}

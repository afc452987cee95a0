// Stand-in for the Changyan comment SDK (com.sohu.cyan), which no registry serves: a small working
// comment service kept on the device.
package com.sohu.cyan.android.sdk.http.response;

public class TopicCountResp {
    public int count;
}

// Stand-in for the Changyan comment SDK (com.sohu.cyan), which no registry serves: a small working
// comment service kept on the device.
// The id of the comment just stored.
package com.sohu.cyan.android.sdk.http.response;

public class SubmitResp {
    public long id;
}

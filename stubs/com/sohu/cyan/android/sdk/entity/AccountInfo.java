// Stand-in for the Changyan comment SDK (com.sohu.cyan), which no registry serves: a small working
// comment service kept on the device.
// The commenting user: the app's id for them, their nickname and avatar.
package com.sohu.cyan.android.sdk.entity;

public class AccountInfo {
    public String isv_refer_id;
    public String nickname;
    public String img_url;
}

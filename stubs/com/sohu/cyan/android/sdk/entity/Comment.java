// Stand-in for the Changyan comment SDK (com.sohu.cyan), which no registry serves: a small working
// comment service kept on the device.
package com.sohu.cyan.android.sdk.entity;

public class Comment {
    public long comment_id;
    public String content;
    /** Milliseconds since the epoch. */
    public long create_time;
    public String ip_location;
    public Passport passport;
}

package com.android.volley.me.error;

import com.android.volley.VolleyError;

/**
 * A request the server answered with a failure code: the message is the server's "msg" text.
 */
public class MsgError extends VolleyError {
    public MsgError(String msg) {
        super(msg);
    }
}

package com.android.volley.me.error;

import com.android.volley.VolleyError;

/**
 * A reply the server refused: its "msg" text is the error's message.
 */
public class MsgError extends VolleyError {
    public MsgError(String msg) {
        super(msg);
    }
}

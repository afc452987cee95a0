/*
 * Background task started by the scroll view's touch listener: it posts message 1 to the
 * activity's mHandler, then calls initRlvcsMore with the activity's ids.
 */
package com.calbedor.bj.zxs.activity;

import android.os.Message;

class XinWenDetailsActivity$2$1 implements Runnable { final XinWenDetailsActivity$2 listener;
    XinWenDetailsActivity$2$1(XinWenDetailsActivity$2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        listener.outer.mHandler.sendMessage(msg);
        listener.outer.initRlvcsMore(listener.outer.ids);
    }
}

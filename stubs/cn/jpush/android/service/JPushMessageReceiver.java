// Stand-in for the JPush SDK (cn.jpush), which no registry serves: a plain push service that keeps the
// tags it is given and delivers no message by itself.
// Receives the tag operation results that JPushInterface broadcasts and hands each to onTagOperatorResult.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashSet;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            ArrayList<String> tags = intent.getStringArrayListExtra(JPushInterface.EXTRA_TAGS);
            onTagOperatorResult(context, new JPushMessage(intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0),
                    intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0),
                    tags == null ? new HashSet<String>() : new HashSet<>(tags)));
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }
}

// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves: a plain push
// service that delivers no message.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content;
    private String topic;
    private String alias;

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }
}

// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// OkHttp 2 URL connections: hands back the connection as opened.
package com.networkbench.agent.impl.instrumentation;

import java.net.HttpURLConnection;

public class NBSOkHttpInstrumentation {
    public static HttpURLConnection urlFactoryOpen(HttpURLConnection connection) {
        return connection;
    }
}

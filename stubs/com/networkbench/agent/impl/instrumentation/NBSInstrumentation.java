// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// URLConnection monitoring: hands back the connection as opened.
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public class NBSInstrumentation {
    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }

    public static URLConnection openConnectionWithProxy(URLConnection connection) {
        return connection;
    }
}

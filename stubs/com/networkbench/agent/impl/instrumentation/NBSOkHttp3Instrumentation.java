// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// OkHttp 3 client creation: builds the client from the builder as given (no monitoring interceptor).
package com.networkbench.agent.impl.instrumentation;

import okhttp3.OkHttpClient;

public class NBSOkHttp3Instrumentation {
    public static OkHttpClient builderInit(OkHttpClient.Builder builder) {
        return builder.build();
    }
}

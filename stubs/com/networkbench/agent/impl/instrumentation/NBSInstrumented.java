// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// Marks a class the agent has instrumented.
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface NBSInstrumented {
}

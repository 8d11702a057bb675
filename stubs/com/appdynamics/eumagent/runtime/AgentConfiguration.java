// Stand-in for the AppDynamics agent's AgentConfiguration (com.appdynamics:appdynamics-runtime),
// which no registry serves: the builder keeps what it is given for Instrumentation.start.
package com.appdynamics.eumagent.runtime;

import android.content.Context;

/**
 * Holds the agent settings exactly as the builder was given them, with no check or default beyond
 * Java's (level 0, the rest null); Instrumentation.start here ignores them.
 */
public final class AgentConfiguration {

    public final String appKey;
    public final Context context;
    public final int loggingLevel;
    public final String collectorURL;
    public final String screenshotURL;

    private AgentConfiguration(Builder builder) {
        this.appKey = builder.appKey;
        this.context = builder.context;
        this.loggingLevel = builder.loggingLevel;
        this.collectorURL = builder.collectorURL;
        this.screenshotURL = builder.screenshotURL;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String appKey;
        private Context context;
        private int loggingLevel;
        private String collectorURL;
        private String screenshotURL;

        public Builder withAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder withContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder withLoggingLevel(int loggingLevel) {
            this.loggingLevel = loggingLevel;
            return this;
        }

        public Builder withCollectorURL(String collectorURL) {
            this.collectorURL = collectorURL;
            return this;
        }

        public Builder withScreenshotURL(String screenshotURL) {
            this.screenshotURL = screenshotURL;
            return this;
        }

        public AgentConfiguration build() {
            return new AgentConfiguration(this);
        }
    }
}

/*
 * Carries optional overrides for the library's dependencies, built through a Builder that needs
 * only a Context. Each setter just stores its argument, and AppModule fills in a default for
 * anything left null, reading the values through package-private getters. The logger and
 * serializer have public setters. The executors, queue and API services can only be set from
 * within the package.
 */
package com.belnovel.mobile;

import android.content.Context;

import com.belnovel.common.BelnovelLog;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Used to configure dependencies for use in various belnovel library background services
 */
public final class Configuration {

    private final Context appContext;
    private final ExecutorService taskExecutor;
    private final Executor callbackExecutor;
    private final V1ApiService apiService;
    private final ValidateCredentialsService credentialsService;
    private final SessionQueue sessionQueue;
    private final SessionDataSerializer dataSerializer;
    private final BelnovelLog.Logger logger;

    private Configuration(Context context, SessionDataSerializer dataSerializer,
                          ExecutorService taskExecutor, Executor callbackExecutor,
                          V1ApiService apiService, ValidateCredentialsService credentialsService,
                          BelnovelLog.Logger logger, SessionQueue sessionQueue) {
        // Only the application context is kept, so a passed Activity is not held. A null context
        // throws NullPointerException here, when build runs.
        this.appContext = context.getApplicationContext();
        this.callbackExecutor = callbackExecutor;
        this.dataSerializer = dataSerializer;
        this.taskExecutor = taskExecutor;
        this.apiService = apiService;
        this.credentialsService = credentialsService;
        this.logger = logger;
        this.sessionQueue = sessionQueue;
    }

    Context getAppContext() {
        return appContext;
    }

    ExecutorService getBackgroundExecutor() {
        return taskExecutor;
    }

    /**
     * This is the only public getter. A null value means AppModule posts callbacks to the main
     * thread.
     */
    public Executor getCallbackExecutor() {
        return callbackExecutor;
    }

    ValidateCredentialsService getCredentialsService() {
        return credentialsService;
    }

    SessionDataSerializer getDataSerializer() {
        return dataSerializer;
    }

    BelnovelLog.Logger getLogger() {
        return logger;
    }

    SessionQueue getSessionQueue() {
        return sessionQueue;
    }

    V1ApiService getV1ApiService() {
        return apiService;
    }

    /**
     * Each setter returns the same builder for chaining, and calling a setter twice keeps the last
     * value. build can be called more than once, and each call makes a new Configuration from the
     * current values.
     */
    public static class Builder {
        private final Context application;
        private ExecutorService executorService;
        private Executor callbackExecutor;
        private SessionDataSerializer serializer;
        private V1ApiService apiService;
        private SessionQueue queue;
        private ValidateCredentialsService credentialsService;
        private BelnovelLog.Logger logger;

        /**
         * The context is stored as given and is only converted to the application context when
         * build runs.
         */
        public Builder(Context application) {
            this.application = application;
        }

        public Configuration build() {
            return new Configuration(application, serializer, executorService, callbackExecutor,
                    apiService, credentialsService, logger, queue);
        }

        /**
         * Passing null leaves the logger unset.
         */
        public Builder customLogger(BelnovelLog.Logger logger) {
            this.logger = logger;
            return this;
        }

        /**
         * A null serializer makes AppModule fall back to SessionDataFileSerializer.
         */
        public Builder serializer(SessionDataSerializer serializer) {
            this.serializer = serializer;
            return this;
        }

        /**
         * The with* setters are package-private and can only be called from com.belnovel.mobile.
         */
        Builder withBackgroundExecutor(ExecutorService executor) {
            this.executorService = executor;
            return this;
        }

        Builder withCallbackExecutor(Executor callbackExecutor) {
            this.callbackExecutor = callbackExecutor;
            return this;
        }

        Builder withCredentialsApi(ValidateCredentialsService credentialsService) {
            this.credentialsService = credentialsService;
            return this;
        }

        /**
         * A supplied queue replaces the WorkManager-backed one, so AppModule then skips
         * WorkManager initialization entirely.
         */
        Builder withQueue(SessionQueue queue) {
            this.queue = queue;
            return this;
        }

        Builder withV1ApiService(V1ApiService v1ApiService) {
            this.apiService = v1ApiService;
            return this;
        }
    }

    /**
     * Used to instantiate a {@link Configuration}
     */
    public interface Provider {
        /**
         * Used to provide a {@link Configuration} object.
         * @return the object for configuration.
         */
        Configuration provide();
    }
}

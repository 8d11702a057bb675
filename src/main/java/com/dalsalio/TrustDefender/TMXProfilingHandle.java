package com.dalsalio.TrustDefender;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;

/**
 * A running profiling request; {@link #cancel()} stops it and tells its notifier.
 */
public final class TMXProfilingHandle {
    private final String sessionID;
    private final AtomicBoolean done = new AtomicBoolean(false);
    @Nullable
    private final TMXEndNotifier notifier;
    @Nullable
    private volatile Thread worker;

    TMXProfilingHandle(String sessionID, @Nullable TMXEndNotifier notifier) {
        this.sessionID = sessionID;
        this.notifier = notifier;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void cancel() {
        Thread running = worker;
        if (running != null) {
            running.interrupt();
        }
        finish(TMXStatusCode.TMX_Interrupted_Error);
    }

    void setWorker(@Nullable Thread worker) {
        this.worker = worker;
    }

    boolean isDone() {
        return done.get();
    }

    /** Tells the notifier once; later calls (a cancel after the end, or the end after a cancel) do nothing. */
    void finish(TMXStatusCode status) {
        if (done.compareAndSet(false, true) && notifier != null) {
            notifier.complete(new Result(sessionID, status));
        }
    }

    /**
     * The end of a profiling run.
     */
    public static final class Result {
        private final String sessionID;
        private final TMXStatusCode status;

        public Result(String sessionID, TMXStatusCode status) {
            this.sessionID = sessionID;
            this.status = status;
        }

        public String getSessionID() {
            return sessionID;
        }

        public TMXStatusCode getStatus() {
            return status;
        }
    }
}

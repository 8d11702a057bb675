/*
 * Runs an operation given as an Attempt and retries it after each failure it reports through its
 * ErrorCallback, until maxAttempts is reached or cancel is called. Each retry waits either on a
 * backoff timer from SdkExecutors or, when NetworkManager reports no connection, on a listener
 * registered with CoreLogic. start, cancel and each attempt run under the instance lock, and the
 * canceled flag stops any retry that fires later.
 */
package me.lanleza.ipssdk.realtime.ips;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import me.lanleza.internal.infra.networkManager.NetworkManager;
import me.lanleza.ipssdk.api.models.IPSCancelable;
import me.lanleza.ipssdk.api.models.IPSError;
import me.lanleza.ipssdk.base.di.java.JavaDi;
import me.lanleza.ipssdk.common.utils.SdkExecutors;

/**
 * Runs an operation and retries it after an error, either with a growing delay or, when offline,
 * as soon as the network is connected again.
 */
class NetworkRetryTask implements IPSCancelable {
    interface Attempt {
        IPSCancelable run(ErrorCallback onError);
    }

    interface ErrorCallback{
        void onError(IPSError e);
    }

    private NetworkStateListener networkListener;
    private ScheduledFuture<?> scheduledRetry;

    private IPSCancelable currentOperation;

    private int maxAttempts;
    private boolean started = false;
    private boolean canceled = false;

    private final Attempt attempt;

    /**
     * @param maxAttempts         max attempts to run. 1 means just one attempt
     * @param attempt             runs the operation and calls onError(e) when it fails
     */
    NetworkRetryTask(boolean retryInitialState, int maxAttempts, Attempt attempt) {
        this.attempt = attempt;
        this.maxAttempts = maxAttempts;
    }

    /**
     * attemptCount is the number of the attempt that just failed; clearing the pending timer or
     * listener first keeps an older one from firing as well.
     */
    private void scheduleRetry(int attemptCount) {
        cancelPending();
        // With maxAttempts 3, failures of attempts 1 and 2 are retried and a failure of attempt 3
        // ends the task; maxAttempts 1 gives no retry.
        if (attemptCount >= maxAttempts) {
            return;
        }

        if (!JavaDi.get(NetworkManager.class).isConnected().getValue()) {
            // Disconnect events are ignored; on connect the listener unregisters itself through
            // cancelPending before running the next attempt.
            networkListener = networkState -> {
                if (networkState) {
                    cancelPending();
                    runAttempt(attemptCount + 1);
                }
            };
            CoreLogic.INSTANCE.addNetworkStateListener(networkListener);
            return;
        }

        // exponential backoff, capped at 30 seconds
        long waitSeconds = (long) Math.min(Math.pow(2, attemptCount - 1), 30);
        // The delay after failed attempt n is 2^(n-1) seconds: 1, 2, 4, 8, 16, then 30 from
        // attempt 6, where 32 is capped.
        scheduledRetry = SdkExecutors.schedule(() -> runAttempt(attemptCount + 1), waitSeconds, TimeUnit.SECONDS);
    }

    /**
     * Repeated calls are ignored, so attempt 1 starts only once.
     */
    synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        runAttempt(1);
    }

    @Override
    public synchronized void cancel() {
        if (canceled) {
            return;
        }
        canceled = true;
        if (currentOperation != null) {
            currentOperation.cancel();
        }
        cancelPending();
    }

    private void cancelPending() {
        if (networkListener != null) {
            CoreLogic.INSTANCE.removeNetworkStateListener(networkListener);
        }
        if (scheduledRetry != null) {
            scheduledRetry.cancel(true);
        }
    }

    /**
     * Cancels any operation still held before starting the new one, and passes this attempt number
     * on to scheduleRetry.
     */
    private synchronized void runAttempt(int attemptCount) {
        if (canceled) {
            return;
        }
        if (currentOperation != null) {
            currentOperation.cancel();
        }

        currentOperation = attempt.run(e -> {
            // Takes the same lock as cancel, so a failure reported after cancel schedules nothing.
            synchronized (NetworkRetryTask.this) {
                if (canceled) {
                    return;
                }
                currentOperation = null;
                scheduleRetry(attemptCount);
            }
        });
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }
}

/*
 * The profiler's default GET over HttpURLConnection. Each attempt opens a fresh connection with
 * the same connect and read timeout, sends the headers, reads the status and closes the body
 * unread. A status below 500 is returned at once. A 5xx, a timeout or any other I/O or runtime
 * failure moves on to the next attempt. Up to retryTimes + 1 attempts run, fewer if the thread's
 * interrupt flag is set, and the code from the last attempt is returned.
 */
package com.dalsalio.TrustDefender.TMXProfilingConnections;

import com.dalsalio.TrustDefender.RL.TMXProfilingConnectionsInterface;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * The default connections of the profiler: plain HttpURLConnection requests with a connection
 * timeout, retried on failure up to the set number of times.
 */
public class TMXProfilingConnections implements TMXProfilingConnectionsInterface {
    /** Code for a request that timed out. */
    public static final int TIMED_OUT = -3;
    /** Code for a request that failed for any other reason before an answer. */
    public static final int FAILED = -1;

    /**
     * 20 s, used for both the connect timeout and the read timeout.
     */
    private int connectionTimeoutMs = 20_000;
    private int retryTimes = 0;

    public TMXProfilingConnections setConnectionTimeout(int timeout, TimeUnit unit) {
        if (timeout <= 0) {
            throw new IllegalArgumentException("timeout must be positive");
        }
        this.connectionTimeoutMs = (int) unit.toMillis(timeout);
        return this;
    }

    public TMXProfilingConnections setRetryTimes(int retryTimes) {
        if (retryTimes < 0) {
            throw new IllegalArgumentException("retryTimes must not be negative");
        }
        this.retryTimes = retryTimes;
        return this;
    }

    @Override
    public TMXHttpResponseCode httpGetRequest(String url, @Nullable Map<String, String> headers) {
        // -2 survives only if no attempt runs, which happens when the thread is already
        // interrupted on entry.
        TMXHttpResponseCode code = new TMXHttpResponseCode(-2);
        // With retryTimes 2 there are up to three attempts; an interrupt is only noticed between
        // attempts.
        for (int attempt = 0; attempt <= retryTimes && !Thread.currentThread().isInterrupted(); attempt++) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(connectionTimeoutMs);
                connection.setReadTimeout(connectionTimeoutMs);
                connection.setUseCaches(false);
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                code.setHttpResponseCode(connection.getResponseCode());
                InputStream body = code.isOk() ? connection.getInputStream() : connection.getErrorStream();
                if (body != null) {
                    body.close();
                }
                // Codes below 500, 4xx included, are final. A 5xx falls through to retry, and on
                // the last attempt that 5xx is what gets returned.
                if (code.getHttpResponseCode() < 500) {
                    return code;
                }
            } catch (SocketTimeoutException e) {
                // -3 tells TMXProfiling the run timed out, unless a later attempt overwrites it.
                code.setHttpResponseCode(TIMED_OUT);
            } catch (IOException | RuntimeException e) {
                code.setHttpResponseCode(FAILED);
            } finally {
                if (connection != null) {
                    // Runs after every attempt, whether it returned, failed or is about to retry.
                    connection.disconnect();
                }
            }
        }
        return code;
    }
}

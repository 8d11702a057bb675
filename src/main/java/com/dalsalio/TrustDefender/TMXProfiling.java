/*
 * Runs device profiling. init stores a checked config, and each profile call builds a GET URL from
 * the server, org id and session id, then sends it on a daemon worker thread. A second daemon
 * watchdog thread waits up to the profile timeout for that worker. The handle's finish reports
 * only the first status it receives, so the worker's result, the watchdog's timeout or a cancel,
 * whichever arrives first, is what the notifier gets.
 */
package com.dalsalio.TrustDefender;

import android.net.Uri;

import com.dalsalio.TrustDefender.RL.TMXProfilingConnectionsInterface;
import com.dalsalio.TrustDefender.TMXProfilingConnections.TMXProfilingConnections;

import java.util.Collections;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * The device profiler: after {@link #init(TMXConfig)}, each {@link #profile} run tells the
 * fingerprint server the organisation and session id of this device, then tells its notifier
 * how the run ended. The run is bounded by the configured profile timeout.
 */
public final class TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();

    /**
     * volatile, so profile on any thread sees the config from the latest init. profile copies it
     * into a local, so one run uses one config throughout.
     */
    @Nullable
    private volatile TMXConfig config;

    private TMXProfiling() {
    }

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the configuration for later runs; an organisation id and a server are required.
     */
    public void init(TMXConfig config) {
        if (config.getOrgId() == null || config.getOrgId().isEmpty()
                || config.getFPServer() == null || config.getFPServer().isEmpty()) {
            throw new IllegalArgumentException("org id and fingerprint server are required");
        }
        this.config = config;
    }

    /**
     * Starts one run in the background and returns its handle at once.
     */
    public TMXProfilingHandle profile(TMXProfilingOptions options, @Nullable TMXEndNotifier notifier) {
        // Without a given session id, a random UUID is used; the handle exposes it to the caller.
        String sessionID = options.getSessionID() != null ? options.getSessionID() : UUID.randomUUID().toString();
        final TMXProfilingHandle handle = new TMXProfilingHandle(sessionID, notifier);
        final TMXConfig current = config;
        // Before init there is no config, so the notifier is told TMX_Invalid_Configuration
        // synchronously and no thread starts.
        if (current == null) {
            handle.finish(TMXStatusCode.TMX_Invalid_Configuration);
            return handle;
        }
        final String url = profileUrl(current, sessionID);
        final TMXProfilingConnectionsInterface connections = current.getProfilingConnections() != null
                ? current.getProfilingConnections() : new TMXProfilingConnections();
        Thread worker = new Thread(() -> {
            TMXProfilingConnectionsInterface.TMXHttpResponseCode code =
                    connections.httpGetRequest(url, Collections.<String, String>emptyMap());
            // A 2xx answer maps to OK and TIMED_OUT (-3) to a timeout. A set interrupt flag from
            // cancel or the watchdog maps to cancelled. Any other code, such as FAILED (-1), 404
            // or a final 5xx, maps to a connection error.
            if (code.isOk()) {
                handle.finish(TMXStatusCode.TMX_OK);
            } else if (code.getHttpResponseCode() == TMXProfilingConnections.TIMED_OUT) {
                handle.finish(TMXStatusCode.TMX_NetworkTimeout_Error);
            } else if (Thread.currentThread().isInterrupted()) {
                handle.finish(TMXStatusCode.TMX_Interrupted_Error);
            } else {
                handle.finish(TMXStatusCode.TMX_Connection_Error);
            }
        }, "TMXProfiling");
        // Set before start and before the handle is returned, so cancel can always reach the
        // worker.
        handle.setWorker(worker);
        worker.setDaemon(true);
        worker.start();
        Thread watchdog = new Thread(() -> {
            try {
                // With the default, join returns when the worker ends or after 20000 ms, whichever
                // comes first.
                worker.join(current.getProfileTimeoutMs());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // If the worker already finished, nothing happens here; otherwise the run is reported
            // as a timeout, and any later status from the worker is ignored by finish.
            if (!handle.isDone()) {
                worker.interrupt();
                handle.finish(TMXStatusCode.TMX_NetworkTimeout_Error);
            }
        }, "TMXProfilingTimeout");
        watchdog.setDaemon(true);
        watchdog.start();
        return handle;
    }

    private static String profileUrl(TMXConfig config, String sessionID) {
        String server = config.getFPServer();
        // A server without a scheme gets https; one with a scheme is kept as given. Uri.Builder
        // then appends the path segment profile and the encoded org_id and session_id parameters.
        String base = server.contains("://") ? server : "https://" + server;
        return Uri.parse(base).buildUpon()
                .appendPath("profile")
                .appendQueryParameter("org_id", config.getOrgId())
                .appendQueryParameter("session_id", sessionID)
                .build()
                .toString();
    }
}

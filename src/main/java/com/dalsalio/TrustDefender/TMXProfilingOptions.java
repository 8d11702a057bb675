package com.dalsalio.TrustDefender;

import javax.annotation.Nullable;

/**
 * Options of one profiling run: the session id under which the server files the device.
 */
public class TMXProfilingOptions {
    @Nullable
    private String sessionID;

    public TMXProfilingOptions setSessionID(@Nullable String sessionID) {
        this.sessionID = sessionID;
        return this;
    }

    @Nullable
    String getSessionID() {
        return sessionID;
    }
}

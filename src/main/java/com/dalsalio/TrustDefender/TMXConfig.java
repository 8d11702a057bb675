/*
 * Collects what TMXProfiling needs, through setters that return this so calls can be chained. The
 * getters are package-private, so only this package reads the values back. init rejects a config
 * whose org id or fingerprint server is null or empty. The connections may stay null, in which
 * case profile falls back to a default TMXProfilingConnections. The profile timeout defaults to 20
 * seconds and is kept in milliseconds for the watchdog's join.
 */
package com.dalsalio.TrustDefender;

import android.content.Context;

import com.dalsalio.TrustDefender.RL.TMXProfilingConnectionsInterface;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * What {@link TMXProfiling#init(TMXConfig)} needs: the organisation, the fingerprint server,
 * the connections to reach it and how long one profiling run may take.
 */
public class TMXConfig {
    @Nullable
    private String orgId;
    @Nullable
    private String fpServer;
    @Nullable
    private Context context;
    @Nullable
    private TMXProfilingConnectionsInterface profilingConnections;
    /**
     * The default of 20 s is stored as 20000 ms.
     */
    private long profileTimeoutMs = TimeUnit.SECONDS.toMillis(20);
    private boolean registerForLocationServices;

    public TMXConfig setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public TMXConfig setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }

    public TMXConfig setContext(Context context) {
        // Keeps the application context when there is one, so the config holds no reference to a
        // shorter-lived component. A null argument throws NullPointerException here.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return this;
    }

    public TMXConfig setProfilingConnections(TMXProfilingConnectionsInterface profilingConnections) {
        this.profilingConnections = profilingConnections;
        return this;
    }

    /**
     * Converted once: setProfileTimeout(5, SECONDS) stores 5000, which profile later passes to
     * join.
     */
    public TMXConfig setProfileTimeout(int timeout, TimeUnit unit) {
        this.profileTimeoutMs = unit.toMillis(timeout);
        return this;
    }

    public TMXConfig setRegisterForLocationServices(boolean register) {
        this.registerForLocationServices = register;
        return this;
    }

    @Nullable
    String getOrgId() {
        return orgId;
    }

    @Nullable
    String getFPServer() {
        return fpServer;
    }

    @Nullable
    Context getContext() {
        return context;
    }

    @Nullable
    TMXProfilingConnectionsInterface getProfilingConnections() {
        return profilingConnections;
    }

    long getProfileTimeoutMs() {
        return profileTimeoutMs;
    }

    boolean isRegisterForLocationServices() {
        return registerForLocationServices;
    }
}

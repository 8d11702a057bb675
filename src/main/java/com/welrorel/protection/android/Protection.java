package com.welrorel.protection.android;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * The protection entry point the network layer holds: one instance per app, built from the
 * application context and the executor its device checks run on; the checks themselves are
 * made by {@link blockingGetToken}.
 */
public final class Protection {
    private final blockingGetToken checks;

    public Protection(Context context, Executor executor) {
        this.checks = new blockingGetToken(context.getApplicationContext(), executor);
    }

    /**
     * Runs the device checks and returns their token.
     */
    public Object getToken() {
        return checks.getToken();
    }
}

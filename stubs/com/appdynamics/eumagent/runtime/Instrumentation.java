// Stand-in for the AppDynamics agent's Instrumentation (com.appdynamics:appdynamics-runtime), which
// no registry serves. Nothing is started or sent anywhere: every call does nothing.
package com.appdynamics.eumagent.runtime;

import android.content.Context;

public final class Instrumentation {

    private Instrumentation() {
    }

    public static void start(AgentConfiguration config) {
    }

    public static void start(String appKey, Context context) {
    }

    public static void setUserData(String key, String value) {
    }

    public static void startTimer(String name) {
    }

    public static void stopTimer(String name) {
    }

    public static void leaveBreadcrumb(String breadcrumb, int mode) {
    }

    public static void reportError(Throwable throwable, int severityLevel) {
    }

    public static void reportMetric(String name, long value) {
    }
}

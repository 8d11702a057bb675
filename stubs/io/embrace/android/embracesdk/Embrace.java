// Stand-in for the Embrace SDK's entry point (io.embrace:embrace-android-sdk), which no registry
// serves: only the members the app calls. It keeps the user and session data it is given and
// sends nothing anywhere.
package io.embrace.android.embracesdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Embrace {

    private static final Embrace INSTANCE = new Embrace();

    private final Map<String, String> sessionProperties = new HashMap<>();
    private boolean started;
    private String userIdentifier;

    private Embrace() {
    }

    public static Embrace getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    public void setUserIdentifier(String userId) {
        userIdentifier = userId;
    }

    public void clearUserIdentifier() {
        userIdentifier = null;
    }

    public void addBreadcrumb(String message) {
    }

    public boolean addSessionProperty(String key, String value, boolean permanent) {
        sessionProperties.put(key, value);
        return true;
    }

    public boolean removeSessionProperty(String key) {
        return sessionProperties.remove(key) != null;
    }

    public void logMessage(String message, Severity severity, Map<String, ?> properties) {
    }
}

// Stand-in for MobileCore of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile:core), which no registry serves. Nothing is sent: the application,
// app id, log level, extensions, configuration and push identifier are kept, start and
// registerExtensions report done at once, and the tracking and lifecycle calls do nothing.
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobileCore {

    private static Application application;
    private static String appId;
    private static LoggingMode logLevel = LoggingMode.ERROR;
    private static final List<Class<?>> EXTENSIONS = new ArrayList<>();
    private static final Map<String, Object> CONFIGURATION = new HashMap<>();
    private static String pushIdentifier;

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static void configureWithAppID(String id) {
        appId = id;
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    public static synchronized void registerExtensions(List<Class<?>> extensions, AdobeCallback<?> completion) {
        EXTENSIONS.addAll(extensions);
        if (completion != null) {
            completion.call(null);
        }
    }

    public static void start(AdobeCallback<?> completion) {
        if (completion != null) {
            completion.call(null);
        }
    }

    public static synchronized void updateConfiguration(Map<String, ?> configuration) {
        CONFIGURATION.putAll(configuration);
    }

    public static void setPushIdentifier(String registrationToken) {
        pushIdentifier = registrationToken;
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
    }

    public static void lifecyclePause() {
    }

    public static void trackState(String state, Map<String, String> contextData) {
    }

    public static void trackAction(String action, Map<String, String> contextData) {
    }

    public static void collectPii(Map<String, String> data) {
    }
}

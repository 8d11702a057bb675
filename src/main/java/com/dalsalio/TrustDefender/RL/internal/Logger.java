package com.dalsalio.TrustDefender.RL.internal;

import android.util.Log;

import java.util.Locale;

/**
 * Log tags and logging of {@link HttpClient}.
 */
public final class Logger {

    private Logger() {
    }

    /**
     * @return the log tag of {@code type}: its simple name
     */
    public static String tag(Class<?> type) {
        return type.getSimpleName();
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /**
     * Logs {@code format} filled with {@code args}.
     */
    public static void logFormat(String tag, String format, Object... args) {
        Log.e(tag, String.format(Locale.US, format, args));
    }

    /** The detail level of the log. */
    public static final class Detail {

        private Detail() {
        }

        public static void info(String tag, String message) {
            Log.i(tag, message);
        }

        public static void warn(String tag, String message) {
            Log.w(tag, message);
        }
    }
}

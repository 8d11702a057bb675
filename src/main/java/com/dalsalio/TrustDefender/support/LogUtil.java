package com.dalsalio.TrustDefender.support;

import android.util.Log;

import java.util.Locale;

/**
 * Log tags and logging of the key store helpers and {@link PerfTimer}. A message given with a
 * detail is logged as the message followed by the detail.
 */
public final class LogUtil {

    private LogUtil() {
    }

    /**
     * @return the log tag of {@code type}: its simple name
     */
    public static String getTag(Class<?> type) {
        return type.getSimpleName();
    }

    /**
     * @return the log tag of {@code type}: its simple name
     */
    public static String makeTag(Class<?> type) {
        return getTag(type);
    }

    public static void logError(String tag, String message, String detail) {
        Log.e(tag, withDetail(message, detail));
    }

    /**
     * Logs {@code format} filled with {@code args}.
     */
    public static void logFormatted(String tag, String format, Object... args) {
        Log.e(tag, String.format(Locale.US, format, args));
    }

    public static void warn(String tag, String message, String detail) {
        Log.w(tag, withDetail(message, detail));
    }

    public static void error(String tag, String message, String detail) {
        Log.e(tag, withDetail(message, detail));
    }

    static String withDetail(String message, String detail) {
        return message + ' ' + detail;
    }

    /** The detail level of the log. */
    public static final class Logger2 {

        private Logger2() {
        }

        public static void debug(String tag, String message) {
            Log.d(tag, message);
        }

        public static void logDebug(String tag, String message) {
            debug(tag, message);
        }

        public static void info(String tag, String message, String detail) {
            Log.i(tag, withDetail(message, detail));
        }

        public static void logWarning(String tag, String message, String detail) {
            Log.w(tag, withDetail(message, detail));
        }
    }
}

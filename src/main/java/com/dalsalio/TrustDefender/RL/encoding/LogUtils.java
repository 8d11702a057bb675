package com.dalsalio.TrustDefender.RL.encoding;

import android.util.Log;

/**
 * Log tags and logging of {@link TlsSocketFactory}.
 */
public final class LogUtils {

    private LogUtils() {
    }

    /**
     * @return the log tag of {@code type}: its simple name
     */
    public static String tag(Class<?> type) {
        return type.getSimpleName();
    }

    /** Writes to the Android log. */
    public static final class Logger {

        private Logger() {
        }

        public static void error(String tag, String message) {
            Log.e(tag, message);
        }

        public static void warn(String tag, String message) {
            Log.w(tag, message);
        }
    }
}

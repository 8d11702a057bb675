package com.belnovel.common;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class provides a useful abstraction for logging or receiving logs
 * internal to the library.
 */
public final class BelnovelLog {

    /**
     * These values match the android.util.Log priorities (VERBOSE 2 through ASSERT 7, with WTF as
     * 7), because defaultLogger passes the level straight to Log.println as its priority.
     */
    public static final int DEBUG = 3;
    public static final int ERROR = 6;
    public static final int INFO = 4;
    /**
     * NONE is Integer.MAX_VALUE, so no real level passes the "level >= logLevel" check once it is
     * set.
     */
    public static final int NONE = Integer.MAX_VALUE;
    public static final int VERBOSE = 2;
    public static final int WARN = 5;
    public static final int WTF = 7;

    /**
     * Caps only the class-name part of the tag; the "BelnovelLog#" prefix is added after
     * truncation, so full tags can reach 34 characters.
     */
    private static final int MAX_TAG_LENGTH = 23;
    /**
     * This is the index of the external caller in the synthetic trace: [0] callerTag, [1]
     * logWithThrowable, [2] the public method, [3] its caller. Any extra call layer between a
     * public method and logWithThrowable shifts the caller to a deeper index.
     */
    private static final int STACK_DEPTH = 3;

    /**
     * Matches an anonymous-class suffix such as "$1" or "$12" at the end of a class name.
     */
    private static final Pattern SUFFIX_PATTERN = Pattern.compile("\\$\\d+$");
    /**
     * Per thread, so a tag set with setNextTag is consumed only by the next log call on that same
     * thread.
     */
    private static final ThreadLocal<String> nextTag = new ThreadLocal<>();
    private static final BelnovelLog.Logger defaultLogger =
            new BelnovelLog.Logger() {
                @Override
                public void log(@LogSource int level, String tag,
                        @NonNull String message) {
                    Log.println(level, tag, message);
                }
            };

    /**
     * Replaced by setLogger; passing null to setLogger restores defaultLogger.
     */
    private static BelnovelLog.Logger logger = defaultLogger;
    /**
     * Both gates start closed. Nothing is logged until globalLoggingEnabled(true) is called and
     * setLogLevel lowers the level below NONE.
     */
    private static int logLevel = NONE;
    private static boolean enabled;

    private BelnovelLog() {
        /* no instances */
    }

    /**
     * All public level methods end up here. It resolves the tag, filters by level and enabled
     * state, builds the message, and hands it to logChunked.
     */
    private static void logWithThrowable(@LogSource int level, Throwable tr,
            String format, Object... args) {
        // The tag is resolved before the level check. A pending setNextTag tag is therefore used
        // up even when the message is dropped. Moving this below the check would let a stale tag
        // attach to a later, unrelated call.
        String tag = callerTag();

        boolean isLoggable = level >= logLevel;
        boolean isEnabled = enabled;
        if (!isLoggable || !isEnabled) {
            return;
        }

        // Without args, the format is logged verbatim, so a literal '%' in it is not interpreted.
        String message = formatMessage(format, args);
        // An empty message with no throwable logs nothing. An empty message with a throwable logs
        // only its stack trace.
        if (message == null || message.length() == 0) {
            if (tr == null) return; /* Nothing to log... */
            message = stackTraceOf(tr); /* ...else throwable trace */
        } else if (tr != null) {
            message = message + "\n" + stackTraceOf(tr); /* msg & trace */
        }

        logChunked(level, tag, message);
    }

    /**
     * Log a debug-level OUTPUT message from an output stream.
     *
     * @param msg The data to log
     */
    public static void d(@NonNull byte[] msg) {
        String out = toHexString(msg);
        logWithThrowable(DEBUG, null, out);
    }

    /**
     * Helper method to log a fully initialized {@link Throwable}.
     *
     * @param t the exception to log
     */
    public static void e(@NonNull Throwable t) {
        // The exception message is passed with no args, so any '%' in it is printed as-is. A null
        // message leaves only the stack trace.
        logWithThrowable(ERROR, t, t.getMessage());
    }

    /**
     * Log an info-level message.
     *
     * <p>All method arguments will be formatted using a {@link String#format(String, Object...)}
     * call, so this method <b>shall not</b> be used when tag/message pairs are present.
     *
     * @param format String to format against (See {@link String#format(String, Object...)}.
     * @param args   to supply values to the format string (See {@link String#format(String,
     *               Object...)}.
     */
    public static void i(String format, Object... args) {
        logWithThrowable(INFO, null, format, args);
    }

    /**
     * Set the tag for the next log statement to be issued.
     *
     * <p>This tag will override all other strategies to discover it and only be used for a
     * single invocation through the BelnovelLog class. The tag will automatically
     * be prepended with 'BelnovelLog#'.
     *
     * @param tag String that ends up in the log.
     */
    public static void setNextTag(@NonNull String tag) {
        BelnovelLog.nextTag.set(tag);
    }

    /**
     * Log a verbose-level message.
     *
     * <p>All method arguments will be formatted using a {@link String#format(String, Object...)}
     * call, so this method <b>shall not</b> be used when tag/message pairs are present.
     *
     * @param format String to format against (See {@link String#format(String, Object...)}.
     * @param args   to supply values to the format string (See {@link String#format(String,
     *               Object...)}.
     */
    public static void v(String format, Object... args) {
        logWithThrowable(VERBOSE, null, format, args);
    }

    /**
     * Log a warn-level message.
     *
     * <p>All method arguments will be formatted using a {@link String#format(String, Object...)}
     * call, so this method <b>shall not</b> be used when tag/message pairs are present.
     *
     * @param format String to format against (See {@link String#format(String, Object...)}.
     * @param args   to supply values to the format string (See {@link String#format(String,
     *               Object...)}.
     */
    public static void w(String format, Object... args) {
        logWithThrowable(WARN, null, format, args);
    }

    /**
     * Log a wtf-level message.
     *
     * <p>All method arguments will be formatted using a {@link String#format(String, Object...)}
     * call, so this method <b>shall not</b> be used when tag/message pairs are present.
     *
     * @param format String to format against (See {@link String#format(String, Object...)}.
     * @param args   to supply values to the format string (See {@link String#format(String,
     *               Object...)}.
     */
    public static void wtf(String format, Object... args) {
        logWithThrowable(WTF, null, format, args);
    }

    /**
     * Log a debug-level OUTPUT message from an output stream.
     *
     * @param msg The data to log.
     */
    public static void d(@NonNull List<byte[]> msg) {
        // Each array becomes its own hex line, and therefore its own log call.
        for (byte[] list : msg) {
            logWithThrowable(DEBUG, null, toHexString(list));
        }
    }

    /**
     * Log an error-level message.
     *
     * <p>All method arguments will be formatted using a {@link String#format(String, Object...)}
     * call, so this method <b>shall not</b> be used when tag/message pairs are present.
     *
     * @param format String to format against (See {@link String#format(String, Object...)}.
     * @param args   to supply values to the format string (See {@link String#format(String,
     *               Object...)}.
     */
    public static void e(String format, Object... args) {
        logWithThrowable(ERROR, null, format, args);
    }

    /**
     * Log an info-level message.
     *
     * <p>All method arguments will be formatted using a {@link String#format(String, Object...)}
     * call, so this method <b>shall not</b> be used when tag/message pairs are present.
     *
     * @param format String to format against (See {@link String#format(String, Object...)}.
     * @param args   to supply values to the format string (See {@link String#format(String,
     *               Object...)}.
     */
    public static void i(Throwable tr, String format, Object... args) {
        logWithThrowable(INFO, tr, format, args);

    }

    /**
     * Set a custom logger.
     *
     * @param delegate The delegate to use for logging.
     */
    public static void setLogger(@Nullable final BelnovelLog.Logger delegate) {
        // A null delegate restores logcat output; any other delegate receives every chunk.
        BelnovelLog.logger = delegate == null ? defaultLogger
                : new BelnovelLog.Logger() {
                    @Override
                    public void log(int level, String tag, String message) {
                        delegate.log(level, tag, message);
                    }
                };
    }

    /**
     * Log an verbose-level message.
     *
     * <p>All method arguments will be formatted using a {@link String#format(String, Object...)}
     * call, so this method <b>shall not</b> be used when tag/message pairs are present.
     *
     * @param tr     An exception to log
     * @param format String to format against (See {@link String#format(String, Object...)}.
     * @param args   to supply values to the format string (See {@link String#format(String,
     *               Object...)}.
     */
    public static void v(Throwable tr, String format, Object... args) {
        logWithThrowable(VERBOSE, tr, format, args);

    }

    /**
     * Log an warn-level message.
     *
     * <p>All method arguments will be formatted using a {@link String#format(String, Object...)}
     * call, so this method <b>shall not</b> be used when tag/message pairs are present.
     *
     * @param tr     An exception to log
     * @param format String to format against (See {@link String#format(String, Object...)}.
     * @param args   to supply values to the format string (See {@link String#format(String,
     *               Object...)}.
     */
    public static void w(Throwable tr, String format, Object... args) {
        logWithThrowable(WARN, tr, format, args);

    }

    /**
     * Log a wtf-level message.
     *
     * <p>All method arguments will be formatted using a {@link String#format(String, Object...)}
     * call, so this method <b>shall not</b> be used when tag/message pairs are present.
     *
     * @param tr     An exception to log
     * @param format String to format against (See {@link String#format(String, Object...)}.
     * @param args   to supply values to the format string (See {@link String#format(String,
     *               Object...)}.
     */
    public static void wtf(Throwable tr, String format, Object... args) {
        logWithThrowable(WTF, tr, format, args);

    }

    /**
     * Log an error-level message.
     *
     * <p>All method arguments will be formatted using a {@link String#format(String, Object...)}
     * call, so this method <b>shall not</b> be used when tag/message pairs are present.
     *
     * @param tr     An exception to log
     * @param format String to format against (See {@link String#format(String, Object...)}.
     * @param args   to supply values to the format string (See {@link String#format(String,
     *               Object...)}.
     */
    public static void e(Throwable tr, String format, Object... args) {
        logWithThrowable(ERROR, tr, format, args);

    }

    /**
     * Log an debug-level message.
     *
     * @param format Prepend string before the output stream
     * @param output The data to log.
     */
    public static void d(@NonNull String format, @NonNull byte[] output,
            Object... args) {
        // The hex text is appended to the format before formatting, so args fill only the caller's
        // placeholders. Hex digits and spaces contain no '%'.
        logWithThrowable(DEBUG, null, format + " : " + toHexString(output), args);
    }

    /**
     * Log a debug-level message.
     *
     * <p>All method arguments will be formatted using a {@link String#format(String, Object...)}
     * call, so this method <b>shall not</b> be used when tag/message pairs are present.
     *
     * @param format String to format against (See {@link String#format(String, Object...)}.
     * @param args   to supply values to the format string (See {@link String#format(String,
     *               Object...)}.
     */
    public static void d(String format, Object... args) {
        logWithThrowable(DEBUG, null, format, args);
    }

    /**
     * Log an debug-level message.
     *
     * <p>All method arguments will be formatted using a {@link String#format(String, Object...)}
     * call, so this method <b>shall not</b> be used when tag/message pairs are present.
     *
     * @param tr     An exception to log
     * @param format String to format against (See {@link String#format(String, Object...)}.
     * @param args   to supply values to the format string (See {@link String#format(String,
     *               Object...)}.
     */
    public static void d(Throwable tr, String format, Object... args) {
        logWithThrowable(DEBUG, tr, format, args);
    }

    /**
     * The result includes the cause chain that printStackTrace writes. The 256 initial capacity is
     * only a sizing hint.
     */
    private static String stackTraceOf(@NonNull Throwable tr) {
        StringWriter writer = new StringWriter(256);
        PrintWriter printWriter = new PrintWriter(writer, false);
        tr.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }

    /**
     * Derives a short tag from a class name. Example: "com.belnovel.mobile.SessionStorageImpl$2"
     * becomes "SessionStorageImpl", then "SessionStorage". Every "Impl" occurrence is removed, not
     * just a trailing one. Names longer than 23 characters keep only their first 23.
     */
    private static String classTagOf(StackTraceElement element) {
        String tag = element.getClassName();
        Matcher m = SUFFIX_PATTERN.matcher(tag);
        if (m.find()) {
            tag = m.replaceAll("");
        }
        tag = tag.replace("Impl", "");
        tag = tag.substring(tag.lastIndexOf('.') + 1);
        if (tag.length() <= MAX_TAG_LENGTH) {
            return tag;
        }
        return tag.substring(0, MAX_TAG_LENGTH);
    }

    /**
     * An explicit tag from setNextTag wins and is cleared on use. Otherwise the tag comes from the
     * calling class found at STACK_DEPTH.
     */
    private static String callerTag() {
        String tag = BelnovelLog.nextTag.get();
        if (tag != null) {
            BelnovelLog.nextTag.remove();
            return "BelnovelLog#" + tag;
        }

        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        // A trace with 3 or fewer frames has no caller at index 3, so the method fails loudly
        // instead of indexing out of bounds.
        if (stackTrace.length <= STACK_DEPTH) {
            throw new IllegalStateException(
                    "Synthetic stacktrace didn't have enough elements: are you using"
                            + " proguard?");
        }
        return "BelnovelLog#" + classTagOf(stackTrace[STACK_DEPTH]);
    }

    private static String formatMessage(String format, Object... args) {
        if (args.length == 0) {
            return format;
        } else {
            return String.format(format, args);
        }
    }

    /**
     * Each byte becomes two lowercase hex digits plus a space, with negatives wrapping. For
     * example, {0x0A, -1} gives "0a ff ". Output is 3 characters per byte, so the builder grows
     * past its 2n starting capacity.
     */
    private static String toHexString(@NonNull byte[] out) {
        StringBuilder hexString = new StringBuilder(out.length * 2);
        for (byte b : out) {
            hexString.append(String.format("%02x ", b));
        }
        return hexString.toString();
    }

    // Messages longer than 4000 characters are split into several log calls
    private static void logChunked(@LogSource int level, String tag,
            @NonNull String message) {
        // Splits by character index, possibly mid-line. Example: 9000 characters are logged as
        // 4000, 4000 and 1000, in order. Recursion depth grows by one per 4000 characters.
        if (message.length() <= 4000) {
            logger.log(level, tag, message);
        } else {
            logChunked(level, tag, message.substring(0, 4000));
            logChunked(level, tag, message.substring(4000));
        }
    }

    /**
     * Returns the lowest log level allowed by the library
     *
     * @return appLogLevel
     */
    public static int getLogLevel() {
        return logLevel;
    }

    /**
     * Enables or disables library logging
     *
     * @param enabled whether library logging is enabled
     */
    public static void globalLoggingEnabled(boolean enabled) {
        BelnovelLog.enabled = enabled;
    }

    /**
     * Returns true if logging is enabled, false if disabled
     *
     * @return enabled
     */
    public static boolean on() {
        // True only when enabled and the level is below NONE. A level such as 8 still reports true
        // even though no defined level passes it.
        return enabled && logLevel < BelnovelLog.NONE;
    }

    /**
     * Sets the lowest log level allowed by the library
     *
     * @param level - The log level. (See {@link android.util.Log})
     */
    public static void setLogLevel(int level) {
        // The level is not validated; any int is stored and compared with "level >= logLevel".
        BelnovelLog.logLevel = level;
    }

    /**
     * Simple interface for receiving library internal logging events.
     */
    public interface Logger {
        /**
         * Called once per chunk of at most 4000 characters, not once per log statement.
         */
        void log(@LogSource int level, String tag, @NonNull String message);
    }

    /**
     * Source-retained marker only; it lists no values and nothing checks it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface LogSource {
    }
}

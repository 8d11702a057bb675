package com.zendevia.sdk.internal.timber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Base class used to send log messages */
abstract public class LogTree {
    /**
     * The base class holds no state, so each subclass must do its own formatting of message with
     * args and any level filtering; the six abstract methods are the whole contract.
     */
    public LogTree() {
        new ThreadLocal<>();
    }

    /**
     * Log a verbose message with optional format args.
     *
     * @param throwable throwable to attach to the log
     * @param message message to add
     * @param args message formatting args
     */
    abstract public void logVerbose(@Nullable Throwable throwable, @NotNull String message, @Nullable Object... args);

    /**
     * Log a debug message with optional format args.
     *
     * @param throwable throwable to attach to the log
     * @param message message to add
     * @param args message formatting args
     */
    abstract public void logDebug(@Nullable Throwable throwable, @NotNull String message, @Nullable Object... args);

    /**
     * Log an info message with optional format args.
     *
     * @param throwable throwable to attach to the log
     * @param message message to add
     * @param args message formatting args
     */
    abstract public void logInfo(@Nullable Throwable throwable, @NotNull String message, @Nullable Object... args);

    /**
     * Log a warning message with optional format args.
     *
     * @param throwable throwable to attach to the log
     * @param message message to add
     * @param args message formatting args
     */
    abstract public void logWarn(@Nullable Throwable throwable, @NotNull String message, @Nullable Object... args);

    /**
     * Log an error message with optional format args.
     *
     * @param throwable throwable to attach to the log
     * @param message message to add
     * @param args message formatting args
     */
    abstract public void logError(@Nullable Throwable throwable, @NotNull String message, @Nullable Object... args);

    /**
     * Log an assert message with optional format args.
     *
     * @param throwable throwable to attach to the log
     * @param message message to add
     * @param args message formatting args
     */
    abstract public void logWtf(@Nullable Throwable throwable, @NotNull String message, @Nullable Object... args);
}

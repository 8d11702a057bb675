package com.zendevia.logger

/**
 * A LogWriter that provides default methods for logging.
 *
 * This interface extends the LogWriter interface to provide default implementations for
 * the debug, error, info, verbose, warning and wtf methods. The default implementations delegate the logging work
 * to Logger together with [tag], providing a single point of control for logging.
 * These methods can be overridden by classes implementing this interface.
 */
interface DefaultLogWriter : LogWriter {

    /**
     * The tag used for logging messages. This is expected to be defined in the class implementing this interface.
     */
    val tag: String

    /**
     * Logs a message at the debug level.
     *
     * @param lazyMessage A lambda function that produces the message to be logged.
     * @param throwable The throwable associated with the message, or null if there is no associated throwable.
     * @param target The target where the log should be written.
     */
    override fun d(target: LogTarget, throwable: Throwable?, lazyMessage: () -> String) {
        // The lambda is passed on unevaluated, so whether it runs is up to Logger.log. Costly
        // message building belongs inside the lambda.
        Logger.log(LogLevel.DEBUG, tag, target, throwable, lazyMessage)
    }

    /**
     * Logs a message at the error level.
     *
     * @param lazyMessage A lambda function that produces the message to be logged.
     * @param throwable The throwable associated with the message, or null if there is no associated throwable.
     * @param target The target where the log should be written.
     */
    override fun e(target: LogTarget, throwable: Throwable?, lazyMessage: () -> String) {
        Logger.log(LogLevel.ERROR, tag, target, throwable, lazyMessage)
    }

    /**
     * Logs a message at the info level.
     *
     * @param lazyMessage A lambda function that produces the message to be logged.
     * @param throwable The throwable associated with the message, or null if there is no associated throwable.
     * @param target The target where the log should be written.
     */
    override fun i(target: LogTarget, throwable: Throwable?, lazyMessage: () -> String) {
        Logger.log(LogLevel.INFO, tag, target, throwable, lazyMessage)
    }

    /**
     * Logs a message at the verbose level.
     *
     * @param lazyMessage A lambda function that produces the message to be logged.
     * @param throwable The throwable associated with the message, or null if there is no associated throwable.
     * @param target The target where the log should be written.
     */
    override fun v(target: LogTarget, throwable: Throwable?, lazyMessage: () -> String) {
        Logger.log(LogLevel.VERBOSE, tag, target, throwable, lazyMessage)
    }

    /**
     * Logs a message at the warning level.
     *
     * @param lazyMessage A lambda function that produces the message to be logged.
     * @param throwable The throwable associated with the message, or null if there is no associated throwable.
     * @param target The target where the log should be written.
     */
    override fun w(target: LogTarget, throwable: Throwable?, lazyMessage: () -> String) {
        Logger.log(LogLevel.WARN, tag, target, throwable, lazyMessage)
    }

    /**
     * Logs a message at the error level, indicating that something has gone terribly wrong.
     *
     * @param lazyMessage A lambda function that produces the message to be logged.
     * @param throwable The throwable associated with the message, or null if there is no associated throwable.
     * @param target The target where the log should be written.
     */
    override fun wtf(target: LogTarget, throwable: Throwable?, lazyMessage: () -> String) {
        // wtf has no level of its own and logs at ERROR exactly like e, so filtering by level
        // cannot tell the two apart.
        Logger.log(LogLevel.ERROR, tag, target, throwable, lazyMessage)
    }

    /**
     * These overloads take the message first and wrap an already built string in a lambda. Its
     * text is computed even if Logger drops the entry.
     */
    override fun d(message: String, target: LogTarget, throwable: Throwable?) {
        Logger.log(LogLevel.DEBUG, tag, target, throwable, { message })
    }

    override fun e(message: String, target: LogTarget, throwable: Throwable?) {
        Logger.log(LogLevel.ERROR, tag, target, throwable, { message })
    }

    override fun i(message: String, target: LogTarget, throwable: Throwable?) {
        Logger.log(LogLevel.INFO, tag, target, throwable, { message })
    }

    override fun v(message: String, target: LogTarget, throwable: Throwable?) {
        Logger.log(LogLevel.VERBOSE, tag, target, throwable, { message })
    }

    override fun w(message: String, target: LogTarget, throwable: Throwable?) {
        Logger.log(LogLevel.WARN, tag, target, throwable, { message })
    }

    override fun wtf(message: String, target: LogTarget, throwable: Throwable?) {
        // Uses the same ERROR mapping as the lambda-based wtf.
        Logger.log(LogLevel.ERROR, tag, target, throwable, { message })
    }

}

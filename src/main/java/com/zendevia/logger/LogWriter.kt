/*
 * Declares a logging surface of two overload sets with six methods each: one set takes the message
 * as a trailing lambda, the other takes it as a leading String.
 */
package com.zendevia.logger

interface LogWriter {
    /**
     * target defaults to LOCAL and throwable to null, so the shortest call passes only the lambda,
     * which can sit outside the parentheses.
     */
    fun d(target: LogTarget = LogTarget.LOCAL, throwable: Throwable? = null, lazyMessage: () -> String)
    fun e(target: LogTarget = LogTarget.LOCAL, throwable: Throwable? = null, lazyMessage: () -> String)
    fun i(target: LogTarget = LogTarget.LOCAL, throwable: Throwable? = null, lazyMessage: () -> String)
    fun v(target: LogTarget = LogTarget.LOCAL, throwable: Throwable? = null, lazyMessage: () -> String)
    fun w(target: LogTarget = LogTarget.LOCAL, throwable: Throwable? = null, lazyMessage: () -> String)
    fun wtf(target: LogTarget = LogTarget.LOCAL, throwable: Throwable? = null, lazyMessage: () -> String)

    /**
     * With the String first, a call with a single positional String resolves to this set rather
     * than to the lambda set.
     */
    fun d(message: String, target: LogTarget = LogTarget.LOCAL, throwable: Throwable? = null)
    fun e(message: String, target: LogTarget = LogTarget.LOCAL, throwable: Throwable? = null)
    fun i(message: String, target: LogTarget = LogTarget.LOCAL, throwable: Throwable? = null)
    fun v(message: String, target: LogTarget = LogTarget.LOCAL, throwable: Throwable? = null)
    fun w(message: String, target: LogTarget = LogTarget.LOCAL, throwable: Throwable? = null)
    fun wtf(message: String, target: LogTarget = LogTarget.LOCAL, throwable: Throwable? = null)
}

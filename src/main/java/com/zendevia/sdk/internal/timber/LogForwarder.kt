/*
 * Fans each log call out to the trees in TreeRegistry.trees at the same level, passing the
 * throwable, message and format arguments through unchanged. Each method reads the collection at
 * call time, so trees present at that moment receive the call.
 */
package com.zendevia.sdk.internal.timber

// Passes every call on to all registered trees.
class LogForwarder : LogTree() {

    override fun logVerbose(throwable: Throwable?, message: String, vararg args: Any?) {
        // The spread operator passes args on as separate varargs instead of as one array argument.
        TreeRegistry.trees.forEach { tree ->
            tree.logVerbose(throwable, message, *args)
        }
    }

    /**
     * Same fan-out as logVerbose; with no registered trees every call does nothing.
     */
    override fun logDebug(throwable: Throwable?, message: String, vararg args: Any?) {
        TreeRegistry.trees.forEach { tree ->
            tree.logDebug(throwable, message, *args)
        }
    }

    override fun logInfo(throwable: Throwable?, message: String, vararg args: Any?) {
        TreeRegistry.trees.forEach { tree ->
            tree.logInfo(throwable, message, *args)
        }
    }

    override fun logWarn(throwable: Throwable?, message: String, vararg args: Any?) {
        TreeRegistry.trees.forEach { tree ->
            tree.logWarn(throwable, message, *args)
        }
    }

    override fun logError(throwable: Throwable?, message: String, vararg args: Any?) {
        TreeRegistry.trees.forEach { tree ->
            tree.logError(throwable, message, *args)
        }
    }

    override fun logWtf(throwable: Throwable?, message: String, vararg args: Any?) {
        TreeRegistry.trees.forEach { tree ->
            tree.logWtf(throwable, message, *args)
        }
    }
}

package me.lanleza.internal.services.elog

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * The remote event log. Each entry has a level, a tag, a message and optional parameters; the
 * parameters may be given as a map or as a function that builds the map when the entry is written.
 */
interface ELog : DiProvidable {
    enum class Type { LOG, METRIC }

    enum class Level { VERBOSE, DEBUG, INFO, WARNING, ERROR, API }

    fun log(level: Level, tag: String, message: String, params: Map<String, Any?>?)

    fun v(tag: String, message: String, params: Map<String, Any?>? = null) = log(Level.VERBOSE, tag, message, params)
    fun d(tag: String, message: String, params: Map<String, Any?>? = null) = log(Level.DEBUG, tag, message, params)
    fun i(tag: String, message: String, params: Map<String, Any?>? = null) = log(Level.INFO, tag, message, params)
    fun w(tag: String, message: String, params: Map<String, Any?>? = null) = log(Level.WARNING, tag, message, params)
    fun e(tag: String, message: String, params: Map<String, Any?>? = null) = log(Level.ERROR, tag, message, params)
    fun api(tag: String, message: String, params: Map<String, Any?>? = null) = log(Level.API, tag, message, params)

    fun v(tag: String, message: String, params: () -> Map<String, Any?>) = v(tag, message, params())
    fun d(tag: String, message: String, params: () -> Map<String, Any?>) = d(tag, message, params())
    fun i(tag: String, message: String, params: () -> Map<String, Any?>) = i(tag, message, params())
    fun w(tag: String, message: String, params: () -> Map<String, Any?>) = w(tag, message, params())
    fun e(tag: String, message: String, params: () -> Map<String, Any?>) = e(tag, message, params())
    fun api(tag: String, message: String, params: () -> Map<String, Any?>) = api(tag, message, params())

    /**
     * Deletes the stored log entries older than [dontClearLastMinutes] minutes.
     */
    fun clearAllLogs(dontClearLastMinutes: Int)
}

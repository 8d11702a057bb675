package me.lanleza.internal.services.elog

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * The remote metrics log: like [ELog], but each entry carries a named value (a duration, a count)
 * besides its tag and optional parameters.
 */
interface Metric : DiProvidable {

    fun log(level: ELog.Level, tag: String, name: String, value: Double, params: Map<String, Any?>?)

    fun d(tag: String, name: String, value: Double, params: Map<String, Any?>? = null) = log(ELog.Level.DEBUG, tag, name, value, params)
    fun i(tag: String, name: String, value: Double, params: Map<String, Any?>? = null) = log(ELog.Level.INFO, tag, name, value, params)

    fun d(tag: String, name: String, value: Double, params: () -> Map<String, Any?>) = d(tag, name, value, params())
    fun i(tag: String, name: String, value: Double, params: () -> Map<String, Any?>) = i(tag, name, value, params())
}

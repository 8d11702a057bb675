/*
 * Declares event logging plus init and clear calls that take a numeric identifier.
 */
package com.dornerel.ui.map.abwayfinder.managers

interface AnalyticsManager {
    fun logEvent(analytics: LanlezaAnalyticsEvent)
    fun clear(identifier: Long)
    fun init(identifier: Long)
}

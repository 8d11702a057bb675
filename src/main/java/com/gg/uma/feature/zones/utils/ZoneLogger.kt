/*
 * Builds colon-separated debug log tags for zone code and writes non-null messages to the debug
 * log.
 */
package com.gg.uma.feature.zones.utils

import com.dornerel.mcommerce.android.util.LogAdapter

object ZoneLogger {
    fun getTag(
        zoneNumber: Int? = null,
        className: String? = null,
        methodName: String? = null,
        screenName: String? = null
    ): String {
        val screenName = screenName?.let { ":$it" } ?: ""
        // Zone -1 maps to ":priorityZone" and 0 to ":heroCarousel". For example, getTag(3, "X",
        // "m", "home") gives "AEMZone:home:zone3:X:m".
        val zoneNumberText = zoneNumber?.let {
            when (zoneNumber) {
                -1 -> ":priorityZone"
                0 -> ":heroCarousel"
                else -> ":zone$zoneNumber"
            }
        } ?: ""
        val className = className?.let { ":$it" } ?: ""
        val methodName = methodName?.let { ":$it" } ?: ""
        return "AEMZone${screenName}${zoneNumberText}${className}${methodName}"
    }

    /**
     * A null message logs nothing and returns null.
     */
    fun log(message: String?, tag: String) = message?.let {
        LogAdapter.debug(tag, it)
    }
}

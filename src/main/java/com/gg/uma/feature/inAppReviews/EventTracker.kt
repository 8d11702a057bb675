/*
 * Counts occurrences of one event against a target, met once reached or exceeded.
 */
package com.gg.uma.feature.inAppReviews

data class EventTracker(val target: Int, var occurrence: Int = 0) {
    fun isTargetMet(): Boolean {
        return occurrence >= target
    }
}

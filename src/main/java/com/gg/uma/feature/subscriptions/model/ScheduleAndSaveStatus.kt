/*
 * Pairs a page identifier string with a boolean scheduled flag.
 */
package com.gg.uma.feature.subscriptions.model

data class ScheduleAndSaveStatus(
    val fromPage: String,
    val scheduled: Boolean
)

/*
 * Immutable record of one tagged log message and its severity, built by the trackers.
 */
package com.dornerel.pharmacy.util.analytics

data class Breadcrumb(
    val tag: String,
    val message: String,
    val logType: LogType
)

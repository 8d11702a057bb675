/*
 * One hours row with day, start and end text, intervals, and closed, header and selected-day
 * flags.
 */
package com.gg.uma.feature.storedetails.model

data class DayOpenAndCloseTime(
    val day: String,
    val start: String,
    val end: String,
    val openIntervals: List<OpenInterval>?,
    val isClosed: Boolean,
    val isHeader: Boolean,
    val selectedDay: Boolean
)

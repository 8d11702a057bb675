/*
 * Holds one date's opening intervals; the date is kept as text, and the intervals default to null.
 */
package com.gg.uma.feature.storedetails.model

data class HolidayHour(
    val date: String,
    val openIntervals: List<OpenInterval>? = null
)

/*
 * Holds one Day value for each weekday, plus a holiday hours list that defaults to null when not
 * given.
 */
package com.gg.uma.feature.storedetails.model

data class Hours(
    val monday: Day,
    val tuesday: Day,
    val wednesday: Day,
    val thursday: Day,
    val friday: Day,
    val saturday: Day,
    val sunday: Day,
    val holidayHours: List<HolidayHour>? = null
)

/*
 * A day label with start and end hour strings, each of which may be null.
 */
package com.gg.uma.feature.storedetails.model

import androidx.annotation.Keep

@Keep
data class DayOfWeek (
    val day: String?,
    val startHour: String?,
    val endHour: String?
)

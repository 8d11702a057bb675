/*
 * Hands out the current instant, a Date, a Calendar and the default time zone through an instance;
 * formatToStringWithLocalTZ creates one to read the zone.
 */
package com.dornerel.fulfillment.dugarrival.utils

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class CurrentTime {

    fun getCurrentTimeInMillis(): Long {
        return System.currentTimeMillis()
    }

    fun getDate(): Date {
        return Date()
    }

    /**
     * A null zone yields Calendar.getInstance() in the device's default zone and locale.
     */
    fun getCalendar(timezone: TimeZone? = null): Calendar {
        var cal: Calendar ? = null
        timezone?.let {
            cal = Calendar.getInstance(it)
        }
        return cal ?: run {
            Calendar.getInstance()
        }
    }

    fun getDefaultTimeZone(): TimeZone {
        return TimeZone.getDefault()
    }
}

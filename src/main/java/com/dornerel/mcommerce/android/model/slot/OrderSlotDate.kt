/*
 * Models one day in a slot day strip: toString gives the visible label, and the two
 * content-description methods build spoken text from the timestamp. The selected flag lives in the
 * class body, so equals, hashCode and copy ignore it.
 */
package com.dornerel.mcommerce.android.model.slot

import android.text.format.DateUtils
import com.dornerel.mcommerce.android.util.TimeUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class OrderSlotDate(
    var ts: Date?,
    var day: String,
    var date: String?,
    var possibleExpiryItems: Boolean = false,
    var index: Int? = null,
    var slotAvailable: Boolean = true
) {
    override fun toString(): String {
        return "$day ${date ?: ""}"
    }

    fun getFullDayTextForContentDescription(): String {
        // With no timestamp the result is empty, so the positional text then starts with a space.
        if (ts == null) return ""
        val sdf: SimpleDateFormat = SimpleDateFormat("EEEE", Locale.US)
        // Today reads as TimeUtil.TODAY; other days give the full US-English weekday, such as
        // "Monday".
        val dateText = if (DateUtils.isToday(ts!!.time)) TimeUtil.TODAY else sdf.format(ts!!)
        return dateText
    }

    fun getFullDayTextWithPositionForContentDescription(
        currentIndex: Int,
        totalSize: Int,
        date: String?
    ): String {
        // Makes the zero-based index one-based: index 0 of 7 reads "button 1 of 7".
        val btnNo = currentIndex + 1
        // The date parameter shadows the property, so callers choose which date text is spoken.
        return "${getFullDayTextForContentDescription()} ${date ?: ""} button $btnNo of $totalSize"
    }

    /** Whether this day is the one picked in the day strip. */
    var selected: Boolean = false

    constructor(
        ts: Date?,
        day: String,
        date: String?,
        index: Int?,
        slotAvailable: Boolean,
        selected: Boolean
    ) : this(ts, day, date, index = index, slotAvailable = slotAvailable) {
        this.selected = selected
    }
}

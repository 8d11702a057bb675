/*
 * Holds one appointment slot mapped from Gson field names and formats it for display. startTime is
 * read as minutes after midnight and turned into 12-hour clock text, and date is shown by one of
 * two formatters chosen by a global flow flag.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.util.getContextualFormattedDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class VaccinationTimeModel(
    @SerializedName("employee_id") var employeeId: String? = null,
    @SerializedName("start_time") var startTime: String? = null,
    @SerializedName("date") var date: String? = null
) {
    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore it.
     */
    var isSelected: kotlin.Boolean = false

    fun getVaccineTime(): String {
        var formattedTime = ""
        val min = 60
        val min2 = 10
        if(null != startTime) {
            // A null or non-numeric start time leaves the result empty.
            if (null != startTime?.toLongOrNull()) {
                val slotMinutes = startTime!!.toLong()
                var hours = slotMinutes / min
                val minutes = slotMinutes % min

                // The period is chosen before hours is reduced, or 13 would read as AM.
                val period = when {
                    hours >= 12 -> "PM"
                    else -> "AM"
                }

                if (hours > 12) {
                    hours -= 12
                } else if (hours == 0L) {
                    hours = 12
                }

                // For example, 810 gives 13 h 30 min, so PM, then 1:30 PM, and 0 gives 12:00 AM.
                formattedTime =
                    ((if (hours < min2) "$hours" else "$hours") + ":" +
                            (if (minutes < min2) "${String.format("%02d", minutes)}" else "" + minutes + "") + " " + period + "")
            }
        }
        return formattedTime
    }

    fun getVaccineDisplayDate(): String {
        // Only an exact true picks V2; null or false picks V1.
        return if (PharmacyFlowHelper.isUnifiedFlow == true) getVaccineDisplayDateV2() else getVaccineDisplayDateV1()
    }

    private fun getVaccineDisplayDateV1(): String {
        val formattedDate = date?.let {
            val calendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.US)
            // Input must be in yyyyMMdd form, and parse throws on unreadable text; a null date
            // returns an empty string.
            calendar.time = sdf.parse(it)
            SimpleDateFormat("EEEE, MMM dd, yyyy", Locale.US).format(calendar.time)
        }
        return formattedDate ?: ""
    }

    private fun getVaccineDisplayDateV2(): String {
        return date.getContextualFormattedDate()
    }

}

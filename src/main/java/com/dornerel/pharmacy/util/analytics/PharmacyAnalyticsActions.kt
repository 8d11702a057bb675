/*
 * Builds analytics action names for the scheduler's continue step from the selected vaccine.
 */
package com.dornerel.pharmacy.util.analytics

import java.util.Locale

object PharmacyAnalyticsActions {
    private const val PHARMACY_SCHEDULER_CONTINUE = "pharmacy-scheduler-continue-"

    fun getVaccineSelectedAction(vaccineSelected : String? = "") : String{
        // Example: "Flu" gives "pharmacy-scheduler-continue-flu"; a null argument makes string
        // concatenation append "null".
        return PHARMACY_SCHEDULER_CONTINUE + vaccineSelected?.lowercase(Locale.US)
    }
}

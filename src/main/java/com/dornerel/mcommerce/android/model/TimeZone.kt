/*
 * Gson-mapped time zone settings: an ID, its abbreviation and a flag for ignoring daylight saving
 * time.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

class TimeZone {
    @SerializedName("IgnoreDST")
    var isIgnoreDST: Boolean = false

    @SerializedName("timeZoneAbbreviation")
    var timeZoneAbbreviation: String? = null

    @SerializedName("timeZoneId")
    var timeZoneId: String? = null
}

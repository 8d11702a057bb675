/*
 * Carries analytics context (previous page, channel and a context map) between Android components
 * as a Parcelable. Only the two strings are written to and read from the Parcel, so an instance
 * rebuilt through CREATOR always has a null defaultContextDataFromApp.
 */
package com.dornerel.authenticator.oktamfa.model

import android.os.Parcel
import android.os.Parcelable

/**
 * This is to pass OKTA MFA needed Analytics data
 */
data class OktaMfaAnalyticsData constructor(
    val analyticsPreviousPage: String? = null,
    var channel: String? = null,
    val defaultContextDataFromApp: Map<String, Any>? = null
) : Parcelable {

    /**
     * Reads the strings in the same order writeToParcel writes them; swapping either side would
     * put the page value into channel and the reverse.
     */
    constructor(parcel: Parcel) : this(
        analyticsPreviousPage = parcel.readString(),
        channel = parcel.readString(),
        defaultContextDataFromApp = null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(analyticsPreviousPage)
        parcel.writeString(channel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OktaMfaAnalyticsData> {
        override fun createFromParcel(parcel: Parcel): OktaMfaAnalyticsData {
            return OktaMfaAnalyticsData(parcel)
        }

        override fun newArray(size: Int): Array<OktaMfaAnalyticsData?> {
            return arrayOfNulls(size)
        }
    }
}

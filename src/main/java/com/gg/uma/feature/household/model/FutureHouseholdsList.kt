/*
 * Describes one pending invitation into another household, read from JSON by Gson and carried
 * between Android components as a Parcelable. All six fields are nullable strings, written and
 * read back in one fixed order.
 */
package com.gg.uma.feature.household.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FutureHouseholdsList(
    @SerializedName("inviterCustomerId") var inviterCustomerId: String? = null,
    @SerializedName("inviterHouseholdId") var inviterHouseholdId: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("invitationId") var invitationId: String? = null,
    @SerializedName("expiryDate") var expiryDate: String? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FutureHouseholdsList> {
            override fun createFromParcel(parcel: Parcel): FutureHouseholdsList {
                // Reads the six strings in constructor order, which must match the write order in
                // writeToParcel; adding or reordering a field needs the same change in both
                // places.
                return FutureHouseholdsList(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FutureHouseholdsList?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings are written as null and read back as null by readString, so unset fields
     * survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inviterCustomerId)
        parcel.writeString(inviterHouseholdId)
        parcel.writeString(status)
        parcel.writeString(firstName)
        parcel.writeString(invitationId)
        parcel.writeString(expiryDate)
    }
}

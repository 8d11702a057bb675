/*
 * Carries the bank account and identity fields through a Parcel as ten nullable strings.
 * writeToParcel writes them in declaration order, and CREATOR hands the Parcel to the constructor,
 * which reads them in that same order. No field is checked or changed on the way, so nulls and
 * empty strings come back exactly as they were written.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

/**
 * The bank account and identity of an enrolled account, as the customer data call returns them.
 */
data class UserIdentificationDetails(
    var accountNumber: String?,
    var routingNumber: String?,
    var driverLicenseNumber: String?,
    var driverLicenseState: String?,
    var ssn: String?,
    var bankName: String?,
    var bankNickName: String?,
    var bankAccountActualLastFour: String?,
    var accountType: String?,
    var postalCode: String?
) : Parcelable {
    // Reads strings in declaration order.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the constructor's read order.
        parcel.writeString(accountNumber)
        parcel.writeString(routingNumber)
        parcel.writeString(driverLicenseNumber)
        parcel.writeString(driverLicenseState)
        parcel.writeString(ssn)
        parcel.writeString(bankName)
        parcel.writeString(bankNickName)
        parcel.writeString(bankAccountActualLastFour)
        parcel.writeString(accountType)
        // A new field goes in two places: last among these writes and last among the reads in the
        // Parcel constructor; otherwise every later field shifts by one.
        parcel.writeString(postalCode)
    }

    /**
     * Zero means the Parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserIdentificationDetails> {
        override fun createFromParcel(parcel: Parcel): UserIdentificationDetails {
            return UserIdentificationDetails(parcel)
        }

        /**
         * Returns an array of the requested size in which every slot is null, for Android to fill.
         */
        override fun newArray(size: Int): Array<UserIdentificationDetails?> {
            return arrayOfNulls(size)
        }
    }
}

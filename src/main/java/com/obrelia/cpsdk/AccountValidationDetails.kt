/*
 * Lets an account validation record pass through a Parcel with no content: writeToParcel writes
 * nothing and the Parcel constructor reads nothing, so CREATOR always yields a fresh empty
 * instance.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

/**
 * One validation record of an enrolled account; the SDK reads none of its fields.
 */
class AccountValidationDetails() : Parcelable {
    @Suppress("UNUSED_PARAMETER")
    constructor(parcel: Parcel) : this()

    /**
     * No bytes are written, so the Parcel constructor must not read any, or it would consume
     * values that belong to whatever follows in the Parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountValidationDetails> {
        override fun createFromParcel(parcel: Parcel): AccountValidationDetails {
            return AccountValidationDetails(parcel)
        }

        override fun newArray(size: Int): Array<AccountValidationDetails?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries the receipts feature's user, token, app and environment settings as a Parcelable. Its
 * Parcel constructor must read the ten fields in the same order that writeToParcel writes them.
 */
package com.android.safeway.receipts.util

import android.os.Parcel
import android.os.Parcelable
import com.android.safeway.receipts.network.ReceiptsEnvironment

data class ReceiptSettings(
    val bannerName: String,
    val clubCardNumber: String,
    val isDeveloping: Boolean = false,
    var accessToken: String,
    val refreshToken: String,
    val envConst: Int = 0,
    var appVersion: String,
    val appName: String,
    val email: String?,
    val deliveryPreference: String? = null
) : Parcelable {
    /**
     * This defaults to PROD and is not written to the parcel. Only the Parcel constructor sets it
     * from envConst, so an instance built directly stays PROD whatever envConst holds.
     */
    var environment: ReceiptsEnvironment = ReceiptsEnvironment.PROD

    /**
     * A null string comes back as an empty string, except bannerName, which comes back as
     * "safeway".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "safeway",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
        // For example, envConst 2 gives DEV, and any value other than 1 or 2 gives PROD.
        environment = when (envConst) {
            1 -> ReceiptsEnvironment.QA
            2 -> ReceiptsEnvironment.DEV
            else -> ReceiptsEnvironment.PROD
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerName)
        parcel.writeString(clubCardNumber)
        parcel.writeByte(if (isDeveloping) 1 else 0)
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
        parcel.writeInt(envConst)
        parcel.writeString(appVersion)
        parcel.writeString(appName)
        parcel.writeString(email)
        parcel.writeString(deliveryPreference)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReceiptSettings> {
        override fun createFromParcel(parcel: Parcel): ReceiptSettings {
            return ReceiptSettings(parcel)
        }

        override fun newArray(size: Int): Array<ReceiptSettings?> {
            return arrayOfNulls(size)
        }
    }
}

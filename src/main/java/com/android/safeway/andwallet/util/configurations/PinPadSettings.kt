package com.android.safeway.andwallet.util.configurations

import android.os.Parcel
import android.os.Parcelable

/**
 * The result of a pin pad (EBT) payment that the shop hands back to the wallet: the amount and
 * transfer type of the attempt and, when it failed, its error. All fields may be null.
 */
@Suppress("ParcelCreator")
data class PinPadSettings(
    val amount: String? = null,
    val transferType: String? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(amount)
            writeString(transferType)
            writeString(errorCode)
            writeString(errorMessage)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PinPadSettings> {
            override fun createFromParcel(source: Parcel): PinPadSettings {
                return PinPadSettings(source.readString(), source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int) = arrayOfNulls<PinPadSettings>(size)
        }
    }
}

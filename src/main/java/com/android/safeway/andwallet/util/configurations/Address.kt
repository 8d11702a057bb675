/*
 * Carries a delivery address across a Parcel. writeToParcel puts the six strings in a fixed order,
 * and CREATOR rebuilds the object by reading them back by position, the same way ShopSettings
 * nests it through writeParcelable and readParcelable.
 */
package com.android.safeway.andwallet.util.configurations

import android.os.Parcel
import android.os.Parcelable

/**
 * The delivery address of the shop order that the wallet pays for. All fields may be null; reads
 * in CREATOR follow the write order in writeToParcel.
 */
@Suppress("ParcelCreator")
data class Address(
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val stateCode: String? = null,
    val type: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Reordering, adding or removing a write here without the same change in createFromParcel
     * shifts every later field; writeString accepts null and readString returns it, so null fields
     * come back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(address1)
            writeString(address2)
            writeString(city)
            writeString(postalCode)
            writeString(stateCode)
            writeString(type)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Address> {
            override fun createFromParcel(source: Parcel): Address {
                return Address(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            // Gives an array of the requested size whose slots all start as null.
            override fun newArray(size: Int) = arrayOfNulls<Address>(size)
        }
    }
}

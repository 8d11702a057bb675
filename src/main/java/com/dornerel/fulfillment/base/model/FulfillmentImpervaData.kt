/*
 * Parcels the protection flag and domain key, writing the flag as an int followed by the key
 * string and reading them back in the same order.
 */
package com.dornerel.fulfillment.base.model

import android.os.Parcel
import android.os.Parcelable

data class FulfillmentImpervaData(
    val enableImpervaProtection: Boolean,
    val domainKey: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FulfillmentImpervaData> = Creator()
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enableImpervaProtection) 1 else 0) // write Boolean value
        parcel.writeString(domainKey)
    }

    class Creator : Parcelable.Creator<FulfillmentImpervaData> {
        override fun createFromParcel(parcel: Parcel): FulfillmentImpervaData {
            // Any nonzero int reads back as true, matching the 1 written for true.
            val enableImpervaProtection: Boolean = (parcel.readInt() != 0 )// read Boolean value
            val domainKey: String? = parcel.readString()
            // The constructor needs a non-null key, so a null string read here throws a
            // NullPointerException.
            return FulfillmentImpervaData(enableImpervaProtection, domainKey!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<FulfillmentImpervaData?>(size)
    }
}

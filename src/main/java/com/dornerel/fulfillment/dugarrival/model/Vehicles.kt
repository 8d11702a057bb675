/*
 * Carries a saved vehicle across a Parcel by flattening each attribute to its display name and
 * rebuilding it on read. The Parcel constructor must read the fields in the same order that
 * writeToParcel writes them.
 */
package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A vehicle saved for the customer: its type and color as the service names them, and whether it
 * was the one used last.
 */
data class Vehicles(
    @SerializedName("type") val type: VehicleAttribute? = null,
    @SerializedName("color") val color: VehicleAttribute? = null,
    @SerializedName("lastUsed") val lastUsed: Boolean? = null
) : Parcelable {

    data class VehicleAttribute(
        @SerializedName("displayName") val displayName: String? = null
    )

    /**
     * A null string read back gives a null attribute. So an attribute whose displayName is null
     * comes back as null, not as an empty VehicleAttribute.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?.let { VehicleAttribute(it) },
        parcel.readString()?.let { VehicleAttribute(it) },
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type?.displayName)
        parcel.writeString(color?.displayName)
        // writeValue keeps a null lastUsed distinct from false, and the safe cast on read restores
        // it.
        parcel.writeValue(lastUsed)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires this object to be named CREATOR so the framework can find it when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Vehicles> {
        override fun createFromParcel(parcel: Parcel): Vehicles {
            return Vehicles(parcel)
        }

        override fun newArray(size: Int): Array<Vehicles?> {
            return arrayOfNulls(size)
        }
    }
}

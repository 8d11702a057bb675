/*
 * Carries a delivery subtype, instructions text and optional SlotInfo from JSON, parcelled as two
 * strings followed by a flag and, when present, the slot's own fields.
 */
package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryInfo(
    @SerializedName("deliverySubType") val deliverySubType: String? = null,
    @SerializedName("instructions") val instructions: String? = null,
    @SerializedName("slotInfo") val slotInfo: SlotInfo? = null
) : Parcelable {
    /**
     * Field order here must mirror writeToParcel; the int read before SlotInfo is 0 when no slot
     * was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else SlotInfo.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun describeContents(): Int {
          return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliverySubType)
        parcel.writeString(instructions)
        // The flag lets a null slotInfo survive the round trip, and SlotInfo's own data is written
        // only after a 1.
        if (slotInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            slotInfo.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryInfo> {
        override fun createFromParcel(parcel: Parcel): DeliveryInfo {
            return DeliveryInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryInfo?> {
            return arrayOfNulls(size)
        }
    }
}

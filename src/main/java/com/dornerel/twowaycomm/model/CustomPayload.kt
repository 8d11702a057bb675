/*
 * Carries a chat message's typed details between Android components by writing its fields to a
 * Parcel and rebuilding them in the same order. writeToParcel and CREATOR.createFromParcel must
 * stay in step. Each nullable enum or object is preceded by an int flag, and enums travel as their
 * names.
 */
package com.dornerel.twowaycomm.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class CustomPayload(
    val messageSentDate: String? = null,
    val messageSource: MessageSource? = MessageSource.UMA,
    val messageType: MessageType,
    val messageSubType: MessageSubType,
    val orderedItem: OrderedItem? = null,
    val orderNumber: String? = null,
    val tokenizedLdapId: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageSentDate)
        // Flag 0 marks a null source and nothing follows it. Flag 1 is followed by the enum name,
        // which createFromParcel turns back into the constant with valueOf.
        if (messageSource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(messageSource.name)
        }
        // Both types are non-null, so they are written without a flag. On reading, a name that
        // matches no constant makes valueOf throw.
        parcel.writeString(messageType.name)
        parcel.writeString(messageSubType.name)
        // OrderedItem writes its own fields in place, and the read side rebuilds it from that same
        // position with its parcelize creator.
        if (orderedItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderedItem.writeToParcel(parcel, flags)
        }
        parcel.writeString(orderNumber)
        parcel.writeString(tokenizedLdapId)
    }

    companion object CREATOR : Parcelable.Creator<CustomPayload> {
        /**
         * Arguments are read in exactly the write order, so a new field must go at the same
         * position in both methods.
         */
        override fun createFromParcel(parcel: Parcel) = CustomPayload(
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else MessageSource.valueOf(parcel.readString()!!) },
            MessageType.valueOf(parcel.readString()!!),
            MessageSubType.valueOf(parcel.readString()!!),
            parcel.readInt().let { if (it == 0) null else parcelableCreator<OrderedItem>().createFromParcel(parcel) },
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CustomPayload?> = arrayOfNulls(size)
    }
}

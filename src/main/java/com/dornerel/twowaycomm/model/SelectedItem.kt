/*
 * Carries one chat message about an ordered item, with Gson field names for JSON and a
 * hand-written Parcelable implementation. writeToParcel and CREATOR.createFromParcel must stay in
 * lockstep: every field is written and read in the same order, and each nullable nested value is
 * preceded by an int flag, 0 for null and 1 for present. Enums travel as their names and are
 * rebuilt with valueOf.
 */
package com.dornerel.twowaycomm.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dornerel.twowaycomm.utils.DateTimeUtils

data class SelectedItem(
    @SerializedName("orderNumber") val orderNumber: String? = null,
    @SerializedName("orderedItem") val orderedItem: OrderedItem? = null,
    @SerializedName("messageSentDate") val messageSentDate: String = DateTimeUtils.getTodayAsString(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    ),
    @SerializedName("messageSource") val messageSource: MessageSource = MessageSource.UMA,
    @SerializedName("messageType") val messageType: MessageType = MessageType.FORMATTED,
    @SerializedName("messageSubType") val messageSubType: MessageSubType? = MessageSubType.SUB,
    @SerializedName("tokenizedLdapId") val tokenizedLdapId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNumber)
        // The flag tells the reader whether OrderedItem data follows, since nothing is written for
        // a null item.
        if (orderedItem == null) parcel.writeInt(0) else parcel.writeInt(1)
        orderedItem?.writeToParcel(parcel, flags)
        parcel.writeString(messageSentDate)
        parcel.writeString(messageSource.name)
        parcel.writeString(messageType.name)
        if (messageSubType == null) parcel.writeInt(0) else parcel.writeInt(1)
        // The name is written only when the flag above is 1, matching the conditional read in
        // createFromParcel.
        messageSubType?.name?.let { parcel.writeString(it) }
        parcel.writeString(tokenizedLdapId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedItem> =
            object : Parcelable.Creator<SelectedItem> {
                override fun createFromParcel(parcel: Parcel): SelectedItem {
                    // Arguments are read positionally in constructor order, and the non-null
                    // fields use !! because writeToParcel always writes them; an unknown enum name
                    // makes valueOf throw.
                    return SelectedItem(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcelableCreator<OrderedItem>().createFromParcel(
                            parcel
                        ),
                        parcel.readString()!!,
                        MessageSource.valueOf(parcel.readString()!!),
                        MessageType.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else MessageSubType.valueOf(parcel.readString()!!),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<SelectedItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

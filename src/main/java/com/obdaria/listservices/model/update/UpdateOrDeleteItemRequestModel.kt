/*
 * Describes one list item to update or delete, with every field optional, and writes it to and
 * reads it from a Parcel field by field.
 */
package com.obdaria.listservices.model.update

import android.os.Parcel
import android.os.Parcelable

data class UpdateOrDeleteItemRequestModel(
    val id: String? = null,
    val checked: Boolean? = null,
    val itemType: String? = null,
    val description: String? = null,
    val quantity: String? = null,
    val categoryName: String? = null,
    val categoryId: String? = null
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them; a Parcel stores no field names,
     * so reordering either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // writeValue records the value's type, so a null checked survives the round trip; reading
        // casts with as? and yields null for anything not a Boolean.
        parcel.writeValue(checked)
        parcel.writeString(itemType)
        parcel.writeString(description)
        parcel.writeString(quantity)
        parcel.writeString(categoryName)
        parcel.writeString(categoryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateOrDeleteItemRequestModel> {
        override fun createFromParcel(parcel: Parcel): UpdateOrDeleteItemRequestModel {
            return UpdateOrDeleteItemRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<UpdateOrDeleteItemRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}

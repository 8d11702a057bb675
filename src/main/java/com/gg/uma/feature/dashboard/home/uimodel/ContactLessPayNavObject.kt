/*
 * Packs the four contactless-pay identifiers into a Parcelable for passing between Android
 * components: writeToParcel writes the four strings in declaration order, and the CREATOR
 * companion rebuilds the object by reading them back in that same order.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcel
import android.os.Parcelable

data class ContactLessPayNavObject(
    val clubCardNumber: String,
    val customerGuID: String,
    val storeId:String,
    val zipCode:String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(clubCardNumber)
            writeString(customerGuID)
            writeString(storeId)
            writeString(zipCode)
        }
    }

    companion object CREATOR : Parcelable.Creator<ContactLessPayNavObject> {
        override fun createFromParcel(parcel: Parcel): ContactLessPayNavObject {
            return ContactLessPayNavObject(parcel)
        }

        override fun newArray(size: Int): Array<ContactLessPayNavObject?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The read order must match writeToParcel; a null string fails the cast and throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString() as String
    ) {}
}

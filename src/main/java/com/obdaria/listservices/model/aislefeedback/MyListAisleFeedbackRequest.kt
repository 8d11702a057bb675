/*
 * Wraps one Items object, which Gson nests under the JSON key "Feedback_data".
 */
package com.obdaria.listservices.model.aislefeedback

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MyListAisleFeedbackRequest(
        @SerializedName("Feedback_data")
        val items: Items? = null
) : Parcelable {
    /**
     * writeValue stores a type tag before the Parcelable, so readValue needs Items' class loader
     * to find its CREATOR, and a null items round-trips as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Items::class.java.classLoader) as Items?) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyListAisleFeedbackRequest> {
        override fun createFromParcel(parcel: Parcel): MyListAisleFeedbackRequest {
            return MyListAisleFeedbackRequest(parcel)
        }

        override fun newArray(size: Int): Array<MyListAisleFeedbackRequest?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds the eight map coordinates of a delivery order as nullable text. Gson fills them using
 * SerializedName keys equal to the property names. The class is parcelled by hand: writeToParcel
 * writes the eight strings and the CREATOR companion reads them back by position into the
 * constructor.
 */
package com.gg.uma.feature.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The map points of a delivery order, as text: the customer's address, the store, the driver's
 * last position and where the order was delivered.
 */
data class Coordinates(
    @SerializedName("customerLatitude") val customerLatitude: String? = null,
    @SerializedName("customerLongitude") val customerLongitude: String? = null,
    @SerializedName("storeLatitude") val storeLatitude: String? = null,
    @SerializedName("storeLongitude") val storeLongitude: String? = null,
    @SerializedName("driverLatitude") val driverLatitude: String? = null,
    @SerializedName("driverLongitude") val driverLongitude: String? = null,
    @SerializedName("deliveredLatitude") val deliveredLatitude: String? = null,
    @SerializedName("deliveredLongitude") val deliveredLongitude: String? = null
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * The fields are written in the order createFromParcel reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so a missing coordinate comes back as null rather than as an
        // empty string.
        parcel.writeString(customerLatitude)
        parcel.writeString(customerLongitude)
        parcel.writeString(storeLatitude)
        parcel.writeString(storeLongitude)
        parcel.writeString(driverLatitude)
        parcel.writeString(driverLongitude)
        parcel.writeString(deliveredLatitude)
        parcel.writeString(deliveredLongitude)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's parcel
     * reading looks up.
     */
    companion object CREATOR : Parcelable.Creator<Coordinates> {
        /**
         * The eight reads fill the constructor parameters positionally, in the order they are
         * declared.
         */
        override fun createFromParcel(parcel: Parcel): Coordinates = Coordinates(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Returns an array of nulls of the requested size, for the caller to fill.
         */
        override fun newArray(size: Int): Array<Coordinates?> = arrayOfNulls(size)
    }
}

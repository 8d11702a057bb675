/*
 * Holds one gas station's display data for a list or map and carries it across Android parcels.
 * writeToParcel and the secondary constructor handle the fields in the same fixed order. A
 * nullable double goes as a 0/1 presence int, plus the value when present, and a boolean goes as a
 * 0/1 int. CREATOR rebuilds instances through that constructor, and getPinResource picks a map pin
 * from the mutable selection flag.
 */
package com.gg.uma.feature.reward.gasstation.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class GasStationUiModel(
    val stationId: String? = null,
    val zipCode: String? = null,
    val distance: Double? = null,
    val name: String?,
    val latitude: Double?,
    val longitude: Double?,
    var isSelected: Boolean = false,
    var isPartnerStation: Boolean = false,
    val address: String? = "",
    val isCurrentlyOpen: Boolean = false,
    val stationBrand: String?,
    val addressFirstLine: String?,
    val addressSecondLine: String?,
    val formattedDistance: String = "",
    val logo: Int = R.drawable.ic_gas_station,
    override var uiType: Int = R.layout.viewholder_gas_station_info_item
) : BaseUiModel, Parcelable {
    // Nullable doubles are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * The write order must match the constructor's read order exactly, or every later field is
     * read from the wrong position, so a new field must be added at the same place in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stationId)
        parcel.writeString(zipCode)
        // Example: a distance of 2.5 writes 1 then 2.5, while null writes only 0 and no double.
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        parcel.writeString(name)
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        // The constructor reads any nonzero int back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isPartnerStation) 1 else 0)
        parcel.writeString(address)
        parcel.writeInt(if (isCurrentlyOpen) 1 else 0)
        parcel.writeString(stationBrand)
        parcel.writeString(addressFirstLine)
        parcel.writeString(addressSecondLine)
        // formattedDistance is non-null, and the constructor's read of it asserts non-null with
        // !!.
        parcel.writeString(formattedDistance)
        parcel.writeInt(logo)
        parcel.writeInt(uiType)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * isSelected is mutable, so toggling it changes the pin without building a new instance.
     */
    fun getPinResource(): Int {
        return if (isSelected) {
            R.drawable.map_pin_large
        } else {
            R.drawable.map_pin_small
        }
    }

    companion object CREATOR : Parcelable.Creator<GasStationUiModel> {
        override fun createFromParcel(parcel: Parcel): GasStationUiModel {
            return GasStationUiModel(parcel)
        }

        override fun newArray(size: Int): Array<GasStationUiModel?> {
            return arrayOfNulls(size)
        }
    }
}

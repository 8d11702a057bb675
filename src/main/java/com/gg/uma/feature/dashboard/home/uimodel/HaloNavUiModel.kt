/*
 * Holds the list of halo navigation items and parcels it as an item count, then each item's fields
 * written back to back through HaloItemUiModel.writeToParcel, then uiType.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class HaloNavUiModel(
    val listOfFeatures: List<HaloItemUiModel>,
    override var uiType: Int = R.layout.viewholder_halo_navigation
) : BaseUiModel, Parcelable {
    // Items are written as a count followed by each item without a presence flag
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { HaloItemUiModel.CREATOR.createFromParcel(parcel) },
        parcel.readInt()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(listOfFeatures.size)
        listOfFeatures.forEach { element ->  element.writeToParcel(parcel, flags) }
        parcel.writeInt(uiType)
    }

    companion object CREATOR : Parcelable.Creator<HaloNavUiModel> {
        override fun createFromParcel(parcel: Parcel): HaloNavUiModel {
            return HaloNavUiModel(parcel)
        }

        override fun newArray(size: Int): Array<HaloNavUiModel?> {
            return arrayOfNulls(size)
        }
    }

}

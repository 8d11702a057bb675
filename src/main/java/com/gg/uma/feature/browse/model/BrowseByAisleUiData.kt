/*
 * Parcelable UI model holding a list of aisle items plus the layout id used to show them, which
 * defaults to the aisle carousel. writeToParcel writes the count, then each item, then uiType, and
 * createFromParcel reads them back in that same order. Any change on one side must be matched on
 * the other.
 */
package com.gg.uma.feature.browse.model

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.dornerel.mcommerce.android.R

class BrowseByAisleUiData(val aisleDataList: List<AisleUiData>, override var uiType: Int= R.layout.viewholder_browse_aisle_carousel) : BaseUiModel, Parcelable {
    // Parcelable implementation: item count, then each item written directly, then the ui type
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(aisleDataList.size)
        for (item in aisleDataList) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(uiType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrowseByAisleUiData> {
        override fun createFromParcel(parcel: Parcel): BrowseByAisleUiData {
            val size = parcel.readInt()
            val aisleDataList = ArrayList<AisleUiData>(size)
            // Reads exactly the count written first, so a list of 3 reads 3 items before reaching
            // uiType.
            for (i in 0 until size) {
                aisleDataList.add(AisleUiData.CREATOR.createFromParcel(parcel))
            }
            return BrowseByAisleUiData(aisleDataList, parcel.readInt())
        }

        override fun newArray(size: Int): Array<BrowseByAisleUiData?> {
            return arrayOfNulls(size)
        }
    }
}

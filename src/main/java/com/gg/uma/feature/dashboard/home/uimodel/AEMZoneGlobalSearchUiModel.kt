/*
 * Wraps an AEMZoneUiModel as a list item whose uiType defaults to a banner layout id, and parcels
 * the pair with the nested model first, then uiType.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class AEMZoneGlobalSearchUiModel(
    val aemZoneUiModel: AEMZoneUiModel,
    override var uiType: Int = R.layout.viewholder_aem_zone_ultra_skinny_banner_google
) :
    BaseUiModel, Parcelable {

    companion object {

        lateinit var aemZoneUiModel: AEMZoneUiModel
        /**
         * Builds a new wrapper on each read from the shared aemZoneUiModel, which must be assigned
         * first or the lateinit access throws.
         */
        val data get() = AEMZoneGlobalSearchUiModel(aemZoneUiModel = aemZoneUiModel)

        @JvmField
        val CREATOR = object : Parcelable.Creator<AEMZoneGlobalSearchUiModel> {
            override fun createFromParcel(parcel: Parcel) =
                AEMZoneGlobalSearchUiModel(parcel)

            override fun newArray(size: Int) =
                arrayOfNulls<AEMZoneGlobalSearchUiModel?>(size)
        }
    }

    /**
     * Mirrors writeToParcel: the nested model is read through its CREATOR, then uiType.
     */
    private constructor(parcel: Parcel) : this(
        AEMZoneUiModel.CREATOR.createFromParcel(parcel),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        aemZoneUiModel.writeToParcel(parcel, flags)
        parcel.writeInt(uiType)
    }
}

/*
 * Holds the title, lifetime savings and hours saved texts for a savings card and lets it pass
 * through an Android Parcel. writeToParcel writes the five strings and then uiType, and CREATOR
 * reads them back in that same order through the primary constructor, so any added or reordered
 * field must change in both places together.
 */
package com.gg.uma.feature.fp.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class FpSavingsCardViewUiModel(
    var title: String? = null,
    var lifeSavingsValue: String? = null,
    var lifeSavingsDesc: String? = null,
    var hoursSavedValue: String? = null,
    var hoursSavedDesc: String? = null,
    override var uiType: Int = R.layout.viewholder_fp_savings_card
) : BaseUiModel,Parcelable {

    /**
     * The write order is title, lifeSavingsValue, lifeSavingsDesc, hoursSavedValue, hoursSavedDesc
     * and then uiType, and null strings read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(lifeSavingsValue)
        parcel.writeString(lifeSavingsDesc)
        parcel.writeString(hoursSavedValue)
        parcel.writeString(hoursSavedDesc)
        parcel.writeInt(uiType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FpSavingsCardViewUiModel> {
        override fun createFromParcel(parcel: Parcel): FpSavingsCardViewUiModel {
            return FpSavingsCardViewUiModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FpSavingsCardViewUiModel?> {
            return arrayOfNulls(size)
        }
    }
}

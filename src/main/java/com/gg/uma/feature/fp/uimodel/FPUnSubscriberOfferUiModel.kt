/*
 * Marks an offer card for non-subscribers in a list and carries only its view-type layout id.
 * Parceling writes and reads that single int, and equality and hashing depend on it alone. As a
 * result, any two instances with the same uiType are equal.
 */
package com.gg.uma.feature.fp.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class FPUnSubscriberOfferUiModel(
    override var uiType: Int = R.layout.viewholder_fp_un_subscriber_offer_card,
) : BaseUiModel, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FPUnSubscriberOfferUiModel> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FPUnSubscriberOfferUiModel) return false
        return uiType == other.uiType
    }

    override fun hashCode(): Int = uiType.hashCode()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(uiType)
    }

    class Creator : Parcelable.Creator<FPUnSubscriberOfferUiModel> {
        /**
         * Reads back the one int that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): FPUnSubscriberOfferUiModel =
            FPUnSubscriberOfferUiModel(uiType = parcel.readInt())

        override fun newArray(size: Int): Array<FPUnSubscriberOfferUiModel?> = arrayOfNulls(size)
    }
}

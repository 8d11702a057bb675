/*
 * Carries banner settings between Android components as a Parcelable, writing and reading its
 * three fields by hand in one fixed order.
 */
package com.dornerel.mcommerce.android.model.slot

import android.os.Parcel
import android.os.Parcelable

data class FlashMarketingBannerModel(
    val bannerType: FlashMarketingBannerType = FlashMarketingBannerType.FLASH_DELIVERY,
    val maxItemCount: Int = 0,
    val isFreshPassUser: Boolean = false
) : Parcelable {
    /**
     * The write order here must match the read order in createFromParcel; the enum is stored as
     * its name and the Boolean as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerType.name)
        parcel.writeInt(maxItemCount)
        parcel.writeInt(if (isFreshPassUser) 1 else 0)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR lets the Android framework find it as the class's static
     * CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<FlashMarketingBannerModel> {
        override fun createFromParcel(parcel: Parcel): FlashMarketingBannerModel {
            return FlashMarketingBannerModel(
                FlashMarketingBannerType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FlashMarketingBannerModel?> {
            return arrayOfNulls(size)
        }
    }
}

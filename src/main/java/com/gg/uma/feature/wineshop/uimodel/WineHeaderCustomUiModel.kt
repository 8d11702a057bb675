/*
 * Carries the wine shop header's texts and image urls as nine nullable strings that cross a Parcel
 * in one fixed order, read back through the secondary constructor via CREATOR. Its helpers build
 * image urls with a preset suffix and decide whether the shipping block shows.
 */
package com.gg.uma.feature.wineshop.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.dornerel.pharmacy.util.isNotNullOrEmpty

data class WineHeaderCustomUiModel(
    val title: String?= null,
    val subTitle: String?= null,
    val description: String?= null,
    val headerImg: String?= null,
    val logoImg: String?= null,
    val shippingTitle: String?= null,
    val shippingDescription: String?= null,
    val shippingTime: String?= null,
    val shippingDateLabel: String?= null
) : Parcelable {
    /**
     * Reads the strings in declaration order, which must stay in step with writeToParcel, or
     * values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(description)
        parcel.writeString(headerImg)
        parcel.writeString(logoImg)
        parcel.writeString(shippingTitle)
        parcel.writeString(shippingDescription)
        parcel.writeString(shippingTime)
        parcel.writeString(shippingDateLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WineHeaderCustomUiModel> {
        override fun createFromParcel(parcel: Parcel): WineHeaderCustomUiModel {
            return WineHeaderCustomUiModel(parcel)
        }

        override fun newArray(size: Int): Array<WineHeaderCustomUiModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * With headerImg "a.jpg" this gives a.jpg?$program-header-app$, since the backslash escapes
     * the dollar; a null url yields an empty string, not null.
     */
    fun getWineHeaderImgUrlWithPreset(): String =
        headerImg?.plus("?\$program-header-app\$") ?: ""

    fun getWineLogoImgUrlWithPreset(): String =
        logoImg?.plus("?\$program-logo-app\$") ?: ""

    /**
     * Only shippingTitle and shippingDescription count here; shippingTime and shippingDateLabel do
     * not.
     */
    fun wineShippingViewContainerVisibility() : Boolean =
        shippingTitle.isNotNullOrEmpty() || shippingDescription.isNotNullOrEmpty()
}

/*
 * Makes a perk label model Parcelable by writing its four strings (name, icon, alt text and font
 * color) and reading them back in the same order. Changing the order on only one side would shift
 * every field.
 */
package com.gg.uma.feature.loyaltyhub.deals.model

import android.os.Parcel
import android.os.Parcelable

data class PerkUiModel(
    val name: String,
    val icon: String? = null,
    val iconAltText: String? = null,
    val fontColor: String? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerkUiModel> = object : Parcelable.Creator<PerkUiModel> {
            override fun createFromParcel(source: Parcel): PerkUiModel {
                return PerkUiModel(
                    name = source.readString()!!,
                    icon = source.readString(),
                    iconAltText = source.readString(),
                    fontColor = source.readString(),
                )
            }

            override fun newArray(size: Int): Array<PerkUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(icon)
        dest.writeString(iconAltText)
        dest.writeString(fontColor)
    }
}

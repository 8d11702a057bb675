/*
 * Makes a feature card model Parcelable with a hand-written format. The writer and the reader must
 * follow the same order: the title, icon URL and alt text strings, then the perk count and each
 * perk, then a 0 or 1 flag followed by the call-to-action zone's own data when the flag is 1.
 */
package com.gg.uma.feature.loyaltyhub.deals.model

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

data class FeatureUiModel(
    val title: String? = null,
    val iconUrl: String? = null,
    val iconImageAltText: String? = null,
    val perkValues: List<PerkValue>,
    val appCtaProps: AEMZoneUiModel? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureUiModel> = object : Parcelable.Creator<FeatureUiModel> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): FeatureUiModel {
                return FeatureUiModel(
                    title = source.readString(),
                    iconUrl = source.readString(),
                    iconImageAltText = source.readString(),
                    perkValues = mutableListOf<PerkValue?>().apply {
                        // The count written first sets how many perks are read, so a count of 2
                        // reads exactly two parcelables.
                        repeat(source.readInt()) {
                            add(source.readParcelable(FeatureUiModel::class.java.classLoader))
                        }
                    } as List<PerkValue>,
                    appCtaProps = if (source.readInt() == 0) null else AEMZoneUiModel.CREATOR.createFromParcel(source),
                )
            }

            override fun newArray(size: Int): Array<FeatureUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(iconUrl)
        dest.writeString(iconImageAltText)
        dest.writeInt(perkValues.size)
        perkValues.forEach { dest.writeParcelable(it, flags) }
        // Null is written as a single 0. Otherwise a 1 is written and the zone writes itself,
        // which matches the 0 check in createFromParcel.
        if (appCtaProps == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            appCtaProps.writeToParcel(dest, flags)
        }
    }
}

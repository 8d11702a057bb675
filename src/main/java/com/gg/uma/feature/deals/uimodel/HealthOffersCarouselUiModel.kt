/*
 * Holds a titled list of large promo cards for the health offers carousel and makes it Parcelable
 * by hand. writeToParcel and CREATOR must agree on field order: title, card count, each card via
 * its own writeToParcel, then uiType.
 */
package com.gg.uma.feature.deals.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class HealthOffersCarouselUiModel (
    val title: String = "",
    val healthOffersList : List<PromoLargeCardUiModel>,
    override var uiType: Int = R.layout.viewholder_health_offers_carousel
) : Parcelable, BaseUiModel{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(title)
            // The count goes first so createPromoUiModel knows how many cards to read back.
            writeInt(healthOffersList.size)
            healthOffersList.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(uiType)
        }

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HealthOffersCarouselUiModel> {
            override fun createFromParcel(source: Parcel): HealthOffersCarouselUiModel {
                // Kotlin evaluates arguments left to right, so the reads follow the written order;
                // reordering these arguments would misread the parcel.
                return source.run {
                    HealthOffersCarouselUiModel(
                        readString()!!,
                        createPromoUiModel(source),
                        readInt()
                    )
                }
            }

            override fun newArray(size: Int): Array<HealthOffersCarouselUiModel?> {
                return arrayOfNulls(size)
            }

            // Reads the count, then that many cards; a zero count yields an empty list.
            private fun createPromoUiModel(source: Parcel): List<PromoLargeCardUiModel> {
                val size = source.readInt()

                return mutableListOf<PromoLargeCardUiModel>().apply {
                    for (i in 0 until size) {
                        add(PromoLargeCardUiModel.CREATOR.createFromParcel(source))
                    }
                }
            }
        }
    }

}

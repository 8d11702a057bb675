package com.gg.uma.feature.deals.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.PromoCode
import com.gg.uma.base.BaseUiModel

/**
 * A large promo card of the deals promos: an AEM banner (fromAEM, opening its CTA link) or a
 * promo code offer (opening the promo's details).
 */
data class PromoLargeCardUiModel(
    val title: String? = null,
    val subtitle: String? = null,
    val ctaText: String? = null,
    val backgroundImage: String? = null,
    val backgroundImageLandscape: String? = null,
    val offerImageADA: String? = null,
    val imageLink: String? = null,
    val v2ImageLink: String? = null,
    val fromAEM: Boolean = false,
    val deeplinkURL: String? = null,
    val promoCode: PromoCode? = null
) : BaseUiModel, Parcelable {

    /** AEM banners show as the static card, promo codes as the coupon card. */
    override var uiType: Int =
        if (fromAEM) R.layout.viewholder_static_promo_big_card else R.layout.viewholder_promo_big_card

    val header: String?
        get() = title

    val subHeader: String?
        get() = subtitle

    val coupon: String?
        get() = ctaText

    val imageUrl: String?
        get() = backgroundImage

    val lpImageUrl: String?
        get() = backgroundImageLandscape

    val imageAda: String?
        get() = offerImageADA

    /** Where an AEM banner leads. */
    val ctaLink: String?
        get() = imageLink

    val v2CtaLink: String?
        get() = v2ImageLink

    fun isAemBanner(): Boolean = fromAEM

    override fun describeContents(): Int = 0

    /**
     * Writes the fields in declaration order; CREATOR reads them back in the same order. The
     * health offers carousel writes its cards so.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(title)
            writeString(subtitle)
            writeString(ctaText)
            writeString(backgroundImage)
            writeString(backgroundImageLandscape)
            writeString(offerImageADA)
            writeString(imageLink)
            writeString(v2ImageLink)
            writeInt(if (fromAEM) 1 else 0)
            writeString(deeplinkURL)
            writeParcelable(promoCode, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromoLargeCardUiModel> {
            override fun createFromParcel(source: Parcel): PromoLargeCardUiModel {
                return source.run {
                    PromoLargeCardUiModel(
                        title = readString(),
                        subtitle = readString(),
                        ctaText = readString(),
                        backgroundImage = readString(),
                        backgroundImageLandscape = readString(),
                        offerImageADA = readString(),
                        imageLink = readString(),
                        v2ImageLink = readString(),
                        fromAEM = readInt() == 1,
                        deeplinkURL = readString(),
                        promoCode = readParcelable(PromoCode::class.java.classLoader)
                    )
                }
            }

            override fun newArray(size: Int): Array<PromoLargeCardUiModel?> = arrayOfNulls(size)
        }
    }
}

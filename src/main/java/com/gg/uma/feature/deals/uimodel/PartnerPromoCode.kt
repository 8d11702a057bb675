/*
 * Holds one partner promotion that Gson builds from JSON, using the keys named in the
 * SerializedName annotations, and exposes values ready for display. Most text fields are private.
 * They are read through getters or computed properties that run the raw value through
 * removeTrailingZeros, or give a default when it is null. Image paths are joined to a fixed host
 * prefix. The offer type is derived from the start date, and the deal ID from the virtual shelf
 * URI.
 */
package com.gg.uma.feature.deals.uimodel

import android.net.Uri
import com.gg.uma.extension.removeTrailingZeros
import com.gg.uma.util.PartnerPromosUtil
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and has a default, so a JSON key can be absent. Only ctaLinkMobile
 * defaults to an empty string instead of null.
 */
data class PartnerPromoCode(
    @field:SerializedName("title")
    private var title: String? = null,

    @field:SerializedName("subTitle")
    private var subTitle: String? = null,

    @field:SerializedName("bgColor")
    private var bgColor: String? = null,

    @field:SerializedName("ctaText")
    private var buttonTitle: String? = null,

    @field:SerializedName("ctaTextMobile")
    private var ctaTextMobile: String? = null,

    @field:SerializedName("virtualShelf")
    val virtualShelf: String? = null,

    @field:SerializedName("fileReference")
    private var imageLink: String? = null,

    @field:SerializedName("ctaLinkMobile")
    var ctaLinkMobile: String? = "",

    @field:SerializedName("promoCode")
    private var promoCode: String? = null,

    @field:SerializedName("romanceCopy")
    private var romanceCopy: String? = null,

    @field:SerializedName("offerDetailsCopy")
    private var offerDescription: String? = null,

    @field:SerializedName("secondaryFontColor")
    private var secondaryTextColor: String? = null,

    @field:SerializedName("mobileOrder")
    internal var mobileOrder: Int? = null,

    @field:SerializedName("mobileTargets")
    private var mobileTargets: String? = null,

    @field:SerializedName("startDate")
    val startDate: String? = null,

    @field:SerializedName("endDate")
    val endDate: String? = null,

    @field:SerializedName("displayOrder")
    internal var displayOrder: Int? = null,

    @field:SerializedName("partnerProgramType")
    val partnerProgramType: String? = null,

    @field:SerializedName("bannerType")
    val bannerType: String? = null,

    @field:SerializedName("bgImgFileReference")
    private var bgImgFileReference: String? = null,

    @field:SerializedName("ctaLandingPgTitleMobile")
    val ctaLandingPgTitleMobile: String? = null,

    @field:SerializedName("secondaryImage")
    private var secondaryImage: String? = null,

    @field:SerializedName("priority")
    val priority: Int? = null
) {
    fun getTitle(): String = title?.removeTrailingZeros() ?: ""

    val subtitle: String
        get() = subTitle?.removeTrailingZeros() ?: ""
    // Stays null when bgImgFileReference is null, because plus is reached only through the safe
    // call. Otherwise the fixed suffix is appended.
    val partnerPromoBackgroundImage: String?
        get() = bgImgFileReference?.plus("?\$partner-cards-app\$")
    // A missing imageLink still yields the bare host prefix, never an empty string.
    val promoOfferBackgroundImage: String
        get() = "https://www.shop.example" + (imageLink ?: "").removeTrailingZeros()

    val promoOfferSecondaryBackgroundImage: String
        get() = "https://www.shop.example" + (secondaryImage ?: "").removeTrailingZeros()

    fun getButtonTitle(): String = buttonTitle?.removeTrailingZeros() ?: ""

    fun getPromoCode(): String = promoCode?.removeTrailingZeros() ?: ""

    fun getOfferDescription(): String = offerDescription?.removeTrailingZeros() ?: ""

    val promoOfferBgColor: String
        get() = bgColor?.removeTrailingZeros() ?: "#F6F6F6"

    fun getRomanceCopy(): String = romanceCopy?.removeTrailingZeros() ?: ""

    fun getMobileTargets(): String = mobileTargets?.removeTrailingZeros() ?: ""

    fun getSecondaryTextColor(): String = secondaryTextColor?.removeTrailingZeros() ?: "#2C2A29"

    // Blank text such as "  " is treated like null, so the label falls back to "Claim offer".
    fun getCtaTextMobile(): String =
        ctaTextMobile.takeUnless { it.isNullOrBlank() }?.removeTrailingZeros() ?: "Claim offer"

    // A null startDate is passed to calculateOfferType as an empty string.
    val offerType: OfferType
        get() = PartnerPromosUtil.calculateOfferType(startDate ?: "")
    // Keeps only the last path segment, so "/deals/abc123" gives "abc123". Empty input, or input
    // with no segment, gives "".
    val dealID: String
        get() = Uri.parse(virtualShelf ?: "").lastPathSegment ?: ""

    // A null order becomes 999, so callers always get an Int. getMobileOrder below follows the
    // same rule.
    fun getDisplayOrder(): Int = displayOrder ?: 999

    fun getMobileOrder(): Int = mobileOrder ?: 999
}

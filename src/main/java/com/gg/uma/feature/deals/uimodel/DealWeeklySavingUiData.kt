/*
 * Holds the data for one deal card and lets it travel inside an Android Parcel. writeToParcel
 * writes every constructor property in declaration order. CREATOR.createFromParcel reads them back
 * in that same order and passes them to the constructor by position. Nullable Booleans, the Double
 * and the two nested parcelables are written as a presence int followed by the value. Two
 * formatting methods convert startDate and endDate with DateConversionUtils and place them into
 * string resources fetched through BannerUtils.
 */
package com.gg.uma.feature.deals.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils

/**
 * The order of these constructor parameters is part of the parcel format, because createFromParcel
 * passes its reads by position. A new property must go in at the same place in the parameter list,
 * in createFromParcel and in writeToParcel. The var flags can change after construction, and their
 * current values are what a parcel round trip carries.
 */
data class DealWeeklySavingUiData(
    val id: String,
    val imageId: String? = null,
    var isActive: Boolean = false,
    val name: String? = null,
    val expiry: String? = null,
    val price: String? = null,
    val regularPrice: String? = null,
    val description: String? = null,
    val showBuyAgain: Boolean? = null,
    val purchaseRank: String? = null,
    val type: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val isPersonalisedDeal: Boolean = false,
    var isClipped: Boolean? = false,
    val offerTs: String? = null,
    val carouselTitle: String? = null,
    val featureStyleFlag: String = "DEFAULT",
    var isFocusRequired: Boolean = false,
    var categories: List<String>? = null,
    var events: List<String>? = null,
    val isClippable: Boolean? = true,
    var isLastFocusedItem: Boolean = false,
    var isChallenge: Boolean = false,
    var isBehavioralChallenge: Boolean = false,
    var isFreshPassBonusPath: Boolean = false,
    var qualificationBehavior: String? = null,
    var challengeProgress: String? = null,
    var challengeTarget: String? = null,
    var challengeUnits: String? = null,
    var isChallengeAchieved: Boolean = false,
    var challengePercentage: Double? = null,
    var isClippedDealScreen: Boolean = false,
    var isTabbedModule: Boolean = false,
    var programSubType: String? = null,
    var offerProtoType: String? = null,
    val bonusPathStatus: String? = null,
    var imageAltText: String? = null,
    var isEventDeal: Boolean = false,
    var ctaLink: AEMCTALinkModel? = null,
    var ctaLinkType: String? = null,
    var ctaLandingPgTitle: String? = null,
    var aemZoneAnalytics: String?=null,
    var isDeleted: Boolean? = false,
    var isAddedToList: Boolean? = false,
    override var uiType: Int = R.layout.viewholder_aem_deal_grid_carousel,
    val offerPgm: String? = null,
    val forUDescription: String? = null,  //for you description
    val ecomDescription: String? = null,
    val source: String? = null,
    val adobeMetrics: PersonalizationAdobeMetrics? = null,
    var impressionTracked: Boolean = false,
    // The server's for-you text as sent, before getDealsPriceUnit forces an expiry into it.
    val forUDescriptionWithoutForcedExpiry: String? = null
) : BaseUiModel, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealWeeklySavingUiData> = object : Parcelable.Creator<DealWeeklySavingUiData> {
            override fun createFromParcel(parcel: Parcel): DealWeeklySavingUiData {
                // Each read here consumes exactly what the matching write in writeToParcel
                // produced, so one missing or extra read shifts every later field. For example,
                // showBuyAgain = true is written as 1, 1, and the first 1 selects the non-null
                // branch while the second 1 becomes true. A null is written as a single 0, and the
                // if-branch then skips the second read. id and featureStyleFlag use !! because
                // they are non-null properties and are always written as strings.
                return DealWeeklySavingUiData(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt().let { if (it == 0) null else AEMCTALinkModel.CREATOR.createFromParcel(parcel) },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else PersonalizationAdobeMetrics.CREATOR.createFromParcel(parcel) },
                    parcel.readInt() != 0,
                    parcel.readString(),
                )
            }

            // Returns an array of the requested size with every slot null, for the framework to
            // fill when it unparcels arrays.
            override fun newArray(size: Int): Array<DealWeeklySavingUiData?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Formats both dates with convertDateToMMdd and fills date_through_format_string with the
    // start date first, then the end date. A missing date reaches String.format as null, so the
    // text shown then depends on how the resource's placeholder renders null.
    fun formattedExpirationDate(): String {
        val fEndDate = endDate?.let { DateConversionUtils.convertDateToMMdd(it) }

        val fStartDate = startDate?.let { DateConversionUtils.convertDateToMMdd(it) }
        return String.format(
            BannerUtils.getString(R.string.date_through_format_string),
            fStartDate, fEndDate
        )

    }

    // Spoken counterpart of formattedExpirationDate. It uses the long-month conversion
    // convertDateToMMMMdd and the cart_address_delivery_to resource. Arguments keep the same
    // order, start date first, then end date.
    fun accessibilityTextForExpiryDate(): String {
        val fStartDate = startDate?.let { DateConversionUtils.convertDateToMMMMdd(it) }
        val fEndDate = endDate?.let { DateConversionUtils.convertDateToMMMMdd(it) }
        return String.format(
            BannerUtils.getString(R.string.cart_address_delivery_to),
            fStartDate, fEndDate
        )
    }

    // Returns 0 because no property written by writeToParcel is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must stay non-null, because createFromParcel applies !! to this first string.
        parcel.writeString(id)
        parcel.writeString(imageId)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(expiry)
        parcel.writeString(price)
        parcel.writeString(regularPrice)
        parcel.writeString(description)
        // compareTo(false) gives 1 for true and 0 for false, which matches the reader's != 0 test
        // on the second int.
        showBuyAgain?.let { parcel.writeInt(1); parcel.writeInt(it.compareTo(false)) } ?: parcel.writeInt(0)
        parcel.writeString(purchaseRank)
        parcel.writeString(type)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeInt(if (isPersonalisedDeal) 1 else 0)
        isClipped?.let { parcel.writeInt(1); parcel.writeInt(it.compareTo(false)) } ?: parcel.writeInt(0)
        parcel.writeString(offerTs)
        parcel.writeString(carouselTitle)
        // featureStyleFlag is never null (it defaults to "DEFAULT"), which keeps the reader's !!
        // from throwing.
        parcel.writeString(featureStyleFlag)
        parcel.writeInt(if (isFocusRequired) 1 else 0)
        // A null list is written as length -1, and createStringArrayList turns that back into
        // null, so categories and events need no presence flag.
        parcel.writeStringList(categories)
        parcel.writeStringList(events)
        isClippable?.let { parcel.writeInt(1); parcel.writeInt(it.compareTo(false)) } ?: parcel.writeInt(0)
        parcel.writeInt(if (isLastFocusedItem) 1 else 0)
        parcel.writeInt(if (isChallenge) 1 else 0)
        parcel.writeInt(if (isBehavioralChallenge) 1 else 0)
        parcel.writeInt(if (isFreshPassBonusPath) 1 else 0)
        parcel.writeString(qualificationBehavior)
        parcel.writeString(challengeProgress)
        parcel.writeString(challengeTarget)
        parcel.writeString(challengeUnits)
        parcel.writeInt(if (isChallengeAchieved) 1 else 0)
        // The flag int is followed by the raw double. The reader only calls readDouble after it
        // reads a non-zero flag.
        challengePercentage?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        parcel.writeInt(if (isClippedDealScreen) 1 else 0)
        parcel.writeInt(if (isTabbedModule) 1 else 0)
        parcel.writeString(programSubType)
        parcel.writeString(offerProtoType)
        parcel.writeString(bonusPathStatus)
        parcel.writeString(imageAltText)
        parcel.writeInt(if (isEventDeal) 1 else 0)
        // The nested model writes its own fields inline here. The reader calls
        // AEMCTALinkModel.CREATOR directly, so that class's write and read order must also stay
        // matched.
        ctaLink?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        parcel.writeString(ctaLinkType)
        parcel.writeString(ctaLandingPgTitle)
        parcel.writeString(aemZoneAnalytics)
        isDeleted?.let { parcel.writeInt(1); parcel.writeInt(it.compareTo(false)) } ?: parcel.writeInt(0)
        isAddedToList?.let { parcel.writeInt(1); parcel.writeInt(it.compareTo(false)) } ?: parcel.writeInt(0)
        // Written as a plain int, with no flag, because uiType is a non-null Int; it is read back
        // with a single readInt.
        parcel.writeInt(uiType)
        parcel.writeString(offerPgm)
        parcel.writeString(forUDescription) //For U Description
        parcel.writeString(ecomDescription)
        parcel.writeString(source)
        // Follows the same flag-then-inline pattern as ctaLink, read back through
        // PersonalizationAdobeMetrics.CREATOR.
        adobeMetrics?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        parcel.writeInt(if (impressionTracked) 1 else 0)
        // This is the last value in the parcel, matching the final readString in createFromParcel.
        // Appending a new property means adding its write after this line and its read after that
        // final readString.
        parcel.writeString(forUDescriptionWithoutForcedExpiry)
    }
}

/*
 * Holds one deal entry of a list as a parcelable UI model and derives its display text from the
 * raw fields. The validity range comes from the start and expiry epochs, the type label from
 * itemType, and the image URL is chosen by itemType, offerProtoType and a feature flag. UPCs for
 * the offer come from an OffersDBManager supplied by the caller, keyed by offerId.
 */
package com.gg.uma.feature.mylist

import android.os.Parcelable

import com.obdaria.listservices.Constants
import com.gg.uma.base.OfferImageDimension
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.parcelize.Parcelize

/**
 * dealTitle is handed to the base class in its second slot, and uiType defaults to the horizontal
 * deals card layout.
 */
@Parcelize
data class MyListDealsUiModel(
    override val id: String?,
    val dealPrice: String?,
    val dealTitle: String?,
    val offerProtoType: String? = null,
    val dealDetails: String?,
    val dealImageUrl: String?,
    val offerId: String?,
    val offerTs: String? = null,
    val startDate: String? = null,
    val expiryDate: String? = null,
    override val itemType: String? = null,
    override val description: String? = null,
    override val quantity: String? = null,
    override var addedDate: String?,
    override var isSelected: Int?,
    override var categoryName: String?,
    override var sectionTitle: String?,
    override var uiType: Int = R.layout.viewholder_horizontal_deals_card
) : MyListBaseUiModel(
    id,
    dealTitle,
    isSelected,
    categoryName
), Parcelable {

    fun formattedExperationDate(): String {
        // Both dates are converted from epoch values before formatting
        val convertedExpirationDate = DateConversionUtils.convertEpochToDate(expiryDate)
        val convertedStartDate = DateConversionUtils.convertEpochToDate(startDate)
        // If either epoch fails to convert to a non-empty date, the whole range is dropped and an
        // empty string is returned, so no half range is ever shown.
        return if (convertedStartDate.isNotEmpty() && convertedExpirationDate.isNotEmpty()) {
            java.lang.String.format(BannerUtils.getString(R.string.valid_through_format_string), convertedStartDate, convertedExpirationDate)
        } else {
            ""
        }
    }

    /**
     * Only a WS item whose prototype is not exactly CMS (case-sensitive) keeps its raw URL. For
     * example, itemType WS with a null prototype takes this branch, because the null equals check
     * is false. Every other item gets the CARD-sized URL, with a null URL passed as empty.
     */
    fun dealImageUrl() = if (itemType == "WS" && !offerProtoType.equals("CMS", false)) {
        dealImageUrl
    } else if (UtilFeatureFlagRetriever.isWeeklyAdPznEnabled && itemType == "WS" && offerProtoType.equals("CMS", false)) {
        OfferImageDimension.CARD.getImageUrl(dealImageUrl ?: "")
    } else {
        OfferImageDimension.CARD.getImageUrl(dealImageUrl ?: "")
    }

    /**
     * Method is used to return list of Upcs associated to a offer
     */
    fun getUpcs(offersDBManager: OffersDBManager): List<String>? {
        // Returns null without touching the database when offerId is null.
        return offerId?.let { offerId ->
            offersDBManager.getUPCsForOffer(offerId)
        }
    }

    fun itemTypeTitle() = when {
        itemType == Constants.OfferType.WEEKLY_SPECIALS.stringValue -> BannerUtils.getString(R.string.weekly_ad_text)
        itemType == Constants.OfferType.MANUFACTURE_COUPON.stringValue || itemType == Constants.OfferType.STORE_COUPON.stringValue ||
                itemType == Constants.OfferType.UPC.stringValue || itemType == Constants.OfferType.COUPON_CENTER.stringValue || itemType == Constants.OfferType.PERSONALIZED_DEALS.stringValue
            -> BannerUtils.getString(R.string.clipped_deal_text)

        itemType == Constants.OfferType.GROCERY_REWARDS.stringValue || itemType == Constants.OfferType.TRIGGER_REWARDS.stringValue
            -> BannerUtils.getString(R.string.grocery_reward_text)

        else -> ""
    }

    /**
     * Case-sensitive comparison; a null itemType yields false.
     */
    fun isGroceryReward() = itemType.equals(
        Constants.OfferType.GROCERY_REWARDS.stringValue,
        false
    )

    /**
     * Case-insensitive, so "department" also matches; a null prototype yields false.
     */
    fun checkOfferProtoType() = offerProtoType?.equals(
        "Department",
        ignoreCase = true
    ) ?: false

    // UPCs of the deal's eligible products, looked up in the catalog when the deal is opened.
    var upcs: List<String>? = null
}

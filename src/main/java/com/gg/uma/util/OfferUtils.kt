/*
 * Builds OfferObject instances for offer screens and clip actions, either from loose identifiers
 * and analytics values or by copying fields from deal UI models. getOfferObjectFromModel picks a
 * mapping by model type and falls back to getOfferObject for any other model. Companion offers go
 * through ClipOfferDataMapper, and shouldSkipOffer decides whether an offer is shown at all. Each
 * call returns a new OfferObject.
 */
package com.gg.uma.util

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.dornerel.mcommerce.android.model.OfferObject

object OfferUtils {

    /**
     * Only id and ts come from required arguments; other fields stay null or false unless given,
     * and CMS BOGO is always set false. For example, source null, previousPageName null and
     * previousNavData "home" give source "home". pageName "deals" with no analyticsNavValue gives
     * analyticsNavValue "deals".
     */
    fun getOfferObject(
        offerId: String?,
        offerTs: String?,
        offerCarouselTitle: String? = null,
        aemZoneAnalytics: String? = null,
        isFromCouponOfAEMDealCarousel: Boolean = false,
        apptentiveEvent: String? = null,
        analyticsNavValue: String? = null,
        source: String? = null,
        pageName: String? = null,
        /** Accepted from the AEM boost offer cards; the offer object has no boost flag to carry it. */
        isBoostOfferCard: Boolean = false,
        previousPageName: String? = null,
        previousNavData: String? = null
    ): OfferObject {
        val scanAndGoOrderedObject = OfferObject()
        scanAndGoOrderedObject.id = offerId
        scanAndGoOrderedObject.ts = offerTs
        scanAndGoOrderedObject.setCMSBogo(false)
        scanAndGoOrderedObject.analyticsCarouselTitle = offerCarouselTitle
        scanAndGoOrderedObject.aemZoneAnalytics = aemZoneAnalytics
        scanAndGoOrderedObject.isFromCouponOfAEMDealCarousel = isFromCouponOfAEMDealCarousel
        scanAndGoOrderedObject.apptentiveEvent = apptentiveEvent
        scanAndGoOrderedObject.analyticsNavValue = analyticsNavValue
        // The screen the offer was opened from, when the caller names one.
        scanAndGoOrderedObject.source = source
        // Else the page it was opened from, when the caller names one.
        if (source == null) scanAndGoOrderedObject.source = previousPageName ?: previousNavData
        // The page's own navigation value goes with the offer when the caller gives no other.
        if (scanAndGoOrderedObject.analyticsNavValue == null) scanAndGoOrderedObject.analyticsNavValue = pageName
        return scanAndGoOrderedObject
    }

    /**
     * Copies display fields from a deal model for grid cards. Unlike getOfferObjectForLbd, it sets
     * the isFenrolorWS and isCMSOffer flags but leaves status, the clippable flag and the start
     * and end dates unset.
     */
    fun getGridOfferObject(dataModel: DealUiModel): OfferObject {
        val offerObject = OfferObject()
        offerObject.id = dataModel.id
        offerObject.ts = dataModel.offerTs
        offerObject.title = dataModel.name
        offerObject.image = dataModel.imageUrl
        offerObject.price = dataModel.priceUnit
        offerObject.desc = dataModel.description
        // Grid offers are always flagged as Fenrolor WS and CMS offers, with coupon type WS.
        offerObject.isFenrolorWS = true
        offerObject.ofrProtoTyp = dataModel.offerProtoType
        offerObject.couponType = "WS"
        // The start and end dates are passed with the patterns MM/dd/yyyy and MMM. dd to form the
        // valid-range text.
        offerObject.dateRange = DateConversionUtils.getFormattedDateValidRange(dataModel.startDate, dataModel.endDate, "MM/dd/yyyy", "MMM. dd")
        offerObject.isCMSOffer = true
        offerObject.offerPgm = dataModel.offerPgm
        offerObject.source = dataModel.source
        return offerObject
    }

    /**
     * Maps a deal model including its start and end dates, regular price and e-commerce
     * description, none of which the grid mapping copies.
     */
    fun getOfferObjectForLbd(dataModel: DealUiModel): OfferObject {
        val offerObject = OfferObject()
        offerObject.id = dataModel.id
        offerObject.ecomDescription = dataModel.ecomDescription
        offerObject.endDate = dataModel.endDate
        offerObject.startDate = dataModel.startDate
        offerObject.regularPrice = dataModel.regularPrice
        // The offer is marked clipped only when isClipped is true; false and null both give U. The
        // deal branch of getOfferObjectFromModel uses the same rule.
        offerObject.status = if (dataModel.isClipped == true) "C" else "U"
        offerObject.ts = dataModel.offerTs
        offerObject.title = dataModel.name
        offerObject.image = dataModel.imageUrl
        offerObject.price = dataModel.priceUnit
        offerObject.desc = dataModel.description
        offerObject.ofrProtoTyp = dataModel.offerProtoType
        offerObject.couponType = "WS"
        offerObject.dateRange = DateConversionUtils.getFormattedDateValidRange(dataModel.startDate, dataModel.endDate, "MM/dd/yyyy", "MMM. dd")
        offerObject.offerPgm = dataModel.offerPgm
        offerObject.source = dataModel.source
        // A null isClippable counts as not clippable.
        offerObject.isClippable = dataModel.isClippable == true
        return offerObject
    }

    /**
     * Deal models are checked first, then my-list deals. Any other model has none of its own
     * fields read and gets an object built only from offerId and offerTs, which default to empty
     * strings rather than null.
     */
    fun getOfferObjectFromModel(dataModel: BaseUiModel, offerId: String? = "", offerTs: String? = ""): OfferObject {
        return when {
            dataModel is DealUiModel -> {
                val offerObject = OfferObject()
                offerObject.id = dataModel.id
                offerObject.ts = dataModel.offerTs
                offerObject.title = dataModel.name
                offerObject.image = dataModel.imageUrl
                offerObject.price = dataModel.priceUnit
                offerObject.desc = dataModel.description
                offerObject.ofrProtoTyp = dataModel.offerProtoType
                offerObject.dateRange = DateConversionUtils.getFormattedDateValidRange(dataModel.startDate, dataModel.endDate, "MM/dd/yyyy", "MMM. dd")
                offerObject.offerPgm = dataModel.offerPgm
                offerObject.source = dataModel.source
                offerObject.isHealthCoupon = dataModel.isHealthCoupon
                // The deal's carousel title is carried in apptentiveEvent.
                offerObject.apptentiveEvent = dataModel.carouselTitle
                offerObject.endDate = dataModel.endDate
                offerObject.setCMSBogo(false)
                offerObject.status = if (dataModel.isClipped == true) "C" else "U"
                offerObject
            }
            dataModel is MyListDealsUiModel -> {
                val offerObject = OfferObject()
                offerObject.id = dataModel.offerId
                offerObject.ts = dataModel.offerTs
                offerObject.title = dataModel.dealTitle
                offerObject.price = dataModel.dealPrice
                offerObject.desc = dataModel.description
                offerObject.ofrProtoTyp = dataModel.offerProtoType
                offerObject.endDate = dataModel.expiryDate
                offerObject.setCMSBogo(false)
                // My-list deals are always marked clipped, C, since the model is not read for
                // status.
                offerObject.status = "C"
                offerObject
            }
            else -> getOfferObject(offerId, offerTs)
        }
    }

    /**
     * The offers as OfferObjects, mapped as the clip flow maps companion offers; null gives an
     * empty list.
     */
    fun getOfferObjectFromCompanionOffer(offers: List<com.gg.uma.room.companion_offer.CompanionOffer>?): List<OfferObject> {
        // A new mapper is made on each call, and each offer is mapped in list order.
        val mapper = com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper()
        return offers?.map { mapper.mapToOfferObject(it) }.orEmpty()
    }

    /**
     * An offer is skipped when it is not displayable and has no e-commerce description to show
     * in its place.
     */
    fun shouldSkipOffer(isDisplayable: Boolean?, ecomDescription: String?): Boolean =
        isDisplayable == false && ecomDescription.isNullOrBlank()
}

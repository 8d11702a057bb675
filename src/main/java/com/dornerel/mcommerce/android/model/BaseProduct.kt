package com.dornerel.mcommerce.android.model

import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.searchentities.EventTracking
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.AEMZoneAnalytics

/**
 * Every member has a default, so an implementation overrides only what its source data carries.
 * The rest read as null, false, 0 or 0.0.
 */
interface BaseProduct {

    fun upc(): String? {
        return null
    }

    fun id(): String? {
        return null
    }

    fun searchTerm(): String? {
        return null
    }

    fun status(): String? {
        return null
    }

    fun name(): String? {
        return null
    }

    fun restricted(): Boolean {
        return false
    }

    fun productReviewDisplayEligible(): String? {
        return null
    }

    fun sponsored(): Boolean {
        return false
    }

    fun preparationTime(): String? {
        return null
    }

    fun temperatureFlag(): String? {
        return null
    }

    fun serviceDeptNum(): String? {
        return null
    }

    fun channelInventory(): ChannelInventory? {
        return null
    }

    fun channelEligibility(): ChannelEligibility? {
        return null
    }

    fun algoType(): String? {
        return null
    }

    fun productReviewCount(): String? {
        return null
    }

    fun shelfDimensionDpth(): String? {
        return null
    }

    fun eventTracking(): EventTracking? {
        return null
    }

    fun itemPackageUOM(): String? {
        return null
    }

    fun isCustomizableMtoProduct(): String? {
        return null
    }

    fun displayType(): String? {
        return null
    }

    fun cfTitle(): String? {
        return null
    }

    fun inStoreShoppingElig(): String? {
        return null
    }

    fun fixtureXcoordinateNbr(): String? {
        return null
    }

    fun productReviewWriteEligible(): String? {
        return null
    }

    fun multiCustomizations(): Boolean? {
        return null
    }

    fun fixtureYcoordinateNbr(): String? {
        return null
    }

    fun isSNSProduct(): Boolean? {
        return null
    }

    fun isArProduct(): String? {
        return null
    }

    fun aisleLocation(): String? {
        return null
    }

    fun aislePositionTxt(): String? {
        return null
    }

    fun adId(): String? {
        return null
    }

    fun unavailableReason(): String? {
        return null
    }

    fun aisleName(): String? {
        return null
    }

    fun optionsList(): List<OptionsItem>? {
        return null
    }

    fun productRatingBPN(): String? {
        return null
    }

    fun productTrackingIsDisabled(): Boolean? {
        return null
    }

    fun sellerId(): String? {
        return null
    }

    fun isMtoProduct(): String? {
        return null
    }

    fun isMarketplaceProduct(): String? {
        return null
    }

    fun unitOfMeasure(): String? {
        return null
    }

    fun productAvgRating(): String? {
        return null
    }

    fun shelfName(): String? {
        return null
    }

    fun maxWeight(): String? {
        return null
    }

    fun sellByWeight(): String? {
        return null
    }

    fun linkPluNumber(): String? {
        return null
    }

    fun minWeight(): String? {
        return null
    }

    fun averageWeight(): String? {
        return null
    }

    fun agreementId(): String? {
        return null
    }

    fun departmentName(): String? {
        return null
    }

    fun aisleId(): String? {
        return null
    }

    fun snsSavings(): SnsSavings? {
        return null
    }

    fun slotXcoordinateNbr(): String? {
        return null
    }

    fun slotYcoordinateNbr(): String? {
        return null
    }

    fun promoType(): String? {
        return null
    }

    /**
     * Nullable, yet the default is false rather than null.
     */
    fun isSCPflagEnabled(): Boolean? {
        return false
    }

    fun bpnId(): String? {
        return null
    }

    fun shelfXcoordinateNbr(): String? {
        return null
    }

    fun sellerName(): String? {
        return null
    }

    fun unitQuantity(): String? {
        return null
    }

    fun itemSizeQty(): String? {
        return null
    }

    fun shelfYcoordinateNbr(): String? {
        return null
    }

    /*Substitution*/
    fun isSubstitutionV2PreferenceSet(): Boolean = false

    fun isWrapperProduct(): Boolean = false

    fun isNoSubstitutionChecked(): Boolean = false

    fun substitutionPreferenceV2(): String? = null

    fun substitutionValue(): String? = null

    fun displayUnitQuantityText(): String? = null

    fun displayEstimateText(): String? = null

    fun sizeTagUnitOfMeasure(): String? = null

    fun substituteItemList(): List<CartItem>? = null

    suspend fun offersSuspend(): List<OfferObject> {
        // Builds a new OffersDBManager on every call and looks offers up by upc(), passing the
        // BOGO flag and promo text along. Overriding any of those members changes the lookup.
        return OffersDBManager().getOffersDetailsSuspend(upc(),isBogoAvailable(),promoText(),promoDescription())
    }

    fun price(): Double {
        return 0.0
    }

    fun snsSub(): SnsSubscription? {
        return null
    }

    fun originalPrice(): Double? {
        // Defaults to 0.0 rather than null, so callers get a number unless an implementation
        // returns null.
        return 0.0
    }

    fun promoText(): String? = null

    fun promoDescription(): String? = null

    /**
     * Nullable, yet the default is false rather than null.
     */
    fun isItemOutOfStock(): Boolean? {
        return false
    }

    fun promoEndDate(): String? = null

    fun incrementWeight(): String? = null

    fun bestSellerRank(): Int? {
        return null
    }

    fun fulfillmentStartTime(): String? {
        return null
    }

    fun fulfillmentEndTime(): String? {
        return null
    }

    fun fulfillmentStartTimeHoliday(): String? {
        return null
    }

    fun fulfillmentEndTimeHoliday(): String? {
        return null
    }

    fun fulfillmentStartTimeSaturday(): String? {
        return null
    }

    fun fulfillmentEndTimeSaturday(): String? {
        return null
    }

    fun fulfillmentStartTimeSunday(): String? {
        return null
    }

    fun fulfillmentEndTimeSunday(): String? {
        return null
    }

    fun showProp65Icon(): Boolean? {
        return false
    }

    fun comment(): String? = null

    fun isBogoAvailable(): Boolean {
        // True only when available() holds, price() is above zero and promoType() is "B" or "M" in
        // any case. A null promoType() fails both checks, and with the default price() of 0.0 this
        // stays false unless price() is overridden.
        return available() && price() > 0 && (promoType().equals("B", true) || promoType().equals("M", true))
    }

    fun entryId(): Int? {
        // Defaults to -1 rather than null.
        return -1
    }

    fun selectedWeight(): Float? {
        // Read from Settings under id(), not from the product itself, so it reflects the stored
        // cart state at call time.
        return Settings.getCartWeightByProductId(id())
    }

    fun selectedWeightType(): String? {
        return null
    }

    fun weightIncrement(): Double? {
        val sw = selectedWeight()
        // Weight per unit: selectedWeight() divided by qty(), for example 3.0 over 2 gives 1.5.
        // Null when no weight is selected. A qty() of 0 gives Infinity, or NaN when the weight is
        // also 0.
        return sw?.div(qty())?.toDouble()
    }

    fun maxWeightStepper(): Double {
        return Settings.getMaxWeightByProductId(id())
    }

    fun isWeightAdded(): Boolean {
        // Reads Settings directly rather than selectedWeight(), so overriding selectedWeight()
        // does not change this result.
        return Settings.getCartWeightByProductId(id()) > 0
    }

    fun available(): Boolean {
        // Defaults to true, which lets isBogoAvailable() pass this check unless overridden.
        return true
    }

    fun qty(): Int {
        // Cart quantity comes from Settings under id(); two products with the same id share it.
        return Settings.getCartQtyByProductId(id())
    }

    fun maxQty(): Int {
        return Settings.getMaxQtyByProductId(id())
    }

    fun minWeightStepper(): Double {
        return 0.0

    }

    fun netPromotionAmount(): Double {
        return 0.0
    }

    fun netPromotionAmountPer(): Double {
        return 0.0
    }

    fun itemPackageQty(): String? {
        return null
    }

    fun adobeMetrics(): PersonalizationAdobeMetrics? {
        return null
    }

    fun unitPrice(): Double? {
        return null
    }

    fun appliedOffers(): List<AppliedOffer?>? {
        return null
    }

    fun prop65WarningIconRequired(): Boolean? {
        return false
    }

    fun getProp65Warning(): String? {
        return null
    }

    fun clippedOffers(): List<ClippedOffer?>? {
        return null
    }

    fun weightStepper(): Double {
        return 0.0
    }

    fun basePricePer(): Double? {
        return 0.0
    }

    fun previousQty():Int{
        return 0
    }

    fun featuredProductId(): String?{return null}

    fun salesRank(): Int{return 0}

    fun aemZoneAnalytics():AEMZoneAnalytics?{return null}

    fun showApprox():Boolean{
        return false
    }

    fun pageImpressionId(): String?{return null}
    fun pastPurchased(): Boolean{
        return false
    }
    fun maxPurchaseQty(): Int?{
        return null
    }

    fun showProp65Text(): Boolean? {
        return false
    }

    fun snapEligible(): Boolean? {
        return false
    }
}

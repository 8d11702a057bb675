/*
 * Holds a shopping cart's state as a mutable data class whose fields start empty, null or false,
 * so an instance can be filled in field by field. Two secondary constructors build a cart from an
 * order result. One takes a place-order response and copies its order summary into a
 * NewCartSummary. The other takes an edited order and copies its identifiers, its alcohol
 * disclaimer fields and its gift while the gifting flag is on, then builds the summary from either
 * the WYSIWYG summary or the plain order summary. The cartQuantity counter is declared in the
 * class body, so it is left out of equals, hashCode, copy and toString.
 */
package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.model.checkout.BagFeePreference
import com.dornerel.mcommerce.android.model.checkout.CustomerPreferences
import com.dornerel.mcommerce.android.model.checkout.Gift
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.model.marketplace.SlotInfo
import com.dornerel.mcommerce.android.model.marketplace.StoreInfo
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * Every primary parameter has a default, which lets the secondary constructors call this() and
 * then assign fields. cartItems and items start as empty ArrayLists rather than null, and
 * isEpeEcomPromoEnabled starts as false even though its type allows null.
 */
data class Cart(
    var summaryCost: Double? = null,
    var summaryItemsCount: Int? = null,
    var restrictedItems: Boolean = false,
    var minimumBasketSize: Int? = null,
    var isDeliverySelected: Boolean = false,
    var isMergedCart: Boolean = false,
    var cartSummary: NewCartSummary? = null,
    var cartItems: List<ProductObject>? = ArrayList(),
    var items: List<ProductModel> = ArrayList(),
    var isWYSIWYGEnabled: Boolean = false,
    var isItemAvailabilityEnabled: Boolean = false,
    var isSubstitutions2Enabled: Boolean = false,
    var orderId: String? = null,
    var isSCPEnabled: Boolean = false,
    var cartId: Int? = null,
    var isAvailable: Boolean? = null,
    var seller: Seller? = null,
    var slotInfo: SlotInfo? = null,
    var fulfillmentAddress: String? = null,
    var storeInfo: StoreInfo? = null,
    var banner: String? = null,
    var cartCategory: String? = null,
    var isAutoReplenishmentEnabled: Boolean? = null,
    var snsSubExists: Boolean? = null,
    var primaryStoreId: Int? = null,
    var storeId: Int? = null,
    var serviceType: String? = null,
    var tipAmount: Double? = null,
    var isDriverTippingEnabled: Boolean? = null,
    var alcDisclamer: Boolean? = null,
    var storeStateCd: String? = null,
    var alcDisclaimerAmt: Int? = null,
    var customerPreferences: CustomerPreferences? = null,
    var hasAlcohol: Boolean = false,
    var itemRetailSect: List<Int>? = null,
    var isCustBagPreference: Boolean = false,
    var bagFeePreference: BagFeePreference? = null,
    var editLevel: String? = null,
    var isGiftEnabled: Boolean? = null,
    var gift: Gift? = null,
    var isGiftRemoved: Boolean? = null,
    var isEpeEcomPromoEnabled: Boolean? = false
) {
    // Only cartSummary is set here, and every other field keeps its default. If the response has
    // no orderSummary, cartSummary stays null.
    constructor(orderedCart: PlaceOrderResponse) : this() {
        orderedCart.orderSummary?.let {
            // The first four values are passed by position, so they depend on the parameter order
            // of NewCartSummary; the rest are passed by name.
            cartSummary = NewCartSummary(
                it.estimatedClubCardSavings, it.estimatedTotalPrice, it.totalEstimatedPriceWithTax,
                it.qualifyingDollarValue, totalItemQuantity = it.totalItemQuantity,
                itemCount = it.uniqueItemsCount, totalBasePrice = it.totalBasePrice,
                transactionTotal = it.transactionTotal, totalCardSavings = it.totalCardSavings
            )
        }
    }

    // Fields are copied one at a time onto a default cart. Fields not assigned here, such as items
    // or cartId, keep their defaults.
    constructor(orderedCart: EditOrder) : this() {
        orderId = orderedCart.orderId
        alcDisclamer = orderedCart.alcDisclaimer
        storeStateCd = orderedCart.storeStateCd
        alcDisclaimerAmt = orderedCart.alcDisclaimerAmt
        editLevel = orderedCart.editLevel
        isEpeEcomPromoEnabled = orderedCart.isEpeEcomPromoEnabled
        // The gift is copied only while the gifting feature flag is on. Otherwise gift stays null
        // even when the order carries one.
        if (UtilFeatureFlagRetriever.isGiftingEnabled()) {
            gift = orderedCart.deliveryInfo?.gift
        }
        // Only an explicit true selects the WYSIWYG summary; false or null falls through to
        // orderSummary. If the chosen summary is null, cartSummary stays null and the other
        // summary is not tried.
        if (orderedCart.isWYSIWYGEnabled == true) {

            orderedCart.wysiwygOrderSummary?.let {

                // This branch fills more of the summary than the other one. transactionTotal comes
                // from estimatedSubTotal, and serviceType and isDriverTippingEnabled come from the
                // order rather than the summary. For example, with feeWaived true, actualFee 4.95
                // and currentFee 0.0, serviceFee is 0.0 and savingsOnServiceFee is 4.95. With a
                // null serviceFee, both values are 0.0.
                cartSummary = NewCartSummary(
                    it.estimatedClubCardSavings,
                    it.totalEstimatedPrice,
                    totalEstimatedPriceWithTax = it.totalEstimatedPriceWithTax,
                    qualifyingDollarValue = it.qualifyingDollarValue, totalItemQuantity = it.totalItemQuantity,
                    itemCount = it.uniqueItemsCount, totalBasePrice = it.totalBasePrice,
                    transactionTotal = it.estimatedSubTotal, totalCardSavings = it.totalCardSavings,
                    cardSavings = it.cardSavings, minCartThresholdValue = it.minCartThresholdValue,
                    // A waived fee charges the current fee; otherwise the actual fee applies
                    serviceFee = if (it.serviceFee?.feeWaived == true) it.serviceFee.currentFee
                        ?: 0.0 else it.serviceFee?.actualFee
                        ?: 0.0,
                    // Savings exist only when the fee is waived: actual minus current fee
                    savingsOnServiceFee = if (it.serviceFee?.feeWaived == true) ((it.serviceFee.actualFee
                        ?: 0.0) - (it.serviceFee.currentFee ?: 0.0)) else 0.0,
                    tax = it.tax,
                    serviceType = orderedCart.serviceType, tipAmount = it.tipAmount,
                    isDriverTippingEnabled = orderedCart.isDriverTippingEnabled,
                    totalSavings = it.totalSavings, promotions = it.promotions
                )
            }
        } else {
            orderedCart.orderSummary?.let {
                // Unlike the place-order constructor, this summary also carries tax, and it reads
                // totalEstimatedPrice where the place-order response uses estimatedTotalPrice.
                cartSummary = NewCartSummary(
                    it.estimatedClubCardSavings, it.totalEstimatedPrice, it.totalEstimatedPriceWithTax,
                    it.qualifyingDollarValue, totalItemQuantity = it.totalItemQuantity,
                    itemCount = it.uniqueItemsCount, totalBasePrice = it.totalBasePrice,
                    transactionTotal = it.transactionTotal, totalCardSavings = it.totalCardSavings,
                    tax = it.tax
                )
            }
        }
    }


    /**
     * Sum of the positive integer item quantities, added up by CartRepository while it parses a
     * marketplace cart response.
     */
    var cartQuantity: Int = 0
}

/*
 * Maps a JSON checkout payload onto a Gson model, binding each constructor property to a JSON key
 * with @SerializedName. Nearly all properties are nullable with a null default, so any subset of
 * keys can be absent. Checkout and its nested Mtoism both implement java.io.Serializable, so a
 * whole instance can go through Java serialization. Four of Checkout's properties are var and can
 * be changed after construction, and two helper methods derive values from the parsed fields: one
 * turns the flash release code into a non-null result, the other picks a cart identifier through a
 * chain of fallbacks that ends in the banner name.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.gg.uma.feature.checkout.model.FlashReleaseCode
import com.gg.uma.feature.checkout.model.MpSlots
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.PickUpFeature
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.util.Utils
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Checkout()
 * gives all nullable fields as null, isPickupStore and isDriverTipRounded as false, and
 * hasSubscription as false. As a data class, equals, hashCode and copy cover every constructor
 * property, including the var ones, so changing isPickupStore, pickupFeature,
 * isDriverTippingEnabled or flashReleaseCode changes equality and hash. For Java serialization to
 * succeed, each non-null nested object, such as slots or seller, must itself be Serializable.
 */
data class Checkout(@SerializedName("itemPreferenceSummary") val itemPreferenceSummary: ItemPreferenceSummary? = null,
                    @SerializedName("orderDeliveryInformation") val orderDeliveryInformation: OrderDeliveryInformation? = null,
                    @SerializedName("orderSummary") val orderSummary: OrderSummary? = null,
                    @SerializedName("wysiwygOrderSummary") val wysiwygOrderSummary: WysiwygOrderSummary? = null,
                    @SerializedName("customerPreferences") val customerPreferences: CustomerPreferences? = null,
                    @SerializedName("serviceType") val serviceType: String? = null,
                    @SerializedName("coaBalance") val coaBalance: Double? = null,
                    @SerializedName("cartId") val cartId: String? = null,
                    @SerializedName("fulfillmentStoreId") val fulfillmentStoreId: String? = null,
                    @SerializedName("deliveryType") val deliveryType: String? = null,
                    @SerializedName("lastVisitedAccordian") val lastVisitedAccordian: String? = null,
                    @SerializedName("storeId") val storeId: Int? = null,
                    @SerializedName("isMFC") val isMFC: Boolean? = null,
                    @SerializedName("hasRestrictedItems") val hasRestrictedItems: Boolean? = null,
                    @SerializedName("unAvailableItemsCount") val unAvailableItemsCount: Int? = null,
                    @SerializedName("storeState") val storeState: String? = null,
                    @SerializedName("isOversizedCart") val isOversizedCart: Boolean? = null,
                    @SerializedName("isHybridStore") val isHybridStore: Boolean? = null,
                    @SerializedName("isPremiumStore") val isPremiumStore: Boolean? = null,
                    @SerializedName("slots") val slots: Slots? = null,
                    @SerializedName("zipAddressNotAvailable") val zipAddressNotAvailable: Boolean? = null,
                    @SerializedName("isPickupStore")  var isPickupStore :Boolean = false,
                    @SerializedName("pickupFeature") var pickupFeature: PickUpFeature?= null,
                    @SerializedName("isTaxEnabled") val isTaxEnabled :Boolean? = null,
                    @SerializedName("isWYSIWYGEnabled") val isWYSIWYGEnabled :Boolean? = null,
                    @SerializedName("showSubscriptionPlans") val showSubscriptionPlans: Boolean? = null,
                    @SerializedName("hasSubscription") val hasSubscription: Boolean? = false,
                    @SerializedName("returningCustomer") val returningCustomer: Boolean? = null,
                    @SerializedName("driverTipInfo") val driverTipInfo: DriverTipInfo? = null,
                    @SerializedName("isDriverTippingEnabled") var isDriverTippingEnabled: Boolean? = null,
                    @SerializedName("cartItems") val cartItems: List<CartItem>? = null,
                    @SerializedName("subscriptionPreference") val subscriptionPreference: SubscriptionPreference? = null,
                    @SerializedName("eliteSlots") val eliteSlots: EliteSlots? = null,
                    @SerializedName("flashReleaseCode") var flashReleaseCode: FlashReleaseCode? = null,
                    @SerializedName("seller") val seller: Seller? = null,
                    @SerializedName("mpslots") val mpslots: MpSlots? = null,
                    @SerializedName("cartCategory") val cartCategory: String? = null,
                    @SerializedName("wineShipping") val wineShipping: WineShipping? = null,
                    @SerializedName("isEpeEcomPromoEnabled") val isEpeEcomPromoEnabled: Boolean? = null,
                    @SerializedName("substitutionsAllowed") val substitutionsAllowed: Boolean? = null,
                    @SerializedName("mtoism") val mtoism: Mtoism? = null,
                    @SerializedName("snsSubExists") val snsSubExists: Boolean? = null,
                    @SerializedName("hasBannerCash") val hasBannerCash: Boolean? = null,
                    @SerializedName("isDriverTipRounded") val isDriverTipRounded: Boolean = false,
                    @SerializedName("bagFeePreference") val bagFeePreference: BagFeePreference? = null,
                    @SerializedName("isGiftEnabled")    val isGiftEnabled: Boolean? = null,
                    @SerializedName("gift") val gift: Gift? = null,
                    @SerializedName("isGiftRemoved") val isGiftRemoved: Boolean? = null,
                    @SerializedName("showDUGEndTime") val showDUGEndTime: Boolean? = null
) : Serializable {

    /**
     * Returns the flash release code, or [FlashReleaseCode.UNKNOWN] when none is set.
     */
    fun getFlashReleaseReason(): FlashReleaseCode {
        // The stored value's name is passed to FlashReleaseCode.valueOf, which resolves it back to
        // the constant of that name. When flashReleaseCode is null the safe calls short-circuit
        // and the elvis returns UNKNOWN, so callers never receive null.
        return flashReleaseCode?.name?.let { FlashReleaseCode.valueOf(it) } ?: FlashReleaseCode.UNKNOWN
    }
    /**
     * Returns the identifier of this cart: the seller id if present, otherwise the cart category,
     * otherwise the banner name.
     */
    fun cartIdentifier() : String = seller?.sellerId ?: cartCategory ?: Utils.getBannerName()

    // Holds two time values as plain strings, not parsed here, both nullable and mutable. It
    // implements Serializable because it is reachable from Checkout's mtoism field, and a
    // non-Serializable value there would make Java serialization of a Checkout fail with
    // NotSerializableException.
    data class Mtoism (
            @SerializedName("pickUpTime") var pickUpTime: String? = null,
            @SerializedName("maxEstimatedTime") var maxEstimatedTime: String? = null
    ) : Serializable
}

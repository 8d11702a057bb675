/*
 * Models the slot-availability response for checkout, filled by Gson, which maps each JSON key
 * named in a SerializedName annotation onto the matching constructor property. Every property is
 * nullable with a null default, so a key missing from the JSON leaves its field null and readers
 * must null-check each one. The var properties can be reassigned after parsing, while the val ones
 * stay as received. Only flashReleaseReason is derived rather than stored, turning an optional
 * release code into a non-null one.
 */
package com.dornerel.mcommerce.android.model.slot

import com.gg.uma.feature.checkout.model.FlashReleaseCode
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.PickUpFeature
import com.dornerel.mcommerce.android.model.checkout.WysiwygOrderSummary
import java.io.Serializable

/**
 * Slot data comes in three shapes: availableSlots is a list of string-keyed maps,
 * availableSlotsMap is one string-keyed map, and fulfillmentType maps each string key to a list of
 * SlotDetails. The orderSummary property is filled from either the wysiwygOrderSummary key or the
 * orderSummary key. Implementing Serializable means every property type must also be serializable
 * for Java serialization of an instance to succeed.
 */
data class Slots(
    @SerializedName("availableSlots")
    val availableSlots: List<Map<String, Slot>>? = null,

    @SerializedName("availableSlotsMap")
    val availableSlotsMap: Map<String, Slot>? = null,

    @SerializedName("reservedSlot")
    var reservedSlot: SlotDetails? = null,

    @SerializedName("hasItemsWithPromoExpiry")
    val hasItemsWithPromoExpiry: Boolean? = null,

    @SerializedName(value = "wysiwygOrderSummary", alternate = [ "orderSummary" ])
    val orderSummary: WysiwygOrderSummary? = null,

    @SerializedName("isPromisePlatform")
    val isPromisePlatform: Boolean? = null,

    @SerializedName("releaseCurrentReservation")
    val releaseCurrentReservation: Boolean? = null,

    @SerializedName("hasSubscription")
    var hasSubscription: Boolean? = null,

    @SerializedName("cartId")
    var cartId: String? = null,

    @SerializedName("serviceType")
    var serviceType: String? = null,

    @SerializedName("deliveryType")
    var deliveryType: String? = null,

    @SerializedName("userType")
    var userType: String? = null,

    @SerializedName("slotPlan")
    var slotPlan: String? = null,

    @SerializedName("hasRestrictedItems")
    var hasRestrictedItems: Boolean? = null,

    @SerializedName("isMFCStore")
    var isMFCStore: Boolean? = null,

    @SerializedName("isOverSizedCart")
    var isOverSizedCart: Boolean? = null,

    @SerializedName("isHybridStore")
    var isHybridStore: Boolean? = null,

    @SerializedName("isPremiumStore")
    var isPremiumStore: Boolean? = null,

    @SerializedName("isPickupStore")
    var isPickupStore: Boolean? = null,

    @SerializedName("isWGDEnabled")
    var isWGDEnabled: Boolean? = null,

    @SerializedName("premium")
    var premium: Boolean? = null,

    @SerializedName("serviceLevel")
    var serviceLevel: String? = null,

    @SerializedName("isFlashStore")
    var isFlashStore: Boolean? = null,

    @SerializedName("pickupFeature")
    var pickupFeature: PickUpFeature? = null,

    @SerializedName("isMTOOrder")
    var isMTOOrder: Boolean? = null,

    @SerializedName("mtoMaxPrepTime")
    var mtoMaxPrepTime: Int? = null,

    @SerializedName("is3PLStore")
    val is3PLStore: Boolean? = null,

    @SerializedName("isSNAP2Enabled")
    val isSNAP2Enabled: Boolean? = null,

    @SerializedName("isMFC")
    val isMFC: Boolean? = null,

    @SerializedName("fulfilmentStoreId")
    val fulfilmentStoreId: Int? = null,

    @SerializedName("isAlcoholRestriction")
    val isAlcoholRestriction: Boolean? = null,

    @SerializedName("fulfillmentType")
    val fulfillmentType: Map<String, List<SlotDetails>>? = null,

    @SerializedName("flashReleaseCode")
    var flashReleaseCode: FlashReleaseCode? = null,

    @SerializedName("displayFlashStoreStartTS")
    val displayFlashStoreStartTS: String? = null,

    @SerializedName("displayFlashStoreEndTS")
    val displayFlashStoreEndTS: String? = null,

    @SerializedName("subscriptionDetails")
    var subscriptionDetails: SubscriptionDetailsPrebook? = null,

    @SerializedName("showDUGEndTime")
    val showDUGEndTime: Boolean? = null
) : Serializable {

    // Falls back to UNKNOWN when no release code was sent
    val flashReleaseReason: FlashReleaseCode
        get() = flashReleaseCode?.let {
            // The lookup uses the constant's own name, so it returns the same FlashReleaseCode
            // that was parsed. For example, a parsed UNKNOWN maps back to UNKNOWN.
            FlashReleaseCode.valueOf(it.name)
        } ?: FlashReleaseCode.UNKNOWN
}

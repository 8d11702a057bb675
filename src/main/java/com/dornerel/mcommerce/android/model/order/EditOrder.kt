/*
 * Holds an order being edited, filled by Gson from JSON using the keys named in the SerializedName
 * annotations, and is Serializable so the whole object can be passed on as one value. Almost every
 * field is nullable, so callers must handle a missing value. The helper methods read only fields
 * that are already set. Two of them look up limits for one item in orderItems by product id. Two
 * others choose an address string or a zip code by comparing serviceType case-insensitively
 * against "Delivery" and "DUG".
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.erumsstore.Address
import com.dornerel.mcommerce.android.model.checkout.BagFeePreference
import com.dornerel.mcommerce.android.model.checkout.DriverTipInfo
import com.dornerel.mcommerce.android.model.checkout.ItemPreferenceSummary
import com.dornerel.mcommerce.android.model.checkout.OrderDeliveryInformation
import com.dornerel.mcommerce.android.model.checkout.OrderSummary
import com.dornerel.mcommerce.android.model.checkout.WysiwygOrderSummary
import com.dornerel.mcommerce.android.model.slot.Slot
import com.dornerel.mcommerce.android.model.slot.Slots
import java.io.Serializable

/**
 * Constructor properties take part in the generated equals, hashCode, toString and copy. The
 * payments list is read from either a "payment" or a "payments" key.
 */
data class EditOrder(

        @SerializedName("availableSlots")
        val availableSlots: List<Map<String, Slot>>? = null,

        @SerializedName("customerInfo")
        val customerInfo: CustomerInfo? = null,

        @SerializedName("deliveryInfo")
        val deliveryInfo: DeliveryInfo? = null,

        @SerializedName("itemPreferencesSummary")
        val itemPreferencesSummary: ItemPreferenceSummary? = null,

        @SerializedName("orderDeliveryInformation")
        val orderDeliveryInformation: OrderDeliveryInformation? = null,

        @SerializedName("orderSummary")
        val orderSummary: OrderSummary? = null,

        @SerializedName("wysiwygOrderSummary")
        val wysiwygOrderSummary: WysiwygOrderSummary? = null,

        @SerializedName("customerPreferences")
        val customerPreferences: CustomerPreferences? = null,

        @SerializedName(value = "payment", alternate = ["payments"])
        val payments: List<Payments>? = null,

        @SerializedName("storeId")
        val storeId: String? = null,

        @SerializedName("fulfillmentStoreId")
        val fulfillmentStoreId: String? = null,

        @SerializedName("storeState")
        val storeState: String? = null,

        @SerializedName("versionNumber")
        val versionNumber: String? = null,

        @SerializedName("slots")
        val slots: Slots? = null,

        @SerializedName("serviceType")
        val serviceType: String? = null,

        @SerializedName("orderId")
        val orderId: String? = null,

        @SerializedName("isAlcoholRestriction")
        val isAlcoholRestriction: Boolean? = null,

        @SerializedName("hasAlcohol")
        val hasAlcohol: Boolean? = null,

        @SerializedName("itemRetailSect")
        val itemRetailSect: List<Int>? = null,

        @SerializedName("deliveryType")
        val deliveryType: String? = null,

        @SerializedName("hasRestrictedItems")
        val hasRestrictedItems: Boolean? = null,

        @SerializedName("isHybridStore")
        val isHybridStore: Boolean? = null,

        @SerializedName("isMFC")
        val isMFC: Boolean? = null,

        @SerializedName("isOverSizedCart")
        val isOverSizedCart: Boolean? = null,

        @SerializedName("isPremiumStore")
        val isPremiumStore: Boolean? = null,

        @SerializedName("coaBalance")
        val coaBalance: Double?= null,

        @SerializedName("unAvailableItemsCount")
        val unAvailableItemsCount: Int? = null,

        @SerializedName("orderItems")
        val orderItems: List<OrderItems>? = null,

        @SerializedName("isTaxEnabled")
        val isTaxEnabled: Boolean? = null,

        @SerializedName("isWYSIWYGEnabled")
        val isWYSIWYGEnabled: Boolean? = null,

        @SerializedName("driverTipInfo")
        val driverTipInfo: DriverTipInfo? = null,

        @SerializedName("isDriverTippingEnabled")
        var isDriverTippingEnabled: Boolean? = null,

        @SerializedName("cartId")
        val cartId: String? = null,

        @SerializedName("isSubstitutions2Enabled")
        val isSubstitutions2Enabled: Boolean = false,

        @SerializedName("isSCPEnabled")
        val isSCPEnabled: Boolean = false,

        @SerializedName("isEpeEcomPromoEnabled")
        val isEpeEcomPromoEnabled: Boolean? = null,

        @SerializedName("substitutionsAllowed")
        val substitutionsAllowed:Boolean? = null,

        @SerializedName("alcDisclamer")
        val alcDisclaimer: Boolean? = null,

        @SerializedName("storeStateCd")
        val storeStateCd: String? = null,

        @SerializedName("alcDisclaimerAmt")
        val alcDisclaimerAmt: Int? = null,

        @SerializedName("hasBannerCash")
        val hasBannerCash: Boolean? = null,

        @SerializedName("isDriverTipRounded")
        val isDriverTipRounded: Boolean = false,

        @SerializedName("bagFeePreference")
        val bagFeePreference: BagFeePreference? = null,

        @SerializedName("orderType")
        val orderType: OrderType? = null,

        @SerializedName("editLevel")
        val editLevel: String? = null,

        @SerializedName("showDUGEndTime")
        val showDUGEndTime: Boolean? = null
) : Serializable {

    // Returns the maxPurchaseQty of the first order item whose itemId equals productId, so if an
    // id appears twice the first entry is used. The result is null when productId is null, when
    // orderItems is null, when no item matches, or when the matching item has no limit. The safe
    // call on each element lets null entries in the list be skipped.
    fun getMaxQtyByProductId(productId: String?): Int? {
        return productId?.let { orderItemsId ->
            orderItems?.firstOrNull { it?.itemId == orderItemsId }?.maxPurchaseQty
        }
    }

    // Uses the same first-match lookup as getMaxQtyByProductId, but returns whatever the matched
    // item's maxWeight() gives, or null on the same no-match cases.
    fun getMaxWeightByProductId(productId: String?): String? {
        return productId?.let { orderItemsId ->
            orderItems?.firstOrNull { it?.itemId == orderItemsId }?.maxWeight()
        }
    }

    // Builds a two-line address from customerInfo: the street lines on the first line, then city,
    // state and zip on the second. Each null part becomes an empty string. For example, a null
    // addressLine2 gives "1 Main St \nTown, CA 90001", with a trailing space on the first line.
    // The result is null when customerInfo is null, so the inferred return type is String?.
    fun getFormattedAddress() =
            when {
                // The Delivery and DUG branches produce identical text. A null serviceType makes
                // both equals calls false and falls through to the empty string.
                serviceType.equals("Delivery", true) -> {
                    customerInfo?.run {
                        "${addressLine1 ?: ""} ${addressLine2 ?: ""}\n${city ?: ""}, ${state ?: ""} ${zipCode ?: ""}"
                    }
                }
                serviceType.equals("DUG", true) -> {
                    customerInfo?.run {
                        "${addressLine1 ?: ""} ${addressLine2 ?: ""}\n${city ?: ""}, ${state ?: ""} ${zipCode ?: ""}"
                    }
                }
                else -> {
                    ""
                }
            }

    // Unlike getFormattedAddress, reads the zip from orderDeliveryInformation rather than
    // customerInfo. Delivery uses the residential address and DUG uses the drive-up address.
    fun getZipCode(): String?{
        return when {
            serviceType.equals("Delivery", true) -> {
                orderDeliveryInformation?.residentialAddress?.zipCode
            }
            serviceType.equals("DUG", true) -> {
                orderDeliveryInformation?.driveUpAddress?.zipCode
            }
            else -> {
                // Any other service type, including a null serviceType, has no zip code here.
                null
            }
        }
    }

    // Pre-order, made-to-order and store address details of the order, read by OrderHelper when
    // it saves the order being edited.
    @SerializedName("isPreOrder")
    val isPreOrder: Boolean? = null

    // These properties are declared in the class body, so they are left out of equals, hashCode,
    // toString and copy. A copy() of this object resets all of them to null, and two orders that
    // differ only here compare as equal.
    @SerializedName("preOrderEffStartDate")
    val preOrderEffStartDate: String? = null

    @SerializedName("isMTOOrder")
    val isMTOOrder: Boolean? = null

    @SerializedName("mtoMaxPrepTime")
    val mtoMaxPrepTime: Int? = null

    // The store address is separate from customerInfo, and neither getFormattedAddress nor
    // getZipCode reads it.
    @SerializedName("storeAddress")
    val storeAddress: Address? = null
}

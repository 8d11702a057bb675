/*
 * Holds one order as Gson decodes it from JSON, with each constructor property bound to a JSON key
 * through @SerializedName, so the Kotlin name can differ from the key, as orders reads
 * "orderItems" and snsSubsExist reads "snsSubExists". Every constructor property is nullable and
 * defaults to null, so a key missing from the payload stays null instead of failing the parse, and
 * callers must null-check each value. The class is java.io.Serializable, which works only if every
 * nested model it holds is serializable too.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.checkout.BagFeePreference
import com.dornerel.mcommerce.android.model.marketplace.Seller
import java.io.Serializable

/**
 * As a data class, its equals, hashCode, toString and copy use only these constructor properties.
 * The three properties in the body are left out, so two orders that differ only in pre-order or
 * prep-time data compare equal. A copy also takes those three from their initializers (null or 0),
 * not from the source order.
 */
data class Order(

    @SerializedName("serviceType")
    val serviceType: String? = null,

    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("snsSubExists")
    val snsSubsExist: Boolean? = null,

    @SerializedName("creditcardUsed")
    val creditcardUsed: Boolean? = null,

    @SerializedName("snsSubCount")
    val snsSubCount: Int? = null,

    @SerializedName("payments")
    val payments: List<Payments>? = null,

    @SerializedName("customerInfo")
    val customerInfo: CustomerInfo? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("orderItems")
    val orders: List<OrderItems>? = null,

    @SerializedName("storeTimeZone")
    val storeTimeZone: String? = null,

    @SerializedName("createdTime")
    val createdTime: String? = null,

    @SerializedName("estimatedTotal")
    val estimatedTotal: Double? = null,

    @SerializedName("cludCardSavings")
    val clubCardSavings: Double? = null,


    @SerializedName("id")
    val id: String? = null,

    @SerializedName("fulfillmentStoreId")
    val fulfillmentStoreId: String? = null,


    @SerializedName("isOverSizedCart")
    val isOverSizedCart: Boolean? = null,


    @SerializedName("isHybridStore")
    val isHybridStore: Boolean? = null,


    @SerializedName("isPremiumStore")
    val isPremiumStore: Boolean? = null,


    @SerializedName("hasRestrictedItems")
    val hasRestrictedItems: Boolean? = null,


    @SerializedName("isMFC")
    val isMFC: Boolean? = null,

    @SerializedName("customerPreferences")
    val customerPreferences: CustomerPreferences? = null,


    @SerializedName("seller")
    val seller: Seller? = null,


    @SerializedName("deliveryInfo")
    val deliveryInfo: DeliveryInfo? = null,


    @SerializedName("deliveryType")
    val deliveryType: String? = null,


    @SerializedName("deliveryDate")
    val deliveryDate: String? = null,


    @SerializedName("banner")
    val banner: String? = null,


    @SerializedName("storeId")
    val storeId: String? = null,


    @SerializedName("versionNumber")
    val versionNumber: Int? = null,


    @SerializedName("totalAmount")
    val totalAmount: Double? = null,


    @SerializedName("promotions")
    val promotions: List<OrderPromotion>? = null,

    @SerializedName("charges")
    val charges: List<Charges>? = null,


    @SerializedName("status")
    val status: String? = null,


    @SerializedName("displayOrderEditCutoffTS")
    val displayOrderEditCutoffTS: String? = null,


    @SerializedName("displayOrderCancelCutoffTS")
    val displayOrderCancelCutoffTS: String? = null,


    @SerializedName("isEditable")
    val isEditable: Boolean? = null,


    @SerializedName("editLevel")
    val editLevel: String? = null,


    @SerializedName("isWYSIWYGEnabled")
    val isWYSIWYGEnabled: Boolean? = null,


    @SerializedName("isTaxEnabled")
    val isTaxEnabled: Boolean? = null,


    @SerializedName("cardSavings")
    val cardSavings: List<CardSavings>? = null,


    @SerializedName("totalCardSavings")
    val totalCardSavings: Double? = null,


    @SerializedName("subscriptionDetails")
    val subscriptionDetails: SubscriptionDetails? = null,


    @SerializedName("cartId")
    val cartId: String? = null,

    @SerializedName("cartCategory")
    val cartCategory: String? = null,


    @SerializedName("isMTOOrder")
    val isMTOOrder: Boolean? = null,


    @SerializedName("isEpeEcomPromoEnabled")
    val isEpeEcomPromoEnabled: Boolean? = null,


    @SerializedName("isSubRequired")
    val isSubRequired: Boolean? = null,

    @SerializedName("pickupTime")
    val pickupTime: String? = null,

    @SerializedName("bagFeePreference")
    val bagFeePreference: BagFeePreference? = null,

    @SerializedName("showDUGEndTime")
    val showDUGEndTime: Boolean? = null

) : Serializable
{
    // Pre-order and made-to-order details of the order, read by OrderHelper when it saves the
    // order being rescheduled.
    @SerializedName("isPreOrder")
    val isPreOrder: Boolean? = null

    // Like isPreOrder, this has no constructor parameter, so only Gson's reflective field write
    // can set it. An Order built directly in code always reads null here.
    @SerializedName("preOrderEffStartDate")
    val preOrderEffStartDate: String? = null

    // Unlike the other fields, this is a non-null Int. An absent key, or a JSON null, which Gson
    // does not write into a primitive field, leaves it at 0, so callers cannot tell a missing
    // value from a prep time of zero.
    @SerializedName("mtoMaxPrepTime")
    val mtoMaxPrepTime: Int = 0
}

/*
 * Gson-mapped refund view of one order: the order's totals, fees, tax, balance, counts and the
 * isSnap flag arrive as strings, so callers parse them. Card, EBT SNAP and EBT cash payments share
 * the CreditCard type, and items arrive as MissingItem entries. Tenders arrive as a TenderItem
 * list, reason codes as lists grouped under string keys, and marketplace orders add seller id and
 * name.
 */
package com.dornerel.mcommerce.android.model

import com.gg.uma.feature.orderdetail.model.TenderItem
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor that Gson can use,
 * leaving absent keys at null and isMarketPlace at false.
 */
data class RefundOrderDetailsResponse (
    @SerializedName("banner")
    val banner: String? = null,
    @SerializedName("creditCard")
    val creditCard: CreditCard? = null,
    @SerializedName("ebtSnap")
    val ebtSnap: CreditCard? = null,
    @SerializedName("ebtCash")
    val ebtCash: CreditCard? = null,
    @SerializedName("orderItems")
    val orderItems: List<MissingItem>? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("customerName")
    val customerName: String? = null,
    @SerializedName("deliveryDate")
    val deliveryDate: String? = null,
    @SerializedName("deliveryType")
    val deliveryType: String? = null,
    @SerializedName("divisionId")
    val divisionId: String? = null,
    @SerializedName("grossOrderTotal")
    val grossOrderTotal: String? = null,
    @SerializedName("grossTax")
    val grossTax: String? = null,
    @SerializedName("isSnap")
    val isSnap: String? = null,
    @SerializedName("orderBalance")
    val orderBalance: String? = null,
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("orderStatus")
    val orderStatus: String? = null,
    @SerializedName("refundCount")
    val refundCount: String? = null,
    @SerializedName("storeNumber")
    val storeNumber: String? = null,
    @SerializedName("totalOrderItems")
    val totalOrderItems: String? = null,
    @SerializedName("coa")
    val coa: String? = null,
    @SerializedName("tenderType")
    val tenderType: List<TenderItem>? = null,
    @SerializedName("reasonCodes")
    val reasonCodes: Map<String,List<ReasonCodeModel>>? = null,
    @SerializedName("deliveryFee")
    val deliveryFee: String? = null,
    @SerializedName("bagFee")
    val bagFee: String? = null,
    @SerializedName("isMarketPlace")
    val isMarketPlace: Boolean = false,
    @SerializedName("sellerId")
    val sellerId: String? = null,
    @SerializedName("sellerName")
    val sellerName: String? = null
)

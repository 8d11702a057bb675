/*
 * Holds one receipt as plain data, covering store, date, totals, discounts, items, loyalty, tax
 * and tenders, with nested model types for the structured parts. Every property is nullable and
 * defaults to null, so an instance can be built from any subset of fields.
 */
package com.gg.uma.feature.orderdetail.model

/**
 * Equality, hashCode, copy and toString are generated from all listed properties. Money totals are
 * kept as strings, so callers must parse them before doing arithmetic, and a null list is a
 * different value from an empty one.
 */
data class Receipt(
    val GUID: String? = null,
    val address: Address? = null,
    val banner: String? = null,
    val barCode: String? = null,
    val basketDiscounts: List<BasketDiscount>? = null,
    val clubcard: String? = null,
    val dateString: String? = null,
    val discountTotal: String? = null,
    val discountTotals: List<DiscountTotal>? = null,
    val emailingEnabled: Boolean? = null,
    val finalTotal: String? = null,
    val firstThreeBpn: List<String>? = null,
    val generalSupportContact: String? = null,
    val generalSupportText: String? = null,
    val hhid: String? = null,
    val includesFuel: Boolean? = null,
    val includesReturn: Boolean? = null,
    val itemCount: Int? = null,
    val items: List<ReceiptItem>? = null,
    val last4CardNumber: String? = null,
    val loyalty: Loyalty? = null,
    val operatorId: String? = null,
    val paymentSupportContact: String? = null,
    val paymentSupportText: String? = null,
    val paymentType: String? = null,
    val phone: String? = null,
    val platform: String? = null,
    val posDateTime: String? = null,
    val reducedPriceTotal: String? = null,
    val regularPriceTotal: String? = null,
    val returnsTotal: String? = null,
    val savedAt: String? = null,
    val source: String? = null,
    val storeId: String? = null,
    val storeName: String? = null,
    val tax: Tax? = null,
    val tenders: List<Tender>? = null,
    val timeString: String? = null,
    val transactionCount: Int? = null,
    val transactionId: String? = null,
    val workStationId: String? = null
)

/*
 * Declares an immutable record type in which every property is nullable, so any field may be
 * absent and each reader must handle null.
 */
package com.dornerel.andztp.model

/**
 * As a data class, its equals, hashCode, toString and copy cover every listed property. The totals
 * are held as strings and must be parsed before any arithmetic, while only the two counts are
 * Ints.
 */
data class ReceiptDetail (
    val _id: String?,
    val address: Address?,
    val banner: String?,
    val basketDiscounts: List<BasketDiscount>?,
    val dateString: String?,
    val discountTotal: String?,
    val finalTotal: String?,
    val id: String?,
    val itemCount: Int?,
    val items: List<Item>?,
    val loyalty: Loyalty?,
    val phone: String?,
    val posDateTime: String?,
    val reducedPriceTotal: String?,
    val regularPriceTotal: String?,
    val returnsTotal: String?,
    val tax: Tax?,
    val tenders: List<Tender>?,
    val timeString: String?,
    val transactionCount: Int?,
    val transactionId: String?,
    val generalSupportText: String?,
    val generalSupportContact: String?,
    val paymentSupportText: String?,
    val paymentSupportContact: String?,
    val storeId: String?,
    val workStationId: String?,
    val sequenceNumber: String?,
    val operatorId: String?
)

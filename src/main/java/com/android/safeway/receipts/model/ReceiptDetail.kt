/*
 * Models one receipt as a data class that Gson can map to, with every property nullable so that
 * any field may be absent. Money figures such as discountTotal and finalTotal are kept as strings
 * rather than numbers.
 */
package com.android.safeway.receipts.model

import com.google.gson.annotations.SerializedName

/**
 * The barcode value is read from either a barCode or a barcode key. It is the only property with a
 * default, an empty string used when a constructor call omits it.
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
    val generalSupportText: String?, // General Support Text
    val generalSupportContact: String?, //General Support Contact Info
    val paymentSupportText: String?,
    val paymentSupportContact: String?,
    val storeId: String?,
    val workStationId: String?,
    val sequenceNumber: String?,
    val operatorId: String?,
    @SerializedName(value = "barCode", alternate = ["barcode"])
    val barcode: String? = ""
)

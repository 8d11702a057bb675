/*
 * Plain holder for one payment record, with every field an optional string that defaults to null.
 */
package com.gg.uma.feature.orderdetail.model

/**
 * Not Parcelable and has no SerializedName annotations, so Gson would match JSON keys to the
 * property names exactly.
 */
data class Tender(
    val amount: String? = null,
    val authorizationCode: String? = null,
    val approvalNumber: String? = null,
    val authorizationDate: String? = null,
    val authorizationDateTime: String? = null,
    val authorizationTime: String? = null,
    val sequenceNumber: String? = null,
    val cardNumber: String? = null,
    val cardType: String? = null,
    val creditDebit: String? = null,
    val referenceNumber: String? = null,
    val type: String? = null,
    val typeCode: String? = null,
)

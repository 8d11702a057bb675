/*
 * Carries one tender's amount, card and authorization details, cash back and change, each as a
 * nullable string.
 */
package com.dornerel.andztp.model

/**
 * Amounts, dates and times are kept as unparsed text.
 */
data class Tender(
    val amount: String?,
    val authorizationCode: String?,
    val authorizationDate: String?,
    val authorizationTime: String?,
    val cardNumber: String?,
    val cardType: String?,
    val cashBack: String?,
    val creditDebit: String?,
    val referenceNumber: String?,
    val type: String?,
    val typeCode: String?,
    val approvalNumber: String?,
    val sequenceNumber: String?,
    val change: String?
)

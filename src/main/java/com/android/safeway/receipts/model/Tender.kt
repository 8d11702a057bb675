/*
 * Holds one payment tender of a receipt as nullable strings, covering amount, card and
 * authorization details, cash back and change, so any field may be absent.
 */
package com.android.safeway.receipts.model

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

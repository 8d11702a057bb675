package com.dornerel.andztp.model

/**
 * PrePaid class
 * @constructor Creates an instance of [PrePaid]
 * @param alias
 * @param balance
 * @param expiryDate
 * @todo {This class will be used for storing prepaid information}
 */
data class PrePaid (
    val alias: String?,
    val balance: Balance?,
    val expiryDate: ExpiryDate?
)

/*
 * Holds nullable ACH details: account and routing numbers, alias and card type.
 */
package com.dornerel.andztp.model

data class Ach(
    val accountNumber: String?,
    val alias: String?,
    val cardType: String?,
    val routingNumber: String?
)

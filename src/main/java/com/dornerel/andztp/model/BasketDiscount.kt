/*
 * Pairs a discount name with an amount kept as a nullable string.
 */
package com.dornerel.andztp.model

data class BasketDiscount(
    val amount: String?,
    val name: String?
)

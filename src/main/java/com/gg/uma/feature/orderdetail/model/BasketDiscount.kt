package com.gg.uma.feature.orderdetail.model

/**
 * A discount applied to the whole basket of an in-store receipt. amount is a String, not a
 * number; parse it before doing arithmetic.
 */
data class BasketDiscount(
    val amount: String? = null,
    val name: String? = null
)

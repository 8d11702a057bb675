package com.gg.uma.feature.orderdetail.model

/**
 * The loyalty part of an in-store receipt. pointsAwarded is null when the receipt carries no
 * loyalty points.
 */
data class Loyalty(
    val pointsAwarded: Int? = null
)

/*
 * Holds a product id, price and optional eligibility flag; numbers default to zero.
 */
package com.dornerel.mcommerce.android.model

data class TempProgressBarModel(
    val addEligibleItem: Boolean? = null,
    val idProduct: Int = 0,
    val price: Double = 0.0
)

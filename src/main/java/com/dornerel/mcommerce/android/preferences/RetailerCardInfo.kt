package com.dornerel.mcommerce.android.preferences

/**
 * The customer's club card as stored on the device: its number (empty when none is stored) and
 * whether it is linked to the signed-in profile.
 */
data class RetailerCardInfo(
    val number: String,
    val isLinked: Boolean
)

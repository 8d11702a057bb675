package com.dornerel.mcommerce.android.model

/**
 * Text of the sheet that tells a member that the payment for the subscription plan could not be processed.
 */
data class FraudSheet(
    val title: String? = null,
    val subTitle: String? = null
)

package com.dornerel.mcommerce.android.model

/**
 * Text of the sheet that tells a member that the subscription plan's free trial is not open to them.
 */
data class NotEligibleSheet(
    val title: String? = null,
    val subTitle: String? = null
)

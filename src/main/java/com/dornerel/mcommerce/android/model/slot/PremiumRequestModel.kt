/*
 * Carries a premium flag and service level, defaulting to non-premium "INHOUSE".
 */
package com.dornerel.mcommerce.android.model.slot

data class PremiumRequestModel (

    val isPremium : Boolean = false,
    val serviceLevel : String = "INHOUSE"

)

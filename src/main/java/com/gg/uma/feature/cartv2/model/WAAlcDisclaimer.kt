/*
 * Three optional values, each null by default: an alcDisclaimer flag, a storeStateCd string and an
 * integer alcDisclaimerAmt.
 */
package com.gg.uma.feature.cartv2.model

data class WAAlcDisclaimer(
    val alcDisclaimer: Boolean? = null,
    val storeStateCd: String? = null,
    val alcDisclaimerAmt: Int? = null
)

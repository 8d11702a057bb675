/*
 * Holds an optional private list of LoyaltyPartners, defaulting to null.
 */
package com.gg.uma.feature.wallet.model

data class PetCardRequest(
    private val loyaltyPartners: List<LoyaltyPartners>? = null
)

/*
 * Holds two optional lists, links and loyalty partners, both null by default.
 */
package com.gg.uma.feature.wallet.model

data class PetCardResponse(
    private val links: List<Link>? = null,
    private val loyaltyPartners: List<LoyaltyPartner>? = null
)

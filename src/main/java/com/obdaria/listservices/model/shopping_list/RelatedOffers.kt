/*
 * Pairs an optional offer id with an offer program string, both null by default when absent.
 */
package com.obdaria.listservices.model.shopping_list

data class RelatedOffers(
    val offerId: Int? = null,
    val offerPgm: String? = null
)

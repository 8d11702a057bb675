/*
 * Wraps offers keyed by string; an absent map stays null, not empty.
 */
package com.gg.uma.feature.personalization.commons.entities

data class OffersData(
    val offers: Map<String, Offer>? = null
)

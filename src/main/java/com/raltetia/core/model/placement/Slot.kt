package com.raltetia.core.model.placement

/**
 * A slot may be empty of an offer.
 */
data class Slot(
    val instanceGuid: String,
    val token: String,
    val offer: Offer?,
)

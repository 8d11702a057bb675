package com.gg.uma.room.companion_offer

/**
 * Equality and hashCode compare all three fields, including isApplied.
 */
data class OfferUpcEntity(
  val offerId: String,
  val offerUpc: String,
  val isApplied: Boolean,
)

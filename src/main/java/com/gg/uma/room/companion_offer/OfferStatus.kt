package com.gg.uma.room.companion_offer

/**
 * Represents the clipping status of an offer.
 * Maps to API values: "U" for unclipped, "C" for clipped.
 */
enum class OfferStatus(val apiValue: String) {
  UNCLIPPED("U"),
  CLIPPED("C"),
}

package com.gg.uma.feature.zones.datamapper

import com.gg.uma.room.companion_offer.CompanionOffer

/**
 * Default deals predicate: accepts every [CompanionOffer] (no-op pass-through).
 */
internal val AlwaysTrueDealsFilter: (CompanionOffer) -> Boolean = { true }

package com.gg.uma.feature.fp.viewmodel

import com.gg.uma.room.companion_offer.CompanionOffer

/** Selects companion offers whose offer prototype is "REWARDS_ACCUMULATION". */
internal val RewardsAccumulationOfferFilter: (CompanionOffer) -> Boolean = {
    it.offerProtoType.equals("REWARDS_ACCUMULATION", ignoreCase = true)
}

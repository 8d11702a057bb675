/*
 * Predicate that keeps companion offers whose prototype equals REWARDS_ACCUMULATION, ignoring
 * letter case.
 */
package com.gg.uma.feature.member.usecase

import com.gg.uma.room.companion_offer.CompanionOffer

internal object RewardsAccumulationOfferFilter : Function1<CompanionOffer, Boolean> {
    override fun invoke(it: CompanionOffer): Boolean = it.offerProtoType.equals("REWARDS_ACCUMULATION", true)
}

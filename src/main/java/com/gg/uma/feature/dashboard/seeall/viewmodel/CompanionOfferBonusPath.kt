package com.gg.uma.feature.dashboard.seeall.viewmodel

import com.gg.uma.room.companion_offer.CompanionOffer
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * A bonus path offer is a continuity challenge or a behavioral challenge, read from the offer the
 * same way the deals mapper sets isChallenge and isBehavioralChallenge on its deal models.
 */
internal val CompanionOffer.isBonusPathOffer: Boolean
    get() = offerProtoType.equals("Continuity", true) || qualificationBehavior.isNotNullOrEmpty()

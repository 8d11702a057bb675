/*
 * Holds companion offers and aisle entities from a home API response; each defaults to null.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.room.aisle.AisleDataEntity
import com.gg.uma.room.companion_offer.CompanionOffer

data class HomeApiResponseParamModel(
    val offers: List<CompanionOffer>? = null,
    val aisleList: List<AisleDataEntity>? = null
)

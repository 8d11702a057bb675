package com.gg.uma.feature.cartv2.model

import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement

/**
 * availabilityCheck is a string flag, not a Boolean, and defaults to "true". Placement defaults to
 * the cart placement.
 */
data class ProductSubstitutionRequest(
    val bpn: String,
    val storeId: String,
    val hhid: String,
    val channel: String,
    val substituteBpn: String = "",
    val availabilityCheck: String = "true",
    var placement: String = PersonalizationPlacement.CART.value,
    var bruId: String = "",
    var pageUrl: String = "",
    var banner: String = "",
    var searchText: String = "",
)

/*
 * Pairs an optional bpn string with an optional list of SmartProductInfo substitutes, both null by
 * default.
 */
package com.gg.uma.feature.cartv2.model

import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo

data class SingleSubtitutionItemList(
    val bpn: String? = null,
    val substituteList: List<SmartProductInfo>? = null
)

/*
 * Every field has a default, so an empty response can be built; bpn and productImageUrl stay
 * mutable.
 */
package com.gg.uma.feature.mto.model

data class PreferedCustomizationsResponse(
    var bpn: String = "",
    val items: List<Item> = emptyList(),
    val name: String = "",
    var productImageUrl: String = ""
)

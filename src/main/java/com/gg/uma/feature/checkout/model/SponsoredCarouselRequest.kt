/*
 * Gathers the parameters of a sponsored carousel request, where only excludeBpn and pageName have
 * no defaults.
 */
package com.gg.uma.feature.checkout.model

data class SponsoredCarouselRequest(
    var screenWidth: String = "1440,768",
    val categoryId: String = "1",
    val excludeBpn: String,
    val pageName: String,
    val includeOffer: Boolean = true,
    var bpn: String = "",
    val featuredSessionId: String = "",
    val maxResult: String = "14",
    val householdId: String = "",
    val params: Map<String, String>? = null
)

/*
 * Holds three private nullable strings; each defaults to null when omitted.
 */
package com.gg.uma.feature.wallet.model

data class LoyaltyPartners(
    private val name: String? = null,
    private val planNumber: String? = null,
    private val status: String? = null
)

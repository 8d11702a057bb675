/*
 * Holds optional enrollment date, name and plan number, each private, defaulting to null.
 */
package com.gg.uma.feature.wallet.model

data class LoyaltyPartner(
    private val enrollmentDate: String? = null,
    private val name: String? = null,
    private val planNumber: String? = null
)

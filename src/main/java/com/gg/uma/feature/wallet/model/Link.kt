/*
 * Holds an optional href and rel; both are private and default to null.
 */
package com.gg.uma.feature.wallet.model

data class Link(
    private val href: String? = null,
    private val rel: String? = null
)

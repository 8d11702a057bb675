/*
 * Serializable flags and an optional query describing the context of a cross-seller product
 * search.
 */
package com.gg.uma.feature.marketplace.model

import java.io.Serializable

data class MkpCrossSellerSearchProduct(
    val isSellerCtaLinkEnabled: Boolean = false,
    val isFromGlobalCrossSellerSearch: Boolean = false,
    val searchQuery: String? = null,
    val isForMKPLandingOrSearch: Boolean = false,
) : Serializable

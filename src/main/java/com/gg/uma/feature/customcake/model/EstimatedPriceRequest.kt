package com.gg.uma.feature.customcake.model

/**
 * Body of the estimated total request posted by HandleModifierOptionPrice: the product, its base
 * price and quantity, and the priced customizations chosen on the cake detail page.
 */
data class EstimatedPriceRequest(
    val upc: String,
    val basePrice: String,
    val quantity: Int,
    val customizations: List<SelectedModifier>
)

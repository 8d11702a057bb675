package com.gg.uma.feature.customcake.model

/**
 * Estimated total of a customized cake; the detail page shows it as the additional charges.
 */
data class EstimatedPriceResponse(
    val estimatedPrice: String
)

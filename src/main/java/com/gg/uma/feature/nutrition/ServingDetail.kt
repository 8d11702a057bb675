/*
 * Optional serving values, kept as strings, that feed the nutrition header.
 */
package com.gg.uma.feature.nutrition

data class ServingDetail(
    val calories: String? = null,
    val servingSizeText: String? = null,
    val servingSizeUOM: String? = null,
    val servingsPerContainer: String? = null
)

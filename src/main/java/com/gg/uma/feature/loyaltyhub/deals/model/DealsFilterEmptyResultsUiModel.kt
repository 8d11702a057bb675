/*
 * Groups the nullable text and image fields of an empty-results view.
 */
package com.gg.uma.feature.loyaltyhub.deals.model

data class DealsFilterEmptyResultsUiModel(
    val title: String? = null,
    val subTitle: String? = null,
    val imageUrl: String? = null,
    val ctaText: String? = null,
)

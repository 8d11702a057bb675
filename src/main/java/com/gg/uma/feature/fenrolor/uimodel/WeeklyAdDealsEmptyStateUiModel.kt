package com.gg.uma.feature.fenrolor.uimodel

/**
 * Empty state data for weekly ad deals.
 */
data class WeeklyAdDealsEmptyStateUiModel(
    val title: String? = null,
    val subtitle: String? = null,
    val imageUrl: String? = null
)

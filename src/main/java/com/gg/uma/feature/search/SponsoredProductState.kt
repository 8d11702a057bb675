package com.gg.uma.feature.search

/**
 * State of the sponsored products that [SearchResultsViewModel] publishes through its
 * sponsoredProductData live data. No state is posted there yet, so the type carries no cases.
 */
sealed class SponsoredProductState

package com.gg.uma.feature.spotlight.ui

/**
 * Which sponsored placements of a search result page loaded: the spotlight banner and the
 * cross-sell carousel. The search analytics report them as the page's impressions.
 */
data class SearchResultSponsoredAnalyticsTags(
    var isSpotlightSuccess: Boolean = false,
    var isSearchCrossSellSuccess: Boolean = false
)

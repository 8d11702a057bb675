package com.gg.uma.feature.search

import com.gg.uma.common.Resource
import com.gg.uma.feature.spotlight.ui.SpotlightResponse

/**
 * Invokes the Spotlight product carousel Google ad API, returning a [Resource] of [SpotlightResponse].
 */
suspend fun SearchResultsViewModel.googleAdSpotlightProductCarouselResult(isTrackingDisabled: Boolean): Resource<SpotlightResponse>? =
    googleAdSpotlightProductCarouselApiCall(isTrackingDisabled)

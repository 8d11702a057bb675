package com.gg.uma.feature.browse.ui

import kotlinx.coroutines.delay

suspend fun awaitApiProgressThenShowShimmer(
    fragment: BrowseFragmentV2,
    apiCallValue: HashMap<String, Boolean>,
) {
    // After one second, a missing key or any false keeps the shimmer.
    delay(1000L)
    // Shimmer stays until both APIs have reported completion
    fragment.browseViewModel.showShimmerView = apiCallValue.size != 2 || apiCallValue.values.any { !it }
}

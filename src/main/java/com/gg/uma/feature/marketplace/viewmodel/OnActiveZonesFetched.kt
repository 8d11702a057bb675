package com.gg.uma.feature.marketplace.viewmodel

// Updates the footer and hides the shimmer once the active zones have been fetched
private fun MkpSellerLandingV2ViewModel.onActiveZonesFetched() {
    // Order: footer data is set first, then the shimmer is hidden.
    setFooterData()
    hideShimmerView()
}

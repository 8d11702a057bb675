package com.gg.uma.feature.marketplace.viewmodel

/**
 * Runs the empty-results check after a V2 product search.
 */
internal fun SellerSearchViewModel.checkSearchProductsV2EmptyResults() {
    // Identical to the non-V2 check; both call one shared routine.
    checkAndUpdateIfProductsEmptyResults()
}

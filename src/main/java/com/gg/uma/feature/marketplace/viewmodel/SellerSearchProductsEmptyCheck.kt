package com.gg.uma.feature.marketplace.viewmodel

/**
 * Runs the empty-results check after a product search.
 */
internal fun SellerSearchViewModel.checkSearchProductsEmptyResults() {
    // Uses the same empty-results routine as the V2 search path.
    checkAndUpdateIfProductsEmptyResults()
}

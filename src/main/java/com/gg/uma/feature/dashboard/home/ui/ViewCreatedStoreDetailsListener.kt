/*
 * Forwards each store-details update to the held fragment. As a data class, two instances wrapping
 * the same fragment compare equal.
 */
package com.gg.uma.feature.dashboard.home.ui

import com.gg.uma.feature.storedetails.model.StoreDetailsResponse

data class ViewCreatedStoreDetailsListener(val fragment: HomeFragment) : (String, StoreDetailsResponse) -> Unit {
    override fun invoke(s: String, storeDetailsResponse: StoreDetailsResponse) {
        fragment.onStoreDetailsResponseChanged(s, storeDetailsResponse)
    }
}

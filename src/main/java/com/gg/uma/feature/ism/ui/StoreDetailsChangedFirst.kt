package com.gg.uma.feature.ism.ui

import com.gg.uma.feature.storedetails.model.StoreDetailsResponse

class StoreDetailsChangedFirst(private val receiver: IsmHomeFragment) :
    Function2<String, StoreDetailsResponse, Unit> {
    /**
     * Holds the fragment strongly for as long as this callback is kept.
     */
    override fun invoke(p0: String, p1: StoreDetailsResponse) {
        receiver.onStoreDetailsResponseChanged(p0, p1)
    }
}

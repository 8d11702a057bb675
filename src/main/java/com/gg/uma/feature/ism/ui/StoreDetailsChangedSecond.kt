package com.gg.uma.feature.ism.ui

import com.gg.uma.feature.storedetails.model.StoreDetailsResponse

class StoreDetailsChangedSecond(private val receiver: IsmHomeFragment) :
    Function2<String, StoreDetailsResponse, Unit> {
    /**
     * Same forwarding as the first variant, held as a separate instance.
     */
    override fun invoke(p0: String, p1: StoreDetailsResponse) {
        receiver.onStoreDetailsResponseChanged(p0, p1)
    }
}

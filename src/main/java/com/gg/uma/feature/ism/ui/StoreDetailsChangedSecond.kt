/*
 * Function value that forwards each store id and StoreDetailsResponse to the fragment's
 * onStoreDetailsResponseChanged, holding a strong reference to the fragment.
 */
package com.gg.uma.feature.ism.ui

import com.gg.uma.feature.storedetails.model.StoreDetailsResponse

class StoreDetailsChangedSecond(private val receiver: IsmHomeFragment) :
    Function2<String, StoreDetailsResponse, Unit> {
    override fun invoke(storeId: String, storeDetailsResponse: StoreDetailsResponse) {
        receiver.onStoreDetailsResponseChanged(storeId, storeDetailsResponse)
    }
}

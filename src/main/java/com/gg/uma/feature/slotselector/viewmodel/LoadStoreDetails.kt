/*
 * Fetches store details when a store ID is given; a null ID does nothing.
 */
package com.gg.uma.feature.slotselector.viewmodel

internal suspend fun SlotSelectorViewModel.loadStoreDetails(storeId: String?, storeZipCode: String?) {
    storeId?.let { sId ->
        UCAandStoreUseCase.getStoreDetails(sId, storeZipCode = storeZipCode)
    }
}

/*
 * Answers selected-store queries by reading the stored selection from the repository on every
 * call. It then either maps that selection through SelectedStoreDataMapper or compares its
 * shopping mode with a Constants.ShoppingMode value. Nothing is cached, so each call reflects
 * whatever the repository holds at that moment.
 */
package com.gg.uma.feature.dashboard.changestore.usecase

import com.gg.uma.constants.Constants
import com.gg.uma.feature.dashboard.changestore.datamapper.SelectedStoreDataMapper
import com.gg.uma.feature.dashboard.changestore.repository.SelectedStoreRepository
import com.gg.uma.feature.dashboard.changestore.uimodel.SelectedStoreUiModel

class SelectedStoreUseCaseImpl(
    private val dataMapper: SelectedStoreDataMapper,
    private val repository: SelectedStoreRepository
) : SelectedStoreUseCase {

    override fun getCurrentSelectedStore(): SelectedStoreUiModel? {
        val selectedStoreInfo = repository.fetchSelectedStoreInfo()
        // The fetched info goes to the mapper as is, even when it is null, so how a missing
        // selection is handled depends on the mapper.
        return  dataMapper.getSelectedStoreInfo(selectedStoreInfo)
    }

    override fun getCurrentShoppingMode(): String? {
        val selectedStoreInfo = repository.fetchSelectedStoreInfo()
        return selectedStoreInfo?.shoppingMode
    }

    override fun isCurrentShoppingModeDelivery(): Boolean {
        val selectedStoreInfo = repository.fetchSelectedStoreInfo()
        // With no store info the safe call yields null, and == compares that null with the
        // constant's mode without throwing.
        return selectedStoreInfo?.shoppingMode == Constants.ShoppingMode.DELIVERY.mode
    }

    override fun isCurrentShoppingModePickup(): Boolean {
        val selectedStoreInfo = repository.fetchSelectedStoreInfo()
        return selectedStoreInfo?.shoppingMode == Constants.ShoppingMode.PICKUP.mode
    }

    override fun isCurrentShoppingModeInStore(): Boolean {
        val selectedStoreInfo = repository.fetchSelectedStoreInfo()
        return selectedStoreInfo?.shoppingMode == Constants.ShoppingMode.IN_STORE.mode
    }
}

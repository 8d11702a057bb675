/*
 * Defines read-only queries about the currently selected store: its mapped UI model, its raw
 * shopping mode, and three shopping-mode checks.
 */
package com.gg.uma.feature.dashboard.changestore.usecase

import com.gg.uma.feature.dashboard.changestore.uimodel.SelectedStoreUiModel

interface SelectedStoreUseCase {
    fun getCurrentSelectedStore(): SelectedStoreUiModel?
    fun getCurrentShoppingMode(): String?
    fun isCurrentShoppingModeDelivery(): Boolean
    fun isCurrentShoppingModePickup(): Boolean
    fun isCurrentShoppingModeInStore(): Boolean
}

/*
 * Per-deal state of the eligible-items panel: `Loading` during the catalog call, `Success` holding
 * the observable product list and the full match count, `Error` with an optional message, or
 * `Empty`.
 */
package com.gg.uma.feature.wallet.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.dornerel.mcommerce.android.model.ProductModel

sealed interface EligibleItemsUiState {
    data object Loading : EligibleItemsUiState
    data class Success(
        val productModelsStateList: SnapshotStateList<ProductModel>,
        val totalEligibleItems: Int
    ) : EligibleItemsUiState

    data class Error(val errorMessage: String?) : EligibleItemsUiState
    data object Empty : EligibleItemsUiState
}

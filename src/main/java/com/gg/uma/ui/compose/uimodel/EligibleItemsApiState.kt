/*
 * Three states let callers branch exhaustively with when over loading, success and error.
 */
package com.gg.uma.ui.compose.uimodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Represents the state of the eligible items API call.
 */
sealed interface EligibleItemsApiState {
    data object Loading : EligibleItemsApiState
    /**
     * The Compose snapshot list lets readers recompose when items change; hasMoreItems defaults to
     * false.
     */
    data class Success(
        val eligibleItemsList: SnapshotStateList<ProductModel>,
        val hasMoreItems: Boolean = false
    ) : EligibleItemsApiState
    data object Error : EligibleItemsApiState
}

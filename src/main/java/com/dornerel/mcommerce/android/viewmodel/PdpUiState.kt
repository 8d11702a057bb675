/*
 * The states a PDP screen can be in: loading, success holding a snapshot state list of PdpUiModel
 * items, or error carrying a message.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpUiModel

sealed class PdpUiState {
    object Loading : PdpUiState()

    data class Success(val data: SnapshotStateList<PdpUiModel>) : PdpUiState()

    data class Error(val message: String) : PdpUiState()
}

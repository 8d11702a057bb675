/*
 * Screen states for refund status: loading, a mapped UI model on success, or an error message.
 */
package com.gg.uma.feature.refundorderstatus.states

import com.gg.uma.feature.refundorderstatus.uimodel.RefundStatusUiModel

sealed class RefundStatusUiState {
    data class Success(val data: RefundStatusUiModel) : RefundStatusUiState()
    object Loading : RefundStatusUiState()
    data class Error(val errorMessage: String) : RefundStatusUiState()
}

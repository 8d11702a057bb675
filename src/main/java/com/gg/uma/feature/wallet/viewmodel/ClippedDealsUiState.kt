/*
 * Three screen states for clipped deals: loading, a list of card models, or nothing to show.
 */
package com.gg.uma.feature.wallet.viewmodel

import com.gg.uma.ui.compose.uimodel.NewClippedDealCardUiModel

sealed interface ClippedDealsUiState {
    data object Loading : ClippedDealsUiState

    data class Success(val uiModels: List<NewClippedDealCardUiModel>) : ClippedDealsUiState

    data object Empty : ClippedDealsUiState
}

package com.gg.uma.ui.compose.uimodel

/**
 * UI model for the ClipDealStatesButton
 */
data class ClipDealStatesButtonUiModel(
    val dealTypeUiModel: DealTypeUiModel,
)

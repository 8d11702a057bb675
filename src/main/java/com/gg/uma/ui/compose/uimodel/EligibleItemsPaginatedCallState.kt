package com.gg.uma.ui.compose.uimodel

/**
 * Represents the state of an Eligible Items paginated call
 */
sealed interface EligibleItemsPaginatedCallState {
    /**
     * NotStarted means no request yet, unlike Loading, which marks one in flight.
     */
    data object NotStarted : EligibleItemsPaginatedCallState
    data object Loading : EligibleItemsPaginatedCallState
    data object Success : EligibleItemsPaginatedCallState
    data object Error : EligibleItemsPaginatedCallState
}

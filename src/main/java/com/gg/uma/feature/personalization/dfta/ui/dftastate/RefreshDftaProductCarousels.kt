package com.gg.uma.feature.personalization.dfta.ui.dftastate

/**
 * DftaUiDataManagerImpl notifies only the most recently registered implementation.
 */
interface RefreshDftaProductCarousels {

    /**
     * Called when the DFTA carousels need to be refreshed.
     *
     * DFTA carousels register with [DftaUiDataManager.setOnRefeshProductCarouselsListener] to
     * refresh themselves.
     */
    fun onRefreshDeftaProductCarousels()
}

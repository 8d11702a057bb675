package com.gg.uma.feature.personalization.dfta.ui.dftastate

import com.gg.uma.feature.zones.uimodel.AEMZone

/**
 * Interface of [DftaUiDataManagerImpl]
 */
interface DftaUiDataManager {

    /**
     * DFTA AEM Zone
     */
    var dftaAemZoneFromApi: AEMZone?

    /**
     * Store latest DFTA API response
     */
    fun setDftaApiResponse(
        apiDataList: AEMZone
    )

    /**
     * Indicate product carousels that they need to refresh themselves
     */
    fun refreshProductCarousels()

    /**
     * Product carousels register to be told when they need to refresh
     */
    fun setOnRefeshProductCarouselsListener(
        onRefreshListener: RefreshDftaProductCarousels
    )

}

/*
 * Keeps the latest DFTA zone in memory and forwards refresh requests to a single carousel
 * listener; registering again replaces the previous listener.
 */
package com.gg.uma.feature.personalization.dfta.ui.dftastate

import com.gg.uma.feature.zones.uimodel.AEMZone

/**
 * Contains states specific to DFTA
 */
class DftaUiDataManagerImpl : DftaUiDataManager {

    override var dftaAemZoneFromApi: AEMZone? = null

    private var onRefreshListener: RefreshDftaProductCarousels? = null

    override fun setDftaApiResponse(
        dataList: AEMZone
    ) {
        this.dftaAemZoneFromApi = dataList
    }

    override fun refreshProductCarousels() {
        // Does nothing until a listener has been registered.
        onRefreshListener?.onRefreshDeftaProductCarousels()
    }

    override fun setOnRefeshProductCarouselsListener(
        onRefreshListener: RefreshDftaProductCarousels
    ) {
        this.onRefreshListener = onRefreshListener
    }
}

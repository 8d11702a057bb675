/*
 * Loads cached companion offers through a DealRepositoryImpl built from the app-wide context,
 * preferences and Room database, keeping only those RewardsAccumulationOfferFilter accepts. Each
 * emission goes to ProtoTypeOffersFlowCollector, which rewrites the matching carousels in
 * dataList.
 */
package com.gg.uma.feature.fp.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * Integrates the prototype offers into the data list
 */
suspend fun integrateProtoTypeOffersFromDataBaseForAEMZoneUiModels(
    dataList: List<BaseUiModel>,
    updateFunction: (List<BaseUiModel>) -> Unit = ProtoTypeOffersNoOpUpdate
) {
    // flowOn moves only the upstream fetch to Dispatchers.IO, so collection, and with it
    // updateFunction, runs in the caller's coroutine context. The call suspends until the flow
    // completes.
    DealRepositoryImpl(
        Settings.GetSingltone().getAppContext(),
        UMASystemPreference.getInstance(Settings.GetSingltone().getAppContext()),
        RoomDataBaseProvider.getInstance(Settings.GetSingltone().getAppContext()).albertsonDataBase
    ).fetchCompanionOffersCached(
        priorityCouponIds = emptyList(),
        primaryFilterFunction = RewardsAccumulationOfferFilter
    ).flowOn(Dispatchers.IO).collect(
        ProtoTypeOffersFlowCollector<Any?>(
            dataList,
            updateFunction,
            DealsDataMapper(Settings.GetSingltone().getAppContext())
        )
    )
}

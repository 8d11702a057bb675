/*
 * Builds a zone use case afresh on each call from repositories and preferences tied to the app
 * context. It then streams deals offers from the local database and passes each emission, with the
 * given list and callback, to IntegrateDealsOfferCollector.
 */
package com.gg.uma.base.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepository
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.zones.usecase.ZoneUseCase
import com.gg.uma.feature.zones.usecase.ZoneUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * The function suspends until the offers flow completes, so it must run inside a coroutine.
 */
internal suspend fun integrateDealsOffer(
    dataList: List<BaseUiModel>,
    updateFunction: (List<BaseUiModel>) -> Unit
) {
    // The deals repository goes into the use case, alongside the mapper and aisle repository built
    // below.
    val dealRepository: DealsRepository = DealRepositoryImpl(
        Settings.GetSingltone().appContext,
        UMASystemPreference.getInstance(Settings.GetSingltone().appContext),
        RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase
    )
    val dealsDataMapper = DealsDataMapper(Settings.GetSingltone().appContext)
    val aisleDataRepositoryImpl: AisleDataRepository = AisleDataRepositoryImpl(
        RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase
    )
    val zoneUseCase: ZoneUseCase = ZoneUseCaseImpl(
        dealRepository,
        dealsDataMapper,
        aisleDataRepositoryImpl,
        LoginPreferences(Settings.GetSingltone().appContext)
    )
    // flowOn moves only the upstream database work to IO, while collection stays on the caller's
    // dispatcher.
    zoneUseCase.getDealsOfferFromDataBase()
        .flowOn(Dispatchers.IO)
        .collect(IntegrateDealsOfferCollector(dataList, updateFunction))
}

/*
 * Builds GlobalScanViewModel by wiring its dependencies by hand from one Context: a scan-a-deal
 * use case, a clip-offer use case, a build-list repository and two preference objects. Every
 * repository built here takes its database from
 * RoomDataBaseProvider.getInstance(context).albertsonDataBase. Each create call constructs new
 * repositories, mappers and use cases, so nothing built here is shared between view models it
 * returns. Any class that fails the check leads to an exception.
 */
package com.gg.uma.feature.scan.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.dashboard.seeall.datamapper.SeeAllDataMapper
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.scan.repository.ScanADealRepositoryImpl
import com.gg.uma.feature.scan.usecase.ScanADealUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl

class GlobalScanViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is GlobalScanViewModel or one of its
        // supertypes, such as ViewModel, so the unchecked cast to T below only runs for those
        // requests.
        if (modelClass.isAssignableFrom(GlobalScanViewModel::class.java)) {
            val loginPreferences = LoginPreferences(context)
            val globalScanRepository = ScanADealRepositoryImpl(
                context,
                UMASystemPreference.getInstance(context),
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )
            val seeAllDataMapper = SeeAllDataMapper(context)

            val scanADealUseCase =
                ScanADealUseCaseImpl(
                    globalScanRepository, seeAllDataMapper
                )

            // Gets its own DealRepositoryImpl, distinct from the scan repository above, though
            // both use the same preference and database getters.
            val clipOfferUseCase = ClipOfferUseCaseImpl(
                ShoppingListRepository.getInstance(context),
                DealRepositoryImpl(
                    context,
                    UMASystemPreference.getInstance(context),
                    RoomDataBaseProvider.getInstance(context).albertsonDataBase
                ),
                ClipOfferDataMapper()
            )
            val nonADealRepository = BuildListRepositoryImpl(
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )

            return GlobalScanViewModel(
                scanADealUseCase,
                clipOfferUseCase,
                UMASystemPreference.getInstance(context),
                loginPreferences, nonADealRepository
            ) as T
        }
        // Reached for every other class; the message appends the requested class.
        throw IllegalArgumentException("View model not found:$modelClass")
    }
}

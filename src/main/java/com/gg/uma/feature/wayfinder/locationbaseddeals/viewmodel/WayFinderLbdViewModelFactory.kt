/*
 * Builds the location-based deals view model by hand. It wires a use case from offers,
 * product-list, deals-mapper and deal-repository objects together with three managers taken from
 * Di. Di is initialized first if needed, and the repository and use case are built anew on each
 * create call.
 */
package com.gg.uma.feature.wayfinder.locationbaseddeals.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.wayfinder.locationbaseddeals.usecase.LocationBasedDealsUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.ui.map.abwayfinder.di.Di

class WayFinderLbdViewModelFactory {

    class Factory(val context: Context) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The guard makes sure Di is initialized before its managers are read below.
            if (!Di.isInitialized()) {
                Di.initialize()
            }

            val dealRepository = DealRepositoryImpl(
                context,
                UMASystemPreference.getInstance(context),
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )
            // The result is cast to T without a check, and modelClass is never consulted, so this
            // factory returns this view model for any requested class.
            return WayFinderLbdViewModelImpl(
                LocationBasedDealsUseCaseImpl(
                    OffersDBManager(),
                    ProductListRepository(),
                    DealsDataMapper(context),
                    dealRepository,
                    Util.aemSupportPreferences
                ),
                Di.dealsNearbymanager,
                Di.buildingManager,
                Di.mapContentManager
            ) as T
        }
    }
}

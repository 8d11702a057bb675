/*
 * Builds a ClipOfferUseCaseImpl from a shopping-list repository, a deal repository and a
 * ClipOfferDataMapper. Each dependency is created from the application context held by Settings,
 * so Settings must have its context before this factory is invoked.
 */
package com.gg.uma.base.viewmodel

import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.util.Settings

internal object ClipOfferUseCaseFactory : () -> ClipOfferUseCaseImpl {
    /**
     * Each call builds a new use case, deal repository and mapper. The shopping-list repository,
     * preferences and database come from getInstance lookups instead.
     */
    override fun invoke(): ClipOfferUseCaseImpl =
        ClipOfferUseCaseImpl(
            ShoppingListRepository.getInstance(Settings.GetSingltone().getAppContext()),
            DealRepositoryImpl(
                Settings.GetSingltone().getAppContext(),
                UMASystemPreference.getInstance(Settings.GetSingltone().getAppContext()),
                RoomDataBaseProvider.getInstance(Settings.GetSingltone().getAppContext()).albertsonDataBase
            ),
            ClipOfferDataMapper(),
        )
}

/*
 * Builds the see-all view model by hand, wiring its use cases to concrete repositories and mappers
 * made from the given context. Preferences, the Room database and the shopping list repository
 * come from getInstance calls, while a new deals repository and new mappers are created on each
 * create call.
 */
package com.gg.uma.feature.dashboard.seeall.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.dashboard.seeall.datamapper.SeeAllDataMapper
import com.gg.uma.feature.dashboard.seeall.usecase.SeeAllUseCaseImpl
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.room.RoomDataBaseProvider

class SeeAllViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also lets a request for a supertype of SeeAllViewModel through.
        if (modelClass.isAssignableFrom(SeeAllViewModel::class.java)) {
            val systemPreferenceUseCase = UMASystemPreference.getInstance(context)
            val roomDataBaseProvider = RoomDataBaseProvider.getInstance(context).albertsonDataBase
            // One repository instance is shared by both use cases
            val dealsRepository = DealRepositoryImpl(
                context,
                systemPreferenceUseCase,
                roomDataBaseProvider
            )
            // The unchecked cast to T holds because T is SeeAllViewModel or one of its supertypes
            // here.
            return SeeAllViewModel(
                context,
                SeeAllUseCaseImpl(
                    dealsRepository,
                    SeeAllDataMapper(context)
                ),
                ClipOfferUseCaseImpl(
                    ShoppingListRepository.getInstance(context),
                    dealsRepository,
                    ClipOfferDataMapper()
                )
            ) as T
        }
        // Any other requested class fails here.
        throw IllegalArgumentException("Not found the view model:" + modelClass)
    }
}

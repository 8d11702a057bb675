/*
 * Supplies a WelcomeOfferViewModel. Its ClipOfferUseCaseImpl is built from the shopping list
 * repository, a new DealRepositoryImpl over the preferences and the Room database, and a
 * ClipOfferDataMapper.
 */
package com.gg.uma.feature.deals.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.room.RoomDataBaseProvider

/**
 * Factory for creating [WelcomeOfferViewModel] with required dependencies.
 */
class WelcomeOfferViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        with(context){
            val dealRepositoryImpl = DealRepositoryImpl(
                context,
                UMASystemPreference.getInstance(context),
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )
            val clipOfferUseCase = ClipOfferUseCaseImpl(ShoppingListRepository.getInstance(context), dealRepositoryImpl, ClipOfferDataMapper())
            // modelClass is never inspected, so every create call returns a new
            // WelcomeOfferViewModel cast to T, whatever class was requested.
            return WelcomeOfferViewModel(context, clipOfferUseCase) as T
        }
    }
}

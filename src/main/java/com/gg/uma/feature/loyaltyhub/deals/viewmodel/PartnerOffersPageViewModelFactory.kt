/*
 * Builds PartnerOffersPageViewModel for a ViewModelProvider, wiring it to a promo repository
 * assembled from the held Context each time create is called.
 */
package com.gg.uma.feature.loyaltyhub.deals.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.PromoRepository
import com.gg.uma.feature.deals.repository.PromoRepositoryImpl
import com.gg.uma.room.RoomDataBaseProvider

/**
 * ViewModel factory for PartnerOffersPageViewModel.
 */
class PartnerOffersPageViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Rejects any class that PartnerOffersPageViewModel cannot be assigned to, so the
        // unchecked cast below always returns an instance compatible with T.
        if (!modelClass.isAssignableFrom(PartnerOffersPageViewModel::class.java)) {
            throw IllegalArgumentException("Not found the view model:$modelClass")
        }

        val dealsDataMapper = DealsDataMapper(context)
        // A new mapper and repository are made on every call, while the preference store and Room
        // database come from their getInstance providers.
        val promoRepository: PromoRepository = PromoRepositoryImpl(
            context,
            UMASystemPreference.getInstance(context),
            dealsDataMapper,
            RoomDataBaseProvider.getInstance(context).albertsonDataBase
        )
        @Suppress("UNCHECKED_CAST")
        return PartnerOffersPageViewModel(promoRepository) as T
    }
}

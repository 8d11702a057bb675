/*
 * Builds CategoryDetailsViewModel from a Context using the same hand-wired graph as the bogo deals
 * factory: deals, promo, bogo, aisle and reward repositories feed a DealsUseCaseImpl. A
 * ClipOfferUseCaseImpl and a newly constructed AisleRepository are added as further constructor
 * arguments.
 */
package com.gg.uma.feature.deals.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.dashboard.home.datamapper.FeatureDataMapper
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.BogoDealsRepositoryImpl
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.deals.repository.PromoRepositoryImpl
import com.gg.uma.feature.deals.usecase.DealsUseCaseImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepoImpl
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.repository.AisleRepository

class CategoryDetailsViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    with(modelClass) {
      // True when the requested class is CategoryDetailsViewModel or any supertype of it,
      // ViewModel included.
      if (isAssignableFrom(CategoryDetailsViewModel::class.java)) {
        // The deals repository and data mapper are shared between the use cases
        val dealsRepository = DealRepositoryImpl(
            context, UMASystemPreference.getInstance(context),
            RoomDataBaseProvider.getInstance(context).albertsonDataBase)
        // Shared by PromoRepositoryImpl and DealsUseCaseImpl, so both map deals through one
        // instance.
        val dealsDataMapper = DealsDataMapper(context)
        // The clip use case is given the same dealsRepository as the deals use case. The last
        // argument is an AisleRepository built with no arguments, and the whole result goes
        // through an unchecked cast to T.
        return CategoryDetailsViewModel(context,
            DealsUseCaseImpl(dealsRepository, PromoRepositoryImpl(
                context, UMASystemPreference.getInstance(context), dealsDataMapper,
                RoomDataBaseProvider.getInstance(context).albertsonDataBase), BogoDealsRepositoryImpl(
                context,
                RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                UMASystemPreference.getInstance(context)), dealsDataMapper,
                AisleDataMapper(context),
                AisleDataRepositoryImpl(
                    RoomDataBaseProvider.getInstance(context).albertsonDataBase),
                FeatureDataMapper(context),
                RewardsUseCaseImpl(
                    RewardDataMapper(context),
                    GalleryOfferRewardRepoImpl(
                        context,
                        RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                        UMASystemPreference.getInstance(context)),
                    RewardSummaryRepoImpl(
                        context,
                        RoomDataBaseProvider.getInstance(context).albertsonDataBase))),
            ClipOfferUseCaseImpl(
                ShoppingListRepository.getInstance(context),
                dealsRepository,
                ClipOfferDataMapper()), AisleRepository()) as T
      }
      // Reached for every class other than CategoryDetailsViewModel and its supertypes, and the
      // message names the class that was asked for.
      throw IllegalArgumentException(
          "Not found the view model:$this")
    }
  }
}

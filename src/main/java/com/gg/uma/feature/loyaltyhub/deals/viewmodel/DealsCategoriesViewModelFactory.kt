/*
 * Builds a DealsCategoriesViewModel by wiring its whole dependency graph by hand inside a
 * ViewModelProvider.Factory. The create method first constructs the deals, promo, BOGO and aisle
 * repositories, then the rewards repositories and rewards use case, then a DealsUseCaseImpl that
 * takes all of these, and finally a ClipOfferUseCaseImpl. Each object is built before anything
 * that takes it as an argument. One DealRepositoryImpl instance is handed to both use cases, and
 * one DealsDataMapper is handed to both the promo repository and the deals use case.
 */
package com.gg.uma.feature.loyaltyhub.deals.viewmodel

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

/**
 * The stored context is passed to every repository, mapper and the view model that asks for one.
 */
class DealsCategoriesViewModelFactory constructor(
    private val context: Context
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for DealsCategoriesViewModel or any supertype of it, so a request for
        // ViewModel::class.java also gets a DealsCategoriesViewModel.
        if (modelClass.isAssignableFrom(DealsCategoriesViewModel::class.java)) {
            val dealsRepositoryImpl = DealRepositoryImpl(
                context,
                UMASystemPreference.getInstance(context),
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )

            val dealsDataMapper = DealsDataMapper(context)

            val promoRepositoryImpl = PromoRepositoryImpl(
                context,
                UMASystemPreference.getInstance(context),
                dealsDataMapper,
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )

            val bogoDealsRepositoryImpl = BogoDealsRepositoryImpl(
                context,
                RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                UMASystemPreference.getInstance(context)
            )

            val aisleDataRepositoryImpl = AisleDataRepositoryImpl(
                RoomDataBaseProvider.getInstance(context)
                    .albertsonDataBase
            )

            val featureDataMapper = FeatureDataMapper(context)

            // preference and albertsonDataBase are fetched once here and reused by the rewards
            // repositories, while the deals repositories above call the providers inline.
            val preference = UMASystemPreference.getInstance(context)
            val albertsonDataBase = RoomDataBaseProvider.getInstance(context).albertsonDataBase

            val rewardSummaryRepo = RewardSummaryRepoImpl(
                context,
                albertsonDataBase
            )

            val rewardDataMapper = RewardDataMapper(context)

            val galleryOfferRewardRepoImpl = GalleryOfferRewardRepoImpl(
                context,
                albertsonDataBase,
                preference
            )

            // Built ahead of dealsUseCase because DealsUseCaseImpl takes it as its last argument.
            val rewardsUseCase =
                RewardsUseCaseImpl(
                    rewardDataMapper,
                    galleryOfferRewardRepoImpl,
                    rewardSummaryRepo
                )

            val dealsUseCase =
                DealsUseCaseImpl(
                    dealsRepositoryImpl,
                    promoRepositoryImpl,
                    bogoDealsRepositoryImpl,
                    dealsDataMapper,
                    AisleDataMapper(context),
                    aisleDataRepositoryImpl,
                    featureDataMapper,
                    rewardsUseCase
                )

            // Clipping uses the shopping list repository together with the same deals repository
            // that was given to dealsUseCase.
            val repository = ShoppingListRepository.getInstance(context)
            val mapper = ClipOfferDataMapper()
            val clipOfferUseCase =
                ClipOfferUseCaseImpl(repository, dealsRepositoryImpl, mapper)

            // The unchecked cast to T holds because the check above has shown that T is
            // DealsCategoriesViewModel or a supertype of it.
            return DealsCategoriesViewModel(
                context,
                dealsUseCase,
                clipOfferUseCase
            ) as T
        }
        // Any other class, for example EventsViewModel, ends here, and the requested class appears
        // in the message.
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}

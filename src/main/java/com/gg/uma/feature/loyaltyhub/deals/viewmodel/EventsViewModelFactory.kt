/*
 * Hand-wires the dependencies of an EventsViewModel for the ViewModelProvider. Construction runs
 * bottom-up: the deals, promo, BOGO and aisle repositories come first, then the rewards
 * repositories and RewardsUseCaseImpl, then DealsUseCaseImpl, which needs all of those, and last
 * ClipOfferUseCaseImpl. The object graph matches the one built by the deals categories factory in
 * this package; only the view model returned differs. A single DealRepositoryImpl serves both use
 * cases, and a single DealsDataMapper serves the promo repository and DealsUseCaseImpl.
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

class EventsViewModelFactory(
    private val context: Context
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for EventsViewModel and its supertypes, such as DealsViewModel or ViewModel, so a
        // request for any of those yields an EventsViewModel.
        if (modelClass.isAssignableFrom(EventsViewModel::class.java)) {
            val dealsRepositoryImpl = DealRepositoryImpl(
                context,
                UMASystemPreference.getInstance(context),
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )

            // Created before the promo repository because PromoRepositoryImpl takes it, and reused
            // later by DealsUseCaseImpl.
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
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )

            val featureDataMapper = FeatureDataMapper(context)

            // Shared below by the gallery offer repository; the database is also used by the
            // reward summary repository.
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

            val rewardsUseCase =
                RewardsUseCaseImpl(
                    rewardDataMapper,
                    galleryOfferRewardRepoImpl,
                    rewardSummaryRepo
                )

            // Takes the rewards use case as its final argument, which is why the rewards objects
            // are built first.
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

            val repository = ShoppingListRepository.getInstance(context)
            val mapper = ClipOfferDataMapper()
            // Gets the same dealsRepositoryImpl that DealsUseCaseImpl holds, not a new one.
            val clipOfferUseCase =
                ClipOfferUseCaseImpl(repository, dealsRepositoryImpl, mapper)

            // Casting to T is sound after the assignability check above.
            return EventsViewModel(
                context,
                dealsUseCase,
                clipOfferUseCase
            ) as T
        }
        // Reached for any class that is not EventsViewModel or one of its supertypes, for example
        // DealsCategoriesViewModel.
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
